package com.vivo.ad.widget;

import android.view.View;

/**
 * A click with where it happened: on screen (raw) and in the view, and whether it hit a button.
 */
public interface OnPositionClickListener {
    /**
     * isButton lets one listener tell a button hit from a tap elsewhere on the view.
     */
    public void onPositionClick(View view, int rawX, int rawY, int x, int y, boolean isButton);
}
