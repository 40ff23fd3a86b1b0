package com.vivo.ad.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.ResourceLoader;

/**
 * 可获得焦点的图片 view，触摸时请求焦点，不消费触摸事件。
 */
public final class FocusImageView extends ImageView implements View.OnTouchListener {
    public FocusImageView(Context context) {
        super(context, null, 0);

        setBackgroundColor(Color.TRANSPARENT);
        Bitmap bitmap = ResourceLoader.loadBitmap(getContext(),
                StringDecoder.decode("", ""));
        setImageBitmap(bitmap);

        setOnTouchListener(this);

        setFocusableInTouchMode(true);
        setFocusable(true);
    }

    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        requestFocus();
        return false;
    }
}
