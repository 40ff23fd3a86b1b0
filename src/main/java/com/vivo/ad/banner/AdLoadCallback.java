package com.vivo.ad.banner;

import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdExtraInfo;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.model.report.ReportEvent;
import com.vivo.mobilead.request.AdListener;

final class AdLoadCallback implements AdListener {
   private AdItem ad;
   private BannerAdView owner;

   AdLoadCallback(BannerAdView owner, AdItem ad) {
      this.owner = owner;
      this.ad = ad;
   }

   @Override
   public final void onError(AdError error) {
      this.owner.onAdFailed(this.owner.wrapError(this.ad, error));
   }

   @Override
   public final void onAdLoaded(AdItem item) {
      if (!this.owner.destroyed) {
         this.owner.ad = this.ad;
         AdExtraInfo extraInfo = this.owner.ad.getExtraInfo();
         if (extraInfo != null) {
            this.owner.layoutMode = extraInfo.getMode();
         }

         this.owner.reportEvent(this.owner.ad, ReportEvent.LOAD);
         this.owner.onMaterialLoaded(item);
         if (this.owner.listener != null) {
            this.owner.listener.onAdReady();
         }
         this.owner.showAd(item);
         this.owner.scheduleRefresh();
      }
   }
}
