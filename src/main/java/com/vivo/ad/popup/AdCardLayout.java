package com.vivo.ad.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;

/**
 * 弹窗布局：封面图、居中的信息卡片和右上角按钮
 */
public final class AdCardLayout extends RelativeLayout implements AdCardContent {
    private ImageView coverImage;
    private TextView closeButton;
    private AdCardView2 infoCard;
    private LinearLayout container;

    public AdCardLayout(Context context) {
        super(context, null, 0);

        setBackgroundColor(Color.BLACK);

        container = new LinearLayout(getContext());
        LayoutParams containerParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(ALIGN_PARENT_TOP);
        containerParams.addRule(ALIGN_PARENT_LEFT);
        containerParams.leftMargin = DisplayUtil.dpToPxRounded(getContext(), 20);
        containerParams.topMargin = DisplayUtil.dpToPxRounded(getContext(), 20);

        container.setLayoutParams(containerParams);
        container.setPadding(0, 5, 0, 5);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setBackgroundColor(Color.parseColor(
                StringDecoder.decode("", "")));

        closeButton = new TextView(getContext());
        closeButton.setBackground(
                DisplayUtil.createRoundedBackground(getContext(),
                DisplayUtil.dpToPxRounded(getContext(), 18),
                        StringDecoder.decode("", "")));
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        closeButton.setPadding(
                DisplayUtil.dpToPxRounded(getContext(), 16),
                DisplayUtil.dpToPxRounded(getContext(), 7),
                DisplayUtil.dpToPxRounded(getContext(), 16),
                DisplayUtil.dpToPxRounded(getContext(), 7));
        closeButton.setTextColor(Color.WHITE);
        closeButton.setText(StringDecoder.decode("", ""));

        LayoutParams closeParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.rightMargin = DisplayUtil.dpToPxRounded(getContext(), 15);
        closeParams.topMargin = DisplayUtil.dpToPxRounded(getContext(), 15);
        closeButton.setLayoutParams(closeParams);

        infoCard = new AdCardView2(getContext());
        GradientDrawable cardDrawable = new GradientDrawable();
        cardDrawable.setCornerRadius(
                DisplayUtil.dpToPxRounded(infoCard.getContext(), 16));
        cardDrawable.setColor(Color.WHITE);
        infoCard.setBackground(cardDrawable);
        infoCard.setRatingVisible(false);

        coverImage = new ImageView(getContext());
        LayoutParams coverParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams infoParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoParams.addRule(CENTER_IN_PARENT);
        boolean portrait =
                getContext().getResources().getConfiguration().orientation !=
                        Configuration.ORIENTATION_LANDSCAPE;
        if (portrait) {
            infoParams.setMargins(
                    DisplayUtil.dpToPxRounded(getContext(), 16), 0,
                    DisplayUtil.dpToPxRounded(getContext(), 16), 0);
            coverParams.height = LayoutParams.WRAP_CONTENT;
        } else {
            infoParams.width = DisplayUtil.dpToPxRounded(getContext(), 328);
        }
        coverParams.addRule(CENTER_IN_PARENT);
        coverImage.setLayoutParams(coverParams);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(coverImage);
        addView(container);
        addView(closeButton);
        addView(infoCard, infoParams);
    }

    @Override
    public final ViewGroup getContainer() {
        return container;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setImage(Bitmap bitmap) {
        coverImage.setImageBitmap(bitmap);
    }

    @Override
    public final void setRating(float rating) {
        infoCard.setRating(rating);
    }

    @Override
    public final void setRatingVisible(boolean visible) {
        infoCard.setRatingVisible(visible);
    }

    @Override
    public final void setIcon(Bitmap icon) {
        infoCard.setIcon(icon);
    }

    @Override
    public final void setTitle(String title) {
        infoCard.setTitle(title);
    }

    @Override
    public final void setDescription(String description) {
        infoCard.setDesc(description);
    }

    @Override
    public final void setSubtitle(String subtitle) {
        infoCard.setActionText(subtitle);
    }

    @Override
    public final void setFooter(String footer) {
        infoCard.setButtonText(footer);
    }

    @Override
    public final void setCardClickListener(OnClickListener listener) {
        infoCard.setButtonClickListener(listener);
    }

    @Override
    public final void setButtonClickListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }
}
