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
    private AdCardView2 titleView;
    private TextView actionButton;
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

        titleView = new AdCardView2(context);
        titleView.enlargeTitle();
        titleView.setTitleTopMargin(DisplayUtil.dpToPxRounded(context, 12.0F));
        titleView.enlargeDesc();
        titleView.setDescTopMargin(DisplayUtil.dpToPxRounded(context, 4.0F));
        titleView.setRatingTopMargin(DisplayUtil.dpToPxRounded(context, 27.0F));
        titleView.enlargeAction();
        titleView.enlargeRating();
        titleView.setButtonTopMargin(DisplayUtil.dpToPxRounded(context, 15.0F));
        titleView.setButtonSize(DisplayUtil.dpToPxRounded(context, 167.0F), DisplayUtil.dpToPxRounded(context, 33.0F));
        titleView.setPadding(DisplayUtil.dpToPxRounded(context, 34.0F), 0,
                DisplayUtil.dpToPxRounded(context, 34.0F), 0);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        titleParams.weight = 1.0F;
        titleView.setLayoutParams(titleParams);

        root.addView(coverImage);
        root.addView(titleView);

        actionButton = new TextView(getContext());
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setText(StringDecoder.decode("", ""));
        int paddingH = DisplayUtil.dpToPxRounded(context, 16.0F);
        int paddingV = DisplayUtil.dpToPxRounded(context, 7.0F);
        actionButton.setPadding(paddingH, paddingV, paddingH, paddingV);
        actionButton.setBackground(DisplayUtil.createRoundedBackground(
                context, DisplayUtil.dpToPxRounded(context, 18.0F), StringDecoder.decode("", "")));

        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        actionParams.addRule(ALIGN_PARENT_TOP);
        actionParams.rightMargin = DisplayUtil.dpToPxRounded(context, 15.0F);
        actionParams.topMargin = DisplayUtil.dpToPxRounded(context, 15.0F);
        actionButton.setLayoutParams(actionParams);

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
        addView(actionButton);
        addView(tagLayout);
    }

    @Override
    public final ViewGroup getContainer() {
        return tagLayout;
    }

    @Override
    public final void setRating(float rating) {
        titleView.setRating(rating);
    }

    @Override
    public final void setImage(Bitmap bitmap) {
        coverImage.setImageBitmap(bitmap);
    }

    @Override
    public final void setButtonClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    @Override
    public final void setTitle(String title) {
        titleView.setTitle(title);
    }

    @Override
    public final void setRatingVisible(boolean visible) {
        titleView.setRatingVisible(visible);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setIcon(Bitmap bitmap) {
        titleView.setIcon(bitmap);
    }

    @Override
    public final void setCardClickListener(OnClickListener listener) {
        titleView.setButtonClickListener(listener);
    }

    @Override
    public final void setDescription(String description) {
        titleView.setDesc(description);
    }

    @Override
    public final void setSubtitle(String subtitle) {
        titleView.setActionText(subtitle);
    }

    @Override
    public final void setFooter(String tagText) {
        titleView.setButtonText(tagText);
    }
}
