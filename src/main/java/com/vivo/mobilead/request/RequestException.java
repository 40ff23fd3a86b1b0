package com.vivo.mobilead.request;

/**
 * A request that failed: 101 network, 102 bad data, 104 bad JSON, or the server's own code.
 */
public final class RequestException extends Exception {
    private final int errorCode;
    private final String errorMsg;

    public RequestException(int errorCode) {
        this(errorCode, null);
    }

    public RequestException(int errorCode, String errorMsg) {
        // The message is the code, then the text if there is one: 104 and "bad" give "104 bad",
        // 104 alone gives "104".
        super(errorCode + (errorMsg == null ? "" : " " + errorMsg));
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }
}
