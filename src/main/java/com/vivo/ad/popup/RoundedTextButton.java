package com.vivo.ad.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.ad.video.color.ColorPalette;

/**
 * 自定义圆角文本按钮
 */
public final class RoundedTextButton extends TextView implements View.OnClickListener, View.OnTouchListener {
    private ActionListener actionListener;

    public RoundedTextButton(Context context) {
        super(context, null, 0);
        setOnClickListener(this);
        setOnTouchListener(this);
        setGravity(Gravity.CENTER);
        setTextSize(16.0F);
        setTextColor(Color.WHITE);

        // 创建圆角背景
        GradientDrawable background = new GradientDrawable();
        int color = ColorPalette.parseColor(StringDecoder.decode("", ""));
        background.setColor(color);
        background.setCornerRadius(DisplayUtil.dipToPx(context, 18.0F));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(background);
        } else {
            setBackgroundDrawable(background);
        }
    }

    /**
     * 设置按钮点击事件监听器
     */
    public final void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            event.getRawX();
            event.getRawY();
            event.getX();
            event.getY();
        }
        return false;
    }

    /**
     * 按钮动作监听器
     */
    public interface ActionListener {
        /**
         * 按钮被点击时触发的回调
         */
        void onAction();
    }
}
