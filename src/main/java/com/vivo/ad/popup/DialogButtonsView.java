package com.vivo.ad.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.video.color.ColorPalette;
import com.vivo.mobilead.util.AdLinkUtil;

/**
 * Title on top, positive and negative buttons side by side below it.
 */
public final class DialogButtonsView extends LinearLayout {

    private TextView titleView;
    private Button positiveButton;
    private Button negativeButton;

    public DialogButtonsView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        titleView = new TextView(context);
        titleView.setId(AdLinkUtil.generateViewId());
        titleView.setTextColor(Color.BLACK);
        titleView.setLineSpacing(5, 1);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView.setGravity(Gravity.CENTER);
        int paddingTop = DisplayUtil.dpToPxRounded(getContext(), 30);
        int paddingLeftRight = DisplayUtil.dpToPxRounded(getContext(), 25);
        int r = DisplayUtil.dpToPxRounded(getContext(), 10);
        titleView.setPadding(paddingLeftRight, paddingTop, paddingLeftRight, paddingTop);
        float[] radii = new float[]{r, r, r, r, 0, 0, 0, 0};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadii(radii);
        setBackgroundCompat(titleView, drawable);
        titleParams.weight = 2;
        this.addView(titleView, titleParams);

        View buttonsSeperator = new ImageView(context);
        ImageView imageView = (ImageView) buttonsSeperator;
        imageView.setId(AdLinkUtil.generateViewId());
        imageView.setImageDrawable(new ColorDrawable(ColorPalette.secondaryColor));
        this.addView(buttonsSeperator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3));

        LinearLayout.LayoutParams buttonBox = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(AdLinkUtil.generateViewId());
        buttonBox.weight = 1;
        this.addView(relativeLayout, buttonBox);

        ImageView buttonDividerLine = new ImageView(context);
        final int divideLineId = AdLinkUtil.generateViewId();
        buttonDividerLine.setId(divideLineId);
        buttonDividerLine.setBackgroundColor(ColorPalette.secondaryColor);
        imageView = (ImageView) buttonDividerLine;
        imageView.setImageDrawable(new ColorDrawable(ColorPalette.secondaryColor));
        RelativeLayout.LayoutParams serate = new RelativeLayout.LayoutParams(3, ViewGroup.LayoutParams.MATCH_PARENT);
        serate.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(buttonDividerLine, serate);


        positiveButton = new Button(context);
        positiveButton.setTextColor(ColorPalette.secondaryColor);
        positiveButton.setId(AdLinkUtil.generateViewId());
        positiveButton.setGravity(Gravity.CENTER);
        positiveButton.setTextSize(18);
        float r1 = r;
        radii = new float[]{0, 0, 0, 0, 0, 0, r1, r1};
        drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadii(radii);
        drawable.setStroke(0, ColorPalette.primaryColor);
        setBackgroundCompat(positiveButton, drawable);
        RelativeLayout.LayoutParams rightButtonsLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightButtonsLayoutParams.addRule(RelativeLayout.LEFT_OF, divideLineId);
        relativeLayout.addView(positiveButton, rightButtonsLayoutParams);

        negativeButton = new Button(context);
        negativeButton.setTextColor(ColorPalette.highlightColor);
        negativeButton.setId(AdLinkUtil.generateViewId());
        negativeButton.setGravity(Gravity.CENTER);
        negativeButton.setTextSize(18);
        float r2 = r;
        radii = new float[]{0, 0, 0, 0, r2, r2, 0, 0};
        drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadii(radii);
        drawable.setStroke(0, ColorPalette.primaryColor);
        setBackgroundCompat(negativeButton, drawable);
        RelativeLayout.LayoutParams leftButtonLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftButtonLayoutParams.addRule(RelativeLayout.RIGHT_OF, divideLineId);
        relativeLayout.addView(negativeButton, leftButtonLayoutParams);
    }

    private static void setBackgroundCompat(View view, GradientDrawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setPositiveText(String positiveText) {
        positiveButton.setText(positiveText);
    }

    public void setNegativeText(String negativeText) {
        negativeButton.setText(negativeText);
    }

    public void setNegativeTextColor(String negativeTextColor) {
        negativeButton.setTextColor(Color.parseColor(negativeTextColor));
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
