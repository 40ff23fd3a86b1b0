package com.vivo.mobilead.util.permission;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.vivo.mobad.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestCheckerTest {
    @Test
    public void verifyManifestStopsAtTheHiddenPermissionNames() {
        // verifyManifest reports a refused manifest by throwing, not by a return value.
        try {
            // The manifest asks for its permissions, but none is named "".
            ManifestChecker.verifyManifest(RuntimeEnvironment.getApplication());
            fail();
        } catch (IllegalStateException expected) {
            // the host app sees the check refuse its manifest
        }
    }

    @Test
    public void activityCheckFindsOnlyDeclaredActivities() {
        Application app = RuntimeEnvironment.getApplication();
        // Declared activities give true; an undeclared name throws instead of returning false.
        assertTrue(PermissionChecker.checkActivityExists(app, SplashActivity.class.getName()));
        try {
            PermissionChecker.checkActivityExists(app, "com.game.ads.Undeclared");
            fail();
        } catch (IllegalStateException expected) {
            // not in the manifest
        }
    }
}
