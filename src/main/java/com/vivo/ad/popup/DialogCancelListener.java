package com.vivo.ad.popup;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    private PopupAdView owner;

    DialogCancelListener(PopupAdView ownerView) {
        this.owner = ownerView;
    }

    @Override
    public final void onClick(View v) {
        owner.dialogPending = false;
        owner.endDialogShown = false;
        owner.removeView(owner.dialog);
        owner.setControlsEnabled(true);
        owner.uiHandler.sendEmptyMessage(4);
    }
}
