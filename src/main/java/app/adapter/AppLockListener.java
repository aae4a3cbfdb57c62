package app.adapter;

/**
 * Told by AppLockAdapter after a row's lock state was flipped.
 */
public interface AppLockListener {
    void onChanged();
}
