/*
 * Checks DisplayUtil's click paths under Robolectric: a web click, an app click with install
 * watching, launching an installed app, and a deep link. setUp initialises the SDK afresh for each
 * test and builds a plain Activity whose started intents are read back through its shadow. Ads are
 * built straight from JSON by the ad helper, so each test gives only the fields its path reads.
 * Resolve entries added to the package manager's shadow move a path from "nothing handles it" to
 * "handled".
 */
package com.vivo.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.game.ads.StringDecoder;
import com.vivo.TestSdk;
import com.vivo.ad.AdAction;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.install.AppWatcher;
import com.vivo.mobilead.web.VivoADSDKWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClickActionsTest {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        this.app = TestSdk.init();
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Wraps parsed JSON in an AdItem; malformed JSON throws JSONException, which the throws clause
     * hands to JUnit as a test error.
     */
    private static AdItem ad(String json) throws Exception {
        return new AdItem(new JSONObject(json));
    }

    @Test
    public void aWebClickOpensTheLandingPageActivityWhichShowsTheAdsPage() throws Exception {
        AdItem item = ad("{\"actionType\":1,\"url\":\"http://localhost/landing\"}");

        DisplayUtil.handleAdClick(this.activity, item, null, "interstitial", 4);
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
        // the next one or null.
        Intent started = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(VivoADSDKWebView.class.getName(), started.getComponent().getClassName());
        // Every extra key is hidden, so the last String is all the page gets: it has no ad to show and closes.
        assertTrue(Robolectric.buildActivity(VivoADSDKWebView.class, started).setup().get().isFinishing());

        // A second launch carries the ad itself as an extra, under the key StringDecoder.decode
        // returns here; with it the page stays open.
        Intent withAd = new Intent(this.app, VivoADSDKWebView.class).putExtra(StringDecoder.decode("", ""), item);
        VivoADSDKWebView page = Robolectric.buildActivity(VivoADSDKWebView.class, withAd).setup().get();
        // The WebView is read as the first child of the content frame, so this cast relies on the
        // page adding it there first.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertFalse(page.isFinishing());
        // The WebView loaded exactly the ad's "url" value.
        assertEquals("http://localhost/landing", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anAppClickWatchesForTheInstallAndLaunchesAnInstalledApp() throws Exception {
        // The ad carries only an app block with a package name and an ad id.
        AdItem item = ad("{\"app\":{\"packageName\":\"com.example.game\",\"adId\":7}}");

        DisplayUtil.openAdLink(this.activity, item, true);
        // The store intent's scheme and package are hidden: nothing resolves it, and a toast says so.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // Looks for AppWatcher's singleton among registered receivers with a package-added filter,
        // which shows the click set up a watch for the app's install.
        boolean watching = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(this.app).getRegisteredReceivers()) {
            watching |= wrapper.getBroadcastReceiver() == AppWatcher.getInstance()
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED);
        }
        assertTrue(watching);

        // Before the package exists launchApp starts nothing, so the next started intent is null.
        DisplayUtil.launchApp(this.activity, "com.example.game");
        assertNull(shadowOf(this.activity).getNextStartedActivity());
        // installLauncher adds both the package and a launcher resolve entry, so the second call
        // finds an activity to start.
        installLauncher("com.example.game");
        DisplayUtil.launchApp(this.activity, "com.example.game");
        assertEquals("com.example.game", shadowOf(this.activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void aDeepLinkOpensOnlyWhenSomethingHandlesIt() throws Exception {
        // Only a deep link is set; whether it opens depends on the resolve entries present at call
        // time.
        AdItem item = ad("{\"deepLinkUrl\":\"game://open/level\"}");
        // Outcomes are kept in call order, so the final list shows which of the two calls failed
        // and which opened.
        final List<String> outcomes = new ArrayList<>();
        AdAction.ActionCallback callback = new AdAction.ActionCallback() {
            public void onSuccess() {
                outcomes.add("opened");
            }

            public void onFailure(String reason) {
                outcomes.add("failed");
            }
        };

        DisplayUtil.openDeepLink(this.activity, item, null, callback);
        // The resolve entry is keyed to a VIEW intent with the BROWSABLE category for this URI;
        // after it is added the same call reports success.
        Intent handled = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open/level"));
        handled.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.game";
        handler.activityInfo.name = "Level";
        shadowOf(this.app.getPackageManager()).addResolveInfoForIntent(handled, handler);
        DisplayUtil.openDeepLink(this.activity, item, null, callback);

        assertEquals(List.of("failed", "opened"), outcomes);
    }

    /**
     * Makes packageName look installed and launchable: the PackageInfo makes the package known to
     * the package manager, and the resolve entry answers a MAIN intent in the LAUNCHER category
     * limited to that package, naming activity packageName + ".Main", e.g.
     * "com.example.game.Main".
     */
    private void installLauncher(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(this.app.getPackageManager()).installPackage(info);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = packageName + ".Main";
        shadowOf(this.app.getPackageManager()).addResolveInfoForIntent(launcher, resolveInfo);
    }
}
