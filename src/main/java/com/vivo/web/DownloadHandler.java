package com.vivo.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.vivo.mobilead.util.VADLog;

/**
 * Hands a download that the page starts to the app that views its address (the browser, which downloads it).
 */
final class DownloadHandler implements DownloadListener {
    private final Context context;

    DownloadHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            VADLog.e("DownloadHandler", "no app downloads " + url, e);
        }
    }
}
