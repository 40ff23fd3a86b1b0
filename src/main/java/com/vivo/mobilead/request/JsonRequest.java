package com.vivo.mobilead.request;

import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.parser.JsonParser;
import com.vivo.mobilead.util.VADLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest extends BaseRequest<Object> {

    private HashMap<String, String> params;
    private JsonParser parser;

    private String resolvedUrl;

    public JsonRequest(String url, HashMap<String, String> params, JsonParser parser) {
        super(2, url);
        this.params = params;
        this.parser = parser;
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        DisplayUtil.addDeviceInfo(this.params);
    }

    @Override
    public Object parse(Response response) throws RequestException {
        try {
            byte[] bytes = new byte[0];
            try {
                bytes = AdRequest.readStream(response.content);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String body = new String(bytes, AdRequest.parseCharset(response.headers, StringDecoder.decode("", "")));
            JSONObject json;
            try {
                json = new JSONObject(body);
                VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + body);
            } catch (JSONException e) {
                VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                throw new RequestException(104);
            } catch (Exception e) {
                VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                throw new RequestException(104);
            }
            if (this.parser != null) {
                return this.parser.parse(json);
            }
            return null;
        } catch (UnsupportedEncodingException e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            throw new RequestException(102);
        } catch (JSONException e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            throw new RequestException(102);
        }
    }

    public String getUrl() {
        if (!TextUtils.isEmpty(resolvedUrl)) {
            return resolvedUrl;
        }
        String url = super.getUrl();
        // type 1 carries the parameters in the URL; otherwise the parameters get a signature
        if (getType() == 1) {
            String signedUrl = AdRequest.appendSignature(DisplayUtil.replacePlaceholders(url, this.params));
            VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + signedUrl);
            this.resolvedUrl = signedUrl;
        } else {
            this.resolvedUrl = url;
            Map<String, String> params = getParams();
            try {
                String signature = DisplayUtil.computeSignature(StringDecoder.decode("", ""), this.resolvedUrl, params);
                VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + signature);
                params.put(StringDecoder.decode("", ""), signature);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.resolvedUrl;
    }

    public Map<String, String> getParams() {
        return this.params;
    }
}
