package com.vivo.ad.popup;

import android.os.Message;
import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {
    private PopupAdView owner;

    DialogConfirmListener(PopupAdView ownerView) {
        this.owner = ownerView;
    }

    @Override
    public final void onClick(View v) {
        owner.endDialogShown = false;
        owner.dialogPending = false;
        Message msg = owner.uiHandler.obtainMessage();
        msg.what = 5;
        msg.arg1 = owner.durationMillis - (owner.countdownBadge.getCount() * 1000);
        owner.uiHandler.sendMessage(msg);
    }
}
