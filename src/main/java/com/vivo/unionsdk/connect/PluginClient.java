/*
 * Binder calls arrive here off the main thread. payResult and logout go straight to the
 * connector's older callbacks. pluginConfig and orderResult parse their maps on the calling thread
 * and post the rest to the owner's handler, so PluginManager and the order handler run on that
 * handler's looper.
 */
package com.vivo.unionsdk.connect;

import android.os.RemoteException;

import com.vivo.plugin.aidl.IClient;
import com.vivo.sdkplugin.data.PluginConfig;
import com.vivo.sdkplugin.data.PluginManager;
import com.vivo.unionsdk.SdkManager;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.Map;

/**
 * The client that the remote service (version 600 and later) calls: pay results and logouts go the way of
 * the older callbacks, plugin configs to PluginManager and order results to the order handler.
 */
class PluginClient extends IClient.Stub {

    final ServiceConnector owner;

    PluginClient(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public void payResult(String transNo, boolean success, String errBrief, String errDesc, String remark)
            throws RemoteException {
        owner.payCallback.payResult(transNo, success, errBrief, errDesc, remark);
    }

    @Override
    public void logout() throws RemoteException {
        // AccountCallback.logout only posts a LogoutTask, so this returns without doing the logout
        // itself.
        owner.accountCallback.logout();
    }

    @Override
    public void pluginConfig(final String pkgName, Map<String, String> config, Map<String, String> subConfig) {
        // Both maps are parsed before posting. A null sub config is passed on as null; only a null
        // main config drops the call.
        final PluginConfig plugin = PluginConfig.fromMap(config);
        final PluginConfig subPlugin = PluginConfig.fromMap(subConfig);
        if (plugin != null) {
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    PluginManager.getInstance().register(pkgName, plugin, subPlugin);
                }
            });
        }
    }

    @Override
    public void orderResult(Map<String, String> params) {
        // Null when the map lacks a trans number. It is posted anyway, so onOrderResult can
        // receive null.
        final OrderResultInfo info = OrderResultInfo.fromMapParams(params);
        owner.handler.post(new Runnable() {
            @Override
            public void run() {
                SdkManager.getInstance().getOrderResultHandler().onOrderResult(info);
            }
        });
    }
}
