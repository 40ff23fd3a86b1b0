package com.vivo.ad.popup;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.widget.RoundImageView;
import com.vivo.mobilead.util.ResourceLoader;

/**
 * 图标、标题、描述、评分行和按钮纵向排列的广告卡片
 */
public final class AdCardView2 extends LinearLayout {

    private RoundImageView icon;
    private TextView titleView;
    private TextView descView;
    private TextView buttonView;
    private StarRatingView ratingView;
    private TextView actionView;
    private View divider;
    private LinearLayout ratingRow;

    private LinearLayout.LayoutParams titleParams;
    private LinearLayout.LayoutParams descParams;
    private LinearLayout.LayoutParams buttonParams;
    private LinearLayout.LayoutParams ratingParams;
    AnimatorSet animatorSet;

    public AdCardView2(Context context) {
        super(context, null, 0);

        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(Color.WHITE);

        this.setPadding(DisplayUtil.dpToPxRounded(context, 34f), DisplayUtil.dpToPxRounded(context, 34f),
                DisplayUtil.dpToPxRounded(context, 34f), DisplayUtil.dpToPxRounded(context, 34f));

        icon = new RoundImageView(context, DisplayUtil.dpToPxRounded(context, 16f));
        icon.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPxRounded(context, 50f), DisplayUtil.dpToPxRounded(context, 50f)));

        titleView = new TextView(context);
        titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DisplayUtil.dpToPxRounded(context, 14f);
        titleView.setLayoutParams(titleParams);
        titleView.setTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPxRounded(context, 17f));
        titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));

        descView = new TextView(context);
        descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = DisplayUtil.dpToPxRounded(context, 4f);
        descView.setLayoutParams(descParams);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPxRounded(context, 12f));
        descView.setMaxLines(2);
        descView.setGravity(Gravity.CENTER);
        descView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));

        ratingRow = new LinearLayout(context);
        ratingRow.setOrientation(HORIZONTAL);
        ratingRow.setGravity(Gravity.CENTER_VERTICAL);
        ratingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingParams.topMargin = DisplayUtil.dpToPxRounded(context, 20f);
        ratingRow.setLayoutParams(ratingParams);

        ratingView = new StarRatingView(context);

        divider = new View(context);

        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                DisplayUtil.dpToPxRounded(context, 1f),
                DisplayUtil.dpToPxRounded(context, 6f)
        );
        dividerParams.leftMargin = DisplayUtil.dpToPxRounded(context, 3f);
        dividerParams.rightMargin = DisplayUtil.dpToPxRounded(context, 3f);
        divider.setLayoutParams(dividerParams);

        actionView = new TextView(context);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPxRounded(context, 11f));
        actionView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        Drawable drawable = ResourceLoader.loadDrawableFromBase64(context, StringDecoder.decode("", ""));
        if (drawable != null) {
            drawable.setBounds(0, 0,
                    DisplayUtil.dpToPxRounded(context, drawable.getMinimumWidth()),
                    DisplayUtil.dpToPxRounded(context, drawable.getIntrinsicHeight()));
            actionView.setCompoundDrawables(null, null, drawable, null);
        }
        ratingRow.addView(ratingView);
        ratingRow.addView(divider);
        ratingRow.addView(actionView);

        buttonView = new TextView(context);
        buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = DisplayUtil.dpToPxRounded(context, 11f);
        buttonParams.width = DisplayUtil.dpToPxRounded(context, 140f);
        buttonParams.height = DisplayUtil.dpToPxRounded(context, 28f);
        buttonView.setLayoutParams(buttonParams);
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPxRounded(context, 11f));
        buttonView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setBackground(DisplayUtil.createRoundedBackground(context, DisplayUtil.dpToPxRounded(context, 18f), StringDecoder.decode("", "")));
        // 以下为按钮缩放动画：先缩小再放大
        final float initial = 1.0f;
        final float min = 0.84f;
        final float max = 1.0f;

        ValueAnimator scaleDown = ValueAnimator.ofFloat(initial, min);
        scaleDown.setDuration(1000);
        scaleDown.addUpdateListener(new ScaleDownListener(buttonView));
        ValueAnimator scaleUp = ValueAnimator.ofFloat(min, max);
        scaleUp.setDuration(1000);
        scaleUp.addUpdateListener(new ScaleUpListener(buttonView));
        animatorSet = new AnimatorSet();
        animatorSet.play(scaleDown).before(scaleUp);
        animatorSet.start();
        animatorSet.addListener(new ButtonAnimationListener(this));
        // 以上是按钮动画设定

        addView(icon);
        addView(titleView);
        addView(descView);
        addView(ratingRow);
        addView(buttonView);
    }

    public void setIcon(Bitmap iconBitmap) {
        icon.setImageBitmap(iconBitmap);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    /**
     *
     * @param rating 取值范围0~5
     */
    public void setRating(float rating) {
        ratingView.setRating(rating);
    }

    public void setActionIcon(Drawable drawable) {
        actionView.setCompoundDrawables(null, null, drawable, null);
    }

    public void setActionText(String text) {
        actionView.setText(text);
    }

    public void setButtonText(String text) {
        buttonView.setText(text);
    }

    public void setButtonClickListener(OnClickListener clickListener) {
        buttonView.setOnClickListener(new ButtonClickWrapper(clickListener));
    }

    public void enlargeTitle() {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPxRounded(getContext(), 20));
    }

    public void enlargeDesc() {
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPxRounded(getContext(), 14));
    }

    public void enlargeRating() {
        ratingView.enlarge();
    }

    public void enlargeAction() {
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPxRounded(getContext(), 13));
    }

    public void setRatingVisible(boolean visible) {
        ratingRow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleColor(String color) {
        titleView.setTextColor(Color.parseColor(color));
    }

    public void setDescColor(String color) {
        descView.setTextColor(Color.parseColor(color));
    }

    public void setActionColor(String color) {
        actionView.setTextColor(Color.parseColor(color));
    }

    public void setButtonTopMargin(int margin) {
        buttonParams.topMargin = margin;
        buttonView.setLayoutParams(buttonParams);
    }

    public void setDescTopMargin(int margin) {
        descParams.topMargin = margin;
        descView.setLayoutParams(descParams);
    }

    public void setRatingTopMargin(int margin) {
        ratingParams.topMargin = margin;
        ratingRow.setLayoutParams(ratingParams);
    }

    public void setTitleTopMargin(int margin) {
        titleParams.topMargin = margin;
        titleView.setLayoutParams(titleParams);
    }

    public void setButtonSize(int width, int height) {
        buttonParams.width = width;
        buttonParams.height = height;
        buttonView.setLayoutParams(buttonParams);
    }



}
