package com.vivo.ad.banner;

import com.vivo.ad.model.AdCacheInfo;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.model.ApiUrls;
import com.vivo.mobilead.request.AdListener;

final class AdLoadCallback implements AdListener {
   private AdItem adModel;
   private BannerAdView owner;

   AdLoadCallback(BannerAdView owner, AdItem adModel) {
      this.owner = owner;
      this.adModel = adModel;
   }

   @Override
   public final void onLoadFailed(AdError error) {
      this.owner.onAdFailed(this.owner.wrapError(this.adModel, error));
   }

   @Override
   public final void onAdLoaded(AdItem item) {
      if (!this.owner.destroyed) {
         this.owner.ad = this.adModel;
         AdCacheInfo cacheInfo = this.owner.ad.getCacheInfo();
         if (cacheInfo != null) {
            this.owner.cacheDuration = cacheInfo.getDuration();
         }

         this.owner.reportStatus(this.owner.ad, ApiUrls.ReportType.LOADED);
         this.owner.onAdReceived(item);
         this.owner.notifyAdClose();
         this.owner.showAd(item);
         this.owner.scheduleRefresh();
      }
   }
}
