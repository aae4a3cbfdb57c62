/*
 * Builds one WallpaperPage fragment per entry of DefaultWallpapers.WALLPAPERS and passes it its
 * index and whether it is the selected one. selectPage stores the new index and notifies. Because
 * getItemPosition answers POSITION_NONE, the pager then recreates every page through getItem, so
 * each page picks up its new scale.
 */
package adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.DefaultWallpapers;

/**
 * The wallpapers offered on the first start, one page each; the selected page is shown full size,
 * its neighbours slightly smaller.
 */
public class SplashPagerAdapter extends FragmentStatePagerAdapter {
    private static final float UNSELECTED_SCALE = 0.9f;
    /**
     * Index of the page drawn at full size; the first wallpaper until selectPage is called.
     */
    private int selected = 0;

    public SplashPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return DefaultWallpapers.WALLPAPERS.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return WallpaperPage.newInstance(position, position == selected);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone on each notify forces getItem to run again, which is how a
        // new selection reaches pages that were already created.
        return POSITION_NONE;
    }

    /** Shows the page at position as the chosen one. */
    public void selectPage(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public static class WallpaperPage extends Fragment {

        static WallpaperPage newInstance(int position, boolean selected) {
            WallpaperPage page = new WallpaperPage();
            Bundle args = new Bundle();
            // Stored in the arguments so the page keeps its index and state when the system
            // recreates the fragment.
            args.putInt("position", position);
            args.putBoolean("selected", selected);
            page.setArguments(args);
            return page;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ImageView image = new ImageView(inflater.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(DefaultWallpapers.WALLPAPERS[requireArguments().getInt("position")]);
            // With page 1 selected, pages 0 and 2 draw at 0.9 of their size, shrinking about their
            // centre.
            float scale = requireArguments().getBoolean("selected") ? 1f : UNSELECTED_SCALE;
            image.setScaleX(scale);
            image.setScaleY(scale);
            return image;
        }
    }
}
