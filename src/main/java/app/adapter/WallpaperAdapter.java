/*
 * Shows the built-in wallpapers from DefaultWallpapers as fixed-size thumbnails and opens the
 * preview screen for the one that is tapped. The same array gives both the item count and the
 * image for each row. The preview receives only the index, under the "position" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.settings.WallpaperActivity;
import com.ralrefen.openlauncher.activity.settings.WallpaperActivityPreview;

import app.binding.SingleImageBinding;
import app.core.DefaultWallpapers;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private SingleImageBinding binding;

        public WallpaperViewHolder(SingleImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DefaultWallpapers.wallpapers.length > getBindingAdapterPosition()) {
                        Intent intent = new Intent(activity, WallpaperActivityPreview.class);
                        // Only the index is passed, under the key "position", so the receiving
                        // screen has to read that key to know which wallpaper was chosen.
                        intent.putExtra("position", getBindingAdapterPosition());
                        activity.startActivity(intent);
                    }
                }
            });
            // Half-width thumbnails with a 9:16 aspect ratio
            binding.image.getLayoutParams().width = Application.getInstance2().getRealShortSide() / 2;
            // Multiplying before dividing keeps integer precision. A short side of 1080 gives a
            // width of 540 and a height of 1080 * 16 / 9 / 2 = 960.
            binding.image.getLayoutParams().height = Application.getInstance2().getRealShortSide() * 16 / 9 / 2;
        }
    }

    private WallpaperActivity activity;

    public WallpaperAdapter(WallpaperActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(SingleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return DefaultWallpapers.wallpapers.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder viewHolder = ((WallpaperViewHolder) holder);
        // Glide is tied to the owning activity, so loads still pending stop along with it. Each
        // array entry is passed to load as it stands.
        com.bumptech.glide.Glide.with(activity).load(DefaultWallpapers.wallpapers[position]).into(viewHolder.binding.image);
    }
}
