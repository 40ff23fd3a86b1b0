package com.vivo.mobilead.request;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.model.ApiUrls;
import com.vivo.mobilead.model.ConfigModel;
import com.vivo.mobilead.parser.ConfigParser;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ConfigLoadTask implements Callable {

    private ConfigListener listener;
    private JsonRequest request;

    public ConfigLoadTask(String sdkVersion, ConfigListener configListener) {
        this.listener = configListener;
        HashMap params = new HashMap();
        params.put(StringDecoder.decode("", ""), sdkVersion);
        this.request = new JsonRequest(ApiUrls.CONFIG_URL, params, new ConfigParser());
    }

    private ConfigModel load() {
        AdRequest adRequest = new AdRequest(this.request);
        try {
            ConfigModel configModel = (ConfigModel) adRequest.doRequest();
            if (this.listener != null) {
                this.listener.onGet(configModel);
            }
            return configModel;
        } catch (RequestException e) {
            if (this.listener != null) {
                this.listener.onFail(e.getErrorCode(), e.getErrorMsg());
            }
            return null;
        }
    }

    public Object call() {
        return load();
    }
}
