package app.base;

/**
 * Told by BaseApplication.fetchIfStale when a config fetch has ended, whether or not it
 * succeeded.
 */
public interface ReadyCallback {
    void onReady();
}
