package app.capture;

/**
 * Answer of GestureHelper.prepareRecord: true when the screen-capture consent is at hand and the
 * capture or recording can start, false when ScreenRecorderActivity has to ask for it first.
 */
public interface ScreenCaptureCallback {
    void onResult(boolean granted);
}
