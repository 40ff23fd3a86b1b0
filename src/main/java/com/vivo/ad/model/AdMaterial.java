/*
 * Reads the title, the description and the image addresses from an ad's "material" object. The
 * image list is never null: a missing list becomes an empty ArrayList, so callers can iterate over
 * it at once.
 */
package com.vivo.ad.model;

import com.vivo.ad.dialog.DisplayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The creative of an ad: title, description and image addresses.
 */
public final class AdMaterial implements Serializable {
    private final String title;
    private final String description;
    private final List<String> imageUrls;

    AdMaterial(JSONObject json) {
        this.title = DisplayUtil.optString("title", json);
        this.description = DisplayUtil.optString("description", json);
        List<String> urls = DisplayUtil.optStringList("imageUrls", json);
        this.imageUrls = urls == null ? new ArrayList<String>() : urls;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<String> getImageUrls() {
        return this.imageUrls;
    }
}
