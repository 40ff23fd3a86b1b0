package com.vivo.sdkplugin.validation;

import android.text.TextUtils;

import com.game.ads.StringDecoder;

import java.util.regex.Pattern;

public class StringValidator {

    public static boolean isValidFormat(String text) {
        if (TextUtils.isEmpty(text) || !text.contains(StringDecoder.decode("", ""))) {
            return false;
        }
        return Pattern.compile(StringDecoder.decode("", "")).matcher(text).matches();
    }

    public static boolean isPlainFormat(String text) {
        return Pattern.compile(StringDecoder.decode("", "")).matcher(text).matches();
    }
}
