/*
 * Receives the list position of the entry that was clicked.
 */
package app.adapter;

public interface DefaultAppListener {
    void onDefaultAppClicked(int position);
}
