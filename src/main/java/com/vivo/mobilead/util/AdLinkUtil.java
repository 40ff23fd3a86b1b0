package com.vivo.mobilead.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.dialog.DisplayUtil;

/**
 * View ids for views built in code, links handed to the app that views them, and the ad's link strip: the linked app's
 * name and package, opening the link on a tap.
 */
public final class AdLinkUtil {
    private AdLinkUtil() {
    }

    /** A view id that aapt's ids (0x7f...) and the framework's never use. */
    public static int generateViewId() {
        return View.generateViewId();
    }

    /** Hands the link to the app that views it (the given package's, when one is given); false when none does. */
    public static boolean viewLink(Context context, String link, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The context may be an application context, and starting an activity from one without
        // this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(packageName)) {
            // A pinned package that cannot open the link does not fall back to other apps; the
            // call returns false.
            intent.setPackage(packageName);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            VADLog.e("AdLinkUtil", "no app opens " + link, e);
            return false;
        }
    }

    /** Fills the container with the link's texts; true when it shows something. */
    public static boolean attachLinkInfo(final Context context, final String url, String pkg, String name, ViewGroup container, int textSizeDp) {
        // Cleared first, so binding again replaces the earlier texts instead of adding to them.
        container.removeAllViews();
        // Name comes before package, and an empty or null text gets no view.
        for (String text : new String[]{name, pkg}) {
            if (!TextUtils.isEmpty(text)) {
                TextView view = new TextView(context);
                view.setText(text);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
                view.setSingleLine();
                // The 4dp gap on the right keeps the two texts apart.
                view.setPadding(0, 0, DisplayUtil.dpToPxRounded(context, 4), 0);
                container.addView(view);
            }
        }
        // With neither text the container stays empty and no tap listener is set.
        if (container.getChildCount() == 0) {
            return false;
        }
        if (!TextUtils.isEmpty(url)) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is not pinned to pkg, and the result of viewLink is dropped.
                    viewLink(context, url, null);
                }
            });
        }
        return true;
    }

    public static void bindLinkContainer(Context context, String url, String pkg, String name, ViewGroup container) {
        // Texts are 10dp here, and the result is ignored.
        attachLinkInfo(context, url, pkg, name, container, 10);
    }

    public static boolean bindExtraView(Context context, String url, String pkg, String name, ViewGroup container) {
        return attachLinkInfo(context, url, pkg, name, container, 10);
    }
}
