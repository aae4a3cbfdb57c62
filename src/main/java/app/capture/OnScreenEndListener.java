/*
 * Restores the home views to rest when the on-screen animation ends, clearing the animating flag.
 */
package app.capture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class OnScreenEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        HomeTransitions.resetAfterAnimation();
    }
}
