/*
 * Robolectric tests covering the report path after TestSdk.init. A send ends in a
 * NullPointerException and leaves nothing for retry. The database helper throws while opening,
 * after which the store neither sets a row id nor returns records. Driving the registered
 * NetworkChangeReceiver with CONNECTIVITY_ACTION also throws NullPointerException. Each test
 * relies on setUp having run TestSdk.init, which supplies the Application kept in app.
 */
package com.vivo.mobilead.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.vivo.TestSdk;
import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.receiver.NetworkChangeReceiver;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReportStoreTest {
    private Application app;

    @Before
    public void setUp() {
        this.app = TestSdk.init();
    }

    @Test
    public void reportStopsAtTheHiddenConnectivityServiceAndNothingWaitsForRetry() throws Exception {
        // The failure is the Throwable handed back by TestSdk.await for the send's future, so the
        // assertion checks the type the send ended with.
        Throwable failure = TestSdk.await(ParamReplacer.getInstance().send("r1", "http://localhost/report", 0));
        assertTrue(failure instanceof NullPointerException);
        // retryPendingReports must finish with 0 within the 10-second bound, showing the failed
        // send queued nothing; taking longer throws a TimeoutException and fails the test.
        assertEquals(Integer.valueOf(0), ParamReplacer.getInstance().retryPendingReports().get(10, TimeUnit.SECONDS));
    }

    @Test
    public void storeCannotOpenItsHiddenDatabase() {
        try {
            // Only StringIndexOutOfBoundsException is expected here: any other exception escapes
            // and fails the test, and reaching fail() means the database opened.
            new ReportDatabaseHelper(this.app).getWritableDatabase();
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
            // getDatabasePath("")
        }
        ReportRecord record = new ReportRecord("r1", "http://localhost/report", 1L, 0, 0, -1);
        ReportStore.getInstance().insert(record);
        // Idling every looper runs any work insert posted, so the row-id check below sees the
        // finished state rather than a pending one.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        // The record was built with -1 as its last argument, so an unchanged -1 means no row id
        // was written back.
        assertEquals(-1, record.getRowId());
        assertTrue(ReportStore.getInstance().queryAll().isEmpty());
    }

    @Test
    public void reconnectStopsAtTheHiddenConnectivityService() {
        // The first NetworkChangeReceiver found ends the test once it throws; if none is
        // registered the loop falls through to the failing message.
        for (ShadowApplication.Wrapper wrapper : shadowOf(this.app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof NetworkChangeReceiver) {
                try {
                    wrapper.getBroadcastReceiver().onReceive(this.app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                    fail();
                } catch (NullPointerException expected) {
                    return;
                }
            }
        }
        fail("no network watch");
    }
}
