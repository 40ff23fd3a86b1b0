package com.vivo.ad.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FeatureConfig;
import com.vivo.ad.widget.OnPositionClickListener;
import com.vivo.ad.widget.RoundImageView;
import com.vivo.ad.widget.TouchableButton;
import com.vivo.ad.widget.TouchableImageView;
import com.vivo.ad.widget.TouchableRelativeLayout;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.util.AdLinkUtil;
import com.vivo.mobilead.util.DeviceUtils;
import com.vivo.mobilead.util.HandlerManager;
import com.vivo.mobilead.util.ResourceLoader;
import com.vivo.mobilead.util.VADLog;

import java.util.List;

/**
 * Banner 广告视图，支持大图样式以及图标样式（类型 20）
 */

public final class BannerAdView extends BannerAdBase implements OnPositionClickListener {
   private static final int iconId = AdLinkUtil.generateViewId();
   private static final int buttonId = AdLinkUtil.generateViewId();
   AdItem ad;
   /**
    * 是否显示icon标识
    */
   boolean showIcon = true;
   /**
    * 应用层可设定的轮播时间，单位为秒
    */
   int refreshInterval = ConfigManager.getInstance().getDefaultRefreshInterval();
   /**
    * 标识view是否已被销毁
    */
   boolean destroyed = false;
   /**
    * 刷新任务的延迟时间，单位为秒
    */
   int delaySeconds = ConfigManager.getInstance().getDefaultRefreshInterval();
   private int bannerWidth = 0;
   private int bannerHeight = 0;
   int layoutMode = 0;
   private boolean exposed = false;
   /** Closed once: taking the views down detaches them, which calls closeAd again. */
   private boolean closed;
   Runnable refreshTask = new VisibilityCheckTask(this);
   TouchableRelativeLayout adContainer;
   ImageView logoView;
   RoundImageView iconView;
   TextView titleView;
   TextView descView;
   TouchableButton downloadButton;
   TouchableImageView imageView;
   private LinearLayout logoContainer;
   private RelativeLayout.LayoutParams logoLayoutParams;
   LinearLayout extraContainer;
   private RelativeLayout.LayoutParams extraLayoutParams;

   public BannerAdView(Activity activity, BannerAdParams params, BannerAdListener listener) {
      super(activity, params, listener);
      this.bannerWidth = Math.min(DeviceUtils.getScreenWidth(), DeviceUtils.getScreenHeight());
      this.bannerHeight = (int)(this.bannerWidth * 17.0F / 108.0F);
      this.adContainer = new TouchableRelativeLayout(this.activity);
      this.adContainer.setClickListener(this);
      this.logoView = new ImageView(this.activity);
      this.iconView = new RoundImageView(this.activity, DisplayUtil.dipToPx(this.activity, 7.67F));
      this.titleView = new TextView(this.activity);
      this.descView = new TextView(this.activity);
      this.downloadButton = new TouchableButton(this.activity);
      this.downloadButton.setClickListener(this);
      this.imageView = new TouchableImageView(this.activity);
      this.imageView.setClickListener(this);
      RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(this.bannerWidth, this.bannerHeight);
      containerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      this.adContainer.setLayoutParams(containerLayoutParams);
      this.adContainer.setBackgroundColor(Color.WHITE);
      this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      this.imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      this.logoView.setImageBitmap(ResourceLoader.loadBitmap(this.activity, StringDecoder.decode("", "")));
      int logoSize = DisplayUtil.dipToPx(this.activity, 17.33F);
      RelativeLayout.LayoutParams logoViewParams = new RelativeLayout.LayoutParams(logoSize, logoSize);
      this.logoView.setPadding(0, 0, DisplayUtil.dipToPx(this.activity, 2.0F), DisplayUtil.dipToPx(this.activity, 2.0F));
      this.logoView.setLayoutParams(logoViewParams);
      this.logoContainer = new LinearLayout(this.activity);
      int logoContainerSize = DisplayUtil.dipToPx(this.activity, 25.995F);
      this.logoLayoutParams = new RelativeLayout.LayoutParams(logoContainerSize, logoContainerSize);
      this.logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      this.logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      this.logoContainer.setLayoutParams(this.logoLayoutParams);
      this.logoContainer.setGravity(Gravity.TOP);
      this.logoContainer.addView(this.logoView);
      this.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      int iconSize = DisplayUtil.dipToPx(this.activity, 42.67F);
      RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
      iconViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
      iconViewParams.leftMargin = DisplayUtil.dipToPx(this.activity, 20.0F);
      this.iconView.setLayoutParams(iconViewParams);
      this.iconView.setId(iconId);
      StateListDrawable buttonBackground = new StateListDrawable();
      buttonBackground.addState(new int[]{android.R.attr.state_pressed}, ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", "")));
      buttonBackground.addState(new int[0], ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", "")));
      this.downloadButton.setBackgroundDrawable(buttonBackground);
      RelativeLayout.LayoutParams buttonLp = new RelativeLayout.LayoutParams(DisplayUtil.dipToPx(this.activity, 83.33F), DisplayUtil.dipToPx(this.activity, 26.67F));
      buttonLp.addRule(RelativeLayout.CENTER_VERTICAL);
      buttonLp.addRule(RelativeLayout.ALIGN_PARENT_END);
      buttonLp.rightMargin = DisplayUtil.dipToPx(this.activity, 23.33F);
      this.downloadButton.setLayoutParams(buttonLp);
      this.downloadButton.setId(buttonId);
      this.extraContainer = new LinearLayout(this.activity);
      this.extraLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.extraLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      this.extraLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      this.extraContainer.setLayoutParams(this.extraLayoutParams);
      this.extraContainer.setPadding(0, 5, 0, 5);
      this.extraContainer.setGravity(Gravity.CENTER_VERTICAL);
      this.extraContainer.setOrientation(LinearLayout.HORIZONTAL);
      this.extraContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
      this.titleView.setIncludeFontPadding(false);
      this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.67F);
      this.titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
      this.titleView.setEllipsize(TextUtils.TruncateAt.END);
      RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      titleLp.addRule(RelativeLayout.RIGHT_OF, iconId);
      titleLp.addRule(RelativeLayout.LEFT_OF, buttonId);
      titleLp.leftMargin = DisplayUtil.dipToPx(this.activity, 6.67F);
      titleLp.topMargin = DisplayUtil.dipToPx(this.activity, 11.67F);
      this.titleView.setLayoutParams(titleLp);
      this.titleView.setMaxLines(1);
      this.titleView.setEllipsize(TextUtils.TruncateAt.END);
      this.descView.setIncludeFontPadding(false);
      this.descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.67F);
      this.descView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
      RelativeLayout.LayoutParams descLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      descLp.addRule(RelativeLayout.RIGHT_OF, iconId);
      descLp.addRule(RelativeLayout.LEFT_OF, buttonId);
      descLp.leftMargin = DisplayUtil.dipToPx(this.activity, 6.67F);
      descLp.topMargin = DisplayUtil.dipToPx(this.activity, 34.33F);
      this.descView.setLayoutParams(descLp);
      this.descView.setMaxLines(1);
      this.descView.setEllipsize(TextUtils.TruncateAt.END);
      this.adContainer.addView(this.imageView);
      this.adContainer.addView(this.logoContainer);
      this.adContainer.addView(this.iconView);
      this.adContainer.addView(this.downloadButton);
      this.adContainer.addView(this.titleView);
      this.adContainer.addView(this.descView);
      this.adContainer.setVisibility(View.GONE);
      this.adContainer.addOnAttachStateChangeListener(new AttachStateListener(this));
      this.logoContainer.setOnClickListener(new ClickListener(this));

      try {
         this.adContainer.getViewTreeObserver().addOnPreDrawListener(new BannerPreDrawListener(this));
      } catch (Exception e) {
         VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
      }

      int interval = params.getRefreshIntervalSeconds();
      if (interval > this.refreshInterval) {
         this.refreshInterval = interval;
      }

   }

   private void renderAd(Bitmap bitmap, String title, String description) {
      // 类型 20 为图标样式：显示图标、标题和描述，否则只显示大图
      if (this.ad.getAdStyle() == 20) {
         this.iconView.setImageBitmap(bitmap);
         this.titleView.setText(DisplayUtil.truncateToWidth(title, 8));
         this.descView.setText(DisplayUtil.truncateToWidth(description, 15));
      } else {
         this.imageView.setImageBitmap(bitmap);
      }

      this.adContainer.setVisibility(View.VISIBLE);
      if (this.ad.getAdStyle() == 20) {
         this.iconView.setVisibility(View.VISIBLE);
         this.titleView.setVisibility(View.VISIBLE);
         this.descView.setVisibility(View.VISIBLE);
         this.imageView.setVisibility(View.GONE);
      } else {
         this.iconView.setVisibility(View.GONE);
         this.titleView.setVisibility(View.GONE);
         this.descView.setVisibility(View.GONE);
         this.imageView.setVisibility(View.VISIBLE);
      }

      if (6 == this.ad.getInteractionType()) {
         this.downloadButton.setVisibility(View.GONE);
      } else {
         this.downloadButton.setVisibility(View.VISIBLE);
      }

      if (this.showIcon) {
         this.logoView.setVisibility(View.VISIBLE);
      } else {
         this.logoView.setVisibility(View.GONE);
      }

      int adStyle = this.ad.getAdStyle();
      AdModel app = this.ad.getAdModel();
      if (app != null) {
         if (DisplayUtil.isPackageInstalled(this.activity, app.getPackageName())) {
            FeatureConfig installedSetting = this.ad.getInstalledSetting();
            if (installedSetting != null && 1 == installedSetting.getState()) {
               this.setButtonBackground(adStyle);
            } else {
               this.downloadButton.setBackgroundDrawable(20 == adStyle ? ResourceLoader.combineDrawables(ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", "")), ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", ""))) : ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", "")));
            }
         } else {
            this.downloadButton.setBackgroundDrawable(20 == adStyle ? ResourceLoader.combineDrawables(ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", "")), ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", ""))) : ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", "")));
         }
      }

      boolean buttonSettingOn = false;
      FeatureConfig buttonSetting = this.ad.getButtonSetting();
      if (buttonSetting != null && 1 == buttonSetting.getState()) {
         buttonSettingOn = true;
      }

      if (this.ad.isButtonStyle() && buttonSettingOn) {
         this.setButtonBackground(adStyle);
      }

   }

   final void showAd(AdItem item) {
      AdMaterial material = item.getMaterial();
      AdError error;
      if (material == null) {
         error = new AdError(105, StringDecoder.decode("", ""), item.getRequestId());
      } else {
         Bitmap bitmap = CacheManager.getInstance().getBitmap(material.getImageUrls().get(0));
         VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + material.getImageUrls().get(0));
         if (bitmap != null) {
            String title = material.getTitle();
            String description = material.getDescription();
            if (item.isAppStyle() || item.isButtonStyle()) {
               this.renderAd(bitmap, title, description);
            } else {
               this.imageView.setImageBitmap(bitmap);
               this.adContainer.setVisibility(View.VISIBLE);
               this.imageView.setVisibility(View.VISIBLE);
               if (this.showIcon) {
                  this.logoView.setVisibility(View.VISIBLE);
               } else {
                  this.logoView.setVisibility(View.GONE);
               }

               this.downloadButton.setVisibility(View.GONE);
               this.iconView.setVisibility(View.GONE);
               this.titleView.setVisibility(View.GONE);
               this.descView.setVisibility(View.GONE);
            }

            AdItem current = this.ad;
            if (current != null && AdLinkUtil.bindExtraView(this.activity, current.getLinkUrl(), current.getLinkPackage(), current.getLinkName(), this.extraContainer)) {
               if (this.extraContainer != null) {
                  this.adContainer.removeView(this.extraContainer);
               }

               this.adContainer.addView(this.extraContainer);
            }
            return;
         }

         error = new AdError(105, StringDecoder.decode("", ""), item.getRequestId());
      }

      this.onAdFailed(error);
   }

   private void setButtonBackground(int adStyle) {
      this.downloadButton.setBackgroundDrawable(20 == adStyle ? ResourceLoader.combineDrawables(ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", "")), ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", ""))) : ResourceLoader.loadDrawable(this.activity, StringDecoder.decode("", "")));
   }

   final void scheduleRefresh() {
      HandlerManager.getInstance().getHandler().removeCallbacks(this.refreshTask);
      HandlerManager.getInstance().getHandler().postDelayed(this.refreshTask, this.delaySeconds * 1000);
   }

   @Override
   public final void onPositionClick(View view, int rawX, int rawY, int x, int y, boolean direct) {
      AdModel app = this.ad.getAdModel();
      if (app != null) {
         if (view instanceof TouchableButton) {
            direct = app.getButtonClickFlag() == 1;
         } else {
            direct = app.getAreaClickFlag() == 1;
         }
      }

      this.onAdClick(this.ad, rawX, rawY, x, y, direct);
   }

   @Override
   public final void onAdFailed(AdError error) {
      VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      this.reportError(error);
      if (!this.destroyed) {
         this.setState(this.getRetryInterval(this.ad, error));
         this.scheduleRefresh();
      }

   }

   @Override
   public final void onAdLoaded(List<AdItem> ads) {
      VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      if (ads != null && ads.size() != 0) {
         AdItem item = ads.get(0);
         this.loadMaterials(item, new AdLoadCallback(this, item));
         VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + !TextUtils.isEmpty(item.getLinkUrl()));
         if (!TextUtils.isEmpty(item.getLinkUrl())) {
            this.loadExtra(item, new LoggingAdListener());
         }
      } else {
         this.onAdFailed(new AdError(108, StringDecoder.decode("", "")));
      }

   }

   @Override
   public final int getAdType() {
      return 3;
   }

   @Override
   public final void setState(int intervalSeconds) {
      if (intervalSeconds > this.refreshInterval) {
         this.refreshInterval = intervalSeconds;
      }

   }

   public final boolean isExposed() {
      return this.exposed;
   }

   public final void markExposed() {
      this.exposed = true;
   }

   public final void reportLayout() {
      int[] location = DeviceUtils.getLocation(this.adContainer);
      int[] size = DeviceUtils.getSize(this.adContainer);
      this.reportViewBounds(this.ad, location[0], location[1], size[0], size[1]);
   }

   /**
    * Reports the banner's bounds on screen once it is laid out, through BannerAdBase's one-shot report with the view's bounds.
    */
   final void reportViewBounds(AdItem item, int x, int y, int width, int height) {
      this.onAdExposed(item, x, y, width, height);
   }

   public final void reportShow() {
      this.reportDisplay(this.ad);
   }

   public final void expandContainer() {
      this.adContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
   }

   public final int getLayoutMode() {
      return this.layoutMode;
   }

   public final void layoutTopRight() {
      this.extraLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.extraLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      this.extraLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      int logoContainerSize = DisplayUtil.dipToPx(this.activity, 25.995F);
      this.logoLayoutParams = new RelativeLayout.LayoutParams(logoContainerSize, logoContainerSize);
      this.logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      this.logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      this.logoContainer.setGravity(Gravity.TOP);
      this.logoView.setPadding(0, 0, DisplayUtil.dipToPx(this.activity, 2.0F), DisplayUtil.dipToPx(this.activity, 2.0F));
      this.extraContainer.setLayoutParams(this.extraLayoutParams);
      this.logoContainer.setLayoutParams(this.logoLayoutParams);
   }

   public final void layoutBottomRight() {
      this.extraLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.extraLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      this.extraLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      int logoContainerSize = DisplayUtil.dipToPx(this.activity, 25.995F);
      this.logoLayoutParams = new RelativeLayout.LayoutParams(logoContainerSize, logoContainerSize);
      this.logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      this.logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      this.logoContainer.setGravity(Gravity.BOTTOM);
      this.logoView.setPadding(0, DisplayUtil.dipToPx(this.activity, 2.0F), DisplayUtil.dipToPx(this.activity, 2.0F), 0);
      this.extraContainer.setLayoutParams(this.extraLayoutParams);
      this.logoContainer.setLayoutParams(this.logoLayoutParams);
   }

   /**
    * The banner is attached to a window: requests an ad of the given type.
    */
   final void requestAd(int adType) {
      this.loadAd(adType);
   }

   /**
    * Closes the banner once: the close is reported, the listener told, and the views taken down.
    */
   @Override
   public final void closeAd(AdItem item) {
      if (this.closed) {
         return;
      }
      this.closed = true;
      super.closeAd(item);
      this.notifyAdClose();
      this.refreshView();
   }

   @Override
   public final View getAdView() {
      VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      return this.adContainer;
   }

   @Override
   public final void refreshView() {
      this.listener = null;
      this.destroyed = true;
      ViewParent parent = this.adContainer.getParent();
      if (parent instanceof ViewGroup) {
         ((ViewGroup)parent).removeView(this.adContainer);
      }

      HandlerManager.getInstance().getHandler().removeCallbacks(this.refreshTask);
   }

   @Override
   protected final void resetErrorState() {
      super.resetErrorState();
      this.exposed = false;
   }
}
