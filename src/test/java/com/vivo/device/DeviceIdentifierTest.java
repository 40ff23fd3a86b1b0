/*
 * Pins DeviceIdentifier under Robolectric: getDeviceId throws NullPointerException on at most ten
 * calls, then returns an empty id that later calls and DisplayUtil.getDeviceIdSafe repeat.
 * getProperty returns its default and getDeviceModel returns Build.MODEL.
 */
package com.vivo.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.vivo.TestSdk;
import com.vivo.ad.dialog.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {
    @Test
    public void deviceIdStopsAtTheHiddenTelephonyServiceUntilItsRetriesAreSpent() {
        Application app = TestSdk.init();
        int failures = 0;
        String id = null;
        // Calls until one returns; any exception other than NullPointerException fails the test,
        // and an eleventh NullPointerException fails the assertion, so the loop ends.
        while (id == null) {
            try {
                id = DeviceIdentifier.getDeviceId(app);
            } catch (NullPointerException e) {
                failures++;
                assertTrue(failures <= 10);
            }
        }
        // Then the unknown id stays; a request sends the SDK's kept fallback id in its place.
        assertEquals("", id);
        assertEquals("", DeviceIdentifier.getDeviceId(app));
        assertEquals("", DisplayUtil.getDeviceIdSafe(app));
    }

    @Test
    public void propertiesAreTheirDefaultsWithoutTheHiddenReader() {
        // The default argument comes back for a system property.
        assertEquals("dflt", DeviceIdentifier.getProperty("ro.product.model", "dflt"));
        assertEquals(Build.MODEL, DeviceIdentifier.getDeviceModel());
    }
}
