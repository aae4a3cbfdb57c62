/*
 * When the content's fade-out ends, refreshes the permission views for the current state and fades
 * them back in over 600 ms.
 */
package com.ralrefen.openlauncher.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimateInListener extends AnimatorListenerAdapter {
    final PermissionActivity activity;

    AnimateInListener(PermissionActivity permissionActivity) {
        activity = permissionActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.updateViews();
        // Clearing the listener keeps the end of this fade-in from running the swap again.
        activity.contentLayout.animate().setDuration(600L).alpha(1).setListener(null).start();
    }
}
