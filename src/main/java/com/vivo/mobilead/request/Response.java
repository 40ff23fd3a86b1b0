package com.vivo.mobilead.request;

import java.io.InputStream;
import java.util.Map;

/**
 * A server's answer: its body and its headers.
 */
public final class Response {
    public final InputStream content;
    public final Map<String, String> headers;

    /**
     * Neither value is checked for null; the body stream can be read only once.
     */
    public Response(InputStream content, Map<String, String> headers) {
        this.content = content;
        this.headers = headers;
    }
}
