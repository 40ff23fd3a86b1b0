/*
 * send queues a job on TaskExecutor that runs post and hands the boolean to the callback. post
 * opens the connection with 10-second connect and read timeouts and writes the ParamUtil-encoded
 * parameters as a UTF-8 body. Any exception, whether a malformed URL, a timeout or an I/O error,
 * ends as false, and the connection is always disconnected.
 */
package com.vivo.unionsdk.net;

import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.ParamUtil;
import com.vivo.unionsdk.TaskExecutor;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// Posts a report form-encoded to its URL, off the calling thread
public final class ReportSender {

    private static final String TAG = "ReportSender";
    private static final int TIMEOUT_MS = 10000;

    public interface Callback {
        void onResult(boolean sent);
    }

    private ReportSender() {
    }

    // Sends the report and tells the callback, if any, whether it was sent; the callers give nothing as extra
    public static void send(final String url, final Map<String, String> params, final Callback callback, Object extra) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean sent = post(url, params);
                if (callback != null) {
                    // The callback runs on the executor's thread, not on the caller's.
                    callback.onResult(sent);
                }
            }
        });
    }

    private static boolean post(String url, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(ParamUtil.encodeParams(params).getBytes(StandardCharsets.UTF_8));
            // Closing the stream finishes the request body before the response code is read.
            out.close();
            int code = connection.getResponseCode();
            LogUtil.d(TAG, "report to " + url + ": " + code);
            // Only 200 counts as sent; for example 201 or 204 report false.
            return code == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            LogUtil.w(TAG, "report to " + url + " failed", e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
