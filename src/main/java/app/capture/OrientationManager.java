/*
 * Maps raw tilt angles from the orientation sensor to four screen orientations and tells the
 * listener only when the mapped orientation differs from the last one seen.
 */
package app.capture;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import app.core.LauncherPrefs;

public class OrientationManager extends OrientationEventListener{
    private OrientationListener listener;
    /**
     * Starts from the saved orientation, so the first notice comes only when the reading differs
     * from it.
     */
    private int cachedOrientation=LauncherPrefs.getInstance().getSavedOrientation();
    public OrientationManager(Context context, int rate, OrientationListener listener) {
        super(context, rate);
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // Unknown readings, as when the device lies flat, are skipped so the cached value holds.
        if (degrees==ORIENTATION_UNKNOWN)return;
        int ori;
        // Shared edges go to the earlier band: 140 is reverse landscape, 220 reverse portrait and
        // 300 landscape. Anything above 300 or below 60, such as 350 or 0, is portrait.
        if (degrees >= 60 && degrees <= 140) {
            ori = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        else if (degrees >= 140 && degrees <= 220){
            ori = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        else if (degrees >= 220 && degrees <= 300) {
            ori = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        else {
            ori = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        if (ori != cachedOrientation) {
            // orientation has changed, notify the listener
            cachedOrientation = ori;
            if (listener!=null){
                listener.onRotation(ori);
            }
        }
    }

    public interface OrientationListener{
        void onRotation(int ori);
    }
}
