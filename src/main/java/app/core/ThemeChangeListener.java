package app.core;

/**
 * Gets the torch state that FlashlightHelper.queryTorchState found.
 */
public interface ThemeChangeListener {
    void onTorchState(boolean on);
}
