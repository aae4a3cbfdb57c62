/*
 * Shows a list of apps to choose for a category, each row with the app's icon and label. Rows
 * whose app already has the category id passed to the constructor show a small badge and a
 * background behind the icon. A row tap reports its adapter position to the listener given through
 * setListener. Each holder sizes its icon from the launcher's icon-size preference and its badge
 * to that size divided by 2.5.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.Logger;
import app.binding.ItemImageTextBinding2;
import app.core.LauncherPrefs;

import com.ralrefen.openlauncher.model.AlSelectItem;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

public class AlSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows whose app carries this category id are drawn in the selected state.
     */
    private int categoryId;
    private ArrayList<AlSelectItem> apps;
    /**
     * Stays null until setListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public AlSelectAdapter(ArrayList<AlSelectItem> apps, int categoryId) {
        this.apps = apps;
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public AlSelectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AlSelectViewHolder(ItemImageTextBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final App item = apps.get(position).getApp();
        ((AlSelectViewHolder) viewHolder).binding.icon2.setImageDrawable(item.getIcon());
        ((AlSelectViewHolder) viewHolder).binding.text.setText(item.getLabel());
        try {
            // Both branches set the badge and the background because holders are recycled, so a
            // holder that showed the badge for one app must hide it when bound to another.
            if (item.getCategoryId() == this.categoryId) {
                ((AlSelectViewHolder) viewHolder).binding.icon1.setVisibility(View.VISIBLE);
                ((AlSelectViewHolder) viewHolder).binding.icon2.setBackgroundResource(2131231145);
            } else {
                ((AlSelectViewHolder) viewHolder).binding.icon1.setVisibility(View.GONE);
                ((AlSelectViewHolder) viewHolder).binding.icon2.setBackground(null);
            }
        } catch (Exception e) {
            Logger.logError("onBindViewHolder", e);
        }
    }

    /**
     * Declared as an inner class so its click handler can read the adapter's apps and listener.
     */
    class AlSelectViewHolder extends RecyclerView.ViewHolder {

        private ItemImageTextBinding2 binding;

        public AlSelectViewHolder(ItemImageTextBinding2 inflate) {
            super(inflate.getRoot());
            binding = inflate;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getBindingAdapterPosition is negative while the holder is not bound to an
                    // item, for example while its row is being removed.
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    // The size check covers a list that shrank after this row was bound.
                    if (getBindingAdapterPosition() < apps.size() && listener != null) {
                        listener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });
            try {
                // The cast needs the icon's parent to be a RelativeLayout; if it is not, the
                // exception is logged and the layout's own sizes stay.
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) binding.icon2.getLayoutParams();
                lp1.width = LauncherPrefs.getInstance().getIconSize();
                lp1.height = LauncherPrefs.getInstance().getIconSize();
                binding.icon2.setLayoutParams(lp1);

                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.icon1.getLayoutParams();
                // The division is truncated, so an icon size of 100 gives a 40 pixel badge and 99
                // gives 39.6, which becomes 39.
                lp2.width = (int) (LauncherPrefs.getInstance().getIconSize() / 2.5f);
                lp2.height = (int) (LauncherPrefs.getInstance().getIconSize() / 2.5f);
                binding.icon1.setLayoutParams(lp2);
            } catch (Exception e) {
                Logger.logError("AppSearchViewHolder 1", e);
            }
        }
    }
}
