/*
 * Receives PopupAdManager events; only the close callback must be implemented.
 */
package app.popup;

public abstract class PopupListener {
    public abstract void onPopupClosed(Object popupData);

    public void onSdkInitialized() {
    }

    public void onPopupLoaded() {
    }

    public void onPopupLoadFailed() {
    }
}
