/*
 * Immutable query target that toMapParams turns into a request map under OrderResultInfo's key
 * names.
 */
package com.vivo.unionsdk.open;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

// The order whose state the game asks for
public class VivoQueryOrderInfo {

    private final String cpOrderNumber;
    private final String transNo;

    public VivoQueryOrderInfo(String cpOrderNumber, String transNo) {
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
    }

    /**
     * Only the trans number is required; the game's order number may be null.
     */
    public boolean check() {
        return !TextUtils.isEmpty(this.transNo);
    }

    public String getTransNo() {
        return this.transNo;
    }

    /**
     * Uses the same keys that OrderResultInfo reads, and a null order number is put as a null
     * value.
     */
    public Map<String, String> toMapParams() {
        Map<String, String> params = new HashMap<>();
        params.put(OrderResultInfo.KEY_TRANS_NO, this.transNo);
        params.put(OrderResultInfo.KEY_CP_ORDER_NUMBER, this.cpOrderNumber);
        return params;
    }

    @Override
    public String toString() {
        return "VivoQueryOrderInfo{cpOrderNumber=" + this.cpOrderNumber + ", transNo=" + this.transNo + "}";
    }
}
