/*
 * Shows a list of named actions for one touch slot, puts a check icon on the row whose index is
 * stored for that slot, and reports taps by row index to a listener set after construction. The
 * adapter never writes LauncherPrefs itself. After a choice is recorded elsewhere, the check moves
 * only when the list is bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.CustomActionItem;

import app.binding.ImageDividerTextBinding;
import app.core.LauncherPrefs;

import java.util.ArrayList;

/**
 * Named action rows. The row whose index equals the stored touch action for selectedPosition
 * shows a check icon.
 */
public class CustomActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<CustomActionItem> items = new ArrayList<>();

    private CustomActionListener listener;
    /**
     * Index of the touch slot passed to getTouchAction, not a row index.
     */
    private int selectedPosition;

    public CustomActionAdapter(Context context, ArrayList<CustomActionItem> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    public void setListener(CustomActionListener listener) {
        this.listener = listener;
    }

    class CustomActionViewHolder extends RecyclerView.ViewHolder {

        private ImageDividerTextBinding binding;

        public CustomActionViewHolder(@NonNull ImageDividerTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the position is NO_POSITION (-1) or beyond the current
                    // list, so the listener only receives valid indexes into items.
                    if (getBindingAdapterPosition() >= 0) {
                        if (items.size() > getBindingAdapterPosition()) {
                            if (listener != null) {
                                listener.onItemClick(getBindingAdapterPosition());
                            }
                        }
                    }
                }
            });

            // Dark mode is read once per holder creation, so holders made before a mode change
            // keep their divider color.
            if (LauncherPrefs.getInstance().isDarkMode()) {
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, 2131100060));
            }
        }
    }

    @NonNull
    @Override
    public CustomActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomActionViewHolder(ImageDividerTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomActionViewHolder viewHolder = (CustomActionViewHolder) holder;
        CustomActionItem item = items.get(position);

        viewHolder.binding.label.setText(item.getName());

        // The stored value is compared with the row index, so it must index this items list in the
        // same order. Example: a stored 2 checks the third row.
        if (LauncherPrefs.getInstance().getTouchAction(selectedPosition) == position) {
            viewHolder.binding.icon.setImageResource(2131231788);
        } else {
            // Clearing the icon matters because a recycled holder may still show the check from
            // another row.
            viewHolder.binding.icon.setImageDrawable(null);
        }

        // Hides the divider under the final row only.
        if (position == items.size() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        } else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
