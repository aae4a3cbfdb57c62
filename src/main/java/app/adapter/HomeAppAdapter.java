/*
 * Shows the home screen's app list as tiny app items with labels. It shows at most four apps, or
 * eight while showMore is on. showMore starts from the labels-enabled preference and is switched
 * by toggleShowMore. A tap launches the app, records it in the database's recent apps with status
 * "2" and tells the callback. A long press opens the item popup and passes each popup action on to
 * the callback. reset only dismisses an open popup.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.alnolor.base.view.TextViewExt;

import app.core.AppLauncher;
import app.core.ItemPopup;
import app.core.LauncherPrefs;
import util.Logger;

import java.util.ArrayList;

public class HomeAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor overwrites this default from LauncherPrefs.
     */
    public boolean showMore = false;
    private Home home;
    private HomeCallback listener;
    /**
     * Filled by callers through getApps, which returns this same list. They must notify the
     * adapter after changing it.
     */
    private ArrayList<App> apps = new ArrayList<>();
    private boolean highlightFirst = true;

    public boolean toggleShowMore() {
        showMore = !showMore;
        notifyDataSetChanged();
        Logger.debug("changeShowMore ---- " + showMore);
        return showMore;
    }

    public void reset() {
        ItemPopup.dismissPopup();
    }

    public ArrayList<App> getApps() {
        return apps;
    }

    public void setHighlightFirst(boolean highlightFirst) {
        this.highlightFirst = highlightFirst;
        notifyDataSetChanged();
    }

    class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemViewTiny appView;
        public RelativeLayout background;
        public TextViewExt label;

        public AppViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both bounds are checked because the position is -1 while a row changes, and
                    // the list may have shrunk since layout.
                    if (apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        App app = apps.get(getBindingAdapterPosition());
                        AppLauncher.launchApp(home, app);
                        Application.getInstance2().database.addRecentAppWithStatus(app.getPackageName(), "2");
                        if (listener != null) listener.onAppOpened();
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        // The callback hears onPopupShown before the popup is built.
                        if (listener != null) listener.onPopupShown();

                        App app = apps.get(getBindingAdapterPosition());
                        // All four popup actions lead to the same onPopupAction callback. The two
                        // trailing flags are passed to showItemPopup unchanged.
                        ItemPopup.showItemPopup(home, v, Item.newAppItem(app), new ItemPopup.ActionListener() {
                            @Override
                            public void onItemOpen(Item item) {
                                if (listener != null) listener.onPopupAction();
                            }

                            @Override
                            public void onAppDetails() {
                                if (listener != null) listener.onPopupAction();
                            }

                            @Override
                            public void onShare() {
                                if (listener != null) listener.onPopupAction();
                            }

                            @Override
                            public void onUninstalled() {
                                if (listener != null) listener.onPopupAction();
                            }
                        }, true, false);
                    }
                    // Returns true even for a stale position, so every long press is consumed and
                    // no click follows it.
                    return true;
                }
            });

            // Views are looked up by id in the inflated layout. The label color is set once per
            // holder, so a later color change reaches only newly created holders.
            appView = itemView.findViewById(2131362122);
            label = itemView.findViewById(2131363505);
            background = itemView.findViewById(2131363159);

            label.setTextColor(LauncherPrefs.getInstance().getLabelColor());
        }
    }

    public HomeAppAdapter(Home home, HomeCallback listener) {
        this.home = home;
        this.listener = listener;
        this.showMore = LauncherPrefs.getInstance().isLabelsEnabled();
    }

    @NonNull
    @Override
    public HomeAppAdapter.AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeAppAdapter.AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558562, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeAppAdapter.AppViewHolder viewHolder = (HomeAppAdapter.AppViewHolder) holder;

        App app = apps.get(position);

        // A null app returns early, leaving a recycled holder's old icon and label in place.
        if (app == null) return;

        viewHolder.appView.setApp(app);
        viewHolder.label.setText(app.getLabel());

        if (highlightFirst || position != 0) {
            viewHolder.background.setBackground(null);
        } else {
            if (Application.getInstance2().isStandardIconPack()) {
                viewHolder.background.setBackgroundResource(2131231156);
            } else {
                viewHolder.background.setBackgroundResource(2131231155);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: ten apps show 4 rows, or 8 with showMore on. Three apps show 3 either way.
        return showMore ? Math.min(apps.size(), 8) : Math.min(apps.size(), 4);
    }
}
