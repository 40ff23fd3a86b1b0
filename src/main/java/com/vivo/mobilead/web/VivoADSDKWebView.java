/*
 * Shows an ad's URL in a WebView that fills the activity. onCreate reads an AdItem from the
 * launching intent and finishes at once when there is none or its URL is empty. Otherwise it loads
 * the URL with JavaScript enabled. Back walks the page history before leaving the activity, and
 * onDestroy releases the WebView.
 */
package com.vivo.mobilead.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.game.ads.StringDecoder;
import com.vivo.ad.model.AdItem;

import java.io.Serializable;

/**
 * The ad's landing page, opened by a click: it shows the page of the ad that DisplayUtil.startWebActivity hands on.
 */
public class VivoADSDKWebView extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra's key comes from StringDecoder.decode. Only an AdItem is accepted, and any
        // other value is treated as absent.
        Serializable extra = getIntent().getSerializableExtra(StringDecoder.decode("", ""));
        AdItem ad = extra instanceof AdItem ? (AdItem) extra : null;
        if (ad == null || TextUtils.isEmpty(ad.getUrl())) {
            // With no URL there is nothing to show, so the activity closes before any view is
            // created and webView stays null.
            finish();
            return;
        }
        this.webView = new WebView(this);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        this.webView.setWebViewClient(new WebViewClient());
        setContentView(this.webView);
        this.webView.loadUrl(ad.getUrl());
    }

    @Override
    public void onBackPressed() {
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // webView is null when onCreate returned early.
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }
}
