/*
 * Lists font styles, drawing each one's name in that style's regular typeface. Favorites are
 * stored in AppPrefs under the style's name and shown with one of two icons; the style whose name
 * equals AppPrefs' font name is shown as selected. A row tap passes the style to the
 * FontClickListener, and a tap on the second image flips its favorite flag and redraws every row.
 * Unselected rows take their background and text color from the dark-mode setting.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import util.AppPrefs;
import app.binding.ImageTextPairBinding;
import app.core.LauncherPrefs;

import com.alnolor.base.dao.BaseTypeface;

import java.util.ArrayList;

public class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FontClickListener listener;
    /**
     * Replaced by the constructor's list, which is stored as given.
     */
    private ArrayList<BaseTypeface.STYLE> styles = new ArrayList<>();
    private Context context;

    public FontListAdapter(Context context, ArrayList<BaseTypeface.STYLE> styles, FontClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.styles = styles;
    }

    @Override
    public int getItemCount() {
        return this.styles.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The style's name() is the key for both the favorite flag and the selection check.
        BaseTypeface.STYLE item = styles.get(position);
        ((FontViewHolder) viewHolder).binding.subtitleText.setText(item.getRealName());
        ((FontViewHolder) viewHolder).binding.subtitleText.setTypeface(item.getRegular());
        ((FontViewHolder) viewHolder).binding.titleText.setTypeface(item.getRegular());
        // One of two icon resources is chosen by the stored favorite flag.
        if (AppPrefs.getInstance().isFavorite(item.name())) {
            ((FontViewHolder) viewHolder).binding.imageSecond.setImageResource(2131231680);
        } else {
            ((FontViewHolder) viewHolder).binding.imageSecond.setImageResource(2131231679);
        }

        // The selected row shows the first image, gets its own background and text color; other
        // rows hide the first image.
        if (AppPrefs.getInstance().getFontName().equals(item.name())) {
            ((FontViewHolder) viewHolder).binding.imageFirst.setVisibility(View.VISIBLE);
            ((FontViewHolder) viewHolder).binding.rightLayout.setBackgroundResource(2131231685);
            ((FontViewHolder) viewHolder).binding.subtitleText.setTextColor(ContextCompat.getColor(context, 2131099841));
        } else {
            ((FontViewHolder) viewHolder).binding.imageFirst.setVisibility(View.GONE);
            // Every branch sets both the background and the text color, so a recycled holder keeps
            // no colors from its previous row.
            if (LauncherPrefs.getInstance().isDarkMode()) {
                ((FontViewHolder) viewHolder).binding.rightLayout.setBackgroundResource(2131231684);
                ((FontViewHolder) viewHolder).binding.subtitleText.setTextColor(ContextCompat.getColor(context, 2131099651));
            } else {
                ((FontViewHolder) viewHolder).binding.rightLayout.setBackgroundResource(2131231683);
                ((FontViewHolder) viewHolder).binding.subtitleText.setTextColor(ContextCompat.getColor(context, 2131099658));
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FontViewHolder(ImageTextPairBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    class FontViewHolder extends RecyclerView.ViewHolder {

        private ImageTextPairBinding binding;

        public FontViewHolder(ImageTextPairBinding inflate) {
            super(inflate.getRoot());
            binding = inflate;

            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    if (styles.size()>getBindingAdapterPosition() && listener != null) {
                        listener.onFontClicked(styles.get(getBindingAdapterPosition()));
                    }
                }
            });

            inflate.imageSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps on unbound holders or positions past the end of the list.
                    if (getBindingAdapterPosition() < 0 || styles.size()<=getBindingAdapterPosition()) {
                        return;
                    }
                    // Reads the stored flag and writes its inverse: a favorite becomes false, a
                    // non-favorite becomes true.
                    boolean like = !AppPrefs.getInstance().isFavorite(styles.get(getBindingAdapterPosition()).name());
                    AppPrefs.getInstance().setFavorite(styles.get(getBindingAdapterPosition()).name(), like);
                    // Rebinds every row so each icon matches the stored flags.
                    notifyDataSetChanged();
                }
            });

            // The dark-mode tint is applied once, at holder creation.
            if (LauncherPrefs.getInstance().isDarkMode()) {
                inflate.imageSecond.setColorFilter(ContextCompat.getColor(context, 2131099651));
            }
        }
    }
}
