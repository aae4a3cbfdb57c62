/*
 * Each constructor binds its adapter's swap or move method to swap, and only the weather-location
 * constructor also sets remove; ItemTouchHelper then asks this callback for flags on each row and
 * calls onMove during a drag and onSwiped after a swipe. Whether remove is null decides both
 * whether swipe is enabled and which swipe directions are allowed.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import app.adapter.ColorListAdapter;
import app.adapter.ControlCenterAdapter;
import app.adapter.WeatherLocationAdapter;

/**
 * Drag reordering (up and down) for a list whose adapter swaps two rows; the weather locations
 * also remove a row swiped sideways.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {
    private final BiConsumer<RecyclerView.ViewHolder, RecyclerView.ViewHolder> swap;
    /**
     * Not final and null for the control-center and color-list adapters, which turns swiping off
     * for them.
     */
    private Consumer<RecyclerView.ViewHolder> remove;

    public ItemMoveCallback(WeatherLocationAdapter adapter) {
        swap = adapter::swapItems;
        remove = adapter::removeItem;
    }

    public ItemMoveCallback(ControlCenterAdapter adapter) {
        swap = adapter::swapItems;
    }

    public ItemMoveCallback(ColorListAdapter adapter) {
        swap = adapter::moveItem;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is enabled only when a remove action exists.
        return remove != null;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0 without remove, so onSwiped is never reached with a null remove.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, remove == null ? 0 : ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        swap.accept(viewHolder, target);
        // Returning true tells ItemTouchHelper the rows were moved.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        remove.accept(viewHolder);
    }
}
