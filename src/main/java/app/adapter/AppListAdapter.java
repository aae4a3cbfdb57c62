/*
 * Shows a short strip of apps taken from the list that getApps returns: at most 4 rows, or at most
 * 8 when expanded. A tap launches the app through AppLauncher, records it in the recent-apps
 * database with status "2", then notifies the listener. A long press opens the item popup for that
 * app and refreshes the home screen when an item is opened from it. Outside edit mode the first
 * row gets a highlight background.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppItemTinyBinding;
import app.core.AppLauncher;
import app.core.ItemPopup;
import app.core.LauncherPrefs;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public, so it can be read or set directly; setListener seeds it from the labels preference
     * and toggleExpanded flips it.
     */
    public boolean expanded = false;
    /**
     * getApps hands out this same list, so changes made through it are seen by the next count or
     * bind.
     */
    private ArrayList<App> apps = new ArrayList<>();
    private Context context;
    private AppAdapterListener listener;
    private boolean editMode;

    public AppListAdapter(Context context) {
        this.context = context;
    }

    public boolean toggleExpanded() {
        expanded = !expanded;
        // A full refresh is needed because the row count switches between the 4 and 8 limits.
        notifyDataSetChanged();
        return expanded;
    }


    public ArrayList<App> getApps() {
        return apps;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (expanded) {
            // With 10 apps this gives 8 when expanded and 4 when not; with 3 apps it gives 3
            // either way.
            return Math.min(apps.size(), 8);
        }
        return Math.min(apps.size(), 4);
    }

    public void setListener(AppAdapterListener listener) {
        this.listener = listener;
        // Resets the expanded state from the labels preference, so calling this after
        // toggleExpanded discards the toggle.
        expanded = LauncherPrefs.getInstance().isLabelsEnabled();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(AppItemTinyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AppViewHolder viewHolder = (AppViewHolder) holder;
        App app = apps.get(position);
        viewHolder.binding.item.setApp(app);
        viewHolder.binding.label.setText(app.getLabel());
        // Only the first row outside edit mode is highlighted, with one of two backgrounds chosen
        // by whether the standard icon pack is in use.
        if (!editMode && position == 0) {
            if (Application.getInstance2().isStandardIconPack()) {
                viewHolder.binding.container.setBackgroundResource(2131231156);
            } else {
                viewHolder.binding.container.setBackgroundResource(2131231155);
            }
        } else {
            // Cleared on every other row because a recycled holder may still carry the highlight.
            viewHolder.binding.container.setBackground(null);
        }
    }

    class AppViewHolder extends RecyclerView.ViewHolder {

        private AppItemTinyBinding binding;

        public AppViewHolder(AppItemTinyBinding inflate) {
            super(inflate.getRoot());
            binding = inflate;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips taps on holders that are unbound or whose position is past the end of
                    // the list.
                    if (!(apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0)) {
                        return;
                    }

                    App app = apps.get(getBindingAdapterPosition());
                    AppLauncher.launchApp(context, app);
                    // Launches the app first, then records it as recent, then notifies the
                    // listener.
                    Application.getInstance2().database.addRecentAppWithStatus(app.getPackageName(), "2");
                    if (listener != null) {
                        listener.onItemClick();
                    }
                }
            });
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!(apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0)) {
                        return false;
                    }
                    // Home.instance may be null; the popup is still shown, only without the home
                    // screen's preparation.
                    if (Home.instance != null) {
                        Home.instance.prepareItemPopup();
                    }
                    App app = apps.get(getBindingAdapterPosition());
                    // The cast needs the adapter to have been built with an Activity context.
                    ItemPopup.showItemPopup((Activity) context, view, Item.newAppItem(app), new ItemPopup.ActionListener() {
                                @Override
                                public void onItemOpen(Item item) {
                                    if (Home.instance != null) {
                                        Home.instance.updateAfterItemAction(true);
                                    }
                                }
                            }, true,
                            false);
                    // Returns true after showing the popup, so the long press is reported as
                    // consumed.
                    return true;
                }
            });
            // The label color is read once, when the holder is created, so later changes to the
            // preference only reach newly created holders.
            binding.label.setTextColor(LauncherPrefs.getInstance().getLabelColor());
        }
    }
}
