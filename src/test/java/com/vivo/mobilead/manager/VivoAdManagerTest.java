/*
 * Checks that TestSdk.init leaves VivoAdManager holding the Application as its context, the same
 * object DisplayUtil returns, with app ID "test-app" and a NetworkChangeReceiver registered for
 * CONNECTIVITY_ACTION. It then loads the config and expects a NullPointerException. ConfigManager
 * stays unloaded yet still has a fallback id.
 */
package com.vivo.mobilead.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.net.ConnectivityManager;

import com.vivo.TestSdk;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.receiver.NetworkChangeReceiver;

import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class VivoAdManagerTest {
    @Test
    public void initStartsContextSettingsNetworkWatchAndConfigRequest() {
        Application app = TestSdk.init();
        VivoAdManager manager = VivoAdManager.getInstance();

        assertSame(app, manager.getCtx());
        assertSame(DisplayUtil.getAppContext(), manager.getCtx());
        assertEquals("test-app", manager.getVivoAppID());
        boolean watching = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // watching is OR-ed across all registered receivers, so one match is enough; a
            // NetworkChangeReceiver whose filter lacks the action does not count.
            watching |= receiver instanceof NetworkChangeReceiver
                    && wrapper.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(watching);

        // The config request stops where the hidden connectivity service name leaves no ConnectivityManager.
        Future<Object> config = manager.loadConfig();
        // TestSdk.await returns the Throwable the config future ended with, so its type is checked
        // directly.
        Throwable failure = TestSdk.await(config);
        assertTrue(failure instanceof NullPointerException);
        assertFalse(ConfigManager.getInstance().isLoaded());
        // A fallback id exists even though no config answer was loaded.
        assertNotNull(ConfigManager.getInstance().getFallbackId());
    }
}
