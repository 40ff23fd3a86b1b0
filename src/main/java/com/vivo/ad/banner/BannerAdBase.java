package com.vivo.ad.banner;

import android.app.Activity;
import android.view.View;

import com.game.ads.StringDecoder;
import com.vivo.ad.AdBase;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.model.report.ReportEvent;

/**
 * 广告属性和功能的基类
 *
 */
public abstract class BannerAdBase extends AdBase {

    private boolean errorReported = false;
    protected boolean enabled = true;
    protected BannerAdListener listener;

    public BannerAdBase(Activity activity, BannerAdParams params, BannerAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    /**
     * bannerad点击接口
     */
    public final void onAdClick(AdItem ad, int rawX, int rawY, int x, int y, boolean direct) {
        if (listener != null && ad != null) {
            //执行点击动作
            performClickAction(ad, direct, rawX, rawY, x, y);

            //尚未上报过时上报监测
            if (!ad.getReportState().isClickReported()) {
                reportMonitor(ad, ReportEvent.CLICK, rawX, rawY, x, y, -999, -999, -999, -999);

                ad.getReportState().setClickReported();
            }

            listener.onAdClick();
        }
        recordClick(ad, rawX, rawY, x, y);
    }

    public final void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    /**
     * bannerad曝光接口
     */
    public final void onAdExposed(AdItem ad, int x, int y, int width, int height) {
        if (listener != null && ad != null && !ad.getReportState().isShowReported()) {
            ad.getReportState().setShowReported();

            trackExposure(ad, false);

            //上报曝光
            reportMonitor(ad, ReportEvent.SHOW, -999, -999, -999, -999, x, y, width, height);

            listener.onAdShow();

        }
    }

    public final void reportError(AdError error) {
        if (listener != null && !errorReported) {
            errorReported = true;
            listener.onAdFailed(error);
        }
    }

    public final void notifyAdClose() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final String getAdTypeName() {
        return StringDecoder.decode("VQ==", "ghdfrusk*8");
    }

    /**
     * banner广告加载成功
     */
    public final void onAdLoaded(AdItem ad) {
        if (listener != null && ad != null) {
            processAd(ad);
            listener.onAdReady();
        }
        refreshView();
    }

    /**
     * 获取到视图
     */
    public abstract View getAdView();

    public abstract void setState(int intervalSeconds);

    protected void resetErrorState() {
        errorReported = false;
    }

    public abstract void refreshView();
}
