package com.vivo.ad.dialog;

import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.model.report.ReportEvent;

/**
 * 插屏广告物料加载的回调
 *
 */
final class AdLoadHandler implements com.vivo.mobilead.request.AdListener {
    private InterstitialAdImpl owner;
    private AdItem ad;

    AdLoadHandler(InterstitialAdImpl ownerInstance, AdItem item) {
        owner = ownerInstance;
        ad = item;
    }

    @Override
    public final void onError(AdError error) {
        owner.onAdFailed(owner.wrapError(ad, error));
    }

    @Override
    public final void onAdLoaded(AdItem ad) {

        owner.adList.add(ad);

        //上报材料拉取
        owner.reportEvent(ad, ReportEvent.LOAD);

        owner.onMaterialLoaded(ad);

        owner.notifyAdReady();
    }


}
