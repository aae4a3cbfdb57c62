/*
 * Supplies a RecyclerView with category rows, each showing a name and a CategoryFolder preview of
 * the category's apps. Items come from the list returned by getItems, which the caller fills and
 * announces. Folder open requests go straight from each CategoryFolder to the listener given
 * through setListener.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FolderItemBinding;

import java.util.ArrayList;

import app.model.CategoryItem;

import app.core.LauncherPrefs;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<CategoryItem> items = new ArrayList<>();
    private CategoryFolder.CategoryFolderListener listener;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<CategoryItem> getItems() {
        return items;
    }

    public void setListener(CategoryFolder.CategoryFolderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CategoryItem item = items.get(position);
        viewHolder.binding.nameText.setText(item.getName());
        viewHolder.binding.folder.setCategoryItem(item);
        // The folder's color field is compared with the home layout preference, and the folder is
        // redrawn only when that value has changed, so an ordinary rebind causes no redraw.
        if (viewHolder.binding.folder.color != LauncherPrefs.getInstance().getHomeLayout()) {
            viewHolder.binding.folder.color = LauncherPrefs.getInstance().getHomeLayout();
            viewHolder.binding.folder.invalidate();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FolderItemBinding binding = FolderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private FolderItemBinding binding;

        public CategoryViewHolder(FolderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is copied into the folder when the holder is created, so setListener
            // must be called before the RecyclerView creates holders; a later call does not reach
            // existing folders.
            binding.folder.setCategoryFolderListener(listener);
            binding.nameText.setTextColor(LauncherPrefs.getInstance().getLabelColor());
        }

    }

}
