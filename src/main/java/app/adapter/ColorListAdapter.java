/*
 * Lists CategoryItem entries, each with a title, an icon on a colored background and a drag
 * handle. A row tap is reported as onColorSelected, a tap on the first image as onColorClicked,
 * and a touch-down on the third image as onDragStart. moveItem swaps two entries of the backing
 * list as rows are dragged. The icon background gets a new random color on every bind.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import util.Logger;
import app.binding.TripleImageBinding;
import app.core.LauncherPrefs;
import app.model.CategoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ColorActionListener listener;
    /**
     * Replaced by the constructor's list, which is stored as given, so swaps made by moveItem also
     * change the caller's list.
     */
    private ArrayList<CategoryItem> colors = new ArrayList<>();
    private Context context;

    public ColorListAdapter(Context context, ArrayList<CategoryItem> colors) {
        this.context = context;
        this.colors = colors;
    }

    /**
     * Sends notifyItemMoved and then swaps the two entries at the holders' positions; for
     * neighbours, such as positions 2 and 3, the swap and the move give the same order.
     */
    public void moveItem(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        this.notifyItemMoved(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        Collections.swap(colors, from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
    }

    public void setListener(ColorActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryItem item = colors.get(position);
        ((ColorViewHolder) viewHolder).binding.label.setText(item.getTitle());
        ((ColorViewHolder) viewHolder).binding.secondImage.setImageResource(item.getIconRes());
        try {
            GradientDrawable bgShape = (GradientDrawable) ((ColorViewHolder) viewHolder).binding.secondImage.getBackground();
            // Each channel is drawn from 0 to 254, so the color changes every time the row is
            // rebound; if the background is not a GradientDrawable the cast fails and the error is
            // logged.
            bgShape.setColor(Color.rgb(new Random().nextInt(255), new Random().nextInt(255), new Random().nextInt(255)));
        } catch (Exception e) {
            Logger.logError("onBindViewHolder", e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ColorViewHolder(TripleImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {

        private TripleImageBinding binding;

        public ColorViewHolder(TripleImageBinding inflate) {
            super(inflate.getRoot());
            binding = inflate;

            inflate.getRoot().setOnClickListener(this::onItemClicked);

            inflate.thirdImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The drag starts on the press itself, with no long press needed.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (listener != null) {
                            listener.onDragStart(ColorViewHolder.this);
                        }
                    }
                    // Returning false leaves the touch unconsumed, so the view's other handling
                    // still runs.
                    return false;
                }
            });

            inflate.firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    // Both guards match the row click: the holder must be bound and its position
                    // inside the list.
                    if (colors.size()>getBindingAdapterPosition() && listener != null) {
                        listener.onColorClicked(colors.get(getBindingAdapterPosition()));
                    }
                }
            });

            // The dark-mode tints are applied once, at holder creation.
            if (LauncherPrefs.getInstance().isDarkMode()) {
                inflate.firstImage.setColorFilter(ContextCompat.getColor(context, 2131099651));
                inflate.thirdImage.setColorFilter(ContextCompat.getColor(context, 2131099653));
                inflate.divider.setBackgroundColor(ContextCompat.getColor(context, 2131100060));
            }
        }

        /**
         * Target of the row click listener set in the constructor.
         */
        private void onItemClicked(View view) {
            if (getBindingAdapterPosition() < 0) {
                return;
            }
            if (colors.size()>getBindingAdapterPosition() && listener != null) {
                listener.onColorSelected(colors.get(getBindingAdapterPosition()));
            }
        }
    }
}
