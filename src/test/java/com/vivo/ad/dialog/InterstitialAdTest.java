/*
 * Exercises the interstitial path: a DisplayUtil built with interstitial params and driven by
 * start and stop, InterstitialAdImpl receiving load results, and an AdDialog wired to its click,
 * dismiss and action handlers. The shared listener turns each callback into a string, and
 * onAdFailed also notes whether it ran on the main looper. Robolectric's main looper is idled
 * explicitly after each step, since work posted there runs only then.
 */
package com.vivo.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.vivo.TestSdk;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.web.VivoADSDKWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private Activity activity;
    private final List<String> heard = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        public void onAdReady() {
            heard.add("ready");
        }

        public void onAdShow() {
            heard.add("show");
        }

        public void onAdOpened() {
            heard.add("opened");
        }

        public void onAdClick() {
            heard.add("click");
        }

        public void onAdClose() {
            heard.add("close");
        }

        public void onAdFailed(AdError error) {
            // Keeps the code and the thread, so a test can check both what failed and where the
            // listener was called.
            heard.add("failed " + error.getErrorCode() + " on main " + (Looper.myLooper() == Looper.getMainLooper()));
        }
    };

    @Before
    public void setUp() {
        TestSdk.init();
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void startRequestsAnAdThatStopsBeforeTheNetworkAndStopShowsNothing() {
        DisplayUtil interstitial = new DisplayUtil(this.activity, new InterstitialAdParams("interstitial-position"), this.listener);

        interstitial.start();
        // idleWorkers waits for the SDK's worker pool to settle and then runs what was posted to
        // the main looper, so an empty list here means nothing was posted either.
        TestSdk.idleWorkers();
        // The request fails in DisplayUtil.getConnectionType (no service under the hidden name): nothing reaches the app.
        assertEquals(Collections.emptyList(), this.heard);

        // Stopping with no ad shows no dialog and calls no listener method.
        interstitial.stop();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(Collections.emptyList(), this.heard);
    }

    @Test
    public void anEmptyAnswerFailsOnceOnTheMainThread() {
        InterstitialAdImpl impl = new InterstitialAdImpl(this.activity, new InterstitialAdParams("p"), this.listener);

        // Two reports give one result: the empty list is reported as error 108, and the later 101
        // failure never reaches the listener.
        impl.onAdLoaded(Collections.<AdItem>emptyList());
        impl.onAdFailed(new AdError(101, "again"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("failed 108 on main true"), this.heard);
    }

    @Test
    public void theDialogReportsItsShowItsClickActionAndItsClose() throws Exception {
        InterstitialAdImpl impl = new InterstitialAdImpl(this.activity, new InterstitialAdParams("p"), this.listener);
        // The ad is set directly, skipping a load; actionType 1 with a url is what the click below
        // turns into the landing page.
        impl.currentAd = new AdItem(new JSONObject("{\"requestId\":\"r1\",\"actionType\":1,\"url\":\"http://localhost/landing\"}"));
        AdInfo info = new AdInfo();
        // A 20×10 bitmap gives the dialog an image to show.
        info.setImage(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        AdDialog dialog = new AdDialog(this.activity, null, info, new AdClickHandler(impl, null));
        dialog.setOnDismissListener(new DismissHandler(impl));
        dialog.setListener(new AdActionHandler(impl));

        // Showing reports show, then opened, in that order.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "opened"), this.heard);

        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The clickable view is the first child of the content frame's first child; performClick
        // returns true only when a click listener is set.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick());
        // The click starts the SDK's web page activity and reports click.
        Intent landing = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(VivoADSDKWebView.class.getName(), landing.getComponent().getClassName());
        assertEquals(List.of("show", "opened", "click"), this.heard);

        // Dismissing runs DismissHandler, and close is the last event heard.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("close", this.heard.get(this.heard.size() - 1));
    }
}
