/*
 * Pins how far a PopupAdView gets for an ad with a link name and link URL: after the SDK is
 * initialised, construction throws StringIndexOutOfBoundsException.
 */
package com.vivo.ad.popup;

import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.vivo.TestSdk;
import com.vivo.ad.model.AdItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupAdViewTest {
    @Test
    public void videoAdStopsAtTheHiddenColourOfItsLinkStrip() throws Exception {
        TestSdk.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = new AdItem(new JSONObject().put("linkName", "Game").put("linkUrl", "https://example.com/game"));

        // The player is made and joined; then Color.parseColor meets the hidden "" of the link strip's colour.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new PopupAdView(activity, item));
    }
}
