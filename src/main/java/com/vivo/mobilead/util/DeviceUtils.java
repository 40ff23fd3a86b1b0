/*
 * Collects device facts for ad requests (user agent, screen metrics, Android ID and Wi-Fi MAC) and
 * the on-screen corners of ad views. Screen metrics and the Android ID are read through
 * DisplayUtil.getAppContext(). View corners come from the view's own screen position and size. The
 * string lookups return "" rather than null when the value is missing.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

import com.vivo.ad.dialog.DisplayUtil;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts for requests and for placing ad views, read through the SDK's app context.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    private static DisplayMetrics metrics() {
        return DisplayUtil.getAppContext().getResources().getDisplayMetrics();
    }

    /** The device description sent with requests: the user agent. */
    public static String getDeviceInfo() {
        return getUserAgent();
    }

    public static String getUserAgent() {
        // http.agent may be unset in the process, hence the null check.
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static float getScreenDensity() {
        // This is the scale factor relative to 160 dpi, for example 3.0 on a 480 dpi screen.
        return metrics().density;
    }

    public static String getAndroidId() {
        Context context = DisplayUtil.getAppContext();
        // Settings.Secure returns null when no ID is stored, and that is mapped to "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The Wi-Fi hardware address as "aa:bb:..", or "" when there is none. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                // Only the interface named wlan0 that has a hardware address counts. Others, and
                // wlan0 without an address, are skipped, and the first match is returned.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName()) || address == null) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    // Each byte is masked to 0..255 and printed as two lowercase hex digits, with
                    // ":" before all but the first. For example, bytes 0x0a and 0xff give "0a:ff",
                    // and six bytes give 17 characters.
                    builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            VADLog.w("DeviceUtils", "no network interface: " + e);
        }
        return "";
    }

    /** The view's top-left corner on screen. */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        // The coordinates are relative to the screen, so they include the status bar and any
        // window offset.
        view.getLocationOnScreen(location);
        return location;
    }

    public static int[] getSize(View view) {
        return new int[]{view.getWidth(), view.getHeight()};
    }

    public static int[] getStartLocation(View view) {
        return getLocation(view);
    }

    /** The view's bottom-right corner on screen. */
    public static int[] getEndLocation(View view) {
        int[] location = getLocation(view);
        // Adds width and height to the top-left corner. A view at (100, 200) sized 300x50 gives
        // (400, 250), and a view not yet laid out has zero size, so both corners coincide.
        return new int[]{location[0] + view.getWidth(), location[1] + view.getHeight()};
    }
}
