/*
 * Lists default-app roles. Each row shows the role name as its subtitle and the chosen app's label
 * as its title, and taps are reported by adapter position to an optional DefaultAppListener.
 * Dark-mode styling is applied as each holder is created, while the texts are refreshed from the
 * shared items list on every bind.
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
import com.ralrefen.openlauncher.model.AppDefaultItem;

import app.binding.TitledItemBinding;
import app.core.LauncherPrefs;

import java.util.ArrayList;

public class DefaultAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class DefaultAppViewHolder extends RecyclerView.ViewHolder {
        private TitledItemBinding binding;

        public DefaultAppViewHolder(TitledItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // itemView is the same root view passed to super, so the whole row is the tap target.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An out-of-range position, such as -1 while the row is being removed, is
                    // ignored, so the listener can index items directly with what it receives.
                    if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition()) {
                        if (listener != null) {
                            listener.onDefaultAppClicked(getBindingAdapterPosition());
                        }
                    }
                }
            });
            // Read only when the holder is created, so existing rows keep their tint if the
            // setting changes later.
            if (LauncherPrefs.getInstance().isDarkMode()) {
                binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_300));
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_800));
            }
        }
    }

    private Context context;
    private ArrayList<AppDefaultItem> items = new ArrayList<>();
    private DefaultAppListener listener;

    public DefaultAppAdapter(Context context, ArrayList<AppDefaultItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(DefaultAppListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DefaultAppViewHolder viewHolder = ((DefaultAppViewHolder) holder);
        AppDefaultItem item = items.get(position);
        // getName needs a Context, which is why the adapter keeps the one passed to its
        // constructor.
        viewHolder.binding.subtitleText.setText(item.getName(context));
        viewHolder.binding.titleText.setText(item.getApp().getLabel());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DefaultAppViewHolder(TitledItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
