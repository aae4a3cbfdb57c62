/*
 * Feeds the app list into a RecyclerView, showing each app's icon and label with a letter header
 * at the start of every run of apps that share a first character. The adapter only reads the list
 * returned by getApps and never calls a notify method itself, so the caller must both fill the
 * list and announce changes. Tapping a row launches the app through AppLauncher. Long-pressing
 * shows the item popup on the Home instance. Both then report onAppLaunched to the optional
 * listener.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import app.binding.ImageRelativeTextBinding;

import java.util.ArrayList;

import app.core.AppLauncher;
import app.core.ItemPopup;
import app.core.LauncherPrefs;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * getApps hands out this same list object, and it is never replaced, so callers can keep the
     * reference and mutate it.
     */
    private ArrayList<App> apps = new ArrayList<>();
    private AppListAdapterListener listener;

    public AppListAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<App> getApps() {
        return apps;
    }

    public void setListener(AppListAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        App app = apps.get(position);
        // An empty label gets a blank header, but its first character is still used in the
        // neighbour comparisons below.
        if (TextUtils.isEmpty(app.getLabel())) {
            viewHolder.binding.text1.setText("");
        } else {
            viewHolder.binding.text1.setText(app.getFirstChar());
        }
        viewHolder.binding.imgIcon.setImageDrawable(app.getIcon());
        viewHolder.binding.text2.setText(app.getLabel());
        // The header is shown on the first row and wherever the first character differs from the
        // previous row; for example, the letters A, A, B show headers on rows 0 and 2 only.
        if (position == 0) {
            viewHolder.binding.text1.setVisibility(View.VISIBLE);
        } else if (apps.get(position - 1).getFirstChar().equals(app.getFirstChar())) {
            viewHolder.binding.text1.setVisibility(View.GONE);
        } else {
            viewHolder.binding.text1.setVisibility(View.VISIBLE);
        }
        // The divider appears only between two rows with the same letter; with A, A, B it shows
        // under row 0 but not under row 1 or row 2.
        if (position == apps.size() - 1) {
            viewHolder.binding.line.setVisibility(View.GONE);
        } else if (apps.get(position + 1).getFirstChar().equals(app.getFirstChar())) {
            viewHolder.binding.line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.line.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageRelativeTextBinding binding = ImageRelativeTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageRelativeTextBinding binding;

        public AppViewHolder(ImageRelativeTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition returns NO_POSITION (-1) while the holder is
                    // unbound or its position is pending, and the size check covers a list that
                    // shrank since binding; in both cases the tap is ignored.
                    if (getBindingAdapterPosition() < 0) return;
                    if (apps.size() <= getBindingAdapterPosition()) return;
                    AppLauncher.launchApp(context, apps.get(getBindingAdapterPosition()), binding.imgIcon);
                    if (listener != null) listener.onAppLaunched();
                }
            });
            binding.layoutContent.setOnLongClickListener(v -> onAppLongClick(binding, v));
            // The label colour is read once, when the holder is created, so a changed preference
            // only reaches holders created afterwards.
            binding.text2.setTextColor(LauncherPrefs.getInstance().getLabelColor());
        }

        /**
         * A long press shows the app popup and then reports onAppLaunched, the same as a tap. It
         * returns true once the popup is shown, so the release does not also launch the app.
         */
        private boolean onAppLongClick(ImageRelativeTextBinding binding, View v) {
            // Returning false leaves the long press unconsumed when the row no longer maps to an
            // app.
            if (getBindingAdapterPosition() < 0) return false;
            if (apps.size() <= getBindingAdapterPosition()) return false;

            Home home = Home.instance;
            if (home != null) {
                ItemPopup.showItemPopup(home, binding.imgIcon, Item.newAppItem(apps.get(getBindingAdapterPosition())), new AppListDragCallback(this), true, false);
            }

            if (listener != null) listener.onAppLaunched();
            return home != null;
        }

    }

    public interface AppListAdapterListener {
        void onAppLaunched();
    }

}
