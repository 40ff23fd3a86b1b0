package com.vivo.mobilead.request;

import android.content.Context;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.ad.model.AdItem;
import com.vivo.ad.model.ScreenSize;
import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.manager.ScreenManager;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.ApiUrls;
import com.vivo.mobilead.parser.AdParser;
import com.vivo.mobilead.util.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class AdLoadTask implements Callable {

    private JsonRequest request;
    private AdLoadListener listener;

    public AdLoadTask(String adParamJson, String str, int loadStrategy, AdLoadListener adLoadListener) {
        this.listener = adLoadListener;
        HashMap params = new HashMap();
        params.put(StringDecoder.decode("", ""), adParamJson);
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        int configValue = ConfigManager.getInstance().getInt(StringDecoder.decode("", ""), 1);
        if (loadStrategy == 2) {
            params.put(StringDecoder.decode("", ""), String.valueOf(configValue));
        }
        params.put(StringDecoder.decode("", ""), str);
        params.put(StringDecoder.decode("", ""), DeviceUtils.getDeviceInfo());
        params.put(StringDecoder.decode("", ""), ConfigManager.getInstance().getString(StringDecoder.decode("", ""), ""));
        Context ctx = VivoAdManager.getInstance().getCtx();
        if (ctx != null) {
            ScreenManager.getInstance();
            ScreenSize screenSize = ScreenManager.getScreenSize(ctx);
            if (screenSize != null) {
                int width = screenSize.getWidth();
                int height = screenSize.getHeight();
                params.put(StringDecoder.decode("", ""), String.valueOf(width));
                params.put(StringDecoder.decode("", ""), String.valueOf(height));
            }
        }
        this.request = new JsonRequest(ApiUrls.AD_URL, params, new AdParser());
    }

    private List<AdItem> load() {
        AdRequest adRequest = new AdRequest(this.request);
        try {
            List list = (List) adRequest.doRequest();
            if (this.listener != null) {
                this.listener.onSuccess(list);
            }
            return list;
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
