package app.lockscreen;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import com.ralrefen.openlauncher.service.NotificationServiceCustom;

import util.BackgroundExecutor;

/**
 * Next-track button of the control center's media block, the twin of its previous-track button:
 * skips through the media session, sends a media key 400 ms later, and falls back to the key
 * alone when there is no session.
 */
class NextTrackClickListener implements View.OnClickListener {
    final ControlCenterView view;

    NextTrackClickListener(ControlCenterView controlCenterView) {
        view = controlCenterView;
    }

    private void sendNextKey() {
        try {
            NotificationServiceCustom.myService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        } catch (Exception ignore) {
        }
    }

    // Runs on a background thread; the delayed key goes through the main-thread handler.
    private void skipToNext() {
        try {
            NotificationServiceCustom.myService.getMediaController().getTransportControls().skipToNext();
            view.handler.postDelayed(() -> sendNextKey(), 400);
        } catch (Exception e) {
            AudioManager am = (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
            }
        }
    }

    @Override
    public void onClick(View v) {
        view.postDelayed(() -> view.updateVolumeBar(), 1000);
        BackgroundExecutor.execute(() -> skipToNext());
    }
}
