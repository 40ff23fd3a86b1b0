package com.vivo.web;

/**
 * The bridge between native code and the page of a web view.
 */
public interface JsBridge {
    /** Loads the built-in start page. */
    void loadPresetUrl();

    /** Hands a message to the page's script. */
    void sendToPage(String message);

    /** Routes a bridge URL of the page to the native side. */
    void dispatchUrl(String url);
}
