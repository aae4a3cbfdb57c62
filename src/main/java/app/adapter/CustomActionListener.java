/*
 * Receives the list position of the item that was clicked.
 */
package app.adapter;

public interface CustomActionListener {
    void onItemClick(int position);
}
