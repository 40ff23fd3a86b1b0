package com.vivo.ad.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 带点击坐标信息的 RelativeLayout 控件
 */
public final class TouchableRelativeLayout extends RelativeLayout implements View.OnClickListener {
    private OnPositionClickListener clickListener;
    private int touchX = 0;
    private int touchY = 0;
    private int touchRawX = 0;
    private int touchRawY = 0;

    public TouchableRelativeLayout(Context context) {
        super(context);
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
            clickListener.onPositionClick(v, touchRawX, touchRawY, touchX, touchY, false);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchRawX = (int) event.getRawX();
            touchRawY = (int) event.getRawY();
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }
}
