package com.vivo.unionsdk.connect;

import android.content.Context;

import com.vivo.unionsdk.ClientRegistry;

public abstract class BaseConnector {

    protected Context context;

    protected int type;
    protected ConnectionCallback callback;

    protected String name;

    public BaseConnector(Context context2, String str, int i, ConnectionCallback connectionCallback) {
        this.context = context2.getApplicationContext();
        this.name = str;
        this.type = i;
        this.callback = connectionCallback;
    }

    public abstract void connect();

    public void disconnect() {
        ClientRegistry.getInstance().unregister(this.context.getPackageName());
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public interface ConnectionCallback {
        void onStatusChanged(int status);
    }
}
