package com.vivo.sdkplugin.data;

import android.content.Context;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.LogUtil;

import java.util.HashMap;

public class PluginManager {
    private String selectedId;
    private static PluginManager instance;
    private Context context;
    private HashMap packageToId = new HashMap();
    private HashMap idToPlugin = new HashMap();

    private PluginManager() {
    }

    public static synchronized PluginManager getInstance() {
        if(instance == null) {
            instance = new PluginManager();
        }

        return instance;
    }

    public PluginConfig getPluginByPackage(String packageName) {
        if(!TextUtils.isEmpty(packageName) && this.packageToId.size() > 0) {
            String id = (String)this.packageToId.get(packageName);
            if(TextUtils.isEmpty(id)) {
                return null;
            } else {
                return (PluginConfig)this.idToPlugin.get(id);
            }
        } else {
            return null;
        }
    }

    public String getSelectedId() {
        return this.selectedId;
    }

    public void setSelectedId(String id) {
        this.selectedId = id;
    }

    public PluginConfig getPluginById(String id) {
        return (PluginConfig)this.idToPlugin.get(id);
    }

    public void init(Context context) {
        if(this.context == null) {
            this.context = context.getApplicationContext();
        }

    }

    public void removeMapping(String packageName, int flag) {
        this.packageToId.remove(packageName);
    }

    public void register(String packageName, PluginConfig plugin, PluginConfig subPlugin) {
        LogUtil.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + packageName
                + StringDecoder.decode("", "") + this.context.getPackageName());
        // only plugins of the host package are recorded
        if(this.context.getPackageName().equals(packageName)) {
            synchronized(this.idToPlugin) {
                this.idToPlugin.put(plugin.getName(), plugin);
                if(subPlugin != null) {
                    this.idToPlugin.put(subPlugin.getName(), subPlugin);
                }
            }
            this.packageToId.put(packageName, plugin.getName());
        }

    }
}
