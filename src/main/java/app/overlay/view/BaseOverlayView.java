package app.overlay.view;

import android.widget.FrameLayout;

public class BaseOverlayView extends FrameLayout {

    /**
     * Protected, so only subclasses can construct it.
     */
    protected BaseOverlayView() {
        super(null);
    }

}
