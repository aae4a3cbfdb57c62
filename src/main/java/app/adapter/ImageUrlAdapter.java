/*
 * Shows a list of remote images, loading each URL into its row through Picasso. The URL list is a
 * public field that callers fill directly, so they must call a notify method after changing it for
 * rows to appear or update. Tapping a row does nothing.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.binding.ImageItemBinding3;

import java.util.ArrayList;

public class ImageUrlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class ImageUrlViewHolder extends RecyclerView.ViewHolder {
        private ImageItemBinding3 binding;

        public ImageUrlViewHolder(ImageItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private Context context;
    /**
     * Starts empty. getItemCount reads its size at each layout, so changing the list without
     * notifying leaves RecyclerView with a stale count.
     */
    public ArrayList<String> urls = new ArrayList<>();

    public ImageUrlAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ImageUrlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageUrlViewHolder(ImageItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageUrlViewHolder viewHolder = ((ImageUrlViewHolder) holder);
        // Exceptions from the load, such as a blank URL, are swallowed so one bad entry doesn't
        // stop the row from binding. The view is then cleared of any earlier image.
        try {
            Picasso.get().load(urls.get(position)).into(viewHolder.binding.iconImage);
        } catch (Exception e) {
            // Cancelling first stops a pending load from an earlier bind of this recycled view
            // from landing after the image is cleared.
            Picasso.get().cancelRequest(viewHolder.binding.iconImage);
            viewHolder.binding.iconImage.setImageDrawable(null);
        }
    }
}
