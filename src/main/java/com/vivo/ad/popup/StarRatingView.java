package com.vivo.ad.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.util.ResourceLoader;

/**
 * 评分的5颗星，包括实心、半实心、空心星
 */
public final class StarRatingView extends LinearLayout {
    private Bitmap fullStar;
    private Bitmap emptyStar;
    private Bitmap halfStar;
    private int starSpacing;
    // 用于显示实心星星的个数
    private float rating;
    private int starCount;

    private int starWidth;
    private int starHeight;

    public StarRatingView(Context context) {
        super(context, null, 0);

        this.setOrientation(HORIZONTAL);

        emptyStar = ResourceLoader.loadBitmap(context, StringDecoder.decode("", ""));
        fullStar = ResourceLoader.loadBitmap(context, StringDecoder.decode("", ""));
        halfStar = ResourceLoader.loadBitmap(context, StringDecoder.decode("", ""));

        starWidth = emptyStar.getWidth();
        starHeight = emptyStar.getHeight();
        starCount = 5;
        rating = 5;
        starSpacing = DisplayUtil.dpToPxRounded(context, 3f);

        populateStars(getContext());
    }

    private void populateStars(Context context) {
        for (int i = 0; i < starCount; i++) {
            ImageView starView = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(starWidth, starHeight);
            layoutParams.leftMargin = starSpacing;

            if (rating > i + 1) {
                starView.setImageBitmap(fullStar);
            } else if (rating < 0.3f + i) {
                starView.setImageBitmap(emptyStar);
            } else if (rating >= 0.3f + i && rating <= 0.7f + i) {
                starView.setImageBitmap(halfStar);
            } else {
                starView.setImageBitmap(fullStar);
            }
            this.addView(starView, layoutParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(starWidth * starCount + (starCount - 1) * starSpacing + 10, starHeight);
    }

    /**
     * 将星星尺寸设为13x14dp
     */
    public void enlarge() {
        starWidth = DisplayUtil.dpToPxRounded(getContext(), 13);
        starHeight = DisplayUtil.dpToPxRounded(getContext(), 14);
        setRating(rating);
        requestLayout();
    }

    /**
     * 设置实心星星的个数
     */
    public void setRating(float rating) {
        this.rating = rating > starCount ? starCount : rating;
        this.removeAllViews();
        populateStars(getContext());
    }

}
