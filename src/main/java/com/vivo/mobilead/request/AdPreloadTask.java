package com.vivo.mobilead.request;

import com.game.ads.StringDecoder;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.util.VADLog;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class AdPreloadTask implements Callable {

    private AdItem ad;

    public AdPreloadTask(AdItem ad) {
        this.ad = ad;
    }

    private Integer preload() {

        if (ad == null || ad.getMaterial() == null || ad.getMaterial().getImageUrls() == null
                || ad.getMaterial().getImageUrls().size() == 0) {
            return 1;
        }
        boolean allCached;
        System.currentTimeMillis();
        List imageUrls = ad.getMaterial().getImageUrls();
        CacheManager cache = CacheManager.getInstance();
        if (imageUrls == null || imageUrls.size() == 0) {
            allCached = false;
        } else {
            // nothing to load when every URL is already cached
            allCached = true;
            Iterator it = imageUrls.iterator();
            while (it.hasNext()) {
                if (!cache.contains((String) it.next())) {
                    allCached = false;
                    break;
                }
            }
        }
        if (allCached) {
            VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return 0;
        }
        List<String> urls = ad.getMaterial().getImageUrls();
        for (String url : urls) {
            PreloadRequest preloadRequest = new PreloadRequest(url);
            AdRequest adRequest = new AdRequest(preloadRequest);
            try {
                adRequest.execute();
            } catch (RequestException e) {
                return 1;
            }
        }
        return 0;
    }

    public Object call() {
        return preload();
    }
}
