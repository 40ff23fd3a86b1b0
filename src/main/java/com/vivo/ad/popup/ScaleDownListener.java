package com.vivo.ad.popup;

import android.animation.ValueAnimator;
import android.view.View;

final class ScaleDownListener implements ValueAnimator.AnimatorUpdateListener {
    private View target;

    ScaleDownListener(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (Float) (animation.getAnimatedValue());

        //根据当前的动画值设置View的缩放比例
        if (target != null) {
            target.setScaleX(currentValue);
            target.setScaleY(currentValue);
        }
    }
}
