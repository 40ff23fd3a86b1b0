/*
 * Receives the remote service's logout over Binder and posts a LogoutTask to the owning
 * connector's handler, so the work runs on that handler's looper.
 */
package com.vivo.unionsdk.connect;

import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.unionsdk.LogUtil;

class AccountCallback extends IAccountCallBack.Stub {

    final ServiceConnector owner;

    AccountCallback(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public void logout() {
        LogUtil.i("AccountCallback", "logout");
        owner.handler.post(new LogoutTask(this));
    }
}
