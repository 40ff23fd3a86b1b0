package com.vivo.unionsdk.connect;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.SdkManager;
import com.vivo.unionsdk.open.OrderResultInfo;

class SinglePayResultTask implements Runnable {

    final SinglePayCallback owner;

    final String transNo;
    final boolean success;
    final String errBrief;

    SinglePayResultTask(SinglePayCallback owner, String transNo, boolean success, String errBrief) {
        this.owner = owner;
        this.transNo = transNo;
        this.success = success;
        this.errBrief = errBrief;
    }

    @Override
    public void run() {
        OrderResultInfo orderResultInfo = new OrderResultInfo.Builder().transNo(transNo).build();
        if (success) {
            // 成功
            SdkManager.getInstance().onPaySuccess(orderResultInfo, false);
        } else {
            if (StringDecoder.decode("", "").equals(errBrief)) {
                SdkManager.getInstance().onPayCancel(orderResultInfo, false, false);
            } else {
                // 其他错误码
                SdkManager.getInstance().onPayFailed(orderResultInfo, errBrief, false);
            }
        }
    }
}
