/*
 * Walks the manifest's pull-parser events once, keeping two pieces of state: the last activity,
 * alias, service or receiver seen, and the intent filter that is still open. Later action,
 * category and data tags attach to that filter. Activities and aliases carry their theme and
 * filters, while services and receivers carry only their name. Meta-data of the application goes
 * into one Bundle that is set on the PackageInfo at the end.
 */
package com.vivo.unionsdk.c;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.PatternMatcher;

import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.PackageInfo;

import org.xmlpull.v1.XmlPullParser;

// Reads the components and meta-data that the installed app's manifest declares. The manifest is parsed
// itself because PackageManager does not hand out the intent filters.
final class PackageInfoLoader {

    private static final String TAG = "PackageInfoLoader";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private PackageInfoLoader() {
    }

    /**
     * Returns null if the manifest cannot be opened or any parse step throws; the partly filled
     * PackageInfo is dropped in that case.
     */
    static PackageInfo readManifest(Context context) {
        PackageInfo info = new PackageInfo();
        Bundle metaData = new Bundle();
        XmlResourceParser parser = null;
        try {
            parser = context.getAssets().openXmlResourceParser("AndroidManifest.xml");
            ComponentInfo component = null;
            IntentFilter filter = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String tag = parser.getName();
                // The filter is cleared at its end tag before non-start events are skipped, so
                // tags after a closed filter cannot join it.
                if (event == XmlPullParser.END_TAG && "intent-filter".equals(tag)) {
                    filter = null;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Null when the tag has no android:name; fullName passes null through unchanged.
                String name = parser.getAttributeValue(ANDROID_NS, "name");
                if ("activity".equals(tag) || "activity-alias".equals(tag)) {
                    // Entries are keyed by full name, so a repeated name keeps the last
                    // declaration.
                    ActivityInfo activity = new ActivityInfo(fullName(context, name));
                    activity.setTheme(parser.getAttributeResourceValue(ANDROID_NS, "theme", 0));
                    ("activity".equals(tag) ? info.getActivities() : info.getAliases()).put(activity.getName(), activity);
                    component = activity;
                } else if ("service".equals(tag) || "receiver".equals(tag)) {
                    component = new ComponentInfo(fullName(context, name));
                    ("service".equals(tag) ? info.getServices() : info.getReceivers()).put(component.getName(), component);
                } else if ("intent-filter".equals(tag)) {
                    filter = new IntentFilter();
                    // Only an activity or alias keeps the filter; a filter under a service or
                    // receiver is still filled but is stored nowhere.
                    if (component instanceof ActivityInfo) {
                        ((ActivityInfo) component).addIntentFilter(filter);
                    }
                } else if ("meta-data".equals(tag) && parser.getDepth() == 3) {
                    // Depth counts from the manifest tag as 1 and application as 2, so only direct
                    // children of application (depth 3) are taken. Meta-data inside a component
                    // (depth 4) is skipped. A repeated name keeps its last value.
                    metaData.putString(name, parser.getAttributeValue(ANDROID_NS, "value"));
                } else if (filter != null) {
                    // actions and data outside an intent filter (such as those of <queries>) are not the app's
                    if ("action".equals(tag)) {
                        filter.addAction(name);
                    } else if ("category".equals(tag)) {
                        filter.addCategory(name);
                    } else if ("data".equals(tag)) {
                        addData(filter, parser);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "cannot read the app's manifest", e);
            return null;
        } finally {
            if (parser != null) {
                // Runs on both the success and the failure path, so the parser is closed before a
                // null is returned.
                parser.close();
            }
        }
        info.setMetaData(metaData);
        return info;
    }

    /**
     * Only a leading dot is expanded: with package "com.example.game", ".MainActivity" becomes
     * "com.example.game.MainActivity", while "MainActivity" and "org.x.Y" stay as they are.
     */
    private static String fullName(Context context, String name) {
        return name != null && name.startsWith(".") ? context.getPackageName() + name : name;
    }

    /**
     * Only scheme, host and path are read, each independently, so a data tag with only a host adds
     * just an authority with no port. The path is matched literally; other data attributes are not
     * read.
     */
    private static void addData(IntentFilter filter, XmlPullParser parser) {
        String scheme = parser.getAttributeValue(ANDROID_NS, "scheme");
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        String host = parser.getAttributeValue(ANDROID_NS, "host");
        if (host != null) {
            filter.addDataAuthority(host, null);
        }
        String path = parser.getAttributeValue(ANDROID_NS, "path");
        if (path != null) {
            filter.addDataPath(path, PatternMatcher.PATTERN_LITERAL);
        }
    }
}
