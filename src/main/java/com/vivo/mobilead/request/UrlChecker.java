package com.vivo.mobilead.request;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.util.DeviceUtils;
import com.vivo.mobilead.util.VADLog;

import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlChecker extends BaseRequest2 {

    public static boolean isReachable(String url) {
        if (DisplayUtil.isOffline(DisplayUtil.getAppContext())) {
            return false;
        }
        HttpURLConnection connection = null;
        boolean reachable = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(false);
            connection.setUseCaches(false);
            connection.setRequestMethod(StringDecoder.decode("", ""));
            connection.setRequestProperty(StringDecoder.decode("", ""), DeviceUtils.getDeviceInfo());
            int responseCode = connection.getResponseCode();
            VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + responseCode);
            if (responseCode >= 200 && responseCode <= 399) {
                reachable = true;
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ex) {
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex);
                }
            }
        } catch (EOFException e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ex) {
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex);
                }
            }
        } catch (IOException e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ex) {
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex);
                }
            }
        } catch (Exception e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ex) {
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex);
                }
            }
        } catch (Throwable th) {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ex) {
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex);
                }
            }
            throw th;
        }
        return reachable;
    }
}
