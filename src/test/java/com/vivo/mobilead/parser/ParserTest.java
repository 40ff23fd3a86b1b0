package com.vivo.mobilead.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.model.report.ReportEvent;
import com.vivo.mobilead.request.RequestException;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {
    @Test
    public void answersWithoutTheirHiddenCodeAreRefused() throws Exception {
        JSONObject answer = new JSONObject("{\"code\":1,\"msg\":\"ok\",\"data\":[{\"requestId\":\"r1\"}]}");
        assertRefused(new AdParser(), answer, Integer.MIN_VALUE, null);
        assertRefused(new AdParser(), null, 102, "");
        assertRefused(new ConfigParser(), answer, Integer.MIN_VALUE, "");
        // No config answer at all gives no settings, and no error.
        assertNull(new ConfigParser().parse(null));
    }

    private static void assertRefused(JsonParser parser, JSONObject answer, int code, String msg) throws Exception {
        try {
            parser.parse(answer);
            fail();
        } catch (RequestException e) {
            assertEquals(code, e.getErrorCode());
            assertEquals(msg, e.getErrorMsg());
        }
    }

    @Test
    public void adItemIsBuiltFromTheServersJson() throws Exception {
        AdItem ad = new AdItem(new JSONObject("{\"requestId\":\"r1\",\"adStyle\":\"20\",\"video\":1,\"interactive\":0,"
                + "\"material\":{\"title\":\"T\",\"imageUrls\":[\"http://i/1\",\"http://i/2\"]},"
                + "\"app\":{\"adId\":\"5000000000\",\"packageName\":\"p.q\"},"
                + "\"playableConfig\":{\"state\":1},\"extraInfo\":{\"mode\":2},"
                + "\"monitorUrls\":{\"SHOW\":[\"http://m/s\"],\"CLICK\":\"not a list\"}}"));
        assertEquals("r1", ad.getRequestId());
        assertEquals(20, ad.getAdStyle());
        assertTrue(ad.isVideo());
        assertFalse(ad.isInteractive());
        assertEquals(Arrays.asList("http://i/1", "http://i/2"), ad.getMaterial().getImageUrls());
        assertNull(ad.getMaterial().getDescription());
        assertEquals(5000000000L, ad.getAdModel().getAdId());
        assertEquals("p.q", ad.getAdModel().getPackageName());
        assertEquals(1, ad.getPlayableConfig().getState());
        assertNull(ad.getAutoPlayConfig());
        assertEquals(2, ad.getExtraInfo().getMode());
        assertEquals(Arrays.asList("http://m/s"), ad.getMonitorUrls(ReportEvent.SHOW));
        assertTrue(ad.getMonitorUrls(ReportEvent.CLICK).isEmpty());
        assertTrue(ad.getMonitorUrls(ReportEvent.LOAD).isEmpty());

        AdItem bare = new AdItem(new JSONObject());
        assertEquals(Integer.MIN_VALUE, bare.getActionType());
        assertNull(bare.getMaterial());
        assertNull(bare.getAdModel());
        assertTrue(bare.getMonitorUrls(ReportEvent.SHOW).isEmpty());
    }
}
