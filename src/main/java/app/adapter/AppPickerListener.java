/*
 * Receives the list position of the app that was tapped.
 */
package app.adapter;

public interface AppPickerListener {
    void onAppClicked(int position);
}
