package com.game.ads.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.game.ads.AdResIds;
import com.game.ads.AdSdk;
import com.vivo.mobad.activity.SplashActivity;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The example host app, started under Robolectric: it sets up the SDK, opens the splash and prints what it shows and
 * which activity it opens. Run it with: mvn -q test -Dtest=ExampleApp
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdk.positionId = "example-splash";
        AdSdk.mainActivityClass = MainActivity.class;
        VivoAdManager.getInstance().init(app, "example-app");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing here is asserted; the printed lines are read by hand.
        System.out.println("Splash icon shown: " + (splash.findViewById(AdResIds.AdViewIds.img_icon).getBackground() != null));
        System.out.println("Splash title: " + ((TextView) splash.findViewById(AdResIds.AdViewIds.tv_title)).getText());
        System.out.println("Splash description: \"" + ((TextView) splash.findViewById(AdResIds.AdViewIds.tv_desc)).getText() + "\"");

        // The splash asks for its permissions; the user allows them.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        System.out.println("Splash asked for permissions: " + (asked != null));
        // An all-zero result array grants every permission, since PERMISSION_GRANTED is 0.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);

        // Runs main-thread tasks posted with a delay of up to five seconds, so they run before the
        // checks below.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity gives null when nothing was started, hence the "nothing" case.
        System.out.println("Splash opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        System.out.println("Splash finished: " + splash.isFinishing());
    }
}
