/*
 * Callbacks for a color list row: row tap, first-image tap and the start of a drag.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryItem;

public interface ColorActionListener {
    void onColorSelected(CategoryItem item);
    void onColorClicked(CategoryItem item);
    void onDragStart(RecyclerView.ViewHolder viewHolder);
}
