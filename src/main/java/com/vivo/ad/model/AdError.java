package com.vivo.ad.model;

/**
 * Why an ad could not be loaded or shown: the code, the message and the request it belongs to.
 */
public final class AdError {
    private final int errorCode;
    private final String errorMsg;
    private final String requestId;

    /**
     * The request id is null here; wrapError adds it later.
     */
    public AdError(int errorCode, String errorMsg) {
        this(errorCode, errorMsg, null);
    }

    public AdError(int errorCode, String errorMsg, String requestId) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.requestId = requestId;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getRequestId() {
        return this.requestId;
    }

    @Override
    public String toString() {
        // The request id is left out of the text.
        return "AdError{" + this.errorCode + ", " + this.errorMsg + "}";
    }
}
