/*
 * Shows one checkbox row per entry of AppConstants.themes, checking the row whose index equals
 * LauncherPrefs' theme index. Tapping a row or its checkbox reports the theme's name to the
 * ThemeClickListener. The two taps differ in when they save the index and refresh the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckBoxItemBinding;
import app.core.AppConstants;
import app.core.LauncherPrefs;

public class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ThemeClickListener listener;

    public ThemeListAdapter(Context context, ThemeClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed by the length of the themes array.
        return AppConstants.themes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ThemeViewHolder) viewHolder).binding.labelText.setText(AppConstants.themes[position].getLabel());
        // At most one row is checked; if the stored index is outside the array, no row is.
        if (LauncherPrefs.getInstance().getThemeIndex() == position) {
            ((ThemeViewHolder) viewHolder).binding.checkBox.setChecked(true);
        } else {
            ((ThemeViewHolder) viewHolder).binding.checkBox.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ThemeViewHolder(CheckBoxItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    class ThemeViewHolder extends RecyclerView.ViewHolder {

        private CheckBoxItemBinding binding;

        public ThemeViewHolder(CheckBoxItemBinding inflate) {
            super(inflate.getRoot());
            binding = inflate;

            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    if (AppConstants.themes.length > getBindingAdapterPosition()) {
                        if (listener != null) {
                            // On a row tap the listener is told first, even when the row is
                            // already checked.
                            listener.onThemeSelected(AppConstants.themes[getBindingAdapterPosition()].getName());
                        }
                        // An already checked row stops here, so its index is not saved again.
                        if (inflate.checkBox.isChecked()) {
                            return;
                        }
                        inflate.checkBox.setChecked(!inflate.checkBox.isChecked());
                        // Saves the tapped index, then rebinds all rows so the previously checked
                        // row is unchecked.
                        LauncherPrefs.getInstance().setThemeIndex(getBindingAdapterPosition());
                        ThemeListAdapter.this.notifyDataSetChanged();
                    }
                }
            });

            inflate.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    if (AppConstants.themes.length > getBindingAdapterPosition()) {
                        // A CheckBox toggles itself before its click listener runs, so isChecked
                        // holds the new state; unchecked here means the user tapped the checked
                        // box, and it is checked again while the listener is told without the
                        // index being saved.
                        if (!inflate.checkBox.isChecked()) {
                            inflate.checkBox.setChecked(true);
                            if (listener != null) {
                                listener.onThemeSelected(AppConstants.themes[getBindingAdapterPosition()].getName());
                            }
                        } else {
                            // Checked here means the box was unchecked before the tap, so the
                            // index is saved, the listener is told, and all rows are rebound.
                            LauncherPrefs.getInstance().setThemeIndex(getBindingAdapterPosition());
                            if (listener != null) {
                                listener.onThemeSelected(AppConstants.themes[getBindingAdapterPosition()].getName());
                            }
                            ThemeListAdapter.this.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
