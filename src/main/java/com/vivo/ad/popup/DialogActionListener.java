package com.vivo.ad.popup;

import android.view.View;

import com.vivo.mobilead.listener.AdClickCallback;

final class DialogActionListener implements View.OnClickListener {
    private PopupAdView popup;
    private AdClickCallback listener;

    DialogActionListener(PopupAdView popupView, AdClickCallback clickListener) {
        this.popup = popupView;
        this.listener = clickListener;
    }

    @Override
    public final void onClick(View v) {
        popup.introDialogShown = false;
        popup.removeView(popup.dialog);
        popup.setControlsEnabled(true);
        if (listener != null) {
            listener.onAdClick(popup.touchRawX, popup.touchRawY, popup.touchX, popup.touchY);
        }
    }
}
