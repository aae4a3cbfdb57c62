/*
 * Receives the adapter position of the item that was clicked.
 */
package app.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
