package com.vivo.unionsdk.connect;

import com.game.ads.StringDecoder;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.unionsdk.LogUtil;

class PayRechargeCallback extends IPayAndRechargeCallBack.Stub {

    final ServiceConnector owner;

    PayRechargeCallback(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public void payResult(String transNo, boolean success, String errBrief, String errDesc, String remark) {
        LogUtil.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + transNo
                + StringDecoder.decode("", "") + errBrief);

        owner.handler.post(new PayResultTask(this, transNo, success, errBrief));
    }

    @Override
    public void rechargeResult(String transNo, boolean success, String errBrief, String errDesc, String errOrder) {
        LogUtil.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                + errBrief);

        owner.handler.post(new RechargeResultTask(this, success, errBrief));
    }
}
