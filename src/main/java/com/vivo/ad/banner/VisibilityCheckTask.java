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

    private BannerAdView adView;

    VisibilityCheckTask(BannerAdView bannerAdView) {
        adView = bannerAdView;
    }

    @Override
    public final void run() {
        VADLog.d(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + adView.destroyed
                        + StringDecoder.decode("", "") + adView.enabled);
        if (adView.destroyed) {
            VADLog.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            return;
        }

        adView.resetErrorState();

        Context context = adView.context;
        View adContainer = adView.adContainer;
        PowerManager powerManager = (PowerManager) context.getSystemService(StringDecoder.decode("", ""));
        boolean shouldRefresh = true;
        if (powerManager != null) {
            VADLog.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + powerManager.isScreenOn());
            shouldRefresh = powerManager.isScreenOn();
        }
        shouldRefresh = (shouldRefresh && adContainer != null && adContainer.isShown());

        if (shouldRefresh && adView.enabled) {
            adView.delaySeconds = adView.refreshInterval;
            adView.loadAd(adView.getAdType());
        } else {
            adView.delaySeconds = 5;
            adView.scheduleRefresh();
        }
    }

}
