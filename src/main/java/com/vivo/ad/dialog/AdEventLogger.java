package com.vivo.ad.dialog;

import com.game.ads.StringDecoder;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.request.AdTaskListener;
import com.vivo.mobilead.util.VADLog;

/**
 * 记录插屏广告落地页上报结果的日志
 *
 */
final class AdEventLogger implements AdTaskListener {

    @Override
    public final void onAdReady() {
        VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onAdError(AdError error) {
        VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.getErrorCode());
        VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.getErrorMsg());
    }
}
