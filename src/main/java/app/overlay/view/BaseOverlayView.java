/*
 * Empty FrameLayout base, created only by subclasses or this package.
 */
package app.overlay.view;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseOverlayView extends FrameLayout {

    protected BaseOverlayView(Context context) {
        super(context);
    }

}
