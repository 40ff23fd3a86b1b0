package com.vivo.mobilead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.util.VADLog;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    private boolean processing;

    public NetworkChangeReceiver() {
        this.processing = false;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (this.processing) {
            VADLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        if (DisplayUtil.getConnectionType(context) != 0) {
            VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            this.processing = true;
            ParamReplacer.getInstance().retryPendingRequests();
            ParamReplacer.getInstance().retryPendingReports();
            this.processing = false;
        }
    }
}
