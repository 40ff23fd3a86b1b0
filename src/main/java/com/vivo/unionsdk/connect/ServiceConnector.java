package com.vivo.unionsdk.connect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.game.ads.StringDecoder;
import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IClient;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.plugin.aidl.ISinglePayCallBack;
import com.vivo.unionsdk.ConfigUtil;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.cmd.BaseCommand;

public class ServiceConnector extends BaseConnector {
    Handler handler;
    boolean isBinding = false;
    int versionCode = 0;
    ExecuteServiceAIDL service;
    int retryCount;
    IClient client = new PluginClient(this);
    IAccountCallBack accountCallback = new AccountCallback(this);
    boolean serviceLost = false;
    IPayAndRechargeCallBack payCallback = new PayRechargeCallback(this);
    ISinglePayCallBack singlePayCallback = new SinglePayCallback(this);
    BaseCommand pendingCommand = null;

    private ServiceConnection serviceConnection = new RemoteServiceConnection(this);

    public ServiceConnector(Context context, String appId, int type, int versionCode, ConnectionCallback callback) {
        super(context, appId, type, callback);
        this.versionCode = versionCode;
        this.handler = new Handler(context.getMainLooper());
    }

    final boolean bindPluginService() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setPackage(StringDecoder.decode("", ""));
        intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        return this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    final void bindWithRetry() {
        do {
            if (!this.isBinding) {
                startPluginActivity();
            }
            this.retryCount++;
            if (bindPluginService()) {
                this.isBinding = false;
                this.retryCount = 0;
                return;
            }
        } while (this.retryCount < 3);
        this.isBinding = false;
        this.retryCount = 0;
        if (this.callback != null) {
            this.callback.onStatusChanged(3);
        }
    }

    private void startPluginActivity() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            this.isBinding = true;
        } catch (Exception e) {
            LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    public boolean isLegacyVersion() {
        return this.versionCode < 600;
    }

    @Override
    public void connect() {
        LogUtil.d(LogUtil.Event.START);
        if (!ConfigUtil.isTipSuppressed()) {
            startPluginActivity();
        }
        this.handler.postDelayed(new RetryTask(this), 100L);
    }

    public boolean isVersionBelow620() {
        return this.versionCode < 620;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public ExecuteServiceAIDL getService() {
        return this.service;
    }

    public void registerClient(int type) {
        try {
            this.type = type;
            this.service.registerClient(this.client, this.context.getPackageName(), this.appId, this.type, 2120);
        } catch (Exception e) {
            LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
        }
    }

    public void sendCommand(BaseCommand command) {
        LogUtil.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + command);
        this.pendingCommand = command;
        bindWithRetry();
    }
}
