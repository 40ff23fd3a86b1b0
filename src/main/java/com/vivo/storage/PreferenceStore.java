package com.vivo.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.game.ads.StringDecoder;

public abstract class PreferenceStore {

	private boolean useApply = false;
	private SharedPreferences prefs;

	public final void open(Context context, String name) {
		if (TextUtils.isEmpty(name)) {
			throw new RuntimeException(StringDecoder.decode("", ""));
		}
		this.useApply = true;
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public final void putInt(String key, int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		commitEditor(editor);
	}

	public final void putLong(String key, long value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		commitEditor(editor);
	}

	public final void putString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		commitEditor(editor);
	}


	public final void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		commitEditor(editor);
	}

	private void commitEditor(SharedPreferences.Editor editor) {
		StringDecoder.decode("", "");
		new StringBuilder(StringDecoder.decode("", "")).append(this.useApply);
		if (editor == null) {
			return;
		}
		if (this.useApply) {
			editor.apply();
		} else {
			editor.commit();
		}
	}

	public final int getInt(String key, int defaultValue) {
		if (prefs == null) {
			throw new RuntimeException(StringDecoder.decode("", ""), new Throwable());
		}
		return prefs.getInt(key, defaultValue);
	}

	public final long getLong(String key) {
		if (prefs == null) {
			throw new RuntimeException(StringDecoder.decode("", ""), new Throwable());
		}
		return prefs.getLong(key, 0);
	}

	public final String getString(String key, String defaultValue) {
		if (prefs == null) {
			throw new RuntimeException(StringDecoder.decode("", ""), new Throwable());
		}
		return prefs.getString(key, defaultValue);
	}

	public final boolean getBoolean(String key, boolean defaultValue) {
		if (prefs == null) {
			throw new RuntimeException(StringDecoder.decode("", ""), new Throwable());
		}
		return prefs.getBoolean(key, defaultValue);
	}
}
