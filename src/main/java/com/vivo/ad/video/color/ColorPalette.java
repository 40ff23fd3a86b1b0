package com.vivo.ad.video.color;

import android.graphics.Color;

import com.game.ads.StringDecoder;

public final class ColorPalette {

    public static final int primaryColor;
    public static final int secondaryColor;
    public static final int highlightColor;

    static {
        Color.parseColor(StringDecoder.decode("", ""));
        primaryColor = Color.parseColor(StringDecoder.decode("", ""));
        secondaryColor = Color.parseColor(StringDecoder.decode("", ""));
        highlightColor = Color.parseColor(StringDecoder.decode("", ""));
    }

    public static int parseColor(String colorString) {
        return Color.parseColor(colorString);
    }
}
