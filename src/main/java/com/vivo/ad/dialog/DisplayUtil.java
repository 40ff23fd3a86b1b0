package com.vivo.ad.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.game.ads.StringDecoder;
import com.vivo.google.android.exoplayer2.extractor.TrackOutput;
import com.vivo.google.android.exoplayer2.util.ParsableByteArray;
import com.vivo.google.android.exoplayer2.util.Util;
import com.vivo.ad.AdAction;
import com.vivo.device.AppInfoLogger;
import com.vivo.device.DeviceIdentifier;
import com.vivo.device.Logger;
import com.vivo.mobilead.install.AppWatcher;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.util.DeviceInfoProvider;
import com.vivo.mobilead.util.DeviceUtils;
import com.vivo.mobilead.util.ProfileHelper;
import com.vivo.mobilead.util.SystemInfo;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.web.VivoADSDKWebView;
import com.vivo.mobilead.web.WebSchemeRegistry;
import com.vivo.ad.model.AdItem;
import com.vivo.ad.model.AdModel;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DisplayUtil {
    private InterstitialAdBase presenter;

    public DisplayUtil(Activity activity, InterstitialAdParams interstitialAdParams, AdListener adListener) {
        presenter = new InterstitialAdImpl(activity, interstitialAdParams, adListener);
    }

    public final void start() {
        this.presenter.requestAd();
    }

    public final void stop() {
        this.presenter.showAd();
    }

    private static double luminance(int color) {
        double red = (((double) Color.red(color)) / 255.0d) < 0.03928d ? (((double) Color.red(color)) / 255.0d) / 12.92d : Math.pow(((((double) Color.red(color)) / 255.0d) + 0.055d) / 1.055d, 2.4d);
        double green = (((double) Color.green(color)) / 255.0d) < 0.03928d ? (((double) Color.green(color)) / 255.0d) / 12.92d : Math.pow(((((double) Color.green(color)) / 255.0d) + 0.055d) / 1.055d, 2.4d);
        return (((double) Color.blue(color)) / 255.0d < 0.03928d ? (((double) Color.blue(color)) / 255.0d) / 12.92d : Math.pow(((((double) Color.blue(color)) / 255.0d) + 0.055d) / 1.055d, 2.4d)) * 0.0722d + ((0.2126d * red) + (green * 0.7152d));
    }

    private static int blendChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int compositeAlpha) {
        if (compositeAlpha == 0) {
            return 0;
        }
        return (((255 - foregroundAlpha) * (backgroundChannel * backgroundAlpha)) + ((foregroundChannel * 255) * foregroundAlpha)) / (compositeAlpha * 255);
    }

    private static double contrastRatio(int foreground, int background) {
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (Color.alpha(foreground) < 255) {
            int backgroundAlpha = Color.alpha(background);
            int foregroundAlpha = Color.alpha(foreground);
            int compositeAlpha = 255 - (((255 - backgroundAlpha) * (255 - foregroundAlpha)) / 255);
            int compositeRed = blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, compositeAlpha);
            int compositeGreen = blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, compositeAlpha);
            foreground = Color.argb(compositeAlpha, compositeRed, compositeGreen, blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, compositeAlpha));
        }
        double foregroundLuminance = luminance(foreground) + 0.05d;
        double backgroundLuminance = luminance(background) + 0.05d;
        return Math.max(foregroundLuminance, backgroundLuminance) / Math.min(foregroundLuminance, backgroundLuminance);
    }

    public static int calculateMinimumAlpha(int foreground, int background, float minContrastRatio) {
        int maxAlpha = 255;
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        double opaqueRatio = contrastRatio(withAlpha(foreground, 255), background);
        double minRatio = minContrastRatio;
        if (opaqueRatio < minRatio) {
            return -1;
        }
        // Binary search for the lowest alpha that still reaches the requested contrast
        int minAlpha = 0;
        for (int iteration = 0; iteration <= 10 && maxAlpha - minAlpha > 10; iteration++) {
            int testAlpha = (minAlpha + maxAlpha) / 2;
            if (contrastRatio(withAlpha(foreground, testAlpha), background) < minRatio) {
                minAlpha = testAlpha;
            } else {
                maxAlpha = testAlpha;
            }
        }
        return maxAlpha;
    }

    public static int getConnectionType(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""))).getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return 0;
        }
        if (activeNetworkInfo.getState() != NetworkInfo.State.CONNECTED) {
            return 0;
        }
        int type = activeNetworkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return 2;
        }
        return type == ConnectivityManager.TYPE_MOBILE ? 1 : 2;
    }

    public static int dipToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    private static int readLengthPrefix(ParsableByteArray byteReader) {
        int value = 0;
        while (true) {
            if (byteReader.bytesLeft() == 0) {
                return -1;
            }
            int currentByte = byteReader.readUnsignedByte();
            value += currentByte;
            if (currentByte != 255) {
                return value;
            }
        }
    }

    private static String addLogTag(String tag) {
        return StringDecoder.decode("", "") + tag;
    }

    public static int logVerbose(String tag, String message) {
        return Log.v(addLogTag(tag), message);
    }

    public static int logVerbose(String tag, String message, Throwable throwable) {
        return Log.v(addLogTag(tag), message, throwable);
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    public static Drawable createRoundedBackground(Context context, int cornerRadius, String colorString) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius((float) dpToPxRounded(context, cornerRadius));
        gradientDrawable.setColor(Color.parseColor(colorString));
        return gradientDrawable;
    }

    public static <T> T requireNonNull(T reference) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException();
    }

    public static String truncateToWidth(String text, int maxWidth) {
        try {
            if (!TextUtils.isEmpty(text)) {
                if (maxWidth > 0) {
                    double textWidth;
                    double limit = maxWidth;
                    double keptWidth = 0.0d;
                    if (text == null) {
                        textWidth = 0.0d;
                    } else {
                        char[] chars = text.toCharArray();
                        int length = chars.length;
                        double width = 0.0d;
                        int index = 0;
                        while (index < length) {
                            width = chars[index] / 128 == 0 ? width + 0.5d : width + 1.0d;
                            index++;
                        }
                        textWidth = Math.ceil(width);
                    }
                    if (limit > textWidth) {
                        return text;
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    char[] chars = text.toCharArray();
                    int length = chars.length;
                    int index = 0;
                    while (index < length) {
                        char c = chars[index];
                        double widthWithChar = String.valueOf(c).getBytes(StringDecoder.decode("", "")).length == 3 ? keptWidth + 1.0d : keptWidth + 0.5d;
                        if (widthWithChar > limit) {
                            break;
                        }
                        stringBuffer.append(c);
                        index++;
                        keptWidth = widthWithChar;
                    }
                    return stringBuffer.toString();
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return text.length() > maxWidth ? text.substring(0, maxWidth) : text;
        }
    }

    private static String fillBackUrlPlaceholders(String url, BackUrlInfo backUrlInfo) {
        if (url == null || !url.contains(StringDecoder.decode("", "")) || backUrlInfo == null || TextUtils.isEmpty(backUrlInfo.getBackUrl())) {
            return url;
        }
        try {
            String encodedBackUrl = URLEncoder.encode(backUrlInfo.getBackUrl().contains(StringDecoder.decode("", "")) ? backUrlInfo.getBackUrl() : backUrlInfo.getBackUrl() + StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            url = url.replace(StringDecoder.decode("", ""), encodedBackUrl);
        } catch (UnsupportedEncodingException e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
        if (url.contains(StringDecoder.decode("", "")) && !TextUtils.isEmpty(backUrlInfo.getBtnName())) {
            try {
                String encodedButtonName = URLEncoder.encode(truncateToWidth(backUrlInfo.getBtnName(), 10), StringDecoder.decode("", ""));
                url = url.replace(StringDecoder.decode("", ""), encodedButtonName);
            } catch (Exception e) {
                VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        return url;
    }

    private static String appendEncodedParam(String url, String key, String value) {
        if (key == null) {
            return url;
        }
        try {
            key = URLEncoder.encode(key, StringDecoder.decode("", ""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (value != null) {
            try {
                value = URLEncoder.encode(value, StringDecoder.decode("", ""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return url + StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + value;
    }

    public static String computeSignature(String method, String url, Map<String, String> params) throws Exception {
        URL parsedUrl = new URL(url);
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + parsedUrl.getPath());
        return hashToHexLower(method.toUpperCase() + '\r' + parsedUrl.getPath() + '\r' + buildSignString(params));
    }

    private static String hashToHexLower(String text) {
        try {
            char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            try {
                byte[] bytes = text.getBytes();
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("", ""));
                messageDigest.update(bytes);
                bytes = messageDigest.digest();
                int length = bytes.length;
                char[] hexChars = new char[(length << 1)];
                int position = 0;
                for (int index = 0; index < length; index++) {
                    byte b = bytes[index];
                    int lowPosition = position + 1;
                    hexChars[position] = hexDigits[(b >>> 4) & 15];
                    position = lowPosition + 1;
                    hexChars[lowPosition] = hexDigits[b & 15];
                }
                return new String(hexChars).toLowerCase();
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static String buildSignString(Map<String, String> params) throws Exception {
        try {
            Map<String, String> sortedParams = new TreeMap<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String encodedValue = URLEncoder.encode(entry.getValue(), StringDecoder.decode("", ""));
                sortedParams.put(entry.getKey(), encodedValue);
            }
            for (Map.Entry<String, String> sortedEntry : sortedParams.entrySet()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(StringDecoder.decode("", ""));
                }
                stringBuilder.append(sortedEntry.getKey());
                stringBuilder.append(StringDecoder.decode("", ""));
                stringBuilder.append(sortedEntry.getValue());
            }
            stringBuilder.append(StringDecoder.decode("", ""));
            return stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            throw new Exception(e);
        }
    }

    public static String replacePlaceholders(String url, Map<String, String> params) {
        String result = url;
        if (!(url == null || params == null)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!(key == null || TextUtils.isEmpty(key))) {
                    String[] valueParts = null;
                    if (value != null && value.trim().length() > 0) {
                        valueParts = value.split(StringDecoder.decode("", ""));
                    }
                    if (valueParts == null || valueParts.length <= 1) {
                        result = appendEncodedParam(result, key, value);
                    } else {
                        String withFirstPart = appendEncodedParam(result, key, valueParts[0]);
                        String nestedParams = value.substring(valueParts[0].length() + 1);
                        Map<String, String> nestedParamMap = new HashMap<>();
                        if (nestedParams != null && nestedParams.trim().length() > 0) {
                            Matcher matcher = Pattern.compile(StringDecoder.decode("", "")).matcher(nestedParams);
                            while (matcher.find()) {
                                nestedParamMap.put(matcher.group(1), matcher.group(2));
                            }
                        }
                        result = replacePlaceholders(withFirstPart, nestedParamMap);
                    }
                }
            }
            if (!result.contains(StringDecoder.decode("", ""))) {
                result = result.replaceFirst(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
        return result;
    }

    public static String hashToHex(byte[] data) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("", ""));
            messageDigest.update(data);
            byte[] digest = messageDigest.digest();
            for (int i = 0; i < digest.length; i++) {
                String hex = Integer.toHexString(digest[i] & 255);
                if (hex.length() < 2) {
                    hex = StringDecoder.decode("", "") + hex;
                }
                stringBuffer.append(hex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, StringDecoder.decode("", ""));
        } catch (Exception e) {
            return value;
        }
    }

    public static JSONArray optJsonArray(String key, JSONObject json) {
        if (TextUtils.isEmpty(key) || json == null || json.isNull(key)) {
            return null;
        }
        try {
            return json.getJSONArray(key);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String wrapJsonParam(String json) {
        JSONObject wrapper = new JSONObject();
        try {
            JSONObject inner = new JSONObject(json);
            wrapper.put(StringDecoder.decode("", ""), inner);
        } catch (Exception e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
        json = wrapper.toString();
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + json);
        return json;
    }

    public static void rgbToHsl(int red, int green, int blue, float[] outHsl) {
        float redFraction = ((float) red) / 255.0f;
        float greenFraction = ((float) green) / 255.0f;
        float blueFraction = ((float) blue) / 255.0f;
        float max = Math.max(redFraction, Math.max(greenFraction, blueFraction));
        float min = Math.min(redFraction, Math.min(greenFraction, blueFraction));
        float delta = max - min;
        float lightness = (max + min) / 2.0f;
        float hue;
        float saturation;
        if (max == min) {
            hue = 0.0f;
            saturation = 0.0f;
        } else {
            if (max == redFraction) {
                hue = ((greenFraction - blueFraction) / delta) % 6.0f;
            } else if (max == greenFraction) {
                hue = ((blueFraction - redFraction) / delta) + 2.0f;
            } else {
                hue = ((redFraction - greenFraction) / delta) + 4.0f;
            }
            saturation = delta / (1.0f - Math.abs((2.0f * lightness) - 1.0f));
        }
        hue = (hue * 60.0f) % 360.0f;
        if (hue < 0.0f) {
            hue += 360.0f;
        }
        outHsl[0] = clamp(hue, 360.0f);
        outHsl[1] = clamp(saturation, 1.0f);
        outHsl[2] = clamp(lightness, 1.0f);
    }

    private static float clamp(float value, float max) {
        if (value < 0.0f) {
            return 0.0f;
        }
        return value > max ? max : value;
    }

    public static void colorToHsl(int color, float[] outHsl) {
        rgbToHsl(Color.red(color), Color.green(color), Color.blue(color), outHsl);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            return (color & 16777215) | (alpha << 24);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", ""));
    }

    public static int dpToPxRounded(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public static int getVersionCode(Context context, String packageName) {
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int logDebug(String tag, String message) {
        return Log.d(addLogTag(tag), message);
    }

    public static int logDebug(String tag, String message, Throwable throwable) {
        return Log.d(addLogTag(tag), message, throwable);
    }

    // Walks the SEI payloads and hands matching caption payloads to every output
    public static void parseTrackSamples(long timeUs, ParsableByteArray byteReader, TrackOutput[] outputs) {
        while (byteReader.bytesLeft() > 1) {
            int payloadType = readLengthPrefix(byteReader);
            int payloadSize = readLengthPrefix(byteReader);
            if (payloadSize == -1 || payloadSize > byteReader.bytesLeft()) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                byteReader.setPosition(byteReader.limit());
            } else {
                int matched = 0;
                if (payloadType == 4 && payloadSize >= 8) {
                    int startPosition = byteReader.getPosition();
                    int countryCode = byteReader.readUnsignedByte();
                    int providerCode = byteReader.readUnsignedShort();
                    int userIdentifier = byteReader.readInt();
                    int userDataTypeCode = byteReader.readUnsignedByte();
                    byteReader.setPosition(startPosition);
                    if (countryCode == 181 && providerCode == 49 && userIdentifier == 1195456820 && userDataTypeCode == 3) {
                        matched = 1;
                    }
                }
                if (matched != 0) {
                    byteReader.skipBytes(8);
                    int ccCount = byteReader.readUnsignedByte() & 31;
                    byteReader.skipBytes(1);
                    int sampleLength = ccCount * 3;
                    int position = byteReader.getPosition();
                    for (TrackOutput trackOutput : outputs) {
                        byteReader.setPosition(position);
                        trackOutput.sampleData(byteReader, sampleLength);
                        trackOutput.sampleMetadata(timeUs, 1, sampleLength, 0, null);
                    }
                    sampleLength += 10;
                    payloadSize -= sampleLength;
                }
                byteReader.skipBytes(payloadSize);
            }
        }
    }

    public static void openDeepLink(Context context, AdItem adItem, BackUrlInfo backUrlInfo, AdAction.ActionCallback actionCallback) {
        Intent intent = null;
        String deepLinkUrl = adItem.getDeepLinkUrl();
        try {
            intent = Intent.parseUri(fillBackUrlPlaceholders(deepLinkUrl, backUrlInfo), Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            actionCallback.onFailure(StringDecoder.decode("", ""));
        }
        if (intent != null) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            String filledUrl = fillBackUrlPlaceholders(deepLinkUrl, backUrlInfo);
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                actionCallback.onFailure(StringDecoder.decode("", ""));
                VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return;
            }
            String packageName = getPackageForScheme(filledUrl);
            if (!(intent == null || TextUtils.isEmpty(packageName))) {
                intent.setPackage(packageName);
            }
            VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            try {
                if (((Activity) context).startActivityIfNeeded(intent, -1)) {
                    actionCallback.onSuccess();
                    return;
                } else {
                    actionCallback.onFailure(StringDecoder.decode("", ""));
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }
            } catch (Exception e) {
                actionCallback.onFailure(StringDecoder.decode("", ""));
                VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                return;
            }
        }
        return;
    }

    public static void handleAdClick(Context context, AdItem adItem, BackUrlInfo backUrlInfo, String adTypeName, int adType) {
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adItem.getActionType());
        switch (adItem.getActionType()) {
            case 1:
                startWebActivity(context, adItem, false, backUrlInfo, adTypeName, adType);
                return;
            case 2:
                String url = adItem.getUrl();
                VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Intent intent;
                try {
                    intent = new Intent(StringDecoder.decode("", ""));
                    if (!(context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        intent.setData(Uri.parse(url));
                        intent.setPackage(StringDecoder.decode("", ""));
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        intent.setPackage(StringDecoder.decode("", ""));
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e2) {
                    try {
                        intent = new Intent(StringDecoder.decode("", ""));
                        if (!(context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e3) {
                        VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        return;
                    } catch (Exception e4) {
                        VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e4);
                        return;
                    }
                }
            default:
                return;
        }
    }

    public static void openAdLink(Context context, AdItem adItem, boolean direct) {
        if (adItem != null && adItem.getAdModel() != null) {
            openAdPackageIntent(context, adItem.getAdModel(), direct);
        }
    }

    public static void startWebActivity(Context context, AdItem adItem, boolean z, BackUrlInfo backUrlInfo, String adTypeName, int adType) {
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            Intent intent = new Intent(context, VivoADSDKWebView.class);
            intent.putExtra(StringDecoder.decode("", ""), adItem);
            if (adItem != null && adItem.getUrl() != null && adItem.getUrl().contains(StringDecoder.decode("", ""))) {
                intent.putExtra(StringDecoder.decode("", ""), true);
            }
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(StringDecoder.decode("", ""), false);
            intent.putExtra(StringDecoder.decode("", ""), z);
            intent.putExtra(StringDecoder.decode("", ""), backUrlInfo);
            intent.putExtra(StringDecoder.decode("", ""), adTypeName);
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adType);
            if (adItem != null && adItem.getTemplateType() == 9) {
                intent.putExtra(StringDecoder.decode("", ""), String.valueOf(adType));
            }
            context.startActivity(intent);
        } catch (Exception e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
    }

    public static boolean hasPrefix(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.startsWith(StringDecoder.decode("", ""));
    }

    public static void openAdPackageIntent(Context context, AdModel adModel, boolean direct) {
        try {
            Intent intent = new Intent();
            String packageName = adModel.getPackageName();
            Uri storeUri = new Uri.Builder().scheme(StringDecoder.decode("", "")).authority(StringDecoder.decode("", "")).appendQueryParameter(StringDecoder.decode("", ""), packageName).build();
            intent.setPackage(StringDecoder.decode("", ""));
            intent.setData(storeUri);
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode("", ""), String.valueOf(adModel.getAdId()));
            params.put(StringDecoder.decode("", ""), String.valueOf(direct));
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(adModel.getSubtitle())) {
                params.put(StringDecoder.decode("", ""), adModel.getSubtitle());
            }
            params.put(StringDecoder.decode("", ""), wrapJsonParam(adModel.getExtra()));
            params.put(StringDecoder.decode("", ""), adModel.getSourceTag());
            intent.putExtra(StringDecoder.decode("", ""), params);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
            }
            AppWatcher.getInstance().registerReceiver();
            AppWatcher.getInstance().addEntry(packageName);
        } catch (Exception e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
    }

    public static Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        throw new RuntimeException(StringDecoder.decode("", ""));
    }

    private static Context appContext;

    public static void init(Context context, String tag) {
        if (context == null) {
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        AppInfoLogger.logAppInfo(context);
        Logger.setTag(tag);
    }

    public static void addDeviceInfo(Map<String, String> params) {
        if (params != null) {
            try {
                params.put(StringDecoder.decode("", ""), urlEncode(Build.VERSION.RELEASE));
                params.put(StringDecoder.decode("", ""), urlEncode(String.valueOf(Build.VERSION.SDK_INT)));
                params.put(StringDecoder.decode("", ""), urlEncode(String.valueOf(Build.MANUFACTURER)));
                params.put(StringDecoder.decode("", ""), urlEncode(String.valueOf(System.currentTimeMillis())));
                params.put(StringDecoder.decode("", ""), DeviceIdentifier.getDeviceModel());
                params.put(StringDecoder.decode("", ""), urlEncode(String.valueOf(DeviceInfoProvider.get(getAppContext()).getScreenHeight())));
                params.put(StringDecoder.decode("", ""), urlEncode(DeviceInfoProvider.get(getAppContext()).getCarrier()));
                params.put(StringDecoder.decode("", ""), String.valueOf(DeviceInfoProvider.get(getAppContext()).getScreenWidth()));
                params.put(StringDecoder.decode("", ""), urlEncode(String.valueOf(getDetailedNetworkType(getAppContext()))));
                params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                params.put(StringDecoder.decode("", ""), urlEncode(String.valueOf(VivoAdManager.getInstance().getVivoAppID())));
                String safeDeviceId = getDeviceIdSafe(getAppContext());
                if (TextUtils.isEmpty(safeDeviceId) || StringDecoder.decode("", "").equals(safeDeviceId)) {
                    safeDeviceId = ConfigManager.getInstance().getFallbackId();
                }
                params.put(StringDecoder.decode("", ""), urlEncode(safeDeviceId));
                params.put(StringDecoder.decode("", ""), urlEncode(DeviceUtils.getAndroidId()));
                params.put(StringDecoder.decode("", ""), urlEncode(DeviceInfoProvider.get(getAppContext()).getLanguage()));
                params.put(StringDecoder.decode("", ""), SystemInfo.getUserAgent(getAppContext()));
                if (!TextUtils.isEmpty(String.valueOf(DeviceUtils.getScreenDensity()))) {
                    params.put(StringDecoder.decode("", ""), String.valueOf(DeviceUtils.getScreenDensity()));
                }
                String countryCode = DeviceInfoProvider.get(getAppContext()).getCountryCode();
                if (!TextUtils.isEmpty(countryCode)) {
                    params.put(StringDecoder.decode("", ""), urlEncode(countryCode));
                }
                String region = DeviceInfoProvider.get(getAppContext()).getRegion();
                if (!TextUtils.isEmpty(region)) {
                    params.put(StringDecoder.decode("", ""), urlEncode(region));
                }
                String macAddress = DeviceUtils.getMacAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    params.put(StringDecoder.decode("", ""), macAddress);
                }
                String oaid = ProfileHelper.getInstance().getOaid();
                if (!TextUtils.isEmpty(oaid)) {
                    params.put(StringDecoder.decode("", ""), urlEncode(oaid));
                    params.put(StringDecoder.decode("", ""), String.valueOf(DeviceInfoProvider.get(getAppContext()).getConnectionSubtype()));
                }
                params.put(StringDecoder.decode("", ""), DeviceInfoProvider.get(getAppContext()).getAppVersion());
                params.put(StringDecoder.decode("", ""), String.valueOf(DeviceInfoProvider.get(getAppContext()).getDensityDpi()));
                params.put(StringDecoder.decode("", ""), String.valueOf(DeviceInfoProvider.get(getAppContext()).getOrientation()));
                params.put(StringDecoder.decode("", ""), DeviceInfoProvider.get(getAppContext()).getUserAgent());
                params.put(StringDecoder.decode("", ""), ConfigManager.getInstance().getServerUrl());
                params.put(StringDecoder.decode("", ""), ConfigManager.getInstance().getFallbackUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static List<String> optStringList(String key, JSONObject json) {
        if (TextUtils.isEmpty(key) || json == null || json.isNull(key)) {
            return null;
        }
        List<String> values = new ArrayList<>();
        try {
            JSONArray array = json.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    public static String getDeviceIdSafe(Context context) {
        try {
            return DeviceIdentifier.getDeviceId(context);
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode("", "");
        }
    }

    public static String optString(String key, JSONObject json) {
        if (TextUtils.isEmpty(key) || json == null || json.isNull(key)) {
            return null;
        }
        try {
            return json.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static int optInt(String key, JSONObject json) {
        return parseIntSafe(optString(key, json));
    }

    private static int parseIntSafe(String value) {
        if (TextUtils.isEmpty(value)) {
            return Integer.MIN_VALUE;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    public static long optLong(String key, JSONObject json) {
        return parseLongSafe(optString(key, json));
    }

    private static long parseLongSafe(String value) {
        if (TextUtils.isEmpty(value)) {
            return Long.MIN_VALUE;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }

    public static float optFloat(String key, JSONObject json) {
        return parseFloatSafe(optString(key, json));
    }

    private static float parseFloatSafe(String value) {
        if (TextUtils.isEmpty(value)) {
            return Float.MIN_VALUE;
        }
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return Float.MIN_VALUE;
        }
    }

    public static JSONObject optJsonObject(String key, JSONObject json) {
        if (TextUtils.isEmpty(key) || json == null || json.isNull(key)) {
            return null;
        }
        try {
            return json.getJSONObject(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static boolean isOffline(Context context) {
        return getConnectionType(context) == 0;
    }

    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String name) throws XmlPullParserException {
        return xmlPullParser.getEventType() == XmlPullParser.START_TAG && xmlPullParser.getName().equals(name);
    }

    public static String getAttributeValueByName(XmlPullParser xmlPullParser, String attributeName) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (attributeName.equals(xmlPullParser.getAttributeName(i))) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    private static String getPackageForScheme(String url) {
        String packageName = null;
        try {
            String scheme = Uri.parse(url).getScheme();
            if (WebSchemeRegistry.schemeMap.containsKey(scheme)) {
                packageName = WebSchemeRegistry.schemeMap.get(scheme);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    private static String getTopLevelType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int slashIndex = mimeType.indexOf(47);
        if (slashIndex != -1) {
            return mimeType.substring(0, slashIndex);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + mimeType);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + packageName + StringDecoder.decode("", ""));
        }
        return packageInfo != null;
    }

    public static boolean isSchemeOne(String mimeType) {
        return StringDecoder.decode("", "").equals(getTopLevelType(mimeType));
    }

    public static boolean isSchemeTwo(String mimeType) {
        return StringDecoder.decode("", "").equals(getTopLevelType(mimeType));
    }

    public static boolean isSchemeThree(String mimeType) {
        return StringDecoder.decode("", "").equals(getTopLevelType(mimeType));
    }

    public static int getDetailedNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));
        if (connectivityManager == null) {
            return 0;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 100;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    return 101;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                    return 102;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (((TelephonyManager) context.getSystemService(StringDecoder.decode("", ""))).getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return 2;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return 3;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return 4;
                        default:
                            if (!(activeNetworkInfo.getSubtypeName().equalsIgnoreCase(StringDecoder.decode("", "")) || activeNetworkInfo.getSubtypeName().equalsIgnoreCase(StringDecoder.decode("", "")))) {
                                if (!activeNetworkInfo.getSubtypeName().equalsIgnoreCase(StringDecoder.decode("", ""))) {
                                    return 1;
                                }
                            }
                            return 3;
                    }
                }
                return 1;
            }
        }
        return 0;
    }

    public static int logInfo(String tag, String message) {
        return Log.i(addLogTag(tag), message);
    }

    public static int logInfo(String tag, String message, Throwable throwable) {
        return Log.i(addLogTag(tag), message, throwable);
    }

    public static void beginTrace(String sectionName) {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endTrace() {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
            return;
        }
        VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + packageName);
    }

    public static int logWarn(String tag, String message) {
        return Log.w(addLogTag(tag), message);
    }

    public static int logWarn(String tag, String message, Throwable throwable) {
        return Log.w(addLogTag(tag), message, throwable);
    }

    public static int logError(String tag, String message) {
        return Log.e(addLogTag(tag), message);
    }

    public static int logError(String tag, String message, Throwable throwable) {
        return Log.e(addLogTag(tag), message, throwable);
    }
}
