package com.vivo.unionsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.sdkplugin.data.PluginConfig;
import com.vivo.sdkplugin.data.PluginManager;
import com.vivo.unionsdk.PrefsHelper;
import com.vivo.unionsdk.SdkManager;

import java.util.HashMap;

public class ChannelReporter {

    public static void init(Context context) {
        StatisticsReporter.getInstance(context);
    }

    public static void reportEmpty(Context context, String eventType) {
    }

    public static void reportEvent(Context context, String eventType, String... labels) {
        if (TextUtils.isEmpty(eventType) || context == null) {
            return;
        }

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(StringDecoder.decode("", ""), eventType);
        for (int i = 1; i <= labels.length; i++) {
            paramMap.put(StringDecoder.decode("", "") + i, labels[i - 1]);
        }
        report(paramMap, context);
    }

    public static void report(HashMap<String, String> paramMap, Context context) {
        String packageName = context.getPackageName();

        PluginConfig pluginConfig = PluginManager.getInstance().getPluginByPackage(packageName);
        String id = null;
        String pluginName = null;
        if (pluginConfig != null) {
            id = pluginConfig.getIdentifier();
            pluginName = pluginConfig.getName();
        }

        report(paramMap, context, SdkManager.getVersionCode(context, packageName), packageName, id, pluginName, true);
    }

    public static void report(HashMap<String, String> paramMap, Context context, int versionCode, String packageName, String id) {
        report(paramMap, context, versionCode, packageName, id, true);
    }

    public static void report(HashMap<String, String> paramMap, Context context, int versionCode, String packageName, String id, String pluginName) {
        report(paramMap, context, versionCode, packageName, id, pluginName, true);
    }

    public static void report(HashMap<String, String> paramMap, Context context, int versionCode, String packageName, String id, String pluginName, boolean needChannel) {
        StatisticsReporter.getInstance(context);
        StatisticsReporter.report(paramMap, context, versionCode, packageName, id, pluginName, needChannel);
    }

    public static void report(HashMap<String, String> paramMap, Context context, int versionCode, String packageName, String id, boolean needChannel) {
        StatisticsReporter.getInstance(context);
        StatisticsReporter.report(paramMap, context, versionCode, packageName, id, null, needChannel);
    }

    public static String getChannel(Context context, String packageName) {
        String channel = PrefsHelper.getPrefs(context).getChannel();
        if (TextUtils.isEmpty(channel)) {
            ChannelSender.sendChannelInfo(context, packageName);
            return null;
        } else {
            return channel;
        }
    }
}
