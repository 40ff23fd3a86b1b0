package com.vivo.ad.popup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

final class PopupMessageHandler extends Handler {
    private PopupAdView owner;

    PopupMessageHandler(PopupAdView ownerView, Looper looper) {
        super(looper);
        this.owner = ownerView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (owner.infoLayout != null) owner.infoLayout.setVisibility(View.VISIBLE);
                if (owner.muteButton != null) owner.muteButton.setVisibility(View.VISIBLE);
                if (owner.countdownBadge != null) owner.countdownBadge.setVisibility(View.VISIBLE);
                if (owner.skipButton != null) owner.skipButton.setVisibility(View.VISIBLE);
                if (owner.bottomCard != null) owner.bottomCard.setVisibility(View.VISIBLE);
                owner.countdownBadge.setCount((owner.durationMillis - msg.arg1) / 1000);
                break;
            case 1:
                if (owner.listener != null) {
                    int pos = owner.videoView != null ? owner.videoView.getCurrentPosition() : 0;
                    owner.listener.onProgress(pos);
                }
                break;
            case 2:
                // 时长仍未知且已超过超时时间
                if (owner.durationMillis == 0 && msg.arg2 > owner.timeoutSeconds * 1000) {
                    VADLog.e(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(owner.durationMillis).append(StringDecoder.decode("", "")).append(msg.arg2).append(StringDecoder.decode("", "")).append(owner.timeoutSeconds).toString());
                    owner.countdownBadge.setVisibility(View.VISIBLE);
                    owner.showEndCard();
                }
                if (owner.durationMillis == 0) return;
                float playedRatio = (float) (msg.arg1 + 1000) / owner.durationMillis;
                if (playedRatio > owner.completeRatio / 100.0f) {
                    owner.showEndCard();
                }
                owner.countdownBadge.setCount((owner.durationMillis - msg.arg1) / 1000);
                break;
            case 3:
                owner.uiHandler.removeCallbacks(owner.tickTask);
                owner.videoView.pause();
                break;
            case 4:
                owner.videoView.resume();
                if (owner.dialogPending) {
                    owner.uiHandler.sendEmptyMessage(3);
                }
                break;
            case 5:
                owner.uiHandler.removeCallbacks(owner.tickTask);
                owner.videoView.stop();
                if (owner.listener != null) {
                    owner.listener.onInterrupted(msg.arg1);
                }
                break;
            case 6:
                owner.videoView.stop();
                if (owner.listener != null) {
                    owner.listener.onPlayEnd(owner.durationMillis);
                }
                break;
            case 7:
                owner.countdownBadge.setVisibility(View.VISIBLE);
                owner.showEndCard();
                owner.videoView.stop();
                if (owner.listener != null) {
                    owner.listener.onError((String) msg.obj);
                }
                break;
            case 8:
                owner.showEndCard();
                break;
            case 9:
                if (owner.listener != null) {
                    owner.listener.onPlayStart();
                }
                break;
        }
    }
}
