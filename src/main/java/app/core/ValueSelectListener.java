package app.core;

/**
 * Gets the number picked in AppLauncher.showValueDialog.
 */
public interface ValueSelectListener {
    void onValueSelected(int value);
}
