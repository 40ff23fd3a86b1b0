package com.vivo.ad.banner;

import android.view.View;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.HandlerManager;
import com.vivo.mobilead.util.VADLog;

final class AttachStateListener implements View.OnAttachStateChangeListener {
   private BannerAdView adView;

   AttachStateListener(BannerAdView bannerAdView) {
      this.adView = bannerAdView;
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      VADLog.d(StringDecoder.decode("JQkKCBcHMg9jVRc=", "ghdfrusk*8"), StringDecoder.decode("CAYyDxcCMh9eWQQAAQImGiQCRFwIHw==", "ghdfrusk*8"));
      this.adView.requestAd(3);
      HandlerManager.getInstance().getHandler().removeCallbacks(this.adView.refreshTask);
      HandlerManager.getInstance().getHandler().postDelayed(this.adView.refreshTask, 5000L);
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      VADLog.d(StringDecoder.decode("JQkKCBcHMg9jVRc=", "ghdfrusk*8"), StringDecoder.decode("CAYyDxcCNw5eWQQAAQI0BxwGfVEJDAsR", "ghdfrusk*8"));
      this.adView.closeAd(this.adView.ad);
   }
}
