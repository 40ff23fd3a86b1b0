package com.vivo;

import android.app.Activity;

import com.vivo.ad.AdBase;
import com.vivo.ad.BaseAdParams;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.request.AdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Test support: an ad format as the SDK's formats are, that records what it is told to close and opens AdBase's material load.
 */
public final class TestAd extends AdBase {
    public final List<AdItem> closed = new ArrayList<>();

    public TestAd(Activity activity) {
        super(activity, new BaseAdParams("position"));
    }

    /**
     * Exposes AdBase's loadMaterials, so a test can start a material load and wait on its Future.
     */
    public Future<Object> load(AdItem ad, AdListener listener) {
        return loadMaterials(ad, listener);
    }

    @Override
    public void closeAd(AdItem ad) {
        // Recorded before the base close runs, so the record is kept even if that close throws.
        this.closed.add(ad);
        super.closeAd(ad);
    }

    @Override
    public int getAdType() {
        return 4;
    }

    @Override
    public String getAdTypeName() {
        return "test";
    }

    @Override
    public void onAdLoaded(List<AdItem> ads) {
    }

    @Override
    public void onAdFailed(AdError error) {
    }
}
