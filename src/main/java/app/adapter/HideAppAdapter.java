/*
 * Shows apps as icon rows that switch between hidden and visible when tapped. Each tap changes the
 * HideAppItem's state in place and rebinds only that row. A hidden row then shows a small overlay
 * icon and a background on the main icon, and a visible row removes both. Both icon views are
 * sized from LauncherPrefs when a holder is created, the overlay at a fraction of the main icon.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.HideAppItem;
import com.ralrefen.openlauncher.model.Item;

import app.binding.ItemImageTextBinding2;
import app.core.AppConstants;
import app.core.LauncherPrefs;
import util.Logger;

import java.util.ArrayList;

public class HideAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so state changes made on tap land in the caller's own items and can be
     * read from its list afterwards.
     */
    private ArrayList<HideAppItem> hiddenItems;

    public HideAppAdapter(Context context, ArrayList<HideAppItem> hiddenItems) {
        this.hiddenItems = hiddenItems;
        this.context = context;
    }

    class HideAppViewHolder extends RecyclerView.ViewHolder {

        private ItemImageTextBinding2 binding;

        public HideAppViewHolder(@NonNull ItemImageTextBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) during layout changes; such taps are dropped.
                    if (getBindingAdapterPosition() < 0) return;
                    if (getBindingAdapterPosition() < hiddenItems.size()) {
                        HideAppItem app = hiddenItems.get(getBindingAdapterPosition());

                        // Gone becomes visible through changeToVisible, and any other state
                        // becomes Gone. A failure is logged and the row is still rebound, so it
                        // shows whatever state resulted.
                        try {
                            if (app.getCurrentState() == AppConstants.AppVisibility.Gone) {
                                app.changeToVisible();
                            } else {
                                app.setCurrentState(AppConstants.AppVisibility.Gone);
                            }
                        } catch (Exception e) {
                            Logger.error("AppSearchViewHolder", e);
                        }

                        // outerAdapter reaches the enclosing adapter so only this one row is
                        // rebound rather than the whole list.
                        outerAdapter().notifyItemChanged(getBindingAdapterPosition());
                    }
                }
            });

            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.icon2.getLayoutParams();
                layoutParams.width = LauncherPrefs.getInstance().getIconSize();
                layoutParams.height = LauncherPrefs.getInstance().getIconSize();
                binding.icon2.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.icon1.getLayoutParams();
                // The overlay is the icon size divided by 2.5, truncated to an int. For a 100 px
                // icon that is 40 px; for 90 px it is 36 px.
                layoutParams2.width = (int) (LauncherPrefs.getInstance().getIconSize() / 2.5f);
                layoutParams2.height = (int) (LauncherPrefs.getInstance().getIconSize() / 2.5f);
                binding.icon1.setLayoutParams(layoutParams2);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder 1", e);
            }
        }

        /**
         * Returns the enclosing adapter instance for use inside the click listener.
         */
        final HideAppAdapter outerAdapter() {
            return HideAppAdapter.this;
        }
    }

    @NonNull
    @Override
    public HideAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HideAppViewHolder(ItemImageTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return hiddenItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HideAppViewHolder viewHolder = (HideAppViewHolder) holder;

        HideAppItem app = hiddenItems.get(position);
        Item item = app.getItem();

        // A row whose item is null returns before binding, so a recycled holder keeps the icon and
        // text it showed before.
        if (item == null) return;

        viewHolder.binding.icon2.setImageDrawable(item.getIcon());
        viewHolder.binding.text.setText(item.getLabel());

        try {
            // Both branches set the overlay and background explicitly, which is what clears a
            // hidden-state look left on a recycled holder.
            if (app.getCurrentState() == AppConstants.AppVisibility.Gone) {
                viewHolder.binding.icon1.setVisibility(View.VISIBLE);
                viewHolder.binding.icon2.setBackgroundResource(2131231145);
            } else {
                viewHolder.binding.icon1.setVisibility(View.GONE);
                viewHolder.binding.icon2.setBackground(null);
            }
        } catch (Exception e) {
            Logger.error("onBindViewHolder", e);
        }
    }
}
