/*
 * A single shared receiver keeps a set of package names that addEntry fills. registerReceiver must
 * run before any install broadcast can reach onReceive, which removes the installed package from
 * the set and logs it.
 */
package com.vivo.mobilead.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.util.VADLog;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches for the install of the apps whose store page an ad opened.
 */
public final class AppWatcher extends BroadcastReceiver {
    private static final AppWatcher instance = new AppWatcher();
    /**
     * Every method that touches this set is synchronized on the same instance, so the set is
     * always guarded by that lock.
     */
    private final Set<String> watched = new HashSet<>();
    private boolean registered;

    private AppWatcher() {
    }

    public static AppWatcher getInstance() {
        return instance;
    }

    /** Starts listening for installs; a second call changes nothing. */
    public synchronized void registerReceiver() {
        if (this.registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        DisplayUtil.getAppContext().registerReceiver(this, filter);
        this.registered = true;
    }

    public synchronized void addEntry(String packageName) {
        this.watched.add(packageName);
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        // A package broadcast carries a package: URI whose scheme-specific part is the package
        // name; with no URI the name is null, which matches only if addEntry was given null.
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        // remove is true only for a watched package, so each entry is logged once and then
        // forgotten.
        if (this.watched.remove(packageName)) {
            VADLog.i("AppWatcher", "installed " + packageName);
        }
    }
}
