package com.vivo.unionsdk.cmd;

import com.vivo.sdkplugin.data.PluginConfig;

import java.util.Map;

// Hands the remote service the last login state: the plugin's config and its parent's
public class RestoreLoginStateCommand extends BaseCommand {

    private static final String PARENT_PREFIX = "parent_";

    public RestoreLoginStateCommand() {
        super("restoreLoginState");
    }

    /**
     * Replaces all parameters, so call it before addParentParam or the parent's entries are lost.
     * config must not be null.
     */
    public void setCommandParams(PluginConfig config) {
        setCommandParams(config.toMap());
    }

    public void addParentParam(PluginConfig parent) {
        Map<String, String> map = parent.toMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The prefix keeps the parent's keys apart from the plugin's own, e.g. "userId"
            // becomes "parent_userId".
            this.params.put(PARENT_PREFIX + entry.getKey(), entry.getValue());
        }
    }
}
