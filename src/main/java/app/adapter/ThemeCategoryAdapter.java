/*
 * Shows theme entries as rows with a name and a thumbnail, and reports the tapped theme's id to an
 * optional ThemeSelectionListener. The items list is a public field filled by the caller, who must
 * notify the adapter after changing it. Thumbnails load through Glide, with a placeholder drawable
 * shown until each image arrives.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.theme.ThemeCategory;

import app.base.BaseApplication;
import app.binding.ImageTextLinearBinding;

import java.util.ArrayList;

public class ThemeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class ThemeViewHolder extends RecyclerView.ViewHolder {
        private ImageTextLinearBinding binding;

        public ThemeViewHolder(ImageTextLinearBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the theme's id rather than its position, and the bounds
                    // check keeps a stale or -1 position from indexing items.
                    if (items.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0 && listener != null) {
                        listener.onThemeSelected(getOuter().items.get(getBindingAdapterPosition()).getId());
                    }
                }
            });
        }

        /**
         * Gives code inside the anonymous listener a named way to reach the enclosing adapter,
         * where this would mean the listener.
         */
        final ThemeCategoryAdapter getOuter() {
            return ThemeCategoryAdapter.this;
        }
    }

    private Context context;
    private ThemeSelectionListener listener;
    public ArrayList<ThemeCategory.ThemeItem> items = new ArrayList<>();

    public ThemeCategoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeViewHolder(ImageTextLinearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setListener(ThemeSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder viewHolder = ((ThemeViewHolder) holder);
        ThemeCategory.ThemeItem item = items.get(position);
        viewHolder.binding.title.setText(item.getName());
        // Glide is bound to the application instance rather than to a screen, so loads follow the
        // application's lifetime and are not cancelled when a screen stops.
        com.bumptech.glide.Glide.with(BaseApplication.getInstance()).load(item.getThumb()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.load)).into(viewHolder.binding.icon);
    }
}
