package com.vivo.unionsdk.open;

public interface QueryOrderCallback {

    // status is an OrderResultInfo.OrderStatus value; info is null when the query could not be sent
    void onResult(int status, OrderResultInfo info);
}
