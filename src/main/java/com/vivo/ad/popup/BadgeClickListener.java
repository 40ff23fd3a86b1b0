package com.vivo.ad.popup;

import android.view.View;

/**
 * A tap on the badge's label: asks whether to quit the video (or closes at once after a fatal error).
 */
final class BadgeClickListener implements View.OnClickListener {
    private final PopupAdView owner;

    BadgeClickListener(PopupAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Every tap goes to the owner; showEndDialog decides whether to ask or to close.
        this.owner.showEndDialog();
    }
}
