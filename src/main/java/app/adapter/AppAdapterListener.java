package app.adapter;

/**
 * Told by AppListAdapter when a listed app has been opened.
 */
public interface AppAdapterListener {
    void onItemClick();
}
