package com.pelmetra.gokovawindfree.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The onAnimationEnd method for the fading out animation.
 * Should be applied as the listener for the ViewPropertyAnimation.
 */
class AnimationHideListener extends AnimatorListenerAdapter {

    final TabBaseFragment fragment;

    AnimationHideListener(TabBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE so that the transparent layer stops receiving touches; then toggling is unlocked
        // and the layer is recorded as hidden.
        fragment.helpLayer.setVisibility(View.GONE);
        fragment.helpLayerAnimating = false;
        fragment.helpLayerVisible = false;
    }
}
