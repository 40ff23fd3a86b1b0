package com.vivo.ad.popup;

import android.view.View;

final class AdClickListener implements View.OnClickListener {
    private PopupAdView owner;

    AdClickListener(PopupAdView ownerView) {
        this.owner = ownerView;
    }

    @Override
    public final void onClick(View v) {
        if (owner.videoView.isPlaying()) {
            owner.listener.onAdClick(owner.touchRawX, owner.touchRawY, owner.touchX, owner.touchY);
        }
    }
}
