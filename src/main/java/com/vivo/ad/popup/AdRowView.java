package com.vivo.ad.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.widget.RoundImageView;

/**
 * Icon | Title     Action
 *      | Desc
 */
public final class AdRowView extends LinearLayout {
    private RoundImageView icon;
    private LinearLayout textContainer;
    private LinearLayout.LayoutParams textParams;
    private TextView titleView;
    private TextView descView;
    private TextView actionView;
    private LinearLayout.LayoutParams actionParams;

    public AdRowView(Context context) {
        super(context, null, 0);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundColor(Color.WHITE);

        icon = new RoundImageView(context, DisplayUtil.dpToPxRounded(context, 16f));
        icon.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtil.dpToPxRounded(context, 50f),
                DisplayUtil.dpToPxRounded(context, 50f)
        ));

        textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = DisplayUtil.dpToPxRounded(context, 12f);
        textParams.rightMargin = DisplayUtil.dpToPxRounded(context, 24f);
        textParams.weight = 1f;
        textContainer.setLayoutParams(textParams);

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        titleView.setTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL));
        descView = new TextView(context);
        descView.setTextSize(12);
        descView.setMaxLines(1);
        descView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        descView.setPadding(descView.getPaddingLeft(), DisplayUtil.dpToPxRounded(context, 2f), descView.getPaddingRight(), descView.getPaddingBottom());

        textContainer.addView(titleView);
        textContainer.addView(descView);

        actionView = new TextView(context);
        actionParams = new LinearLayout.LayoutParams(
                DisplayUtil.dpToPxRounded(context, 87f),
                DisplayUtil.dpToPxRounded(context, 25f));
        actionView.setLayoutParams(actionParams);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPxRounded(context, 11f));
        actionView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        actionView.setGravity(Gravity.CENTER);
        actionView.setBackground(DisplayUtil.createRoundedBackground(context, DisplayUtil.dpToPxRounded(context, 18f), StringDecoder.decode("", "")));

        addView(icon);
        addView(textContainer);
        addView(actionView);
    }

    public void setIcon(Bitmap iconBitmap) {
        icon.setImageBitmap(iconBitmap);
    }

    public void setActionClickListener(OnClickListener clickListener) {
        actionView.setOnClickListener(new ItemClickWrapper(clickListener));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setActionText(String text) {
        actionView.setText(text);
    }

}
