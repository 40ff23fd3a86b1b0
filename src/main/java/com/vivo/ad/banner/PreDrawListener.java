package com.vivo.ad.banner;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.DeviceUtils;
import com.vivo.mobilead.util.VOpenLog;

/**
 * banner广告展示的预绘制，在这里解决显示样式问题，以及上报
 *
 */
final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private BannerAdView2 bannerView;

    PreDrawListener(BannerAdView2 ad) {
        bannerView = ad;
    }

    @Override
    public final boolean onPreDraw() {
        if (bannerView.bannerView instanceof BannerAdView) {
            boolean isExposed = ((BannerAdView) bannerView.bannerView).isExposed();

            if (bannerView.isShown() && !isExposed) {
                ((BannerAdView) bannerView.bannerView).markExposed();
                if (bannerView.bannerView instanceof BannerAdView) {
                    bannerView.layoutMode = ((BannerAdView) bannerView.bannerView).getLayoutMode();
                }
                ViewGroup parent = (ViewGroup) bannerView.getParent();

                if (bannerView.layoutMode == 1 && parent != null) {
                    int[] location = DeviceUtils.getEndLocation(parent);

                    int mixWidth = Math.min(DeviceUtils.getScreenHeight(), DeviceUtils.getScreenWidth());

                    if (mixWidth > 0) {
                        if (bannerView.bannerView instanceof BannerAdView) {
                            if (location[1] * 2 < mixWidth) {
                                ((BannerAdView) bannerView.bannerView).layoutBottomRight();
                            } else {
                                ((BannerAdView) bannerView.bannerView).layoutTopRight();
                            }
                        }
                    }
                }

                if (bannerView.bannerView instanceof BannerAdView) {
                    BannerAdView view = (BannerAdView) bannerView.bannerView;
                    // 判断广告位是否被填满
                    int status = 0;

                    int[] location = DeviceUtils.getStartLocation(parent);
                    int[] size = DeviceUtils.getEndLocation(parent);
                    int w = Math.abs(size[0] - location[0]);
                    int h = Math.abs(size[1] - location[1]);

                    float oldAspectRatio = 0;
                    if (h != 0 && w != 0) {
                        oldAspectRatio = (float) h / (float) w;
                    }

                    if (h == 0 || w == 0) {
                        status = 0;
                    } else if (oldAspectRatio != 0 && Math.abs(oldAspectRatio - bannerView.aspectRatio) / oldAspectRatio > 0.07) {
                        status = 2;
                    } else if (Math.abs(w - bannerView.screenMinSize) / (float) w > 0.5f || Math.abs(h - bannerView.adHeight) / (float) h > 0.5f) {
                        //暂定50%不同
                        status = 2;
                    } else if (bannerView.screenMinSize != w || bannerView.adHeight != h) {
                        status = 1;
                    }

                    if (status == 1) {
                        //展开底部控件
                        if (bannerView.layoutMode == 1) {
                            int ori = bannerView.getContext().getResources().getConfiguration().orientation;
                            if (ori == 1) {
                                view.expandContainer();
                            }
                        }

                    } else if (status == 2) {
                        //上报曝光
                        if (bannerView.layoutMode == 1) {
                            VOpenLog.e(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }


                        view.reportShow();
                    }

                    view.reportLayout();
                }
            }
        }

        return true;
    }

}
