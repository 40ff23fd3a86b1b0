package com.vivo.ad.popup;

import android.animation.ValueAnimator;
import android.view.View;

final class ScaleUpListener implements ValueAnimator.AnimatorUpdateListener {
    private View target;

    ScaleUpListener(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (Float) (animation.getAnimatedValue());

        if (target != null) {
            target.setScaleX(currentValue);
            target.setScaleY(currentValue);
        }
    }
}
