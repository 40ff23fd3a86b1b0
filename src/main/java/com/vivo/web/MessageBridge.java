package com.vivo.web;

import com.game.ads.StringDecoder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageBridge {

	private JsBridge listener;

	public MessageBridge() {
		new ArrayList<>();
	}

	public final void setListener(JsBridge listener) {
		this.listener = listener;
	}

	public final void sendMessage(String message) {
		JSONObject json = new JSONObject();

		try {
			json.put(StringDecoder.decode("", ""), false);
			json.put(StringDecoder.decode("", ""), message);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		this.listener.sendToPage(json.toString());
	}

}
