/*
 * Builds a CategoryPage for each ThemeCategory in items and copies into it only the themes that
 * pass the current filter. The page shows them in a two-column grid through ThemeCategoryAdapter.
 * filter normalizes the text and notifies; because getItemPosition returns POSITION_NONE, every
 * tab is then rebuilt with its narrowed list. Each page gets the listener when it is created, so
 * setThemeSelectionListener must be called before the pages are made.
 */
package adapters;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.theme.ThemeCategory;

import java.util.ArrayList;
import java.util.Locale;

import app.adapter.ThemeCategoryAdapter;
import app.adapter.ThemeSelectionListener;

/**
 * The theme store's categories as tabs, each a grid of its themes. filter keeps, on every tab,
 * only the themes whose name contains the text.
 */
public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Public and mutable; the tabs only change after notifyDataSetChanged.
     */
    public ArrayList<ThemeCategory> items = new ArrayList<>();
    private ThemeSelectionListener listener;
    /**
     * Always trimmed and lower-cased; an empty filter keeps every theme.
     */
    private String filter = "";

    public ThemePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setThemeSelectionListener(ThemeSelectionListener listener) {
        this.listener = listener;
    }

    public void filter(String text) {
        // The text "  Dark " becomes "dark" and then matches a theme named "Midnight Dark". A null
        // text clears the filter.
        filter = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        CategoryPage page = new CategoryPage();
        for (ThemeCategory.ThemeItem item : items.get(position).getList()) {
            // A theme without a name passes only while the filter is empty.
            if (filter.isEmpty() || (item.getName() != null && item.getName().toLowerCase(Locale.getDefault()).contains(filter))) {
                page.themes.add(item);
            }
        }
        page.listener = listener;
        return page;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public static class CategoryPage extends Fragment {
        /**
         * Filled by getItem before the view is created; a page the system recreates starts with no
         * themes and no listener.
         */
        final ArrayList<ThemeCategory.ThemeItem> themes = new ArrayList<>();
        ThemeSelectionListener listener;

        @SuppressLint("ClickableViewAccessibility")
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
            ThemeCategoryAdapter adapter = new ThemeCategoryAdapter(inflater.getContext());
            adapter.items.addAll(themes);
            adapter.setListener(listener);
            list.setAdapter(adapter);
            // Reports each new touch on the grid. Returning false leaves scrolling and item clicks
            // to the RecyclerView.
            list.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                    listener.onListTouched();
                }
                return false;
            });
            return list;
        }
    }
}
