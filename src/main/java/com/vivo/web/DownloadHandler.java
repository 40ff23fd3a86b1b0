package com.vivo.web;

import android.content.Context;
import android.webkit.DownloadListener;

import com.vivo.mobilead.util.AdLinkUtil;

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
        // Only the address is handed on, with no package named; the user agent, content
        // disposition, MIME type and length are not passed.
        AdLinkUtil.viewLink(this.context, url, null);
    }
}
