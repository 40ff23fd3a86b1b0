/*
 * Tests ConfigManager's stored config values and PreferenceCache. Config values from a parsed
 * answer are read back by type and survive a null answer and a fresh init, and the fallback id
 * stays the same throughout. PreferenceCache needs TestSdk.init first, reads missing keys as "",
 * and clearCachedValue leaves "token" in place.
 */
package com.vivo.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.vivo.TestSdk;
import com.vivo.mobilead.cache2.PreferenceCache;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.manager.VivoAdManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    @After
    public void tearDown() {
        // Resetting the static instance after each test makes the next getInstance build a new
        // cache instead of reusing this one.
        TestSdk.setStatic(PreferenceCache.class, "instance", null);
    }

    @Test
    public void configValuesAreKeptByTypeAndSurviveAReopen() throws Exception {
        Application app = TestSdk.init();
        ConfigManager config = ConfigManager.getInstance();
        // 30 is the refresh interval before any config has been received.
        assertEquals(30, config.getDefaultRefreshInterval());
        String fallbackId = config.getFallbackId();

        // The parsed answer goes to onGet. onGet(null) and a new init(app) follow, and the values
        // still read back below show that neither discarded them.
        config.onGet(AdManager.getInstance().parseConfig(new JSONObject(
                "{\"refreshInterval\":45,\"serverUrl\":\"http://s\",\"big\":5000000000,\"on\":true,\"ratio\":1.5}")));
        config.onGet(null);
        config.init(app);
        assertTrue(config.isLoaded());
        assertEquals(45, config.getDefaultRefreshInterval());
        assertEquals("http://s", config.getServerUrl());
        // 5000000000 is beyond int range, so getLong must return it without truncation.
        assertEquals(5000000000L, config.getLong("big"));
        assertTrue(config.getBoolean("on", false));
        // The number 1.5 is read back as the string "1.5".
        assertEquals("1.5", config.getString("ratio", null));
        assertEquals(fallbackId, config.getFallbackId());

        try {
            // Opening a store with an empty name must throw a RuntimeException.
            config.open(app, "");
            fail();
        } catch (RuntimeException expected) {
            // a store needs a name
        }
    }

    @Test
    public void preferenceCacheNeedsTheSdkStartedAndClearsOnlyItsHiddenEntry() {
        // Clearing both singletons makes the next getInstance run before any SDK context exists.
        TestSdk.setStatic(VivoAdManager.class, "instance", null);
        TestSdk.setStatic(PreferenceCache.class, "instance", null);
        try {
            PreferenceCache.getInstance();
            fail();
        } catch (NullPointerException expected) {
            // no app context before init
        }
        TestSdk.init();
        PreferenceCache cache = PreferenceCache.getInstance();
        // A key never written reads as "".
        assertEquals("", cache.getString("token"));
        cache.putString("token", "abc");
        cache.putString("", "hidden");
        // After clearCachedValue, "token" still holds "abc" and the "" key reads as "".
        cache.clearCachedValue();
        assertEquals("abc", cache.getString("token"));
        assertEquals("", cache.getString(""));
    }
}
