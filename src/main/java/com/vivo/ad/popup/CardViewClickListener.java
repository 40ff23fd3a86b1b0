package com.vivo.ad.popup;

import android.view.View;

/**
 * A tap on the whole card of showImageAd: tells the listener of a detailed ad click. The other card and row listeners
 * of the video ad do the same through it.
 */
class CardViewClickListener implements View.OnClickListener {
    private final PopupAdView owner;
    private final boolean isClickBtn;

    CardViewClickListener(PopupAdView owner, boolean isClickBtn) {
        this.owner = owner;
        this.isClickBtn = isClickBtn;
    }

    /**
     * Final, so subclasses only choose isClickBtn.
     */
    @Override
    public final void onClick(View v) {
        // Without a listener the tap is dropped; otherwise the listener gets the last touch
        // position the owner kept, both raw and in the view.
        if (this.owner.listener != null) {
            this.owner.listener.onAdClickDetailed(this.owner.touchRawX, this.owner.touchRawY, this.owner.touchX, this.owner.touchY,
                    this.isClickBtn, 1, 2);
        }
    }
}
