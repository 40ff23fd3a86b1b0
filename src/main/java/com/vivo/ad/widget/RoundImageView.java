/*
 * Clips the image to a rounded rectangle the size of the view, with the same corner radius on
 * every corner.
 */
package com.vivo.ad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An image view that draws its image inside rounded corners.
 */
public class RoundImageView extends ImageView {
    private final float radius;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle and path are reused fields, rebuilt on each draw so a resize takes effect
        // without new allocations.
        this.bounds.set(0, 0, getWidth(), getHeight());
        this.clip.reset();
        this.clip.addRoundRect(this.bounds, this.radius, this.radius, Path.Direction.CW);
        // Saving and restoring around the clip keeps it to this image's drawing, so later drawing
        // on the canvas is not clipped.
        canvas.save();
        canvas.clipPath(this.clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
