/*
 * Expects AdController.closeAds to close an ad that has loaded material exactly once across two
 * calls, and to leave an ad that never received material with no closes.
 */
package com.game.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.vivo.TestAd;
import com.vivo.TestSdk;
import com.vivo.ad.model.AdItem;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    @Test
    public void closeAdsClosesTheAdsOnShowOnce() throws Exception {
        TestSdk.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestAd shown = new TestAd(activity);
        TestAd loading = new TestAd(activity);
        AdItem item = new AdItem(new JSONObject("{\"requestId\":\"r1\"}"));

        // Only shown receives material; loading stays without, as the ad that must not be closed.
        shown.onMaterialLoaded(item);
        AdController.closeAds();
        // The second call checks that the ad is not closed again, so its list must hold the item
        // once.
        AdController.closeAds();

        assertEquals(List.of(item), shown.closed);
        assertEquals(List.of(), loading.closed);
    }
}
