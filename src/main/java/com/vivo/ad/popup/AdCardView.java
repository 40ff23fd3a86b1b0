package com.vivo.ad.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
 * 广告卡片视图
 */
public final class AdCardView extends RelativeLayout implements AdCardContent {
    private LinearLayout root;
    private ImageView coverImage;
    private AdCardView2 infoCard;
    private TextView closeButton;
    private LinearLayout tagLayout;

    public AdCardView(Context context) {
        super(context, null, 0);

        root = new LinearLayout(context);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(rootLayoutParams);

        setBackgroundColor(Color.WHITE);

        coverImage = new ImageView(context);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPxRounded(context, 203.0F));
        coverImage.setLayoutParams(coverParams);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        infoCard = new AdCardView2(context);
        infoCard.enlargeTitle();
        infoCard.setTitleTopMargin(DisplayUtil.dpToPxRounded(context, 12.0F));
        infoCard.enlargeDesc();
        infoCard.setDescTopMargin(DisplayUtil.dpToPxRounded(context, 4.0F));
        infoCard.setRatingTopMargin(DisplayUtil.dpToPxRounded(context, 27.0F));
        infoCard.enlargeAction();
        infoCard.enlargeRating();
        infoCard.setButtonTopMargin(DisplayUtil.dpToPxRounded(context, 15.0F));
        infoCard.setButtonSize(DisplayUtil.dpToPxRounded(context, 167.0F), DisplayUtil.dpToPxRounded(context, 33.0F));
        infoCard.setPadding(DisplayUtil.dpToPxRounded(context, 34.0F), 0,
                DisplayUtil.dpToPxRounded(context, 34.0F), 0);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        infoParams.weight = 1.0F;
        infoCard.setLayoutParams(infoParams);

        root.addView(coverImage);
        root.addView(infoCard);

        closeButton = new TextView(getContext());
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        closeButton.setTextColor(Color.WHITE);
        closeButton.setText(StringDecoder.decode("", ""));
        int paddingH = DisplayUtil.dpToPxRounded(context, 16.0F);
        int paddingV = DisplayUtil.dpToPxRounded(context, 7.0F);
        closeButton.setPadding(paddingH, paddingV, paddingH, paddingV);
        closeButton.setBackground(DisplayUtil.createRoundedBackground(
                context, DisplayUtil.dpToPxRounded(context, 18.0F), StringDecoder.decode("", "")));

        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.rightMargin = DisplayUtil.dpToPxRounded(context, 15.0F);
        closeParams.topMargin = DisplayUtil.dpToPxRounded(context, 15.0F);
        closeButton.setLayoutParams(closeParams);

        tagLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.addRule(ALIGN_PARENT_TOP);
        tagParams.addRule(ALIGN_PARENT_LEFT);
        tagParams.leftMargin = DisplayUtil.dpToPxRounded(getContext(), 20.0F);
        tagParams.topMargin = DisplayUtil.dpToPxRounded(getContext(), 20.0F);
        tagLayout.setLayoutParams(tagParams);
        tagLayout.setPadding(0, 5, 0, 5);
        tagLayout.setGravity(Gravity.CENTER_VERTICAL);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        tagLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));

        addView(root);
        addView(closeButton);
        addView(tagLayout);
    }

    @Override
    public final ViewGroup getContainer() {
        return tagLayout;
    }

    @Override
    public final void setRating(float rating) {
        infoCard.setRating(rating);
    }

    @Override
    public final void setImage(Bitmap bitmap) {
        coverImage.setImageBitmap(bitmap);
    }

    @Override
    public final void setButtonClickListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    @Override
    public final void setTitle(String title) {
        infoCard.setTitle(title);
    }

    @Override
    public final void setRatingVisible(boolean visible) {
        infoCard.setRatingVisible(visible);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setIcon(Bitmap bitmap) {
        infoCard.setIcon(bitmap);
    }

    @Override
    public final void setCardClickListener(OnClickListener listener) {
        infoCard.setButtonClickListener(listener);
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
}
