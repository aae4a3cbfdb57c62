package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.ControlCenterItem;

public interface ControlCenterItemListener {
    /** The drag handle of a row was touched. */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onItemClick(ControlCenterItem item);
}
