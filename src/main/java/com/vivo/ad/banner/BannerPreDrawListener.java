package com.vivo.ad.banner;

import android.view.ViewTreeObserver;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

final class BannerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   private BannerAdView adView;

   BannerPreDrawListener(BannerAdView bannerAdView) {
      this.adView = bannerAdView;
   }

   @Override
   public final boolean onPreDraw() {
      VADLog.i(StringDecoder.decode("JQkKCBcHMg9jVRc=", "ghdfrusk*8"), StringDecoder.decode("CAY0FBcxAQpd", "ghdfrusk*8"));
      if (this.adView.adContainer != null && this.adView.adContainer.isShown()) {
         VADLog.i(StringDecoder.decode("JQkKCBcHMg9jVRc=", "ghdfrusk*8"), StringDecoder.decode("BQkKCBcHUxlFVxNICAcLGgYfCk4ODRNGGwZTHUNLDgoIA1NU", "ghdfrusk*8"));
      }

      return true;
   }
}
