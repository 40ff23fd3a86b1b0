package com.vivo.ad.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * 带点击坐标信息的按钮控件
 */
public final class TouchableButton extends Button implements View.OnClickListener {
    private OnPositionClickListener clickListener;
    private int touchX = 0;
    private int touchY = 0;
    private int touchRawX = 0;
    private int touchRawY = 0;

    public TouchableButton(Context context) {
        super(context, null, 0);
        setOnClickListener(this);
    }

    /**
     * 设置坐标点击事件监听器
     */
    public final void setClickListener(OnPositionClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (clickListener != null) {
            clickListener.onPositionClick(v, touchRawX, touchRawY, touchX, touchY, true);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            touchRawX = (int) event.getRawX();
            touchRawY = (int) event.getRawY();
        }
        return super.onTouchEvent(event);
    }
}
