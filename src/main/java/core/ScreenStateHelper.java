package core;

import android.content.Context;

import com.ralrefen.openlauncher.service.OverlayService;

import app.lockscreen.LockScreenView;

/**
 * Gets the minute tick while the lock screen exists but is hidden, and keeps its status current
 * for when it shows again.
 */
public class ScreenStateHelper {

    public static void onTimeTick(Context context) {
        OverlayService service = OverlayService.overlayService;
        if (service != null && service.lockScreen != null) {
            LockScreenView lockScreen = service.lockScreen;
            lockScreen.post(() -> lockScreen.refreshStatus(false));
        }
    }
}
