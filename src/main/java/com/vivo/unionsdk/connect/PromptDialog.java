package com.vivo.unionsdk.connect;

import android.content.Context;

import com.vivo.unionsdk.LogUtil;

public class PromptDialog extends BaseConnector {

    public PromptDialog(Context context, String appId, int type, ConnectionCallback callback) {
        super(context, appId, type, callback);
    }

    @Override
    public void connect() {
        LogUtil.d(LogUtil.Event.PROMPT);
        if (callback != null) {
            callback.onStatusChanged(0);
        }
    }

    @Override
    public void disconnect() {
        super.disconnect();
    }
}
