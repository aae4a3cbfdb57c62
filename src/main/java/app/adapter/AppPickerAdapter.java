/*
 * Shows apps as icon-and-label items and reports taps by adapter position to an optional
 * AppPickerListener. The listener receives only the index, so it must look the app up in the same
 * list passed to the constructor, which this adapter keeps by reference.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;

import app.binding.ImageTextItemBinding;

import java.util.ArrayList;

public class AppPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class AppPickerViewHolder extends RecyclerView.ViewHolder {
        private ImageTextItemBinding binding;

        public AppPickerViewHolder(ImageTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions outside 0 to size-1, such as -1 for a holder that is being
                    // removed, are dropped, so the listener never receives an index it cannot use
                    // on apps.
                    if (getBindingAdapterPosition() >= 0 && apps.size() > getBindingAdapterPosition()) {
                        if (listener != null) {
                            listener.onAppClicked(getBindingAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    private Context context;
    private ArrayList<App> apps = new ArrayList<>();
    private AppPickerListener listener;

    public AppPickerAdapter(Context context, ArrayList<App> apps) {
        this.context = context;
        this.apps = apps;
    }

    /**
     * Until a listener is set, taps on items are ignored.
     */
    public void setListener(AppPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppPickerViewHolder viewHolder = ((AppPickerViewHolder) holder);
        App app = apps.get(position);
        viewHolder.binding.imageView.setImageDrawable(app.getIcon());
        viewHolder.binding.textView.setText(app.getLabel());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppPickerViewHolder(ImageTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
