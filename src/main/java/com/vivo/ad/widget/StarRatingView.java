package com.vivo.ad.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.util.ResourceLoader;

/**
 * 星级评分组件
 */
public final class StarRatingView extends LinearLayout {
    private ImageView[] starViews = new ImageView[5];
    private Bitmap emptyStar;
    private Bitmap fullStar;
    private Bitmap halfStar;
    private int starCount;
    private float rating;
    private TextView label;
    private int starSpacing;

    public StarRatingView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        emptyStar = ResourceLoader.loadBitmap(context, StringDecoder.decode("", ""));
        fullStar = ResourceLoader.loadBitmap(context, StringDecoder.decode("", ""));
        halfStar = ResourceLoader.loadBitmap(context, StringDecoder.decode("", ""));
        starCount = 5;
        rating = 5.0f;
        // 将dp转为px
        starSpacing = DisplayUtil.dpToPxRounded(context, 3.0f);
        // 添加星星
        this.addStars(getContext());
        // 分隔竖线
        ImageView divider = new ImageView(context);
        divider.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        divider.setScaleType(ImageView.ScaleType.FIT_XY);
        int width = DisplayUtil.dpToPxRounded(context, 1.0f);
        int height = DisplayUtil.dpToPxRounded(context, 6.0f);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(width, height);
        int margin = DisplayUtil.dpToPxRounded(context, 6.0f);
        dividerParams.setMargins(margin, 0, margin, 0);
        addView(divider, dividerParams);
        // 文本
        label = new TextView(context);
        label.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        label.setSingleLine();
        this.addView(label, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // 末尾图标
        ImageView arrow = new ImageView(context);
        arrow.setScaleType(ImageView.ScaleType.FIT_XY);
        Drawable arrowDrawable = ResourceLoader.loadDrawable(context, StringDecoder.decode("", ""));
        arrow.setImageDrawable(arrowDrawable);
        int arrowMargin = DisplayUtil.dpToPxRounded(context, 2.0f);
        int arrowSize = DisplayUtil.dpToPxRounded(context, 9.0f);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        arrowParams.setMargins(arrowMargin, arrowMargin, arrowMargin, arrowMargin);
        addView(arrow, arrowParams);
    }

    // 添加星星视图
    private void addStars(Context context) {
        for (int i = 0; i < starCount; i++) {
            ImageView starView = new ImageView(context);
            starView.setImageBitmap(emptyStar);
            starView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dipToPx(getContext(), 12.0f), DisplayUtil.dipToPx(getContext(), 11.0f));
            params.leftMargin = starSpacing;
            starViews[i] = starView;
            addView(starView, params);
        }
    }

    // 设置评分
    public final void setRating(float ratingValue) {
        // 限制最大为星星数量
        rating = ratingValue > starCount ? starCount : ratingValue;
        // 填充满的星星数量（向下取整）
        int fullStars = (int) Math.floor(rating);
        // 填充满的星星
        for (int i = 0; i < fullStars; i++) {
            starViews[i].setImageBitmap(fullStar);
        }
        // 处理半星或空星情况
        if (fullStars < starCount) {
            float partialValue = rating - fullStars;
            if (partialValue < 0.3f) {
                // 空星
                starViews[fullStars].setImageBitmap(emptyStar);
            } else if (partialValue >= 0.3f && partialValue < 0.7f) {
                // 半星
                starViews[fullStars].setImageBitmap(halfStar);
            } else {
                // 满星
                starViews[fullStars].setImageBitmap(fullStar);
            }
            for (int i = fullStars + 1; i < starCount; i++) {
                starViews[i].setImageBitmap(emptyStar);
            }
        }
    }

    // 设置文本
    public final void setText(String text) {
        label.setText(text);
    }
}
