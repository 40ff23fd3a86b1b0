package com.vivo.ad.banner;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

/**
 * 检查banner是否可见：亮屏、可见且已启用时加载下一条广告，否则以5为延迟重新调度
 */
final class VisibilityCheckTask implements Runnable {

    private BannerAdView ad;

    VisibilityCheckTask(BannerAdView b) {
        ad = b;
    }

    @Override
    public final void run() {
        VADLog.d(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + ad.destroyed
                        + StringDecoder.decode("", "") + ad.enabled);
        if (ad.destroyed) {
            VADLog.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            return;
        }

        ad.resetErrorState();

        Context context = ad.context;
        View v = ad.adContainer;
        PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode("", ""));
        boolean shouldRefresh = true;
        if (pm != null) {
            VADLog.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + pm.isScreenOn());
            shouldRefresh = pm.isScreenOn();
        }
        shouldRefresh = (shouldRefresh && v != null && v.isShown());

        if (shouldRefresh && ad.enabled) {
            ad.delaySeconds = ad.refreshInterval;
            ad.loadAd(ad.getAdType());
        } else {
            ad.delaySeconds = 5;
            ad.scheduleRefresh();
        }
    }

}
