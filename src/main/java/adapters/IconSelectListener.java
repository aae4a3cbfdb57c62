/*
 * Receives the grid position of the icon tapped in IconAdapter.
 */
package adapters;

public interface IconSelectListener {
    void onIconSelected(int position);
}
