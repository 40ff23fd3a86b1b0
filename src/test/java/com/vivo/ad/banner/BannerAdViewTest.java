/*
 * Pins what constructing a banner view does under Robolectric: the SDK is initialised, a
 * MainActivity is built, and BannerAdView2's constructor is expected to throw
 * StringIndexOutOfBoundsException from inside BannerAdView's constructor. The listener turns every
 * banner callback into a string in events, so the final empty-list check shows that no callback
 * fired before the throw.
 */
package com.vivo.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.game.ads.example.MainActivity;
import com.vivo.TestSdk;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.banner.BannerAdParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {
    /**
     * Callback names in the order they arrive; JUnit makes a new test instance per test method, so
     * the list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    private final BannerAdListener listener = new BannerAdListener() {
        @Override
        public void onAdReady() {
            events.add("ready");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onAdFailed(AdError adError) {
            // The error code is kept in the entry, e.g. "failed 108", so failures with different
            // codes can be told apart.
            events.add("failed " + adError.getErrorCode());
        }
    };

    @Test
    public void bannerStopsAtItsHiddenColourWhileBuildingItsViews() {
        TestSdk.init();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The banner's views are built up to the first hidden colour, the link strip's background: no ad is asked for.
        try {
            new BannerAdView2(activity, new BannerAdParams("banner-position", 60), listener);
            fail("the banner's hidden colour is empty");
        } catch (StringIndexOutOfBoundsException expected) {
            // The whole stack is scanned rather than the top frame, because the exception is
            // thrown deeper than the constructor; only a frame of BannerAdView's own <init> sets
            // the flag.
            boolean inBannerViews = false;
            for (StackTraceElement frame : expected.getStackTrace()) {
                inBannerViews |= frame.getClassName().equals(BannerAdView.class.getName()) && frame.getMethodName().equals("<init>");
            }
            assertTrue(inBannerViews);
        }
        // No listener callback ran before construction stopped.
        assertEquals(new ArrayList<String>(), events);
    }
}
