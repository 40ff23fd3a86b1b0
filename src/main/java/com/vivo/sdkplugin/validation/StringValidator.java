package com.vivo.sdkplugin.validation;

import android.text.TextUtils;

import com.game.ads.StringDecoder;

import java.util.regex.Pattern;

public class StringValidator {

    public static boolean isValidFormat(String str) {
        if (TextUtils.isEmpty(str) || !str.contains(StringDecoder.decode("", ""))) {
            return false;
        }
        return Pattern.compile(StringDecoder.decode("", "")).matcher(str).matches();
    }

    public static boolean isPlainFormat(String str) {
        return Pattern.compile(StringDecoder.decode("", "")).matcher(str).matches();
    }
}
