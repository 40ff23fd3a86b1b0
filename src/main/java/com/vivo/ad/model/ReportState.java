package com.vivo.ad.model;

import java.io.Serializable;

/**
 * What has been reported of one ad already, so that each report goes out once.
 */
public final class ReportState implements Serializable {
    /**
     * These flags only ever go from false to true; nothing here clears them.
     */
    private boolean showReported;
    private boolean clickReported;

    public boolean isShowReported() {
        return this.showReported;
    }

    /**
     * A second call is harmless, because the flag just stays true.
     */
    public void setShowReported() {
        this.showReported = true;
    }

    public boolean isClickReported() {
        return this.clickReported;
    }

    public void setClickReported() {
        this.clickReported = true;
    }
}
