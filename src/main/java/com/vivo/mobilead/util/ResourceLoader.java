/*
 * Turns images from the app's assets or from base64 text into Bitmaps and BitmapDrawables, and
 * stacks two drawables into one. Both drawable loaders decode to a Bitmap and pass it through
 * toDrawable. As a result, a missing asset, undecodable bytes or malformed base64 all end as null
 * rather than an exception, and callers must handle null. combineDrawables accepts either argument
 * as null and leaves it out.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the SDK's images from the app's assets, or from base64 text; an image that is not there is null.
 */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static Bitmap loadBitmap(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            VADLog.w("ResourceLoader", "no image " + name);
            return null;
        } finally {
            // Closing in finally releases the stream on both success and failure. A close error is
            // ignored because the result is already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Drawable loadDrawable(Context context, String name) {
        return toDrawable(context, loadBitmap(context, name));
    }

    public static Drawable loadDrawableFromBase64(Context context, String data) {
        try {
            // Malformed base64 throws IllegalArgumentException, which is caught below. Bytes that
            // decode but are not an image give a null Bitmap and so a null drawable.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return toDrawable(context, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (IllegalArgumentException e) {
            VADLog.w("ResourceLoader", "bad base64 image");
            return null;
        }
    }

    /** One drawable of the given ones, the second drawn over the first; null when both are missing. */
    public static Drawable combineDrawables(Drawable bottom, Drawable top) {
        List<Drawable> layers = new ArrayList<>();
        for (Drawable layer : new Drawable[]{bottom, top}) {
            if (layer != null) {
                layers.add(layer);
            }
        }
        // Array order puts top last, so it draws over bottom. (null, icon) gives a LayerDrawable
        // with one layer, and (background, icon) gives two.
        return layers.isEmpty() ? null : new LayerDrawable(layers.toArray(new Drawable[0]));
    }

    private static Drawable toDrawable(Context context, Bitmap bitmap) {
        // Passing the Resources lets the drawable take the device's density into account.
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
