package com.vivo.web;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Scroller;

import com.game.ads.StringDecoder;
import com.vivo.sdk.core.web.bridge.JsCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class CustomWebView extends WebView implements JsBridge {

	private Context context;
	private Handler handler;
	private Scroller scroller;
	private ChromeClient chromeClient;
	private ViewClient viewClient;
	private HashMap<String, JsCallback> callbacks;
	private Map<String, JsCallback> otherCallbacks;

	public CustomWebView(Context context) {
		this(context, (byte) 0);
	}

	private CustomWebView(Context context, byte flag) {
		this(context, '\u0000');
	}

	private CustomWebView(Context context, char flag) {
		super(context, null, -1);
		callbacks = new HashMap<>();
		otherCallbacks = new HashMap<>();
		handler = new Handler();
		this.context = context;
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		Resources resources = context.getResources();

		try {
			float density = resources.getDisplayMetrics().density;
		} catch (Exception e) {
			StringDecoder.decode("", "");
			StringDecoder.decode("", "");
		}

		this.setDownloadListener(new DownloadHandler(context));
		this.setWebChromeClient(new ChromeClient(this.context));
		this.setWebViewClient(new ViewClient(this.context, this));
		this.scroller = new Scroller(context);
		WebSettings settings = this.getSettings();
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setSavePassword(false);
		String userAgent = settings.getUserAgentString();
		settings.setUserAgentString(((TextUtils.isEmpty(null) ? "" : null) + " " + userAgent));
		settings.setAllowFileAccess(true);
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		try {
			Method method = settings.getClass().getMethod(StringDecoder.decode("", ""), Integer.TYPE);
			method.invoke(settings, 0);
		} catch (Exception e) {
		}
	}

	/**
	 * 后退后若当前页地址仍匹配则继续后退
	 */
	private void skipMatchingHistory(int steps) {
		if (steps >= 0) {
			return;
		}
		WebBackForwardList history = this.copyBackForwardList();
		WebHistoryItem currentItem;
		String originalUrl;
		boolean matches = history != null && (currentItem = history.getCurrentItem()) != null
				&& (originalUrl = currentItem.getOriginalUrl()) != null
				&& originalUrl.contains(StringDecoder.decode("", ""));
		if (matches && this.canGoBack()) {
			this.goBack();
		}
	}


	/**
	 * 允许第三方cookie
	 */
	private void enableThirdPartyCookies() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
		}
	}

	/**
	 * 加载预设地址
	 */
	@Override
	public final void loadPresetUrl() {
		loadUrl(StringDecoder.decode("", ""));
	}

	/**
	 * 发送URL给WEB
	 *
	 * @param uri 请求连接
	 */
	@Override
	public final void sendToPage(String uri) {
		StringDecoder.decode("", "");
		new StringBuilder(StringDecoder.decode("", "")).append(uri);
		ReportPayload report = new ReportPayload();
		report.clearPayload();
		report.setUrl(uri);
		report.setTag(StringDecoder.decode("", ""));
		String result = report.toJson().toString();
		String escaped = result.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		String script = String.format(StringDecoder.decode("", ""), escaped);
		handler.post(new ScriptRunnable(this, script));
	}

	/**
	 * 解析页面请求地址并分发
	 *
	 * @param url 请求地址
	 */
	@Override
	public final void dispatchUrl(String url) {
		StringDecoder.decode("", "");
		new StringBuilder(StringDecoder.decode("", "")).append(url);
		String path = Uri.parse(url).getPath().replace(StringDecoder.decode("", ""), "");
		String link = Uri.parse(url).getQueryParameter(StringDecoder.decode("", ""));
		String packageName = Uri.parse(url).getQueryParameter(StringDecoder.decode("", ""));
		byte kind = 0;
		if (url.contains(StringDecoder.decode("", ""))) {
			kind = 1;
		} else if (url.contains(StringDecoder.decode("", ""))) {
			kind = 2;
		} else if (url.contains(StringDecoder.decode("", ""))) {
			kind = 3;
		}

		JsCallback callback = null;
		if (1 == kind) {
			callback = callbacks.get(path);
		} else if (2 == kind) {
			callback = otherCallbacks.get(path);
		} else if (3 == kind) {
			viewClient.handleBridgeCall(path, packageName, link);
			return;
		}

		StringDecoder.decode("", "");
		new StringBuilder(StringDecoder.decode("", "")).append(path).append(StringDecoder.decode("", "")).append(callback);
	}

	@Override
	public final void computeScroll() {
		if (this.scroller.computeScrollOffset()) {
			this.scrollTo(0, this.scroller.getCurrY());
			this.postInvalidate();
		}

		super.computeScroll();
	}

	@Override
	public final void goBack() {
		super.goBack();
		this.skipMatchingHistory(-1);
	}

	@Override
	public final void goBackOrForward(int steps) {
		super.goBackOrForward(steps);
		this.skipMatchingHistory(steps);
	}

	@Override
	public final void loadUrl(String url) {
		if (this.chromeClient != null) {
			ChromeClient.reset();
			enableThirdPartyCookies();
		}
		super.loadUrl(url);
	}

	@Override
	public final void loadUrl(String url, Map<String, String> headers) {
		if (chromeClient != null) {
			ChromeClient.reset();
			enableThirdPartyCookies();
		}
		super.loadUrl(url, headers);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public final void setWebChromeClient(WebChromeClient client) {
		if (client instanceof ChromeClient) {
			this.chromeClient = (ChromeClient) client;
		}
		super.setWebChromeClient(client);
	}

	@Override
	public final void setWebViewClient(WebViewClient client) {
		if (client instanceof ViewClient) {
			this.viewClient = (ViewClient) client;
		}
		super.setWebViewClient(client);
	}
}
