package com.vivo.web;

import com.game.ads.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public final class ReportPayload {

	private String url;
	private String payload;
	private String tag;

	public final void clearPayload() {
		payload = null;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final JSONObject toJson() {
		HashMap<String, Object> params = new HashMap<>();
		try {
			params.put(StringDecoder.decode("", ""), null);
			params.put(StringDecoder.decode("", ""), null);
			params.put(StringDecoder.decode("", ""), null);
			params.put(StringDecoder.decode("", ""), null);
			params.put(StringDecoder.decode("", ""), url);
			params.put(StringDecoder.decode("", ""), null);
			params.put(StringDecoder.decode("", ""), tag);

			return new JSONObject(params);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}
}
