package com.vivo.web;

/**
 * Runs a script in the web view's page, on the main thread.
 */
final class ScriptRunnable implements Runnable {
    private final CustomWebView webView;
    private final String script;

    ScriptRunnable(CustomWebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        // The null callback means the script's result never comes back to native code.
        this.webView.evaluateJavascript(this.script, null);
    }
}
