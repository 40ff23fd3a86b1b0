package com.vivo.ad.dialog;

import com.game.ads.StringDecoder;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.request.LandingTrackListener;
import com.vivo.mobilead.util.VADLog;

/**
 * 记录插屏广告落地页上报结果的日志
 *
 */
final class AdEventLogger implements LandingTrackListener {

    @Override
    public final void onSuccess() {
        VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onFailure(AdError error) {
        VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.getErrorCode());
        VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.getErrorMsg());
    }
}
