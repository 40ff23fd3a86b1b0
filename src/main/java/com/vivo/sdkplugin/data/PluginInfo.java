package com.vivo.sdkplugin.data;

import android.text.TextUtils;

import com.game.ads.StringDecoder;

import java.util.ArrayList;
import java.util.Map;

public class PluginInfo {
    protected String name;
    protected String packageName;
    protected String versionName;
    protected String pluginTitle;
    protected String pluginId;
    protected String sign;
    protected String signature;
    protected String iconUrl;
    protected String downloadUrl;
    protected String md5;
    protected String size;
    protected ArrayList tags;
    protected String description;

    public PluginInfo() {
    }

    private static String joinTags(ArrayList tags) {
        if(tags != null && tags.size() > 0) {
            StringBuilder joined = new StringBuilder();
            for(String tag: (ArrayList<String>) tags){
                if (!TextUtils.isEmpty(tag)){
                    joined.append(tag);
                    joined.append(StringDecoder.decode("", ""));
                }

            }
            return joined.toString();
        }
        return null;
    }

    private static ArrayList splitTags(String tagStr) {
        if(TextUtils.isEmpty(tagStr)) {
            return null;
        }
        ArrayList tags = new ArrayList();
        String[]parts = tagStr.split(StringDecoder.decode("", ""));
        if(parts != null && parts.length > 0){
            for(String tag: parts){
                if(!TextUtils.isEmpty(tag)){
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    public static void fillFromMap(Map map, PluginInfo pluginInfo) {
        if(map != null && map.size() > 0) {
            String value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setName(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setPackageName(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setVersionName(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setPluginTitle(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setPluginId(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setSign(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setSignature(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setIconUrl(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setDownloadUrl(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setMd5(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setSize(value);
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                ArrayList tags = splitTags(value);
                if(tags != null && tags.size() > 0){
                    pluginInfo.setTags(tags);
                }
            }

            value = (String) map.get(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                pluginInfo.setDescription(value);
            }
        }
    }

    public String getPluginId() {
        return this.pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPluginTitle() {
        // prefer the value of the plugin registered under this package
        if(!TextUtils.isEmpty(this.packageName)) {
            PluginConfig pluginConfig = PluginManager.getInstance().getPluginById(this.packageName);
            if(pluginConfig != null) {
                return pluginConfig.pluginTitle;
            }
        }

        return this.pluginTitle;
    }

    public void setPluginTitle(String pluginTitle) {
        this.pluginTitle = pluginTitle;
    }

    public String getSign() {
        if(!TextUtils.isEmpty(this.packageName)) {
            PluginInfo pluginInfo = PluginManager.getInstance().getPluginById(this.packageName);
            if(pluginInfo != null) {
                return pluginInfo.sign;
            }
        }
        return this.sign;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSign(String sign) {
        if(TextUtils.isEmpty(sign)){
            return;
        }
        this.sign = sign;
    }
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setIconUrl(String url) {
        this.iconUrl = url;
    }

    public void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(ArrayList tags) {
        this.tags = tags;
    }


    protected void writeToMap(Map map) {
        if(!TextUtils.isEmpty(this.name)) {
            map.put(StringDecoder.decode("", ""), this.name);
        }

        if(!TextUtils.isEmpty(this.packageName)) {
            map.put(StringDecoder.decode("", ""), this.packageName);
        }

        if(!TextUtils.isEmpty(this.versionName)) {
            map.put(StringDecoder.decode("", ""), this.versionName);
        }

        if(!TextUtils.isEmpty(this.pluginTitle)) {
            map.put(StringDecoder.decode("", ""), this.pluginTitle);
        }

        if(!TextUtils.isEmpty(this.pluginId)) {
            map.put(StringDecoder.decode("", ""), this.pluginId);
        }

        if(!TextUtils.isEmpty(this.sign)) {
            map.put(StringDecoder.decode("", ""), this.sign);
        }

        if(!TextUtils.isEmpty(this.signature)) {
            map.put(StringDecoder.decode("", ""), this.signature);
        }

        if(!TextUtils.isEmpty(this.iconUrl)) {
            map.put(StringDecoder.decode("", ""), this.iconUrl);
        }

        if(!TextUtils.isEmpty(this.downloadUrl)) {
            map.put(StringDecoder.decode("", ""), this.downloadUrl);
        }

        if(!TextUtils.isEmpty(this.md5)) {
            map.put(StringDecoder.decode("", ""), this.md5);
        }

        if(!TextUtils.isEmpty(this.size)) {
            map.put(StringDecoder.decode("", ""), this.size);
        }

        String joinedTags = joinTags(this.tags);
        if( !TextUtils.isEmpty(joinedTags)){
            map.put(StringDecoder.decode("", ""), joinedTags);
        }

        if(!TextUtils.isEmpty(this.description)) {
            map.put(StringDecoder.decode("", ""), this.description);
        }
    }

}
