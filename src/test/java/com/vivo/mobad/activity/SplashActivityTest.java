/*
 * Drives SplashActivity from creation to handing off to the main activity. setUp initialises the
 * SDK and sets AdSdk's static position id and main activity class; every stat key below starts
 * with that position id. A test grants what the splash requested, which creates splashAd, then
 * either runs the main looper's clock past the fetch timeout or feeds splashAd an empty answer. It
 * then checks the started intent, finishing, and the values kept in the "game_ads_stats"
 * preferences.
 */
package com.vivo.mobad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.game.ads.AdResIds;
import com.game.ads.AdSdk;
import com.game.ads.example.MainActivity;
import com.vivo.TestSdk;
import com.vivo.ad.model.AdItem;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        this.app = TestSdk.init();
        AdSdk.positionId = "splash-position";
        AdSdk.mainActivityClass = MainActivity.class;
    }

    /** The user allows what the splash asks for. */
    private static void grantPermissions(SplashActivity splash) {
        // Answers the last permission request with a zeroed array, each entry equal to
        // PERMISSION_GRANTED, one for each permission asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    private SharedPreferences stats() {
        // Mode 0 is MODE_PRIVATE.
        return this.app.getSharedPreferences("game_ads_stats", 0);
    }

    @Test
    public void showsTheAppThenOpensTheMainActivityWhenNoAdComesInTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The title shows the app's label and the icon view has a background.
        assertEquals("Ad Example", ((TextView) splash.findViewById(AdResIds.AdViewIds.tv_title)).getText().toString());
        assertNotNull(splash.findViewById(AdResIds.AdViewIds.img_icon).getBackground());
        // It asks for its two (hidden) permissions, and requests the ad once they are granted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // The permission request is the only activity started so far.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // splashAd exists only after the grant.
        assertNull(splash.splashAd);
        grantPermissions(splash);
        assertNotNull(splash.splashAd);

        // The request stops before it is sent (hidden strings); the splash ad gives up after its 3 s fetch timeout.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After 3 s the main activity is started and the splash finishes.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The counter under position + ":3" is 1, and the error text sits under position +
        // ":error".
        assertEquals(1, stats().getInt("splash-position:3", 0));
        assertEquals("no splash ad in time", stats().getString("splash-position:error", null));
    }

    @Test
    public void anEmptyAnswerEndsTheSplashOnceAndItsTimeoutIsCancelled() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drops the permission-request intent so later reads see only what the splash starts.
        shadowOf(splash).getNextStartedActivity();
        grantPermissions(splash);

        // An empty answer finishes the splash at once with error "no ad".
        splash.splashAd.onAdLoaded(Collections.<AdItem>emptyList());
        assertTrue(splash.isFinishing());
        assertEquals("no ad", stats().getString("splash-position:error", null));
        // Drops the main-activity intent started by the empty answer.
        shadowOf(splash).getNextStartedActivity();

        // Five seconds, past the 3 s timeout, start nothing more and leave the counter at 1, so
        // the timeout did not fire a second time.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(1, stats().getInt("splash-position:3", 0));
    }
}
