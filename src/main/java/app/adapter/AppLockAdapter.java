/*
 * Lists apps with a lock toggle on each row. Tapping the right-hand part of a row flips that
 * item's status in place. It then asks RecyclerView to rebind only that row, so onBindViewHolder
 * repaints the icon and colors for the new state, and then it notifies the optional
 * AppLockListener. The items list is shared with the caller by reference, so the caller already
 * sees the new status when the callback arrives.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.AppLockItem;

import app.binding.ItemTwoImageTwoTextBinding;
import app.core.LauncherPrefs;

import java.util.ArrayList;

public class AppLockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class AppLockViewHolder extends RecyclerView.ViewHolder {
        private ItemTwoImageTwoTextBinding binding;

        public AppLockViewHolder(ItemTwoImageTwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.rightContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops -1 from a detached holder and positions past the end, so items is only
                    // indexed with a valid position.
                    if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition()) {
                        AppLockItem item = items.get(getBindingAdapterPosition());
                        // The item object itself is changed. Because the list is shared, the
                        // caller's copy holds the new status by the time onChanged fires.
                        item.setStatus(!item.isStatus());
                        // Rebinding this one row is what swaps the lock icon and colors. Without
                        // it the row would show the old state until it was rebound for another
                        // reason.
                        getOuter().notifyItemChanged(getBindingAdapterPosition());
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }
                }
            });
        }

        /**
         * Inside the anonymous click listener, this refers to the listener, so the enclosing
         * adapter is reached through this helper.
         */
        final AppLockAdapter getOuter() {
            return AppLockAdapter.this;
        }
    }

    private Context context;
    private ArrayList<AppLockItem> items = new ArrayList<>();
    private AppLockListener listener;

    public AppLockAdapter(Context context, ArrayList<AppLockItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The listener may be set at any time after construction. While it is null, toggling still
     * works and only the onChanged callback is skipped.
     */
    public void setListener(AppLockListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppLockViewHolder viewHolder = ((AppLockViewHolder) holder);
        AppLockItem item = items.get(position);
        viewHolder.binding.titleText.setText(item.getApp().getLabel());
        // Both branches set the end icon, the background and the text color, because a recycled
        // holder may still carry the other state's styling from its previous row.
        if (item.isStatus()) {
            viewHolder.binding.iconEnd.setImageResource(R.drawable.ic_lock_24dp);
            viewHolder.binding.leftContainer.setBackgroundColor(Color.parseColor("#D7FAFF"));
            viewHolder.binding.titleText.setTextColor(Color.BLACK);
        } else {
            viewHolder.binding.iconEnd.setImageResource(R.drawable.ic_lock_open_24dp);
            viewHolder.binding.leftContainer.setBackgroundColor(Color.TRANSPARENT);
            // Unlocked rows take their text color from the dark-mode setting, which is read again
            // on every bind.
            if (LauncherPrefs.getInstance().isDarkMode()) {
                viewHolder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.md_grey_300));
            } else {
                viewHolder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.md_grey_700));
            }
        }
        viewHolder.binding.subtitleText.setText(item.getMsg());
        viewHolder.binding.iconStart.setImageDrawable(item.getApp().getIcon());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppLockViewHolder(ItemTwoImageTwoTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
