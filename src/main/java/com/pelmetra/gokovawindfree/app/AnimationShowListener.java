package com.pelmetra.gokovawindfree.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The onAnimationEnd method for the fading in animation.
 * Should be applied as the listener for the ViewPropertyAnimation.
 */
class AnimationShowListener extends AnimatorListenerAdapter {

    final TabBaseFragment fragment;

    AnimationShowListener(TabBaseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The layer stays VISIBLE at alpha 1; the next toggle in showHelpLayer will fade it out.
        fragment.helpLayerAnimating = false;
        fragment.helpLayerVisible = true;
    }
}
