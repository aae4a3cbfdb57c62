/*
 * First half of the more-apps badge pulse in ThemeActivity: when the grow to 1.6 ends, the frame
 * shrinks to 0.4 and ShrinkAnimatorListener takes over to restore it.
 */
package com.ralrefen.openlauncher.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PulseAnimatorListener extends AnimatorListenerAdapter {
    final ThemeActivity activity;

    PulseAnimatorListener(ThemeActivity themeActivity) {
        activity = themeActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        activity.binding.frameLayout.animate().scaleX(0.4f).scaleY(0.4f).setListener(new ShrinkAnimatorListener(PulseAnimatorListener.this)).start();
    }
}
