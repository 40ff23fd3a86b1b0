package com.vivo.ad.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.video.color.ColorPalette;
import com.vivo.mobilead.util.AdLinkUtil;

/**
 * Shows a count with a one-character suffix and an optional clickable label.
 */
public final class CountBadgeView extends LinearLayout {
    private TextView countView;
    private TextView badgeView;

    public CountBadgeView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        final int dp = 33;
        int height = DisplayUtil.dipToPx(getContext(), dp);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorPalette.parseColor(StringDecoder.decode("", "")));
        float cornerRadius = DisplayUtil.dipToPx(context, 16);
        drawable.setCornerRadius(cornerRadius);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
        int padding = DisplayUtil.dipToPx(context, 8);
        setPadding(padding, 0, padding, 0);

        LayoutParams countParams = new LayoutParams(height, height);
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setTextColor(ColorPalette.parseColor(StringDecoder.decode("", "")));
        countView.setId(AdLinkUtil.generateViewId());
        countView.setTextSize(16);
        addView(countView, countParams);

        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        badgeView = new TextView(context);
        badgeView.setTextColor(ColorPalette.parseColor(StringDecoder.decode("", "")));
        badgeView.setId(AdLinkUtil.generateViewId());
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setTextSize(15);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setText(StringDecoder.decode("", ""));
        badgeView.setVisibility(View.GONE);
        badgeParams.setMargins(0, 0, DisplayUtil.dipToPx(context, 8), 0);
        addView(badgeView, badgeParams);
    }

    public int getCount() {
        String content = countView.getText().toString();
        if (content.length() == 0) {
            return 0;
        }
        return Integer.valueOf(content.substring(0, content.length() - 1));
    }

    public void setCount(int count) {
        if (count < 0) {
            count = 0;
        }
        countView.setText(String.valueOf(count) + StringDecoder.decode("", ""));
    }

    public void setBadgeVisible(boolean visible) {
        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBadgeClickListener(View.OnClickListener listener) {
        badgeView.setOnClickListener(listener);
    }
}
