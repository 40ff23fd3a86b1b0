package com.vivo.unionsdk.connect;

import android.content.Context;

import com.vivo.unionsdk.ClientRegistry;

public abstract class BaseConnector {

    protected Context context;

    protected int type;
    protected ConnectionCallback callback;

    protected String appId;

    public BaseConnector(Context context, String appId, int type, ConnectionCallback callback) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.type = type;
        this.callback = callback;
    }

    public abstract void connect();

    public void disconnect() {
        ClientRegistry.getInstance().unregister(this.context.getPackageName());
    }

    public String getAppId() {
        return this.appId;
    }

    public int getType() {
        return this.type;
    }

    public interface ConnectionCallback {
        void onStatusChanged(int status);
    }
}
