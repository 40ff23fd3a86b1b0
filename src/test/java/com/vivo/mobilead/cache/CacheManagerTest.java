/*
 * Robolectric test following an ad's image material into the cache and showing the load ends in
 * the IoUtils charset error before either listener method runs. Afterwards CacheManager reports
 * the URL as absent, refuses put and returns no bitmap. Building a LineReader fails the same way.
 * assertCharsetStop accepts both forms of that failure: the first use of IoUtils gives
 * ExceptionInInitializerError, and later uses give NoClassDefFoundError.
 */
package com.vivo.mobilead.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.vivo.TestAd;
import com.vivo.TestSdk;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.request.AdListener;

import java.io.ByteArrayInputStream;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    @Test
    public void materialLoadStopsWhereTheCacheCannotOpen() throws Exception {
        TestSdk.init();
        // told turns true if either onAdLoaded or onError runs, so it staying false means the
        // listener got no callback at all.
        final AtomicBoolean told = new AtomicBoolean();
        // A single image URL under material gives the load one file to fetch through the cache.
        AdItem ad = new AdItem(new JSONObject("{\"material\":{\"imageUrls\":[\"http://localhost/a.png\"]}}"));
        Throwable failure = TestSdk.await(new TestAd(Robolectric.buildActivity(Activity.class).setup().get()).load(ad,
                new AdListener() {
                    @Override
                    public void onAdLoaded(AdItem adItem) {
                        told.set(true);
                    }

                    @Override
                    public void onError(AdError adError) {
                        told.set(true);
                    }
                }));
        // Whether this is the first or a later use of IoUtils in the run decides which of the two
        // accepted failure forms shows up here.
        assertCharsetStop(failure);
        assertFalse(told.get());

        // Without a disk cache nothing is cached, stored or read back.
        CacheManager cache = CacheManager.getInstance();
        assertFalse(cache.contains("http://localhost/a.png"));
        // put is handed a one-byte stream and must report false.
        assertFalse(cache.put("http://localhost/a.png", new ByteArrayInputStream(new byte[]{1})));
        assertNull(cache.getBitmap("http://localhost/a.png"));
        // The journal reader stops at the same place.
        try {
            new LineReader(new ByteArrayInputStream("line\n".getBytes()), StandardCharsets.US_ASCII);
            fail();
        } catch (LinkageError e) {
            assertCharsetStop(e);
        }
    }

    /** IoUtils' charset fails the first time, and its class cannot be used after that. */
    private static void assertCharsetStop(Throwable t) {
        // Since && binds tighter than ||, this reads as (initializer error caused by
        // IllegalCharsetNameException) or (NoClassDefFoundError mentioning IoUtils).
        // String.valueOf(t) becomes the assertion message and yields "null" for a null t.
        assertTrue(String.valueOf(t), t instanceof ExceptionInInitializerError
                && t.getCause() instanceof IllegalCharsetNameException
                || t instanceof NoClassDefFoundError && t.getMessage().contains("IoUtils"));
    }
}
