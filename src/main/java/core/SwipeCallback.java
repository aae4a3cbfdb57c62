/*
 * Attached to an ItemTouchHelper, this callback enables left and right swipes only for rows whose
 * view type matches the NOTIFICATION or GROUP ordinal. A finished swipe is handed to the adapter's
 * dismissItem. Drags are never enabled.
 */
package core;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.SbnExtNew;

import app.adapter.NotificationAdapter;

/**
 * Swiping a notification or a notification group sideways dismisses it; header and title rows
 * don't move.
 */
public class SwipeCallback extends ItemTouchHelper.Callback {
    private final NotificationAdapter adapter;

    public SwipeCallback(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int type = viewHolder.getItemViewType();
        // This works only while the adapter returns these enum ordinals as its view types. Any
        // other type gets 0 flags, so the row stays fixed.
        if (type == SbnExtNew.ITEM_TYPE.NOTIFICATION.ordinal() || type == SbnExtNew.ITEM_TYPE.GROUP.ordinal()) {
            return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }
        return 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // With no drag flags a drag never starts, so false is never relevant here.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.dismissItem(viewHolder);
    }
}
