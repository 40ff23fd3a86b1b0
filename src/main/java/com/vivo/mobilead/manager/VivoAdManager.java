package com.vivo.mobilead.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.a.ReportStore;
import com.vivo.mobilead.receiver.NetworkChangeReceiver;
import com.vivo.mobilead.request.ConfigLoadTask;
import com.vivo.mobilead.util.TaskExecutor;

import java.util.concurrent.Future;

/**
 * The SDK's entry: the host app calls init once, before it creates any ad.
 */
public final class VivoAdManager {
    /** The SDK version sent with the config request. */
    public static final String SDK_VERSION = "1000";
    /**
     * Volatile so the double-checked creation below hands out only a fully built instance.
     */
    private static volatile VivoAdManager instance;
    private Context ctx;
    private String appId;

    private VivoAdManager() {
    }

    public static VivoAdManager getInstance() {
        if (instance == null) {
            synchronized (VivoAdManager.class) {
                if (instance == null) {
                    instance = new VivoAdManager();
                }
            }
        }
        return instance;
    }

    /** Starts the SDK: its context and log, the report store, the settings, the network watch and the config request. */
    public void init(Context context, String appId) {
        // Must come first: the next line reads the app context this sets.
        DisplayUtil.init(context, "VivoAd");
        this.ctx = DisplayUtil.getAppContext();
        this.appId = appId;
        // Both stores are opened before the config request, whose answer is written to the
        // settings.
        ReportStore.getInstance().init(this.ctx);
        ConfigManager.getInstance().init(this.ctx);
        // A new receiver is registered on every call, which is one reason init is called only
        // once.
        this.ctx.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        loadConfig();
    }

    /** Asks the config server for the SDK settings; ConfigManager keeps them. */
    public Future<Object> loadConfig() {
        // ConfigManager is handed over as the listener of the answer.
        return TaskExecutor.getInstance().submit(new ConfigLoadTask(SDK_VERSION, ConfigManager.getInstance()));
    }

    /** The app context, or null before init. */
    public Context getCtx() {
        return this.ctx;
    }

    public String getVivoAppID() {
        return this.appId;
    }
}
