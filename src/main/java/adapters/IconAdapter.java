/*
 * Binds each App's getIconDefault drawable into an ImageItemBinding2 tile. A tap reports only the
 * tile's adapter position to the IconSelectListener, so the listener's owner looks the app up in
 * the same list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;

import java.util.List;

import app.binding.ImageItemBinding2;

/**
 * Grid of the apps' own icons to pick a new icon from; a tap reports the position.
 */
public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
    private final Context context;
    /**
     * Shared with the caller; the reported positions index into this list.
     */
    private final List<App> apps;
    private final IconSelectListener listener;

    public IconAdapter(Context context, List<App> apps, IconSelectListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IconViewHolder(ImageItemBinding2.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        holder.binding.itemImage.setImageDrawable(apps.get(position).getIconDefault());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    class IconViewHolder extends RecyclerView.ViewHolder {
        final ImageItemBinding2 binding;

        IconViewHolder(ImageItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // Skips taps that arrive while the position is NO_POSITION (-1) during a pending
                // update, and taps when no listener is set.
                if (getBindingAdapterPosition() >= 0 && listener != null) {
                    listener.onIconSelected(getBindingAdapterPosition());
                }
            });
        }
    }
}
