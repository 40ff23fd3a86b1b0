/*
 * Checks two ways the SDK reads the app's own manifest data under Robolectric. ManifestLoader.load
 * starts a check whose background step runs as an AsyncTask, so its result only arrives when the
 * main looper is drained. PackageInfoLoader.readManifest returns the declared activities, keyed by
 * class name, with their intent filters and the application meta-data.
 */
package com.vivo.unionsdk.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Looper;

import com.vivo.unionsdk.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ManifestCheckerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkReportsTheRequirementsItCannotReadOnTheMainThread() {
        // Runs AsyncTask background work inline, so the background step of load is finished when
        // load returns and only the work posted to the main looper is left.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // Nothing fails here; the exception only appears once the main looper runs the posted
        // result.
        ManifestLoader.load(app);

        // the requirements asset has a hidden name, so the check finds it missing and stops the app
        assertThrows(IllegalArgumentException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    @Test
    public void appComponentsAreReadFromItsManifest() {
        // Reads the test app's merged manifest synchronously, without any looper step.
        PackageInfo info = PackageInfoLoader.readManifest(app);

        // get(0) expects the splash activity to declare at least one filter; an empty list would
        // throw IndexOutOfBoundsException before the asserts run.
        IntentFilter launcher = info.getActivities().get("com.vivo.mobad.activity.SplashActivity").getIntentFilters().get(0);
        assertTrue(launcher.hasAction("android.intent.action.MAIN"));
        assertTrue(launcher.hasCategory("android.intent.category.LAUNCHER"));
        // An activity declared without filters gives an empty list, not null, so callers can test
        // its size directly.
        assertEquals(0, info.getActivities().get("com.vivo.mobilead.web.VivoADSDKWebView").getIntentFilters().size());
        assertNotNull(info.getMetaData());
    }
}
