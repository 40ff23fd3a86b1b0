/*
 * Adds to ComponentInfo an activity's theme resource ID, which is 0 until set, and its intent
 * filters in the order they were added. getIntentFilters returns the live list, so adding through
 * it or through addIntentFilter changes the same list.
 */
package com.vivo.unionsdk.c;

import android.content.IntentFilter;

import java.util.ArrayList;

public class ActivityInfo extends ComponentInfo {

    private int theme;
    private final ArrayList<IntentFilter> intentFilters = new ArrayList<>();

    public ActivityInfo(String name) {
        super(name);
    }

    public int getTheme() {
        return this.theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public ArrayList<IntentFilter> getIntentFilters() {
        return this.intentFilters;
    }

    public void addIntentFilter(IntentFilter filter) {
        this.intentFilters.add(filter);
    }
}
