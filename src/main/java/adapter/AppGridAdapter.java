/*
 * Draws a category's apps as grid tiles and reserves position apps.size() for the add tile.
 * getItemCount counts that tile, onBindViewHolder draws it without a badge or label, and each
 * holder's click handlers send icon taps to the AppChildListener. The list is held by reference,
 * so callers that change it must notify the adapter to keep the add tile last.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;

import java.util.List;

import app.adapter.AppChildListener;
import app.binding.ImageItemBinding;

/**
 * The apps of one App Library category, each with a remove badge, followed by an add tile.
 */
public class AppGridAdapter extends RecyclerView.Adapter<AppGridAdapter.AppViewHolder> {
    private final Context context;
    /**
     * Shared with the caller, not copied; every index below apps.size() is an app.
     */
    private final List<App> apps;
    /**
     * May be null; both click handlers check it before calling.
     */
    private final AppChildListener listener;

    public AppGridAdapter(Context context, List<App> apps, AppChildListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(ImageItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // The last position is the add tile. With 3 apps, position 3 gets the add icon, a hidden
        // badge and an empty label, which replaces anything a recycled holder still showed.
        if (position == apps.size()) {
            holder.binding.iconOne.setImageResource(android.R.drawable.ic_input_add);
            holder.binding.iconTwo.setVisibility(View.GONE);
            holder.binding.textView.setText("");
        } else {
            App app = apps.get(position);
            holder.binding.iconOne.setImageDrawable(app.getIcon());
            holder.binding.iconTwo.setImageResource(android.R.drawable.ic_delete);
            // Made visible again because this holder may last have shown the add tile.
            holder.binding.iconTwo.setVisibility(View.VISIBLE);
            holder.binding.textView.setText(app.getLabel());
        }
    }

    /** The apps and the add tile after them. */
    @Override
    public int getItemCount() {
        return apps.size() + 1;
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageItemBinding binding;

        AppViewHolder(ImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the add tile's icon acts; tapping an app's icon does nothing here.
            binding.iconOne.setOnClickListener(v -> {
                if (getBindingAdapterPosition() == apps.size() && listener != null) {
                    listener.onAddClicked();
                }
            });
            binding.iconTwo.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // Position is NO_POSITION (-1) while an update is pending, and the upper bound
                // keeps the add tile's position from reaching apps.get.
                if (position >= 0 && position < apps.size() && listener != null) {
                    listener.onAppRemoved(apps.get(position));
                }
            });
        }
    }
}
