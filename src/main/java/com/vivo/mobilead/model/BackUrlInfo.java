package com.vivo.mobilead.model;

import java.io.Serializable;

/**
 * The way back to the app from a deep-linked page: the address and the label of the button that opens it.
 */
public final class BackUrlInfo implements Serializable {
    private final String backUrl;
    private final String btnName;

    /**
     * Neither value is checked, so either may be null.
     */
    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }

    public String getBackUrl() {
        return this.backUrl;
    }

    public String getBtnName() {
        return this.btnName;
    }
}
