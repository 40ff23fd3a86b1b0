package com.vivo.unionsdk.report;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.sdkplugin.data.PluginConfig;
import com.vivo.sdkplugin.data.PluginManager;
import com.vivo.unionsdk.ConfigUtil;
import com.vivo.unionsdk.DeviceUtil;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.PrefsHelper;
import com.vivo.unionsdk.net.ReportSender;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class StatisticsReporter {
    private static StatisticsReporter instance;
    private Context context;
    private Handler handler;
    private String deviceId;

    private StatisticsReporter(Context context) {
        this.context = context;

        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode("",""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = PrefsHelper.getPrefs(context).getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                PrefsHelper.getPrefs(context).setDeviceId(deviceId);
            }
        }
        return deviceId;
    }

    private static void fillParams(HashMap<String, String> paramMap, Context context, int versionCode, String packageName, String id, String pluginName, boolean needChannel) {
        if (paramMap == null) {
            paramMap = new HashMap<String, String>();
        }
        if (TextUtils.isEmpty(id)) {
            PluginConfig pluginConfig = PluginManager.getInstance().getPluginByPackage(packageName);
            if (pluginConfig != null) {
                id = pluginConfig.getIdentifier();
                pluginName = pluginConfig.getName();
            } else {
                id = PluginManager.getInstance().getSelectedId();
            }
        }

        paramMap.put(StringDecoder.decode("", ""), DeviceUtil.getDeviceInfo());
        paramMap.put(StringDecoder.decode("", ""), DeviceUtil.getAppInfo(context));
        paramMap.put(StringDecoder.decode("", ""), DeviceUtil.getSystemInfo());
        paramMap.put(StringDecoder.decode("", ""), getInstance(context).getDeviceId());
        paramMap.put(StringDecoder.decode("", ""), String.valueOf(System.currentTimeMillis()));
        paramMap.put(StringDecoder.decode("", ""), String.valueOf(new Date(System.currentTimeMillis())));
        paramMap.put(StringDecoder.decode("", ""), ConfigUtil.getConfig(context));
        paramMap.put(StringDecoder.decode("", ""), String.valueOf(versionCode));
        paramMap.put(StringDecoder.decode("", ""), packageName);
        paramMap.put(StringDecoder.decode("", ""), StringDecoder.decode("",""));
        paramMap.put(StringDecoder.decode("", ""), id);
        paramMap.put(StringDecoder.decode("", ""), pluginName);
        paramMap.put(StringDecoder.decode("", ""), ConfigUtil.getConfig(context, StringDecoder.decode("","")) + "");
        paramMap.put(StringDecoder.decode("", ""), String.valueOf(Build.VERSION.SDK_INT));

        if (needChannel) {
            paramMap.put(StringDecoder.decode("", ""), ChannelReporter.getChannel(context, context.getPackageName()));
        }
    }

    public synchronized static StatisticsReporter getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsReporter(context.getApplicationContext());
        }
        return instance;
    }

    public static void report(HashMap<String, String> paramMap, Context context, int versionCode, String packageName, String id, String pluginName, boolean needChannel) {
        if (paramMap == null) {
            paramMap = new HashMap<String, String>();
        }
        fillParams(paramMap, context, versionCode, packageName, id, pluginName, needChannel);
        String url = StringDecoder.decode(versionCode == 0 ? "" : "", "");
        LogUtil.d(StringDecoder.decode("",""), StringDecoder.decode("","") + paramMap);
        ReportSender.send(url, paramMap, null, null);
    }

    public Handler getHandler() {
        return handler;
    }
}
