package com.vivo.ad.dialog;

import android.content.DialogInterface;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

/**
 * Dialog关闭后处理当前广告，并通知广告已关闭。
 *
 */
final class DismissHandler implements DialogInterface.OnDismissListener {

    private InterstitialAdImpl owner;

    DismissHandler(InterstitialAdImpl ownerInstance) {
        owner = ownerInstance;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        owner.processAd(owner.currentAd);
        owner.notifyAdDismissed();
    }
}
