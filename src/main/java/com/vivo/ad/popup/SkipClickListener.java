package com.vivo.ad.popup;

import android.os.Message;
import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    private PopupAdView owner;

    SkipClickListener(PopupAdView ownerView) {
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
