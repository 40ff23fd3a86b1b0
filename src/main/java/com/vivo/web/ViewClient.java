package com.vivo.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vivo.mobilead.util.AdLinkUtil;
import com.vivo.mobilead.util.VADLog;

/**
 * The web view's client: pages load over http, https and file; a URL of any other scheme is the page's call to native
 * code and goes to the web view's dispatch, unless it has no path (mailto:, tel:) and goes to the app that views it.
 * Runs the native action of a bridge call and answers the page.
 */
public class ViewClient extends WebViewClient {
    private static final String TAG = "ViewClient";
    private static final String ACTION_OPEN = "open";
    private final Context context;
    private final CustomWebView webView;

    public ViewClient(Context context, CustomWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Returning false lets the web view load these schemes itself. The check ignores case, so
        // "HTTPS" also loads.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
            return false;
        }
        // An opaque URI such as mailto: has no path, so it goes to another app instead of the
        // bridge.
        if (uri.getPath() == null) {
            AdLinkUtil.viewLink(this.context, url, null);
        } else {
            this.webView.dispatchUrl(url);
        }
        // True on both branches, so the web view never loads a URL of any other scheme itself.
        return true;
    }

    /**
     * Runs the action the page named. "open": the link goes to the app that shows it (the given package's, when one is
     * given), and the page is told the link through sendToPage.
     */
    final void handleBridgeCall(String action, String packageName, String link) {
        // Any action but "open", or a null or empty link, is logged and dropped, and the page gets
        // no answer.
        if (!ACTION_OPEN.equals(action) || TextUtils.isEmpty(link)) {
            VADLog.w(TAG, "unknown bridge call " + action);
            return;
        }
        // The page is told only when viewLink returns true.
        if (AdLinkUtil.viewLink(this.context, link, packageName)) {
            this.webView.sendToPage(link);
        }
    }
}
