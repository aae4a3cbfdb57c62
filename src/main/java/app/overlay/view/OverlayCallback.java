/*
 * Single-method callback with no arguments and no result.
 */
package app.overlay.view;

public interface OverlayCallback {
    void onAction();
}
