package com.vivo.ad.popup;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

import java.util.concurrent.ScheduledExecutorService;

final class ProgressPollTask implements Runnable {
    private PopupAdView popup;
    private ScheduledExecutorService executor;

    ProgressPollTask(PopupAdView popupView, ScheduledExecutorService exec) {
        this.popup = popupView;
        this.executor = exec;
    }

    @Override
    public final void run() {
        int pos = popup.videoView == null ? 0 : popup.videoView.getCurrentPosition();
        VADLog.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(pos).toString());
        if (pos > 0) {
            popup.listener.onFinish();
            executor.shutdown();
        }
    }
}
