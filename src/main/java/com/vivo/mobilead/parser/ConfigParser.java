package com.vivo.mobilead.parser;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.model.ConfigModel;
import com.vivo.mobilead.request.RequestException;
import com.vivo.mobilead.util.VADLog;

import org.json.JSONObject;

public final class ConfigParser extends JsonParser {
    @Override
    protected final Object doParse(JSONObject json) throws RequestException {
        ConfigModel configModel = null;
        if (json != null) {
            VADLog.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(json).toString());
            int code = DisplayUtil.optInt(StringDecoder.decode("", ""), json);
            String msg = DisplayUtil.optString(StringDecoder.decode("", ""), json);
            VADLog.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg).toString());
            if (code != 1) {
                throw new RequestException(code, StringDecoder.decode("", ""));
            }
            JSONObject data = DisplayUtil.optJsonObject(StringDecoder.decode("", ""), json);
            if (data == null) {
                VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else {
                VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            configModel = AdManager.getInstance().parseConfig(data);
        }
        return configModel;
    }
}
