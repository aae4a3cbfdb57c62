package app.adapter;

/**
 * Told by HomeAppAdapter when an app was opened, or its item popup shown or acted on.
 */
public interface HomeCallback {
    void onAppOpened();

    void onPopupShown();

    void onPopupAction();
}
