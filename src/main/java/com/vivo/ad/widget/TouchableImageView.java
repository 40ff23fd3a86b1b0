package com.vivo.ad.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class TouchableImageView extends ImageView implements View.OnClickListener {
    private OnPositionClickListener clickListener;
    private int touchRawX = 0, touchRawY = 0, touchX = 0, touchY = 0;

    public TouchableImageView(Context context) {
        super(context, null, 0);
        setOnClickListener(this);
    }

    public final void setClickListener(OnPositionClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onClick(View clickedView) {
        if (clickListener != null) {
            clickListener.onPositionClick(clickedView, touchRawX, touchRawY, touchX, touchY, false);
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
