package com.vivo.mobilead.request;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.util.VADLog;

import java.util.concurrent.Callable;

public final class PreloadTask implements Callable {

    private String url;

    public PreloadTask(String url) {
        this.url = url;
    }

    private Integer preload() {
        if (url == null) {
            return 1;
        }
        boolean contains = CacheManager.getInstance().contains(url);
        VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + contains);
        if (contains) {
            return 0;
        }
        PreloadRequest preloadRequest = new PreloadRequest(url);
        AdRequest adRequest = new AdRequest(preloadRequest);
        try {
            adRequest.execute();
            return 0;
        } catch (RequestException e) {
            return 1;
        }
    }

    public Object call() {
        return preload();
    }
}
