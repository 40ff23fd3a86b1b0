package com.vivo.mobilead.request;

import com.vivo.mobilead.cache.CacheManager;

import java.util.Map;

public final class PreloadRequest extends BaseRequest<PreloadRequest.Result> {

    private static byte[] lock = new byte[0];
    private String url;

    public static final class Result {
    }

    public PreloadRequest(String url) {
        super(1, url);
        this.url = url;
    }

    private Result fetch(Response response) {
        synchronized (lock) {
            Result result = new Result();
            CacheManager.getInstance().put(this.url, response.content);
            return result;
        }
    }

    public Map<String, String> getParams() {
        return null;
    }

    public Result parse(Response response) {
        return fetch(response);
    }
}
