package com.vivo.unionsdk;

import android.content.Context;

import com.vivo.sdkplugin.data.PluginManager;
import com.vivo.sdkplugin.order.OrderResultHandler;
import com.vivo.unionsdk.connect.ConnectionManager;
import com.vivo.unionsdk.open.LogoutCallback;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.PayCallback;
import com.vivo.unionsdk.report.ChannelReporter;

/**
 * The game service client's hub. The host app calls init once (from Application.onCreate or its first
 * activity); the connection, the remote callbacks and the orders report here, and results go on to the
 * game's callbacks.
 */
public final class SdkManager {

    private static final String TAG = "SdkManager";

    private static SdkManager instance;

    private Context context;
    private ConnectionManager connectionManager;
    private OrderResultHandler orderResultHandler;
    private PayCallback payCallback;
    private LogoutCallback logoutCallback;
    // connection status: 0 connected, 1 idle, 2 connecting, 3 bind failed, 4 failed, 5 not retried
    private int status = 1;

    private SdkManager() {
    }

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    /**
     * Starts the client: the plugin registry, the reports, the order handler (orderHandler gets an order
     * left unfinished by an earlier run) and the connection to the remote game service. type is the
     * connection type (0, 1 or 2); appId and enabled go to the ConnectionManager.
     */
    public void init(Context context, String appId, int type, boolean enabled, OrderResultEventHandler orderHandler) {
        // Keeps the application context, so no activity outlives its screen through this
        // singleton.
        this.context = context.getApplicationContext();
        // Back to idle, so a repeated init starts from idle whatever state came before.
        this.status = 1;
        PluginManager.getInstance().init(this.context);
        ChannelReporter.init(this.context);
        // Created before connect, because reaching status 0 dispatches through this handler.
        this.orderResultHandler = new OrderResultHandler(this.context, orderHandler);
        this.connectionManager = new ConnectionManager(this.context, appId, type, enabled);
        this.connectionManager.connect();
    }

    public Context getContext() {
        return this.context;
    }

    public int getStatus() {
        // One of the codes listed on the field.
        return this.status;
    }

    public OrderResultHandler getOrderResultHandler() {
        return this.orderResultHandler;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public void setLogoutCallback(LogoutCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    /**
     * Needs init first, since it reads context and connectionManager.
     */
    public void onStatusChanged(int status) {
        LogUtil.i(TAG, "status " + status);
        this.status = status;
        // Only status 0 registers the connector and sends the result. Any other status is just
        // recorded.
        if (status == 0) {
            // commands of this package go through the connector that is connected now
            ClientRegistry.getInstance().register(this.context.getPackageName(), this.connectionManager.getConnector());
            // A result that was waiting, including one from an earlier run, goes out once the
            // connection is up.
            this.orderResultHandler.dispatchOrderResult();
        }
    }

    public void notifyServiceLost() {
        LogUtil.w(TAG, "remote service lost");
        this.status = 1;
        // Both sides are set to idle, so SdkManager and ConnectionManager agree on the status.
        this.connectionManager.setStatus(1);
    }

    public void onLogout(String code) {
        if (this.logoutCallback != null) {
            // With no callback set, the logout is dropped.
            this.logoutCallback.onLogout(code);
        }
    }

    public void onPaySuccess(OrderResultInfo info, boolean flag) {
        LogUtil.d(TAG, "pay success " + info + " " + flag);
        if (this.payCallback != null) {
            // The flags are only logged and not passed to the game.
            this.payCallback.onPaySuccess(info);
        }
    }

    public void onPayCancel(OrderResultInfo info, boolean flag, boolean flag2) {
        LogUtil.d(TAG, "pay cancel " + info + " " + flag + " " + flag2);
        if (this.payCallback != null) {
            this.payCallback.onPayCancel(info);
        }
    }

    public void onPayFailed(OrderResultInfo info, String errCode, boolean flag) {
        LogUtil.d(TAG, "pay failed " + info + " " + errCode + " " + flag);
        if (this.payCallback != null) {
            // The error code is passed to the game, but the flag is not.
            this.payCallback.onPayFailed(info, errCode);
        }
    }

    // Version code of the installed package, -1 when it is not installed
    public static int getVersionCode(Context context, String packageName) {
        // Returns the same value as ConfigUtil.getVersionCode.
        return ConfigUtil.getVersionCode(context, packageName);
    }
}
