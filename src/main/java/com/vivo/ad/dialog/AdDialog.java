/*
 * Builds the interstitial's view tree in onCreate: a root FrameLayout holds either the big image
 * (when the AdInfo has an image) or an icon card, with a close mark laid over it. The window is
 * made transparent and sized by the mode. The same click listener is handed to every clickable
 * part of the ad. In onStart it posts a task that sends the root's place and size on screen to the
 * SizeListener. Call setMode before the dialog is first shown, because the mode is read only when
 * onCreate builds the window; the listener is read later, when the posted task runs.
 */
package com.vivo.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.widget.OnPositionClickListener;
import com.vivo.ad.widget.RoundImageView;
import com.vivo.ad.widget.TouchableButton;
import com.vivo.ad.widget.TouchableImageView;
import com.vivo.ad.widget.TouchableRelativeLayout;

/**
 * The interstitial ad: the big image, or the icon, title and description with a button; a close mark; once shown it tells
 * its bounds on screen.
 */
public final class AdDialog extends Dialog {
    private final AdModel adModel;
    private final AdInfo info;
    private final OnPositionClickListener clickListener;
    /**
     * May stay null; then the bounds are worked out but never reported.
     */
    private SizeListener sizeListener;
    private int mode;
    /**
     * Assigned in onCreate and read in onStart, which the Dialog lifecycle runs after onCreate.
     */
    private FrameLayout root;

    public AdDialog(Context context, AdModel adModel, AdInfo info, OnPositionClickListener clickListener) {
        super(context);
        this.adModel = adModel;
        this.info = info;
        this.clickListener = clickListener;
    }

    public void setListener(SizeListener listener) {
        this.sizeListener = listener;
    }

    /** Mode 1 fills the screen; otherwise the ad is a card in its middle. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView below, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        this.root = new FrameLayout(context);
        // A non-null image picks the full-image layout; with a null image the card is built from
        // the icon, title and description.
        this.root.addView(this.info.getImage() != null ? buildImage(context) : buildCard(context));
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setTextSize(20);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.argb(128, 0, 0, 0));
        close.setGravity(Gravity.CENTER);
        // The close mark only dismisses the dialog; it is not given clickListener, so tapping it
        // is not counted as an ad click.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A 28 dp square, rounded to whole pixels, added after the ad so that FrameLayout draws it
        // on top, pinned to the top end corner.
        int closeSize = DisplayUtil.dpToPxRounded(context, 28);
        this.root.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
        setContentView(this.root);
        Window window = getWindow();
        if (window != null) {
            // The transparent background stops the dialog's default frame from showing around the
            // ad.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Mode 1 gives MATCH_PARENT in both directions; any other value, including the default
            // 0, gives WRAP_CONTENT, so the window hugs the ad.
            int size = this.mode == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(size, size);
        }
    }

    private View buildImage(Context context) {
        TouchableImageView image = new TouchableImageView(context);
        image.setImageBitmap(this.info.getImage());
        // Keeps the bitmap's aspect ratio when the view is sized.
        image.setAdjustViewBounds(true);
        image.setClickListener(this.clickListener);
        return image;
    }

    private View buildCard(Context context) {
        TouchableRelativeLayout card = new TouchableRelativeLayout(context);
        card.setBackgroundColor(Color.WHITE);
        int padding = DisplayUtil.dpToPxRounded(context, 16);
        card.setPadding(padding, padding, padding, padding);
        // The card and its button get the same listener, so a tap on either reaches clickListener.
        card.setClickListener(this.clickListener);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // 12 dp is the icon's corner radius; the icon is drawn at 64 dp square and cropped to
        // fill.
        RoundImageView icon = new RoundImageView(context, DisplayUtil.dpToPxRounded(context, 12));
        icon.setImageBitmap(this.info.getIcon());
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int iconSize = DisplayUtil.dpToPxRounded(context, 64);
        column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        column.addView(text(context, this.info.getTitle(), 18, Color.BLACK));
        column.addView(text(context, this.info.getDesc(), 14, Color.DKGRAY));
        TouchableButton button = new TouchableButton(context);
        // "Install" when the ad carries an app model; "View" otherwise.
        button.setText(this.adModel != null ? "Install" : "View");
        button.setClickListener(this.clickListener);
        column.addView(button);
        card.addView(column);
        return card;
    }

    /**
     * The size is in sp, the TextView default unit.
     */
    private static TextView text(Context context, String value, int size, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(color);
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting waits until the root has been laid out; read directly in onStart, its width and
        // height would still be 0.
        this.root.post(new Runnable() {
            @Override
            public void run() {
                if (sizeListener != null) {
                    int[] location = new int[2];
                    // Fills location with x at index 0 and y at index 1, in screen pixels.
                    root.getLocationOnScreen(location);
                    sizeListener.onBoundsChanged(location[0], location[1], root.getWidth(), root.getHeight());
                }
            }
        });
    }

    /** The dialog's place and size on screen once it shows. */
    public interface SizeListener {
        public void onBoundsChanged(int x, int y, int width, int height);
    }
}
