/*
 * Holds a width and height in pixels exactly as given, with no range check; both fields are final,
 * so a size never changes.
 */
package com.vivo.ad.model;

/**
 * The screen's size in pixels.
 */
public final class ScreenSize {
    private final int width;
    private final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
