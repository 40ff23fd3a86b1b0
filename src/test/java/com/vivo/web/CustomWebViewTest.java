/*
 * Builds a CustomWebView in a Robolectric activity and drives it directly, through its ViewClient,
 * a MessageBridge and its download listener. Results are read from shadows: the last URL loaded,
 * the last script evaluated and the next intent the activity started.
 */
package com.vivo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewTest {
    private Activity activity;
    private CustomWebView web;
    private ViewClient client;

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.web = new CustomWebView(this.activity);
        // The cast holds only because the view installs a ViewClient as its WebViewClient while it
        // is constructed.
        this.client = (ViewClient) shadowOf(this.web).getWebViewClient();
    }

    @Test
    public void startPageAndMessagesReachThePageAsFarAsTheirHiddenTextsGo() {
        this.web.loadPresetUrl();
        // The preset address comes out empty, so the view loads an empty URL.
        assertEquals("", shadowOf(this.web).getLastLoadedUrl());

        // An anonymous subclass with no overrides, so only the bridge's own sendMessage path runs,
        // with the view as its listener.
        MessageBridge bridge = new MessageBridge() {
        };
        bridge.setListener(this.web);
        bridge.sendMessage("ready");
        // The message reaches the page through the main looper, so it must be drained before the
        // script is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The script's format is hidden, so the page runs an empty script.
        assertEquals("", shadowOf(this.web).getLastEvaluatedJavascript());
    }

    @Test
    public void bridgeUrlsGoToDispatchWhilePagesLoad() {
        // false leaves ordinary web addresses for the WebView to load itself.
        assertFalse(this.client.shouldOverrideUrlLoading(this.web, "https://example.com/page"));
        // true means the client takes over the custom-scheme URL and the WebView does not load it.
        assertTrue(this.client.shouldOverrideUrlLoading(this.web, "adbridge://call/open?link=market%3A%2F%2Fdetails"));

        // Every URL matches the first hidden kind, whose callbacks nothing registers: no native action runs.
        assertNull(shadowOf(this.activity).getNextStartedActivity());
    }

    @Test
    public void linksWithoutAPathGoToTheAppThatViewsThem() {
        assertTrue(this.client.shouldOverrideUrlLoading(this.web, "mailto:someone@example.com"));

        // The started intent carries the same URI as its data, so any app that views mailto links
        // can handle it.
        assertEquals(Uri.parse("mailto:someone@example.com"), shadowOf(this.activity).getNextStartedActivity().getData());
    }

    @Test
    public void openCallHandsTheLinkToItsAppAndTellsThePage() {
        // A call other than open starts nothing, even with a valid link.
        this.client.handleBridgeCall("close", null, "market://details?id=com.example.game");
        assertNull(shadowOf(this.activity).getNextStartedActivity());

        // Part of the open call's work is posted to the main looper, which the next line drains.
        this.client.handleBridgeCall("open", "com.example.store", "market://details?id=com.example.game");
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.game"), opened.getData());
        // The package from the call's second argument is set on the intent, so only that app may
        // take the link.
        assertEquals("com.example.store", opened.getPackage());
        assertEquals("", shadowOf(this.web).getLastEvaluatedJavascript());
    }

    @Test
    public void downloadsGoToTheAppThatViewsTheirAddress() {
        // Only the address is checked on the started intent; the user agent, disposition, type and
        // length are not.
        shadowOf(this.web).getDownloadListener().onDownloadStart("https://example.com/game.apk", "agent",
                "attachment", "application/vnd.android.package-archive", 2048);

        Intent download = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://example.com/game.apk"), download.getData());
    }
}
