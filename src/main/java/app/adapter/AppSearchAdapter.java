/*
 * Shows search-result apps as icon-and-label rows and adds one extra row after them, so the list
 * always has one more item than the app list. App rows only display. A click on the trailing row
 * goes to the listener as onSearchMoreClick. Every row's icon size comes from LauncherPrefs when
 * its holder is created, and the trailing row's icon is chosen by dark mode each time it is bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;

import app.binding.IconLabelBinding;
import app.core.LauncherPrefs;
import util.Logger;

import java.util.ArrayList;

public class AppSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor. getItemCount and the click check both read its
     * current size, so the owner must notify the adapter after changing it.
     */
    private ArrayList<App> apps;
    private AppSearchListener listener;


    public AppSearchAdapter(Context context, ArrayList<App> apps, AppSearchListener listener) {
        this.apps = apps;
        this.context = context;
        this.listener = listener;
    }

    class AppSearchViewHolder extends RecyclerView.ViewHolder {
        private IconLabelBinding binding;

        public AppSearchViewHolder(@NonNull IconLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only the extra row after the apps reacts to clicks
                    if (getBindingAdapterPosition() == apps.size()) {
                        if (listener != null) {
                            listener.onSearchMoreClick();
                        }
                    }
                }
            });

            // The cast assumes the icon's parent is a RelativeLayout. If the params are of another
            // type or the prefs lookup throws, the error is logged and the layout's own icon size
            // stays.
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
                layoutParams.width = LauncherPrefs.getInstance().getIconSize();
                layoutParams.height = LauncherPrefs.getInstance().getIconSize();
                binding.icon.setLayoutParams(layoutParams);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder", e);
            }
        }
    }

    @Override
    public AppSearchAdapter.AppSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppSearchAdapter.AppSearchViewHolder(IconLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // Example: three apps give four rows, with positions 0 to 2 for apps and 3 for the extra
        // row. An empty list still shows the extra row.
        return apps.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppSearchViewHolder viewHolder = (AppSearchViewHolder) holder;

        // The only position that fails this test is apps.size(), the trailing row.
        if (position < apps.size()) {
            App app = apps.get(position);

            viewHolder.binding.icon.setImageDrawable(app.getIcon());
            viewHolder.binding.label.setText(app.getLabel());
        } else {
            if (LauncherPrefs.getInstance().isDarkMode()) {
                viewHolder.binding.icon.setImageResource(2131231349);
            } else {
                viewHolder.binding.icon.setImageResource(2131231188);
            }

            viewHolder.binding.label.setText(context.getString(2131887046));
        }
    }
}
