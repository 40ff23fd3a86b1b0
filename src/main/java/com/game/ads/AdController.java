package com.game.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.ad.AdBase;
import com.vivo.ad.model.AdItem;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The game's control of the ads it shows: which are on show, closing them all, and its own count of splash events.
 */
public final class AdController {
    /**
     * Preferences file of the splash event counts; each position keeps one count per event and its
     * last error message.
     */
    private static final String STATS_PREFS = "game_ads_stats";
    /**
     * Keys are held weakly, so an ad that is no longer referenced drops out without a close. Keys
     * match by identity, since AdBase does not override equals.
     */
    private static final Map<AdBase, AdItem> shownAds = new WeakHashMap<>();

    private AdController() {
    }

    /**
     * One item per ad: a later call for the same ad replaces its item.
     */
    public static synchronized void onAdReady(AdBase ad, AdItem item) {
        shownAds.put(ad, item);
    }

    public static synchronized void onAdClosed(AdBase ad) {
        shownAds.remove(ad);
    }

    /** Closes every ad on show, so that nothing covers the splash or the game. */
    public static void closeAds() {
        Map<AdBase, AdItem> open;
        // The copy is made under the lock and the ads are closed outside it. closeAd calls back
        // into onAdClosed, which removes from shownAds, and that would break an iteration over the
        // live map.
        synchronized (AdController.class) {
            open = new HashMap<>(shownAds);
        }
        // The copy holds the ads strongly, so none is dropped while the loop runs.
        for (Map.Entry<AdBase, AdItem> entry : open.entrySet()) {
            entry.getKey().closeAd(entry.getValue());
        }
    }

    /** Counts a splash event of a position (1 shown, 3 no ad, 4 clicked). */
    public static void reportSplashEvent(Context context, String positionId, String adId, String adName, boolean video, int event) {
        reportSplashEvent(context, positionId, adId, adName, video, event, null);
    }

    /** Counts a splash event of a position and keeps the last error message. */
    public static void reportSplashEvent(Context context, String positionId, String adId, String adName, boolean video, int event, String errorMsg) {
        SharedPreferences stats = context.getSharedPreferences(STATS_PREFS, Context.MODE_PRIVATE);
        // One counter per position and event, e.g. "pos1:3" counts the no-ad events of "pos1". A
        // null position gives "null:3".
        String key = positionId + ":" + event;
        SharedPreferences.Editor editor = stats.edit().putInt(key, stats.getInt(key, 0) + 1);
        // A null message leaves the last stored message in place; a new one replaces it.
        if (errorMsg != null) {
            editor.putString(positionId + ":error", errorMsg);
        }
        // apply writes in the background, so this returns before the count is on disk.
        editor.apply();
    }
}
