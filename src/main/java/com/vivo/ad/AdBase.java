package com.vivo.ad;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.game.ads.AdController;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.ApiUrls;
import com.vivo.mobilead.model.report.ReportEvent;
import com.vivo.mobilead.request.AdListener;
import com.vivo.mobilead.request.AdLoadListener;
import com.vivo.mobilead.request.AdLoadTask;
import com.vivo.mobilead.request.AdPreloadTask;
import com.vivo.mobilead.request.AdRequest;
import com.vivo.mobilead.request.AdTaskListener;
import com.vivo.mobilead.request.PreloadTask;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.VADLog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What every ad format shares: the request for ads, the load of their materials, the click action and the reports.
 * Work runs on the SDK's worker threads; every answer comes back on the main thread.
 */
public abstract class AdBase {
    /** The disk cache's folder under the app's cache folder. */
    private static final String CACHE_DIR = "/vivo_ad_cache";
    /**
     * Guarded by openCache's class lock; set only after open returns, so an open that throws is
     * tried again on the next load.
     */
    private static boolean cacheOpened;

    protected Activity activity;
    /**
     * The same activity as the activity field, so the ad holds on to it for its whole life.
     */
    public Context context;
    protected BaseAdParams params;

    protected AdBase(Activity activity, BaseAdParams params) {
        this.activity = activity;
        this.context = activity;
        this.params = params;
    }

    /** The ad type sent with the request. */
    public abstract int getAdType();

    /** The ad type's name in reports. */
    public abstract String getAdTypeName();

    /**
     * Runs on the main thread, handed there from the loader's callback.
     */
    public abstract void onAdLoaded(List<AdItem> ads);

    public abstract void onAdFailed(AdError error);

    /** Requests ads of a type for this position; the answer reaches onAdLoaded or onAdFailed. */
    public Future<Object> loadAd(int adType) {
        JSONObject adParams = new JSONObject();
        // If a put fails, the request still goes out with the parameters put so far.
        try {
            adParams.put("positionId", this.params.getPositionId());
            adParams.put("adType", adType);
        } catch (JSONException e) {
            VADLog.e("AdBase", "ad params", e);
        }
        return TaskExecutor.getInstance().submit(new AdLoadTask(adParams.toString(), null, 1, new AdLoadListener() {
            @Override
            public void onSuccess(final List<AdItem> ads) {
                // The callback arrives on the loader's thread and is passed on, so onAdLoaded runs
                // where the class comment says answers run.
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        onAdLoaded(ads);
                    }
                });
            }

            @Override
            public void onFail(final int errorCode, final String errorMsg) {
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        onAdFailed(new AdError(errorCode, errorMsg));
                    }
                });
            }
        }));
    }

    /** Fetches every image of the ad into the disk cache, which is opened first; then tells the listener. */
    protected Future<Object> loadMaterials(final AdItem ad, final AdListener listener) {
        return TaskExecutor.getInstance().submit(new Callable<Object>() {
            @Override
            public Object call() {
                // The cache has to be open before the preload writes images to it.
                openCache(context);
                final Object result = new AdPreloadTask(ad).call();
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Only a result of 0 counts as loaded; null and every other value give
                        // error 105. equals on the constant also avoids a null dereference.
                        if (Integer.valueOf(0).equals(result)) {
                            listener.onAdLoaded(ad);
                        } else {
                            listener.onError(new AdError(105, "materials not loaded", ad.getRequestId()));
                        }
                    }
                });
                // The same result is also the Future's value for callers that wait on it.
                return result;
            }
        });
    }

    private static synchronized void openCache(Context context) {
        if (!cacheOpened) {
            // Opened once per process, whatever activity asks first.
            CacheManager.getInstance().open(context, CACHE_DIR);
            cacheOpened = true;
        }
    }

    /** Fetches the ad's link page ahead of a click; then tells the listener. */
    protected Future<Object> loadExtra(final AdItem ad, final AdTaskListener listener) {
        return TaskExecutor.getInstance().submit(new Callable<Object>() {
            @Override
            public Object call() {
                final Object result = new PreloadTask(ad.getLinkUrl()).call();
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (Integer.valueOf(0).equals(result)) {
                            listener.onAdReady();
                        } else {
                            // 101 here also doubles the next retry interval in getRetryInterval.
                            listener.onAdError(new AdError(101, "link not loaded", ad.getRequestId()));
                        }
                    }
                });
                return result;
            }
        });
    }

    /**
     * Keeps the code and message and puts in the ad's request id; ad must not be null.
     */
    public AdError wrapError(AdItem ad, AdError error) {
        return new AdError(error.getErrorCode(), error.getErrorMsg(), ad.getRequestId());
    }

    /** The ad's materials are in: it is the one on show, until it is closed. */
    public void onMaterialLoaded(AdItem ad) {
        // Replaces any item stored earlier for this ad.
        AdController.onAdReady(this, ad);
    }

    /** Closes the ad on show; the formats with a view of their own take it down too. */
    public void closeAd(AdItem ad) {
        processAd(ad);
    }

    /** The ad was closed: it is no longer on show, and the close is reported. */
    public void processAd(AdItem ad) {
        // The ad leaves the shown set even when ad is null; only the report needs the item.
        AdController.onAdClosed(this);
        if (ad != null) {
            reportEvent(ad, ReportEvent.CLOSE);
        }
    }

    /** Seconds to wait before the next request after a failure: twice as long when the network failed. */
    protected int getRetryInterval(AdItem ad, AdError error) {
        int interval = ConfigManager.getInstance().getDefaultRefreshInterval();
        // Only code 101 doubles: a 30 second default gives 60. No error, or any other code, keeps
        // the default.
        return error != null && error.getErrorCode() == 101 ? interval * 2 : interval;
    }

    /** The click's action: the deep link first, then the app (open it, or its store page), else the landing page. */
    protected void performClickAction(final AdItem ad, final boolean direct, int rawX, int rawY, int x, int y) {
        // A click on no ad does nothing.
        if (ad == null) {
            return;
        }
        if (!TextUtils.isEmpty(ad.getDeepLinkUrl())) {
            DisplayUtil.openDeepLink(this.context, ad, null, new AdAction.ActionCallback() {
                @Override
                public void onSuccess() {
                    // A deep link that opens ends the click; nothing else is started.
                    VADLog.i("AdBase", "deep link opened");
                }

                @Override
                public void onFailure(String reason) {
                    openAd(ad, direct);
                }
            });
        } else {
            openAd(ad, direct);
        }
    }

    /**
     * An installed app is launched; one that is not installed goes to its link. An ad with no app
     * package is handed to handleAdClick.
     */
    private void openAd(AdItem ad, boolean direct) {
        AdModel app = ad.getAdModel();
        if (app != null && !TextUtils.isEmpty(app.getPackageName())) {
            if (DisplayUtil.isPackageInstalled(this.context, app.getPackageName())) {
                DisplayUtil.launchApp(this.context, app.getPackageName());
            } else {
                DisplayUtil.openAdLink(this.context, ad, direct);
            }
        } else {
            DisplayUtil.handleAdClick(this.context, ad, null, getAdTypeName(), getAdType());
        }
    }

    /** Sends the ad's own tracking addresses for an event, with the touch point (click) or the view's bounds (view); -999 is none. */
    protected void reportMonitor(AdItem ad, ReportEvent event, int clickRawX, int clickRawY, int clickX, int clickY,
            int viewX, int viewY, int viewWidth, int viewHeight) {
        for (String url : ad.getMonitorUrls(event)) {
            // The current time is taken per address, so addresses of one event may carry slightly
            // different times.
            String filled = AdRequest.fillPlaceholders(url, System.currentTimeMillis(), 0, clickRawX, clickRawY, clickX, clickY,
                    viewX, viewY, viewWidth, viewHeight);
            // The event goes out as its ordinal, so reordering ReportEvent changes what the server
            // receives.
            ParamReplacer.getInstance().send(ad.getRequestId(), filled, event.ordinal());
        }
    }

    /** Reports an event of the ad to the SDK's report server. */
    public void reportEvent(AdItem ad, ReportEvent event) {
        report(ad, event, null);
    }

    protected void trackExposure(AdItem ad, boolean direct) {
        report(ad, ReportEvent.SHOW, new String[]{"direct", String.valueOf(direct)});
    }

    protected void recordClick(AdItem ad, int x, int y, int dx, int dy) {
        report(ad, ReportEvent.CLICK, new String[]{"x", String.valueOf(x), "y", String.valueOf(y),
                "dx", String.valueOf(dx), "dy", String.valueOf(dy)});
    }

    /** Reports that the ad shows in a slot far from its own shape. */
    protected void reportDisplay(AdItem ad) {
        report(ad, ReportEvent.DISPLAY, null);
    }

    /**
     * No ad is passed, so the report carries no request id.
     */
    protected void reportLoadError(AdError error) {
        report(null, ReportEvent.ERROR, new String[]{"code", String.valueOf(error.getErrorCode())});
    }

    private void report(AdItem ad, ReportEvent event, String[] pairs) {
        Uri.Builder builder = Uri.parse(ApiUrls.REPORT_URL).buildUpon()
                .appendQueryParameter("event", event.name())
                .appendQueryParameter("appId", String.valueOf(VivoAdManager.getInstance().getVivoAppID()))
                .appendQueryParameter("positionId", this.params.getPositionId())
                .appendQueryParameter("adType", getAdTypeName());
        if (ad != null && ad.getRequestId() != null) {
            builder.appendQueryParameter("requestId", ad.getRequestId());
        }
        // Pairs are flat key, value lists, e.g. {"code", "105"} adds code=105. A trailing key with
        // no value is dropped; null adds nothing.
        for (int i = 0; pairs != null && i + 1 < pairs.length; i += 2) {
            builder.appendQueryParameter(pairs[i], pairs[i + 1]);
        }
        // The event is sent as its ordinal, as in reportMonitor.
        ParamReplacer.getInstance().send(ad == null ? null : ad.getRequestId(), builder.build().toString(), event.ordinal());
    }
}
