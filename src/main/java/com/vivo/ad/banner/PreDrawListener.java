package com.vivo.ad.banner;

import android.content.res.Configuration;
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
    private BannerAdView2 container;

    PreDrawListener(BannerAdView2 container) {
        this.container = container;
    }

    @Override
    public final boolean onPreDraw() {
        if (container.bannerView instanceof BannerAdView) {
            boolean isExposed = ((BannerAdView) container.bannerView).isExposed();

            if (container.isShown() && !isExposed) {
                ((BannerAdView) container.bannerView).markExposed();
                if (container.bannerView instanceof BannerAdView) {
                    container.layoutMode = ((BannerAdView) container.bannerView).getLayoutMode();
                }
                ViewGroup parent = (ViewGroup) container.getParent();

                if (container.layoutMode == 1 && parent != null) {
                    int[] endLocation = DeviceUtils.getEndLocation(parent);

                    int screenMinSize = Math.min(DeviceUtils.getScreenHeight(), DeviceUtils.getScreenWidth());

                    if (screenMinSize > 0) {
                        if (container.bannerView instanceof BannerAdView) {
                            if (endLocation[1] * 2 < screenMinSize) {
                                ((BannerAdView) container.bannerView).layoutBottomRight();
                            } else {
                                ((BannerAdView) container.bannerView).layoutTopRight();
                            }
                        }
                    }
                }

                if (container.bannerView instanceof BannerAdView) {
                    BannerAdView view = (BannerAdView) container.bannerView;
                    // 判断广告位是否被填满
                    int status = 0;

                    int[] startLocation = DeviceUtils.getStartLocation(parent);
                    int[] endLocation = DeviceUtils.getEndLocation(parent);
                    int width = Math.abs(endLocation[0] - startLocation[0]);
                    int height = Math.abs(endLocation[1] - startLocation[1]);

                    float parentAspectRatio = 0;
                    if (height != 0 && width != 0) {
                        parentAspectRatio = (float) height / (float) width;
                    }

                    if (height == 0 || width == 0) {
                        status = 0;
                    } else if (parentAspectRatio != 0 && Math.abs(parentAspectRatio - container.aspectRatio) / parentAspectRatio > 0.07) {
                        status = 2;
                    } else if (Math.abs(width - container.screenMinSize) / (float) width > 0.5f || Math.abs(height - container.adHeight) / (float) height > 0.5f) {
                        //暂定50%不同
                        status = 2;
                    } else if (container.screenMinSize != width || container.adHeight != height) {
                        status = 1;
                    }

                    if (status == 1) {
                        //展开底部控件
                        if (container.layoutMode == 1) {
                            int orientation = container.getContext().getResources().getConfiguration().orientation;
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                view.expandContainer();
                            }
                        }

                    } else if (status == 2) {
                        //上报曝光
                        if (container.layoutMode == 1) {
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
