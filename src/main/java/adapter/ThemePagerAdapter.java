/*
 * Builds a ThemePage for each SelectThemeItem in items and sets three fields on it: the item,
 * whether its index is the selected one, and whether its index is in titled. selectPage and
 * setChecked change that state and notify. Because getItemPosition returns POSITION_NONE, the
 * pager recreates every page, so each one reflects the change. The values go into fragment fields
 * rather than arguments, so a page the system restores on its own has no item and shows an empty
 * layout.
 */
package adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.model.SelectThemeItem;

import java.util.ArrayList;

/**
 * The themes of the theme picker, one page each: the theme's preview and its name in its own
 * typeface. The selected page is shown full size, its neighbours slightly smaller; the name shows
 * while "show titles" is checked for that page.
 */
public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    private static final float UNSELECTED_SCALE = 0.9f;
    /**
     * Filled by callers through getItems; adding to it does not notify the pager by itself.
     */
    private final ArrayList<SelectThemeItem> items = new ArrayList<>();
    private int selected = 0;
    /**
     * Positions whose name is shown; setChecked keeps each position at most once.
     */
    private final ArrayList<Integer> titled = new ArrayList<>();

    public ThemePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the live list, so edits here change what getCount and getItem see.
     */
    public ArrayList<SelectThemeItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ThemePage page = new ThemePage();
        page.item = items.get(position);
        page.selected = position == selected;
        page.showTitle = titled.contains(position);
        return page;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void selectPage(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /** Shows or hides the theme's name on the page at position. */
    public void setChecked(int position, boolean showTitle) {
        // Integer.valueOf makes this remove the value rather than the element at that index.
        // Calling setChecked(2, true) twice leaves 2 in the list once, and setChecked(2, false)
        // removes it.
        titled.remove(Integer.valueOf(position));
        if (showTitle) titled.add(position);
        notifyDataSetChanged();
    }

    public static class ThemePage extends Fragment {
        /**
         * Set by getItem right after construction; stays null when the system recreates the
         * fragment.
         */
        SelectThemeItem item;
        boolean selected;
        boolean showTitle;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // A page restored by the pager without its item stays empty.
            if (item == null) return layout;
            ImageView preview = new ImageView(inflater.getContext());
            preview.setAdjustViewBounds(true);
            preview.setImageDrawable(item.getImg1());
            // Height 0 with weight 1 lets the preview fill whatever height the name leaves.
            layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            TextView name = new TextView(inflater.getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(item.getName());
            if (item.getTypeface() != null) name.setTypeface(item.getTypeface());
            // INVISIBLE rather than GONE keeps the name's space, so the preview is the same size
            // whether or not the title shows.
            name.setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
            layout.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The selected page is 1.0 and its neighbours 0.9, matching the splash pager.
            float scale = selected ? 1f : UNSELECTED_SCALE;
            layout.setScaleX(scale);
            layout.setScaleY(scale);
            return layout;
        }
    }
}
