/*
 * Builds an order record in three ways: from the remote service's map, from a VivoPayInfo before
 * payment, or from a Builder with just a trans number. toMapParams writes the same keys that
 * fromMapParams reads, so a record with a non-empty trans number round-trips through a map. The
 * status is PAY_UNTREATED until set and travels in the map as its integer, written as a decimal
 * string.
 */
package com.vivo.unionsdk.open;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

// An order and what is known of its payment
public class OrderResultInfo {

    /**
     * Package-private so that VivoQueryOrderInfo writes its query under the same keys.
     */
    static final String KEY_TRANS_NO = "transNo";
    static final String KEY_CP_ORDER_NUMBER = "cpOrderNumber";
    private static final String KEY_PRODUCT_PRICE = "productPrice";
    private static final String KEY_ORDER_STATUS = "orderStatus";

    public enum OrderStatus {
        PAY_SUCCESS(0), PAY_FAILED(1), PAY_UNTREATED(2), QUERY_FAILED(3);

        private final int value;

        OrderStatus(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Compares decimal text: "1" gives PAY_FAILED, while null, "7" or " 0" give PAY_UNTREATED.
         */
        static OrderStatus fromValue(String value) {
            for (OrderStatus status : values()) {
                if (String.valueOf(status.value).equals(value)) {
                    return status;
                }
            }
            return PAY_UNTREATED;
        }
    }

    private String transNo;
    private String cpOrderNumber;
    private String productPrice;
    private OrderStatus orderStatus = OrderStatus.PAY_UNTREATED;

    private OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    // Null when the map lacks the order's trans number
    public static OrderResultInfo fromMapParams(Map<String, String> params) {
        // A null, empty or missing trans number returns null; other missing keys just leave their
        // fields null.
        if (params == null || TextUtils.isEmpty(params.get(KEY_TRANS_NO))) {
            return null;
        }
        OrderResultInfo info = new OrderResultInfo(params.get(KEY_TRANS_NO));
        info.cpOrderNumber = params.get(KEY_CP_ORDER_NUMBER);
        info.productPrice = params.get(KEY_PRODUCT_PRICE);
        info.orderStatus = OrderStatus.fromValue(params.get(KEY_ORDER_STATUS));
        return info;
    }

    // The record of an order that is about to be paid
    public static OrderResultInfo fromOrderResultInfo(VivoPayInfo payInfo) {
        // The status stays PAY_UNTREATED; the trans number may be empty, which check reports.
        OrderResultInfo info = new OrderResultInfo(payInfo.getTransNo());
        info.cpOrderNumber = payInfo.getCpOrderNumber();
        info.productPrice = payInfo.getProductPrice();
        return info;
    }

    /**
     * Null fields are put as null values. The status is always present, for example PAY_SUCCESS as
     * "0".
     */
    public Map<String, String> toMapParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_TRANS_NO, this.transNo);
        params.put(KEY_CP_ORDER_NUMBER, this.cpOrderNumber);
        params.put(KEY_PRODUCT_PRICE, this.productPrice);
        params.put(KEY_ORDER_STATUS, String.valueOf(this.orderStatus.value()));
        return params;
    }

    /**
     * Only the trans number is required; the order number and price may be null.
     */
    public boolean check() {
        return !TextUtils.isEmpty(this.transNo);
    }

    public String getTransNo() {
        return this.transNo;
    }

    public String getCpOrderNumber() {
        return this.cpOrderNumber;
    }

    public String getProductPrice() {
        return this.productPrice;
    }

    public OrderStatus getOrderStatus() {
        return this.orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public String toString() {
        return "OrderResultInfo{transNo=" + this.transNo + ", cpOrderNumber=" + this.cpOrderNumber
                + ", productPrice=" + this.productPrice + ", orderStatus=" + this.orderStatus + "}";
    }

    /**
     * Sets only the trans number, so the built record has null order number and price and
     * PAY_UNTREATED status.
     */
    public static class Builder {

        private String transNo;

        public Builder transNo(String transNo) {
            this.transNo = transNo;
            return this;
        }

        public OrderResultInfo build() {
            return new OrderResultInfo(this.transNo);
        }
    }
}
