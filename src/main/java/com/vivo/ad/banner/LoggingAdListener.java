package com.vivo.ad.banner;

import com.game.ads.StringDecoder;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.request.AdTaskListener;
import com.vivo.mobilead.util.VADLog;

final class LoggingAdListener implements AdTaskListener {

   @Override
   public final void onAdError(AdError error) {
      VADLog.i(StringDecoder.decode("JQkKCBcHMg9jVRc=", "ghdfrusk*8"), StringDecoder.decode("BQkKCBcHUwpOGAMHEwgeGhIPClkDSAkHAB5TB0VfCEgCBxsZFg8KXRUaCxRSFhwPTxhdSA==", "ghdfrusk*8") + error.getErrorCode());
      VADLog.i(StringDecoder.decode("JQkKCBcHMg9jVRc=", "ghdfrusk*8"), StringDecoder.decode("BQkKCBcHUwpOGAMHEwgeGhIPClkDSAkHAB5TB0VfCEgCBxsZFg8KXRUaCxRSGAAMCgJH", "ghdfrusk*8") + error.getErrorMsg());
   }

   @Override
   public final void onAdReady() {
      VADLog.i(StringDecoder.decode("JQkKCBcHMg9jVRc=", "ghdfrusk*8"), StringDecoder.decode("BQkKCBcHUwpOGAMHEwgeGhIPClkDSAkHAB5TB0VfCEgXExEWFhhZ", "ghdfrusk*8"));
   }
}
