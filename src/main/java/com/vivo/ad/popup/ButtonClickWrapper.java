package com.vivo.ad.popup;

import android.view.View;

/**
 * 将点击事件转发给被包装的监听器（监听器为空时忽略）
 */
final class ButtonClickWrapper implements View.OnClickListener {

    private View.OnClickListener listener;

    ButtonClickWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
