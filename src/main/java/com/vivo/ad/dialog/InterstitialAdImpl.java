package com.vivo.ad.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdExtraInfo;
import com.vivo.ad.model.AdItem;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FeatureConfig;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.util.VOpenLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 插屏广告实现
 */
public final class InterstitialAdImpl extends InterstitialAdBase {
    List<AdItem> adList = Collections.synchronizedList(new ArrayList<AdItem>());
    private AdDialog dialog;
    private Activity activity;

    public InterstitialAdImpl(Activity activity, InterstitialAdParams params, AdListener listener) {
        super(activity, params, listener);
        this.activity = activity;
    }

    /**
     * 广告加载失败回调
     */
    @Override
    public final void onAdFailed(AdError error) {
        if (adList != null && adList.size() > 0) {
            notifyAdReady();
        } else {
            reportLoadError(error);

            TaskExecutor.getInstance().execute(new InterstitialAdFailedRunnable(this, error));
        }

    }

    @Override
    public final void onAdLoaded(List<AdItem> ads) {
        VADLog.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        if (ads == null || ads.size() == 0) {
            onAdFailed(new AdError(108, StringDecoder.decode("", "")));
            return;
        }

        //只使用第一个广告
        final AdItem ad = ads.get(0);

        loadMaterials(ad, new AdLoadHandler(this, ad));

        VADLog.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") +
                        !TextUtils.isEmpty(ad.getLinkUrl()));

        if (!TextUtils.isEmpty(ad.getLinkUrl())) {
            loadExtra(ad, new AdEventLogger());
        }
    }

    /**
     * Closes the dialog on show; its dismiss reports the close.
     */
    @Override
    public final void closeAd(AdItem ad) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 插屏广告的getAdType
     */
    @Override
    public final int getAdType() {
        return 4;
    }

    /**
     * 插屏广告请求
     */
    @Override
    public final void requestAd() {
        loadAd(4);
    }

    /**
     * 显示插屏广告
     */
    @Override
    public final void showAd() {

        if (dialog != null && dialog.isShowing()) {
            VOpenLog.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));

            return;

        }

        if (adList.size() == 0) {
            VADLog.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));

            return;
        }
        //取第一个广告
        currentAd = adList.remove(0);

        AdMaterial material = currentAd.getMaterial();

        //展示弹框
        AdInfo info = new AdInfo();
        info.setTitle(DisplayUtil.truncateToWidth(material.getTitle(), 8));
        info.setDesc(DisplayUtil.truncateToWidth(material.getDescription(), 15));
        info.setVideo(currentAd.isVideo());
        info.setInteractive(currentAd.isInteractive());
        info.setSourceType(currentAd.getSourceType());
        info.setClickUrl(currentAd.getClickUrl());
        info.setLandingUrl(currentAd.getLinkUrl());
        info.setDeepLinkUrl(currentAd.getDeepLinkUrl());
        FeatureConfig playableConfig = currentAd.getPlayableConfig();
        FeatureConfig autoPlayConfig = currentAd.getAutoPlayConfig();
        info.setPlayable(playableConfig != null && 1 == playableConfig.getState());
        info.setAutoPlay(autoPlayConfig != null && 1 == autoPlayConfig.getState());
        info.setAdType(currentAd.getAdStyle());

        Bitmap bitmap = CacheManager.getInstance().getBitmap(material.getImageUrls().get(0));
        if (bitmap == null) {
            onAdFailed(new AdError(105,
                    StringDecoder.decode("", ""), currentAd.getRequestId()));

            return;
        }
        if ((currentAd.isVideo() || currentAd.isInteractive()) && currentAd.getAdStyle() == 20) {
            info.setIcon(bitmap);
        } else {
            info.setImage(bitmap);
        }
        final AdModel adModel = currentAd.getAdModel();
        dialog = new AdDialog(context, adModel, info, new AdClickHandler(this, adModel));
        dialog.setOnDismissListener(new DismissHandler(this));
        dialog.setListener(new AdActionHandler(this));
        AdExtraInfo extraInfo = currentAd.getExtraInfo();
        if (extraInfo != null && dialog != null) {
            dialog.setMode(extraInfo.getMode());
        }

        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }

    }
}
