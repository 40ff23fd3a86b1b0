package com.vivo.unionsdk.connect;

import com.game.ads.StringDecoder;
import com.vivo.plugin.aidl.ISinglePayCallBack;
import com.vivo.unionsdk.LogUtil;

class SinglePayCallback extends ISinglePayCallBack.Stub {

    final ServiceConnector owner;

    SinglePayCallback(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public void payResult(String transNo, boolean success, String errBrief, String errDesc, String raw) {

        LogUtil.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + transNo
                + StringDecoder.decode("", "") + errBrief);

        owner.handler.post(new SinglePayResultTask(this, transNo, success, errBrief));
    }

}
