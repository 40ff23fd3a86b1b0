package com.vivo.ad.popup;

import android.os.Message;
import android.view.View;

final class DialogSkipListener implements View.OnClickListener {
    private PopupAdView owner;

    DialogSkipListener(PopupAdView ownerView) {
        this.owner = ownerView;
    }

    @Override
    public final void onClick(View v) {
        owner.introDialogShown = false;
        Message msg = owner.uiHandler.obtainMessage();
        msg.what = 9;
        owner.uiHandler.sendMessage(msg);
    }
}
