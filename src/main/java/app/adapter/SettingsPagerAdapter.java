/*
 * Supplies a two-page ViewPager whose pages are views built once in the constructor and then
 * reused. instantiateItem adds the matching view to the container and returns that view as the
 * page key, and isViewFromObject matches pages by identity. destroyItem only detaches the view, so
 * getFirstView and getSecondView keep pointing at the same live page objects.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.overlay.view.PlaceholderView;
import app.overlay.view.SimpleBindingView;

public class SettingsPagerAdapter extends PagerAdapter {
    private Context context;
    private PlaceholderView firstView;
    private SimpleBindingView secondView;

    public SettingsPagerAdapter(Context context) {
        this.context = context;
        firstView = new PlaceholderView(context);
        secondView = new SimpleBindingView(context);
    }

    public PlaceholderView getFirstView() {
        return firstView;
    }

    public SimpleBindingView getSecondView() {
        return secondView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are just the index as text, "0" or "1".
        return "" + position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Any position other than 0 gets the second view.
        if (position == 0) {
            container.addView(firstView);
            return firstView;
        }
        container.addView(secondView);
        return secondView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
