/*
 * Reads screen metrics, orientation, carrier, active network subtype, locale, time zone, app
 * version and user agent for one Context, querying the system afresh on each call with nothing
 * cached. Instances share nothing but the context they wrap. The user agent is not read from this
 * context: it comes from DeviceUtils, which reads the process-wide http.agent property. Lookups
 * that can fail fall back to a placeholder, "" for carrier and version and -1 for the subtype.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Device and app facts of one context, for the request parameters.
 */
public final class DeviceInfoProvider {
    private final Context context;

    private DeviceInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Builds a new instance on every call; none is kept.
     */
    public static DeviceInfoProvider get(Context context) {
        return new DeviceInfoProvider(context);
    }

    public int getScreenWidth() {
        return this.context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return this.context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getDensityDpi() {
        // This is dots per inch, for example 160 on a baseline screen, not the scale factor that
        // DeviceUtils.getScreenDensity returns.
        return this.context.getResources().getDisplayMetrics().densityDpi;
    }

    public int getOrientation() {
        // Returns a Configuration constant such as ORIENTATION_PORTRAIT (1) or
        // ORIENTATION_LANDSCAPE (2).
        return this.context.getResources().getConfiguration().orientation;
    }

    public String getCarrier() {
        TelephonyManager manager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // The system service may be absent, for example on a device without telephony, and then
        // the carrier is "".
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    /** The subtype of the active network, or -1 without one. */
    public int getConnectionSubtype() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getSubtype();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public String getRegion() {
        // The region is the default time zone's ID, such as "Europe/Paris", not a field of the
        // locale.
        return TimeZone.getDefault().getID();
    }

    public String getAppVersion() {
        try {
            // Flag 0 asks for no extra package data. Only versionName is read, and it is null when
            // the manifest sets none.
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getUserAgent() {
        return DeviceUtils.getUserAgent();
    }
}
