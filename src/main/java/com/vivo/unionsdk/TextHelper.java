package com.vivo.unionsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TextHelper {

    private TextHelper() {
    }

    // The host app's string resource named key, or key itself when the app has none
    public static String convert(String key) {
        Context context = SdkManager.getInstance().getContext();
        // Before the SDK has a context, or for an empty key, nothing is looked up.
        if (context == null || TextUtils.isEmpty(key)) {
            return key;
        }
        // getIdentifier gives 0 when the app has no string of that name.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}
