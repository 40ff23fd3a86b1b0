package com.game.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.vivo.TestSdk;
import com.vivo.ad.AdBase;
import com.vivo.ad.BaseAdParams;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    /** An ad format that records what it is told to close. */
    static final class RecordingAd extends AdBase {
        final List<AdItem> closed = new ArrayList<>();

        RecordingAd(Activity activity) {
            super(activity, new BaseAdParams("position"));
        }

        @Override
        public void closeAd(AdItem ad) {
            this.closed.add(ad);
            super.closeAd(ad);
        }

        public int getAdType() {
            return 0;
        }

        public String getAdTypeName() {
            return "recording";
        }

        public void onAdLoaded(List<AdItem> ads) {
        }

        public void onAdFailed(AdError error) {
        }
    }

    @Test
    public void closeAdsClosesTheAdsOnShowOnce() throws Exception {
        TestSdk.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingAd shown = new RecordingAd(activity);
        RecordingAd loading = new RecordingAd(activity);
        AdItem item = new AdItem(new JSONObject("{\"requestId\":\"r1\"}"));

        shown.onMaterialLoaded(item);
        AdController.closeAds();
        AdController.closeAds();

        assertEquals(List.of(item), shown.closed);
        assertEquals(List.of(), loading.closed);
    }
}
