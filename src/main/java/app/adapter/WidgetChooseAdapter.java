/*
 * Shows widget groups for picking, optionally preceded by a header row of three buttons. With the
 * header on, position 0 is the button bar and every widget row sits one position later, so binding
 * and click handling subtract one to index items. Each group row shows its label and the icon of
 * its first provider. Row clicks and button presses go to the WidgetChooseListener.
 */
package app.adapter;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WidgetChooseItem;

import app.binding.ButtonBarBinding;
import app.binding.LabelItemBinding;
import util.Logger;

import java.util.ArrayList;

public class WidgetChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<WidgetChooseItem> items = new ArrayList<>();
    /**
     * When true, there is no button bar and adapter positions equal item indices.
     */
    private boolean noHeader = false;
    private WidgetChooseListener listener;

    public WidgetChooseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so callers that change it must notify the adapter themselves.
     */
    public ArrayList<WidgetChooseItem> getItems() {
        return items;
    }

    /**
     * Nothing is notified here, so rows already shown keep the old header offset until the adapter
     * is refreshed.
     */
    public void setNoHeader(boolean noHeader) {
        this.noHeader = noHeader;
    }

    public void setListener(WidgetChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 5 groups give 6 rows with the header and 5 without.
        return noHeader ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (noHeader) return 1;
        if (position == 0) return 0;
        else return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (getItemViewType(position) != 0) {
                WidgetViewHolder widgetViewHolder = (WidgetViewHolder) holder;
                // Converts the adapter position to an item index; with the header, position 1
                // shows item 0.
                if (!noHeader) {
                    position--;
                }
                // Only the first item hides the dot view.
                if (position == 0) {
                    widgetViewHolder.binding.dot.setVisibility(View.GONE);
                } else {
                    widgetViewHolder.binding.dot.setVisibility(View.VISIBLE);
                }
                // Uses the first provider in the group at extra-high density. An empty provider
                // list throws, the catch below logs it, and the recycled row keeps its previous
                // contents.
                AppWidgetProviderInfo info = items.get(position).getList().get(0);
                widgetViewHolder.binding.itemIcon.setImageDrawable(info.loadIcon(context, DisplayMetrics.DENSITY_XHIGH));
                widgetViewHolder.binding.itemLabel.setText(items.get(position).getLabel());

            }
        } catch (Exception e) {
            Logger.error("onBindViewHolder WidgetChooseAdapter", e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ? new ActionViewHolder(ButtonBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)) : new WidgetViewHolder(LabelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class WidgetViewHolder extends RecyclerView.ViewHolder {
        private LabelItemBinding binding;

        public WidgetViewHolder(@NonNull LabelItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (noHeader) {
                        if (getBindingAdapterPosition() < 0) return;

                        if (items.size() > getBindingAdapterPosition() && listener != null)
                            listener.onItemClick(items.get(getBindingAdapterPosition()));

                    } else {
                        // With the header, position 0 is the button bar, so only positions 1 and
                        // up map to items, at position minus one.
                        if (getBindingAdapterPosition() <= 0) return;

                        if (items.size() > getBindingAdapterPosition() - 1 && listener != null)
                            listener.onItemClick(items.get(getBindingAdapterPosition() - 1));
                    }
                }
            });
        }
    }

    class ActionViewHolder extends RecyclerView.ViewHolder {
        private ButtonBarBinding binding;

        public ActionViewHolder(ButtonBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // consumes clicks on the bar itself
                }
            });
            // eightCtrl3 triggers the first action, eightCtrl the second and eightCtrl2 the third.
            binding.eightCtrl3.setOnClickListener(this::onFirstButtonClick);
            binding.eightCtrl.setOnClickListener(this::onSecondButtonClick);
            binding.eightCtrl2.setOnClickListener(this::onThirdButtonClick);
        }

        private void onFirstButtonClick(View view) {
            if (listener != null) {
                listener.onFirstAction();
            }
        }

        private void onSecondButtonClick(View view) {
            if (listener != null) {
                listener.onSecondAction();
            }
        }

        private void onThirdButtonClick(View view) {
            if (listener != null) {
                listener.onThirdAction();
            }
        }
    }
}
