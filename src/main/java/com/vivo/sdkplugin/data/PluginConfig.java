package com.vivo.sdkplugin.data;

import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class PluginConfig extends PluginInfo {
    private String extraData;
    protected boolean enabled = false;

    public PluginConfig() {
    }

    public static PluginConfig fromMap(Map map) {
        if(map != null && map.size() > 0) {
            PluginConfig config = new PluginConfig();
            String value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                config.setEnabled("1".equals(value));
            }
            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                config.setExtraData(value);
            }
            fillFromMap(map, config);
            return config;
        } else {
            LogUtil.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            return null;
        }
    }

    @Override
    public String toString() {
        return LogUtil.debug?StringDecoder.decode("", "") + this.getName()
                + StringDecoder.decode("", "") + this.packageName
                + StringDecoder.decode("", "") + this.pluginTitle
                + StringDecoder.decode("", "") + this.enabled
                + StringDecoder.decode("", "") + this.downloadUrl
                + StringDecoder.decode("", ""):super.toString();
    }

    public String getIdentifier() {
        return !TextUtils.isEmpty(this.packageName)?this.packageName:this.getName();
    }

    public boolean hasPackageName() {
        return !TextUtils.isEmpty(this.packageName);
    }

    public Map toMap() {
        Map map = new HashMap();
        map.put(StringDecoder.decode("", ""), this.enabled ? "1":"0");
        if(!TextUtils.isEmpty(this.extraData)) {
            map.put(StringDecoder.decode("", ""), this.extraData);
        }

        this.writeToMap(map);
        return map;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
