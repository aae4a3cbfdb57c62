package app.adapter;

/**
 * The "more" row of AppSearchAdapter.
 */
public interface AppSearchListener {
    void onSearchMoreClick();
}
