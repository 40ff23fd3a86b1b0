package com.vivo.unionsdk.open;

// The game's callback for pay and recharge results; info is null for a recharge
public interface PayCallback {

    void onPaySuccess(OrderResultInfo info);

    void onPayCancel(OrderResultInfo info);

    void onPayFailed(OrderResultInfo info, String errCode);
}
