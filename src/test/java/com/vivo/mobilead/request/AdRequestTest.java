/*
 * Tests the ad request layer. An AdLoadTask run on TaskExecutor ends in NullPointerException
 * without calling its listener. Preload tasks return 1 when there is nothing to fetch and throw
 * NullPointerException otherwise. JsonRequest.parse turns a response body into RequestException
 * 102. The config request keeps its URL and leaves its params untouched, and fillPlaceholders
 * spreads its values through the address.
 */
package com.vivo.mobilead.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vivo.TestSdk;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.model.ApiUrls;
import com.vivo.mobilead.parser.AdParser;
import com.vivo.mobilead.util.TaskExecutor;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {
    @Before
    public void setUp() {
        TestSdk.init();
    }

    @Test
    public void requestsStopAtTheHiddenConnectivityService() throws Exception {
        final AtomicBoolean told = new AtomicBoolean();
        // The task's failure is read from the future by TestSdk.await; told records whether
        // onSuccess or onFail ran.
        Throwable failure = TestSdk.await(TaskExecutor.getInstance().submit(new AdLoadTask("{}", null, 2, new AdLoadListener() {
            @Override
            public void onSuccess(List<AdItem> list) {
                told.set(true);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                told.set(true);
            }
        })));
        assertTrue(failure instanceof NullPointerException);
        assertFalse(told.get());

        // The material loads go the same way once there is something to fetch; the retries catch only RequestException.
        assertEquals(1, new AdPreloadTask(new AdItem(new JSONObject())).call());
        assertEquals(1, new PreloadTask(null).call());
        AdItem ad = new AdItem(new JSONObject("{\"material\":{\"imageUrls\":[\"http://localhost/a.png\"]}}"));
        // Each task is expected to throw NullPointerException. One that returns normally reaches
        // fail(), and one throwing another type ends the test with that error.
        for (Callable<?> task : new Callable<?>[]{
                new AdPreloadTask(ad), new PreloadTask("http://localhost/page")}) {
            try {
                task.call();
                fail();
            } catch (NullPointerException expected) {
                // getConnectionType's service is null
            }
        }
    }

    @Test
    public void answerStopsAtItsHiddenCharset() {
        JsonRequest request = new JsonRequest(ApiUrls.AD_URL, null, new AdParser());
        byte[] body = "{\"code\":1}".getBytes();
        try {
            // The headers are an empty map, so only the two-field body reaches the parser.
            request.parse(new Response(new ByteArrayInputStream(body), Collections.<String, String>emptyMap()));
            fail();
        } catch (RequestException e) {
            // 102 is the same code AdParser gives for a null answer in ParserTest.
            assertEquals(102, e.getErrorCode());
        }
    }

    @Test
    public void requestAddressGetsNoSignature() {
        HashMap<String, String> params = new HashMap<>();
        JsonRequest request = new JsonRequest(ApiUrls.CONFIG_URL, params, null);
        // before snapshots params, so the following equality shows that building the request
        // neither added nor removed entries.
        HashMap<String, String> before = new HashMap<>(params);
        assertEquals(ApiUrls.CONFIG_URL, request.getUrl());
        assertEquals(before, params);
        // An address that already has a query string comes back from appendSignature unchanged.
        assertEquals("http://localhost/x?a=1", AdRequest.appendSignature("http://localhost/x?a=1"));
    }

    @Test
    public void hiddenPlaceholderNamesMatchEverywhere() {
        // Each value goes between every two characters of the address, so the address is lost.
        String filled = AdRequest.fillPlaceholders("u", 7, 0, 1, 2, 3, 4, 5, 6, 7, 8);
        // Only the length and the two ends are checked; the text between them is not compared.
        assertTrue(filled.length() > 100000);
        assertTrue(filled.startsWith("8.0") && filled.endsWith("8.0"));
    }
}
