package com.vivo.unionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamUtilTest {

    @Test
    public void paramsWithSeparatorsAndAnEmptyKeySurviveEncoding() {
        Map<String, String> params = new HashMap<>();
        params.put("a&b", "1=2&3");
        params.put("", "x y+z");
        params.put("name", "价格%");

        assertEquals(params, ParamUtil.parseParams(ParamUtil.encodeParams(params)));
    }

    @Test
    public void nothingToEncodeParsesAsNoParams() {
        Map<String, String> withNullValue = new HashMap<>();
        withNullValue.put("k", null);

        assertNull(ParamUtil.parseParams(ParamUtil.encodeParams(null)));
        assertNull(ParamUtil.parseParams(ParamUtil.encodeParams(withNullValue)));
    }
}
