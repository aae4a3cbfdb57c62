/*
 * Second half of the more-apps badge pulse. When the shrink to 0.4 ends, the frame (reached
 * through the pulse listener's activity) scales back to 1. It sets no listener, so the cycle stops
 * there.
 */
package com.ralrefen.openlauncher.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShrinkAnimatorListener extends AnimatorListenerAdapter {
    final PulseAnimatorListener pulseListener;

    ShrinkAnimatorListener(PulseAnimatorListener listener) {
        pulseListener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        pulseListener.activity.binding.frameLayout.animate().scaleX(1).scaleY(1).setListener(null).start();
    }
}
