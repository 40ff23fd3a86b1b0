package com.vivo.ad.banner;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.util.DeviceUtils;
import com.vivo.mobilead.util.VADLog;

/**
 * banner广告的容器View
 *
 */
public final class BannerAdView2 extends RelativeLayout {

    int layoutMode = 0;

    int screenMinSize = Math.min(DeviceUtils.getScreenWidth(), DeviceUtils.getScreenHeight());
    //广告高度
    int adHeight = (int) (screenMinSize * 17f / 108);
    float aspectRatio = (float) adHeight / screenMinSize;
    BannerAdBase bannerView;

    private ViewTreeObserver.OnPreDrawListener preDrawListener = new PreDrawListener(this);

    public BannerAdView2(Activity activity, BannerAdParams params, BannerAdListener listener) {
        super(activity, null, -1);
        bannerView = new BannerAdView(activity, params, listener);
        addView(bannerView.getAdView());
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public final void destroy() {

        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        bannerView.refreshView();

    }

    public final void setAdState(int intervalSeconds) {
        bannerView.setState(intervalSeconds);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        bannerView.setEnabled(hasWindowFocus);
        VADLog.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + hasWindowFocus);
    }
}
