package com.vivo.mobilead.parser;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.request.RequestException;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdParser extends JsonParser {
    @Override
    protected final Object doParse(JSONObject json) throws RequestException, JSONException {
        if (json != null) {
            int code = DisplayUtil.optInt(StringDecoder.decode("", ""), json);
            String msg = DisplayUtil.optString(StringDecoder.decode("", ""), json);
            VADLog.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg).toString());
            if (code == 1) {
                JSONArray data = DisplayUtil.optJsonArray(StringDecoder.decode("", ""), json);
                List<AdItem> list = new ArrayList();
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject itemJson = data.getJSONObject(i);
                        AdItem adItem = new AdItem(itemJson);
                        list.add(adItem);
                    }
                    return list;
                }
            } else {
                throw new RequestException(code, msg);
            }
        }
        throw new RequestException(102, StringDecoder.decode("", ""));
    }
}
