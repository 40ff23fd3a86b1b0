package com.vivo.ad.popup;

import android.os.Message;

final class CountdownTask implements Runnable {
    private PopupAdView owner;

    CountdownTask(PopupAdView ownerView) {
        this.owner = ownerView;
    }

    @Override
    public final void run() {
        owner.uiHandler.removeCallbacks(owner.tickTask);
        Message msg = owner.uiHandler.obtainMessage();
        msg.what = 2;
        msg.arg1 = owner.videoView == null ? 0 : owner.videoView.getCurrentPosition();
        msg.arg2 = owner.elapsedMillis;
        owner.elapsedMillis = owner.elapsedMillis + 1000;
        owner.uiHandler.sendMessage(msg);
        owner.uiHandler.postDelayed(owner.tickTask, 1000L);
    }
}
