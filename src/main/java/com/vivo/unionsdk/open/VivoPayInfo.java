/*
 * Immutable order data that OrderResultInfo.fromOrderResultInfo copies into a new order record
 * before payment.
 */
package com.vivo.unionsdk.open;

// The game's order that is about to be paid
public class VivoPayInfo {

    private final String cpOrderNumber;
    private final String transNo;
    private final String productPrice;

    /**
     * The game's order number comes first and the trans number second; both are plain strings, so
     * the compiler cannot tell them apart.
     */
    public VivoPayInfo(String cpOrderNumber, String transNo, String productPrice) {
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
        this.productPrice = productPrice;
    }

    public String getCpOrderNumber() {
        return this.cpOrderNumber;
    }

    public String getTransNo() {
        return this.transNo;
    }

    public String getProductPrice() {
        return this.productPrice;
    }
}
