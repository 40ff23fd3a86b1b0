package com.vivo.unionsdk.connect;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.SdkManager;

class RechargeResultTask implements Runnable {

    final PayRechargeCallback owner;

    final boolean success;
    final String errBrief;

    RechargeResultTask(PayRechargeCallback owner, boolean success, String errBrief) {
        this.owner = owner;
        this.success = success;
        this.errBrief = errBrief;
    }

    @Override
    public void run() {
        if (success) {
            // 成功
            SdkManager.getInstance().onPaySuccess(null, false);
        } else {
            if (StringDecoder.decode("", "").equals(errBrief)) {
                SdkManager.getInstance().onPayCancel(null, false, false);
            } else {
                // 其他错误码
                SdkManager.getInstance().onPayFailed(null, errBrief, false);
            }
        }
    }
}
