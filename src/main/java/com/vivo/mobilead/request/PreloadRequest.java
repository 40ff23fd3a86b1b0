package com.vivo.mobilead.request;

import com.vivo.mobilead.cache.CacheManager;

import java.util.Map;

public final class PreloadRequest extends BaseRequest<PreloadRequest.Result> {

    private static byte[] lock = new byte[0];
    private String url3;

    public static final class Result {
    }

    public PreloadRequest(String url3) {
        super(1, url3);
        this.url3 = url3;
    }

    private Result fetch(Response response) {
        synchronized (lock) {
            Result result = new Result();
            CacheManager.getInstance().put(this.url3, response.content);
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
