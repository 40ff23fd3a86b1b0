package com.vivo.ad.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.vivo.mobilead.util.ResourceLoader;

/**
 * 图片弹框布局，信息卡片位于右侧
 */
public final class AdImageCardLayout extends RelativeLayout implements AdCardContent {

    private ImageView coverImage;
    private AdCardView2 infoCard;
    private TextView closeButton;

    private LinearLayout container;

    public AdImageCardLayout(Context context) {
        super(context, null, 0);

        coverImage = new ImageView(context);

        LayoutParams coverParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coverImage.setLayoutParams(coverParams);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        infoCard = new AdCardView2(context);

        infoCard.setBackgroundColor(Color.parseColor(
                StringDecoder.decode("", "")));
        infoCard.enlargeTitle();
        infoCard.setTitleColor(StringDecoder.decode("", ""));
        infoCard.setTitleTopMargin(DisplayUtil.dpToPxRounded(context, 12));
        infoCard.enlargeDesc();
        infoCard.setDescColor(StringDecoder.decode("", ""));
        infoCard.setDescTopMargin(DisplayUtil.dpToPxRounded(context, 4));
        infoCard.enlargeAction();
        infoCard.setActionColor(StringDecoder.decode("", ""));
        Drawable actionIcon = ResourceLoader.loadDrawable(context,
                StringDecoder.decode("", ""));
        if (actionIcon != null) {
            actionIcon.setBounds(0, 0,
                    DisplayUtil.dpToPxRounded(context, actionIcon.getMinimumWidth()),
                    DisplayUtil.dpToPxRounded(context, actionIcon.getIntrinsicHeight()));
            infoCard.setActionIcon(actionIcon);
        }
        infoCard.enlargeRating();
        infoCard.setRatingTopMargin(DisplayUtil.dpToPxRounded(context, 27));
        infoCard.setButtonTopMargin(DisplayUtil.dpToPxRounded(context, 15));
        infoCard.setButtonSize(DisplayUtil.dpToPxRounded(context, 167),
                DisplayUtil.dpToPxRounded(context, 33));
        infoCard.setPadding(
                DisplayUtil.dpToPxRounded(context, 34),
                0,
                DisplayUtil.dpToPxRounded(context, 34),
                0);

        LayoutParams infoParams = new LayoutParams(
                DisplayUtil.dpToPxRounded(context, 313), LayoutParams.MATCH_PARENT);
        infoParams.addRule(ALIGN_PARENT_RIGHT);
        infoCard.setLayoutParams(infoParams);

        closeButton = new TextView(getContext());
        closeButton.setBackground(
                DisplayUtil.createRoundedBackground(context,
                        DisplayUtil.dpToPxRounded(context, 18),
                        StringDecoder.decode("", "")));
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        closeButton.setPadding(
                DisplayUtil.dpToPxRounded(context, 16),
                DisplayUtil.dpToPxRounded(context, 7),
                DisplayUtil.dpToPxRounded(context, 16),
                DisplayUtil.dpToPxRounded(context, 7));
        closeButton.setTextColor(Color.WHITE);
        closeButton.setText(StringDecoder.decode("", ""));

        LayoutParams closeParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.rightMargin = DisplayUtil.dpToPxRounded(context, 15);
        closeParams.topMargin = DisplayUtil.dpToPxRounded(context, 15);
        closeButton.setLayoutParams(closeParams);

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

        addView(coverImage);
        addView(infoCard);
        addView(closeButton);
        addView(container);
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
