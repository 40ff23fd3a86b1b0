package com.vivo.ad.banner;

import android.view.View;

final class ClickListener implements View.OnClickListener {
   private BannerAdView adView;

   ClickListener(BannerAdView bannerAdView) {
      this.adView = bannerAdView;
   }

   @Override
   public final void onClick(View v) {
      this.adView.destroyed = true;
      this.adView.closeAd(this.adView.ad);
   }
}
