/*
 * Shows a list of apps, each row with the app's label and icon, and passes the tapped row's app to
 * the AppSelectionListener given at construction. RecyclerView builds rows through
 * onCreateViewHolder. Each holder wires its own click handler and sets its dark-mode divider color
 * there. onBindViewHolder then fills the rows from the shared apps list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;

import app.binding.TitleRowBinding;
import app.core.LauncherPrefs;

import java.util.ArrayList;

public class AppListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class AppViewHolder extends RecyclerView.ViewHolder {
        private TitleRowBinding binding;

        private AppViewHolder(TitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) while
                        // the holder is detached from the data, and a stale position can run past
                        // the list after removals. Both bounds are checked before apps is indexed.
                        if (apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                            listener.onAppSelected(apps.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });
            // Dark mode is read once, when the holder is built, so holders that already exist keep
            // their divider color until RecyclerView inflates new ones.
            if (LauncherPrefs.getInstance().isDarkMode()) {
                binding.dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_800));
            }
        }
    }

    private Context context;
    private ArrayList<com.ralrefen.openlauncher.model.App> apps = new ArrayList<>();
    private AppSelectionListener listener;

    public AppListAdapter2(Context context, AppSelectionListener listener, ArrayList<com.ralrefen.openlauncher.model.App> apps) {
        this.context = context;
        // The caller's list is kept by reference, not copied. Later changes to it show on the next
        // bind, but the caller must still call a notify method for RecyclerView to redraw.
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = ((AppViewHolder) holder);
        com.ralrefen.openlauncher.model.App app = apps.get(position);
        viewHolder.binding.labelText.setText(app.getLabel());
        viewHolder.binding.iconView.setImageDrawable(app.getIcon());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(TitleRowBinding.inflateAndAttach(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
