/*
 * Shrinks an added row to 0.8 when its add is queued and scales it back to 1 with an overshoot
 * when the add starts. When the add finishes the scale is reset, so a recycled view is never left
 * small.
 */
package animator;

import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Like FadeItemAnimator, but an added row also grows from 80% with a small overshoot.
 */
public class BouncyItemAnimator extends FadeItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean pending = super.animateAdd(holder);
        // Set after the super call so the row is already small when its fade begins.
        holder.itemView.setScaleX(0.8f);
        holder.itemView.setScaleY(0.8f);
        return pending;
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(getAddDuration()).setInterpolator(new OvershootInterpolator()).start();
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
    }
}
