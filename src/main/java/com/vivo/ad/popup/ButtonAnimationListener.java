package com.vivo.ad.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the action button's pulse of the card again when it ends, so that it loops.
 */
final class ButtonAnimationListener extends AnimatorListenerAdapter {
    private final AdCardView2 owner;

    ButtonAnimationListener(AdCardView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Starting the set again on every end makes the pulse loop with no count; animatorSet must
        // be the set this listener is attached to.
        this.owner.animatorSet.start();
    }
}
