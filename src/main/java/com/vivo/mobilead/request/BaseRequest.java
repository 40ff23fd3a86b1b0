package com.vivo.mobilead.request;

import java.util.Map;

public abstract class BaseRequest<T> extends BaseRequest2 {
    private final int type;
    private final String url;

    public abstract Map<String, String> getParams();

    public abstract T parse(Response response) throws RequestException;

    public BaseRequest(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public final int getType() {
        return this.type;
    }
}
