package com.vivo.ad.dialog;

import android.app.Activity;

import com.game.ads.StringDecoder;
import com.vivo.ad.AdBase;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.model.report.ReportEvent;

/**
 * 插屏广告基类
 */
public abstract class InterstitialAdBase extends AdBase {

    protected AdItem currentAd;

    private AdListener listener;
    private boolean errorReported = false;

    public InterstitialAdBase(Activity activity, InterstitialAdParams params, AdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    /**
     * 上报广告点击
     */
    protected final void reportClick(AdItem ad, int rawX, int rawY, int x, int y, boolean direct) {
        if (listener != null) {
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

    /**
     * 上报广告曝光
     */
    protected final void reportExposure(AdItem ad, int x, int y, int width, int height) {
        if (listener != null && !ad.getReportState().isShowReported()) {
            ad.getReportState().setShowReported();

            //对当前广告状态进行记录
            trackExposure(ad, false);

            //监测上报
            reportMonitor(ad, ReportEvent.SHOW, -999, -999, -999, -999, x, y, width, height);

            listener.onAdShow();
        }
    }

    /**
     * 通知广告展示可以调用展示方法
     */
    protected final void notifyAdReady() {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    /**
     * 通知广告已展示
     */
    protected final void notifyAdShown() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    protected final void notifyAdDismissed() {
        errorReported = false;
        if (listener != null) {
            listener.onAdClose();
        }
    }

    protected final void reportError(AdError error) {
        if (listener != null && !errorReported) {
            errorReported = true;
            listener.onAdFailed(error);
        }
    }

    public abstract void requestAd();

    public abstract void showAd();


    @Override
    public final String getAdTypeName() {
        return StringDecoder.decode("Vg==", "ghdfrusk*8");
    }

}
