package com.vivo.ad.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 带点击坐标信息的FrameLayout控件
 */
public final class TouchableFrameLayout extends FrameLayout implements View.OnClickListener {
    private OnPositionClickListener clickListener;
    private int touchRawX, touchRawY, touchX, touchY;

    public TouchableFrameLayout(Context context) {
        super(context);

        setOnClickListener(this);
    }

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
            touchRawX = (int) event.getRawX();
            touchRawY = (int) event.getRawY();
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }

        return super.onTouchEvent(event);
    }
}
