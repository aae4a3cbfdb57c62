package app.capture;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window parameters for the overlay windows.
 */
public class LayoutParamsHelper {

    /**
     * Sets how the window may use the display cutout (e.g. short edges, drawing under the notch).
     * Cutout modes exist from API 28; below that nothing changes.
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
