/*
 * loadAd schedules a timeout on the main looper and then requests ads. The first ad's materials
 * are loaded, and if its first image is cached, a view goes over the activity's content and a
 * one-second countdown runs until the skip mark or the end of the countdown dismisses it. The
 * settled flag lets only one outcome happen: after a failure, a timeout or a presentation, later
 * results are ignored. Every failure ends in onAdFailed, which reports the error and calls onNoAD;
 * dismissal closes the view, processes the shown ad and calls onADDismissed.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.AdBase;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.widget.OnPositionClickListener;
import com.vivo.ad.widget.TouchableImageView;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.model.report.ReportEvent;
import com.vivo.mobilead.request.AdListener;

import java.util.List;

/**
 * The splash ad: requested like every ad, it shows over the activity with the app's title and description under it
 * and a skip mark that counts down; without an ad in time it gives up.
 */
public class VivoSplashAd extends AdBase {
    /** Seconds the ad stays when nobody skips it. */
    private static final int SHOW_SECONDS = 5;
    private final SplashAdListener listener;
    private final SplashAdParams splashParams;
    /**
     * The timeout and countdown run on the main thread through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View splashView;
    private TextView skipView;
    private AdItem ad;
    /**
     * True once the ad has failed or been shown; it stops a late timeout or a late load result
     * from acting.
     */
    private boolean settled;
    /**
     * The number shown on the skip mark; it is set to SHOW_SECONDS when the ad appears.
     */
    private int secondsLeft;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Runs fetchTimeout ms after loadAd; it does nothing once the ad has settled, because
            // onAdFailed checks the flag.
            onAdFailed(new AdError(101, "no splash ad in time"));
        }
    };

    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each tick takes off a second: starting from 5, the mark reads 4, 3, 2, 1, and the
            // fifth tick, five seconds after display, dismisses the ad.
            secondsLeft--;
            if (secondsLeft <= 0) {
                dismiss();
            } else {
                skipView.setText("Skip " + secondsLeft);
                // Reposts itself only while time remains; close removes any pending tick.
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        super(activity, params);
        this.listener = listener;
        this.splashParams = params;
    }

    /** Requests the ad, giving up after the fetch timeout. */
    public void loadAd() {
        // The timeout is posted before the request, so a request that never answers still ends in
        // onAdFailed.
        this.handler.postDelayed(this.timeoutTask, this.splashParams.getFetchTimeout());
        loadAd(getAdType());
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public String getAdTypeName() {
        return "splash";
    }

    @Override
    public void onAdLoaded(List<AdItem> ads) {
        // A result that arrives after the timeout or a failure is dropped.
        if (this.settled) {
            return;
        }
        if (ads == null || ads.isEmpty()) {
            onAdFailed(new AdError(108, "no ad"));
            return;
        }
        // Only the first ad is used; the rest of the list is ignored.
        final AdItem item = ads.get(0);
        loadMaterials(item, new AdListener() {
            @Override
            public void onAdLoaded(AdItem loaded) {
                present(loaded);
            }

            @Override
            public void onError(AdError error) {
                onAdFailed(wrapError(item, error));
            }
        });
    }

    @Override
    public void onAdFailed(AdError error) {
        if (this.settled) {
            return;
        }
        this.settled = true;
        this.handler.removeCallbacks(this.timeoutTask);
        reportLoadError(error);
        this.listener.onNoAD(error);
    }

    private void present(final AdItem item) {
        // Checked again because the materials load after onAdLoaded, and the timeout may fire in
        // between.
        if (this.settled) {
            return;
        }
        // Only the first image URL is used, and only from the cache; a missing material or an
        // empty URL list gives null.
        Bitmap image = item.getMaterial() == null || item.getMaterial().getImageUrls().isEmpty() ? null
                : CacheManager.getInstance().getBitmap(item.getMaterial().getImageUrls().get(0));
        if (image == null) {
            onAdFailed(new AdError(105, "splash image not cached", item.getRequestId()));
            return;
        }
        // From here the ad counts as shown: the timeout is cancelled and later results are
        // ignored.
        this.settled = true;
        this.ad = item;
        this.handler.removeCallbacks(this.timeoutTask);
        this.splashView = buildView(image);
        this.activity.addContentView(this.splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // On a click the last four slots carry the touch position; a show has none, so they hold
        // -999 like the others.
        reportMonitor(item, ReportEvent.SHOW, -999, -999, -999, -999, -999, -999, -999, -999);
        trackExposure(item, false);
        this.listener.onADPresent();
        // The countdown starts only once the ad is visible, and its first tick comes a second
        // later.
        this.secondsLeft = SHOW_SECONDS;
        this.handler.postDelayed(this.countdownTask, 1000L);
    }

    private View buildView(Bitmap image) {
        boolean landscape = this.splashParams.getSplashOrientation() == 2;
        LinearLayout root = new LinearLayout(this.activity);
        root.setOrientation(landscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        FrameLayout imageFrame = new FrameLayout(this.activity);
        TouchableImageView imageView = new TouchableImageView(this.activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(image);
        // A tap on the image runs the ad's action, records and reports the click with its touch
        // position, then tells the app.
        imageView.setClickListener(new OnPositionClickListener() {
            @Override
            public void onPositionClick(View view, int rawX, int rawY, int x, int y, boolean isButton) {
                performClickAction(ad, isButton, rawX, rawY, x, y);
                recordClick(ad, rawX, rawY, x, y);
                reportMonitor(ad, ReportEvent.CLICK, -999, -999, -999, -999, rawX, rawY, x, y);
                listener.onADClicked();
            }
        });
        imageFrame.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.skipView = new TextView(this.activity);
        this.skipView.setText("Skip " + SHOW_SECONDS);
        this.skipView.setTextColor(Color.WHITE);
        this.skipView.setBackgroundColor(Color.argb(128, 0, 0, 0));
        // 8 dp converted to pixels pads the sides, and half of it pads the top and bottom.
        int padding = DisplayUtil.dpToPxRounded(this.activity, 8);
        this.skipView.setPadding(padding, padding / 2, padding, padding / 2);
        this.skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imageFrame.addView(this.skipView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The image takes 4 of 5 shares and the footer 1, e.g. about 800 px and 200 px on a 1000
        // px tall portrait screen.
        root.addView(imageFrame, weighted(landscape, 4f));
        LinearLayout footer = new LinearLayout(this.activity);
        footer.setOrientation(LinearLayout.VERTICAL);
        footer.setGravity(Gravity.CENTER);
        // A null title or description still adds an empty TextView, so the footer keeps the same
        // layout.
        for (String text : new String[]{this.splashParams.getAppTitle(), this.splashParams.getAppDesc()}) {
            TextView view = new TextView(this.activity);
            view.setText(text);
            view.setTextColor(Color.DKGRAY);
            footer.addView(view);
        }
        root.addView(footer, weighted(landscape, 1f));
        return root;
    }

    /** A share of the splash: of its width in landscape, of its height in portrait. */
    private static LinearLayout.LayoutParams weighted(boolean landscape, float weight) {
        // A zero size along the layout's direction leaves that size to the weight.
        return landscape ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight) : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight);
    }

    /**
     * Reached from the skip mark and from the end of the countdown.
     */
    private void dismiss() {
        AdItem shown = this.ad;
        close();
        processAd(shown);
        this.listener.onADDismissed();
    }

    /** Takes the ad down and stops its timers. */
    public void close() {
        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.removeCallbacks(this.countdownTask);
        // The view may never have been added, or may already be removed; both cases are skipped.
        if (this.splashView != null && this.splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.splashView.getParent()).removeView(this.splashView);
        }
        this.splashView = null;
    }
}
