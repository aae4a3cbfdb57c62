/*
 * Lists control-center entries so the user can edit their order and membership. Each row shows a
 * themed icon picked by the item's id, a label, an add or remove button and, in compact mode, a
 * drag handle. Touching the handle asks the ControlCenterItemListener to start a drag, and tapping
 * the button hands the row's item to the same listener. swapItems moves a row on screen and swaps
 * the two entries in the shared items list, so the list order follows what is displayed.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.theme.IconPackManager;

import app.binding.OptionItemBinding;
import app.core.LauncherPrefs;
import util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ControlCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class ControlCenterViewHolder extends RecyclerView.ViewHolder {
        private OptionItemBinding binding;

        public ControlCenterViewHolder(OptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Touching the handle starts a drag
            this.binding.iconThree.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial press starts a drag. Returning false leaves the event
                    // unconsumed, so the view's normal touch handling still runs.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (listener != null) {
                            listener.onStartDrag(ControlCenterViewHolder.this);
                        }
                    }
                    return false;
                }
            });
            // The first icon is the add or remove button. The tapped item itself is handed over,
            // and the listener decides what the tap means.
            this.binding.iconOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition()) {
                        if (listener != null) {
                            listener.onItemClick(items.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });
            // compact is fixed at construction, so the button icon and the handle are set once per
            // holder rather than on each bind.
            if (compact) {
                this.binding.iconOne.setImageResource(R.drawable.ic_remove_circle_black_24dp);
            } else {
                this.binding.iconOne.setImageResource(R.drawable.ic_add_circle_black_24dp);
                // Clearing the drawable hides the handle, but the touch listener set above stays
                // attached to the view.
                this.binding.iconThree.setImageDrawable(null);
            }
            // Theme colors for the handle and divider are applied only when the holder is created.
            if (LauncherPrefs.getInstance().isDarkMode()) {
                this.binding.iconThree.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_500));
                this.binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_800));
            }
            // The item icon is tinted with the theme's color only when icon_style is 0. Other
            // styles keep the drawable's own colors.
            if(IconPackManager.get().themeConfig.cc.icon_style == 0){
                this.binding.iconTwo.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            }
        }
    }

    private Context context;
    private ArrayList<ControlCenterItem> items = new ArrayList<>();
    /**
     * Set through setListener. While it is null, both drag starts and button taps are dropped.
     */
    private ControlCenterItemListener listener;
    /**
     * Chooses between the remove-with-handle row style (true) and the add-only style with no
     * handle (false).
     */
    private boolean compact;

    public ControlCenterAdapter(Context context, ArrayList<ControlCenterItem> items, boolean compact) {
        this.context = context;
        this.items = items;
        this.compact = compact;
    }

    /**
     * For example, dragging row 2 onto row 3 moves it on screen and exchanges the items at indices
     * 2 and 3. The list then matches the display, so later clicks and binds read the right item.
     */
    public void swapItems(RecyclerView.ViewHolder holder1, RecyclerView.ViewHolder holder2) {
        notifyItemMoved(holder1.getBindingAdapterPosition(), holder2.getBindingAdapterPosition());
        Collections.swap(items, holder1.getBindingAdapterPosition(), holder2.getBindingAdapterPosition());
    }

    public void setListener(ControlCenterItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ControlCenterViewHolder viewHolder = ((ControlCenterViewHolder) holder);
        ControlCenterItem item = items.get(position);
        viewHolder.binding.labelText.setText(item.getName());
        // The item id selects the themed icon
        switch (item.getId()) {
            case 1:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231079));
                break;
            case 2:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231085));
                break;
            case 3:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231065));
                break;
            case 4:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231073));
                break;
            case 5:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231061));
                break;
            case 6:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231072));
                break;
            case 7:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231062));
                break;
            case 8:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231090));
                break;
            case 9:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231075));
                break;
            case 10:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231089));
                break;
            case 11:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231094));
                break;
            case 12:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231078));
                break;
            case 13:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231077));
                break;
            case 14:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231083));
                break;
            case 15:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231095));
                break;
            case 16:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231099));
                break;
            case 17:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231071));
                break;
            case 18:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231074));
                break;
            case 19:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131231076));
                break;
            case 20:
                viewHolder.binding.iconTwo.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(2131230986));
                break;
            // Ids outside 1 to 20 fall back to the app's launcher icon instead of a themed one.
            default:
                viewHolder.binding.iconTwo.setImageResource(R.mipmap.ic_launcher);
                break;
        }
        // Each channel is drawn from 0 to 254, because nextInt's bound is exclusive. A new color
        // is chosen on every bind, so a row's tint changes whenever it is rebound or recycled.
        try {
            // Random background tint for the icon
            ((GradientDrawable) viewHolder.binding.iconTwo.getBackground()).setColor(Color.rgb(new Random().nextInt(255), new Random().nextInt(255), new Random().nextInt(255)));
        } catch (Exception e) {
            // The cast fails when the icon's background is not a GradientDrawable, or is null. The
            // row still binds, and only the tint is skipped.
            Logger.error("onBindViewHolder", e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ControlCenterViewHolder(OptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
