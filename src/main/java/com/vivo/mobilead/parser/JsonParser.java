package com.vivo.mobilead.parser;

import com.vivo.mobilead.request.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser extends ParserBase {
    protected abstract Object doParse(JSONObject json) throws RequestException, JSONException;

    public final Object parse(JSONObject json) throws RequestException, JSONException {
        return doParse(json);
    }
}
