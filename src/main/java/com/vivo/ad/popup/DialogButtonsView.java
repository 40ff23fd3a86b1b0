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
        int cornerRadius = DisplayUtil.dpToPxRounded(getContext(), 10);
        titleView.setPadding(paddingLeftRight, paddingTop, paddingLeftRight, paddingTop);
        float[] radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadii(radii);
        setBackgroundCompat(titleView, drawable);
        titleParams.weight = 2;
        this.addView(titleView, titleParams);

        ImageView buttonsSeparator = new ImageView(context);
        buttonsSeparator.setId(AdLinkUtil.generateViewId());
        buttonsSeparator.setImageDrawable(new ColorDrawable(ColorPalette.secondaryColor));
        this.addView(buttonsSeparator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3));

        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        RelativeLayout buttonRow = new RelativeLayout(context);
        buttonRow.setId(AdLinkUtil.generateViewId());
        buttonRowParams.weight = 1;
        this.addView(buttonRow, buttonRowParams);

        ImageView buttonDividerLine = new ImageView(context);
        final int divideLineId = AdLinkUtil.generateViewId();
        buttonDividerLine.setId(divideLineId);
        buttonDividerLine.setBackgroundColor(ColorPalette.secondaryColor);
        buttonDividerLine.setImageDrawable(new ColorDrawable(ColorPalette.secondaryColor));
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(3, ViewGroup.LayoutParams.MATCH_PARENT);
        dividerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        buttonRow.addView(buttonDividerLine, dividerParams);


        positiveButton = new Button(context);
        positiveButton.setTextColor(ColorPalette.secondaryColor);
        positiveButton.setId(AdLinkUtil.generateViewId());
        positiveButton.setGravity(Gravity.CENTER);
        positiveButton.setTextSize(18);
        radii = new float[]{0, 0, 0, 0, 0, 0, cornerRadius, cornerRadius};
        drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadii(radii);
        drawable.setStroke(0, ColorPalette.primaryColor);
        setBackgroundCompat(positiveButton, drawable);
        RelativeLayout.LayoutParams positiveParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        positiveParams.addRule(RelativeLayout.LEFT_OF, divideLineId);
        buttonRow.addView(positiveButton, positiveParams);

        negativeButton = new Button(context);
        negativeButton.setTextColor(ColorPalette.highlightColor);
        negativeButton.setId(AdLinkUtil.generateViewId());
        negativeButton.setGravity(Gravity.CENTER);
        negativeButton.setTextSize(18);
        radii = new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0};
        drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadii(radii);
        drawable.setStroke(0, ColorPalette.primaryColor);
        setBackgroundCompat(negativeButton, drawable);
        RelativeLayout.LayoutParams negativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        negativeParams.addRule(RelativeLayout.RIGHT_OF, divideLineId);
        buttonRow.addView(negativeButton, negativeParams);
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
