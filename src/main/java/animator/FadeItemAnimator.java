package animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Rows fade in when added and fade out when removed; a changed row is redrawn in place, without
 * the cross-fade.
 */
public class FadeItemAnimator extends DefaultItemAnimator {

    public FadeItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
