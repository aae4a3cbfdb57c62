/*
 * Draws a category as a blurred tile holding a 2x2 grid of app icons, where each icon launches its
 * app on tap and opens the item popup on long press. refresh builds the four icon views and their
 * listeners, and setCategoryItem, onLayout and onMeasure all rely on them, so refresh has to run
 * first. Up to four apps appear directly. With five or more, the fourth slot shows the folder
 * icon, and tapping it or the tile asks the listener to open the whole category. Icon size and gap
 * come from LauncherPrefs, with an alternative sizing chosen by a boolean resource.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.BlurViewColor;

import util.ViewUtils;

import app.model.CategoryItem;

import app.core.AppLauncher;
import app.core.ItemPopup;
import app.core.LauncherPrefs;

public class CategoryFolder extends BlurViewColor {

    private CategoryItem categoryItem;
    private CategoryFolderListener listener;

    /**
     * Grid slots in reading order: top-left, top-right, bottom-left, bottom-right. Each call to
     * refresh creates new views for them.
     */
    private ImageView iconView1, iconView2, iconView3, iconView4;

    /**
     * Side length of each icon view in pixels; refresh sets it, and onLayout and onMeasure use it.
     */
    private int iconSize;
    /**
     * Gap before the first icon and between the two icons on each axis.
     */
    private int iconPadding;

    public CategoryFolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CategoryFolderListener {
        void onCategoryOpenRequested(View v, CategoryItem category);
    }

    /**
     * Each slot handler first checks that the category has an app at its index, so empty slots
     * ignore taps and long presses.
     */
    private void onFirstItemClick(View v) {
        if (categoryItem == null || categoryItem.getApps().size() <= 0) return;
        AppLauncher.launchApp(getContext(), categoryItem.getApps().get(0), iconView1);
    }

    /**
     * Returns true only when the popup could be shown on the Home instance, so the long press is
     * consumed only in that case.
     */
    private boolean onFirstItemLongClick(View v) {
        if (categoryItem == null || categoryItem.getApps().size() <= 0) return false;
        Item item = Item.newAppItem(categoryItem.getApps().get(0));
        Home home = Home.instance;
        if (home != null) {
            ItemPopup.showItemPopup(home, iconView1, item, new FirstAppDragCallback(this), true, false);
        }
        return home != null;
    }

    private void onSecondItemClick(View v) {
        if (categoryItem == null || categoryItem.getApps().size() <= 1) return;
        AppLauncher.launchApp(getContext(), categoryItem.getApps().get(1), iconView2);
    }

    private boolean onSecondItemLongClick(View v) {
        if (categoryItem == null || categoryItem.getApps().size() <= 1) return false;
        Item item = Item.newAppItem(categoryItem.getApps().get(1));
        Home home = Home.instance;
        if (home != null) {
            ItemPopup.showItemPopup(home, iconView2, item, new SecondAppDragCallback(this), true, false);
        }
        return home != null;
    }

    private void onThirdItemClick(View v) {
        if (categoryItem == null || categoryItem.getApps().size() <= 2) return;
        AppLauncher.launchApp(getContext(), categoryItem.getApps().get(2), iconView3);
    }

    private boolean onThirdItemLongClick(View v) {
        if (categoryItem == null || categoryItem.getApps().size() <= 2) return false;
        Item item = Item.newAppItem(categoryItem.getApps().get(2));
        Home home = Home.instance;
        if (home != null) {
            ItemPopup.showItemPopup(home, iconView3, item, new ThirdAppDragCallback(this), true, false);
        }
        return home != null;
    }

    /**
     * With exactly four apps the fourth slot is an ordinary app; with five or more it stands for
     * the rest of the category and opens it instead.
     */
    private void onFourthItemClick(View v) {
        if (categoryItem == null || categoryItem.getApps().size() <= 3) return;
        if (categoryItem.getApps().size() == 4) {
            AppLauncher.launchApp(getContext(), categoryItem.getApps().get(3), iconView4);
        } else {
            if (listener != null)
                listener.onCategoryOpenRequested(this, categoryItem);
        }
    }

    /**
     * Only a category of exactly four apps makes the fourth slot a single app, so with five or
     * more there is no popup and the long press is not consumed.
     */
    private boolean onFourthItemLongClick(View v) {
        if (categoryItem == null || categoryItem.getApps().size() != 4) return false;
        Item item = Item.newAppItem(categoryItem.getApps().get(3));
        Home home = Home.instance;
        if (home != null) {
            ItemPopup.showItemPopup(home, iconView4, item, new FourthAppDragCallback(this), true, false);
        }
        return home != null;
    }

    /**
     * A tap on the tile outside the icons opens the category only when it holds more than four
     * apps.
     */
    private void onFolderClick(View v) {
        if (categoryItem.getApps().size() <= 4) return;
        if (listener != null)
            listener.onCategoryOpenRequested(this, categoryItem);
    }


    @Override
    public void refresh() {
        super.refresh();

        // Default branch: the preferences compute the icon size, and the gap equals the grid cell
        // height.
        iconSize = LauncherPrefs.getInstance().computeIconSize();
        iconPadding = LauncherPrefs.getInstance().getGridCellHeight();

        // This boolean resource selects the alternative sizing, which uses the raw icon size
        // preference and a fixed dp gap that depends on the saved orientation.
        boolean isHdMode = getResources().getBoolean(2131034117);
        if (isHdMode) {
            iconSize = LauncherPrefs.getInstance().getIconSize();
            boolean isPortrait = LauncherPrefs.getInstance().isSavedOrientationPortrait();
            if (isPortrait) {
                // The compound assignment truncates back to int; for example, an icon size of 50
                // becomes 40 and 48 becomes 38.
                iconSize *= 0.8f;
                iconPadding = ViewUtils.dpToPx(getContext(), 12);
            } else {
                iconPadding = ViewUtils.dpToPx(getContext(), 20);
            }
        }

        // Each view is sized iconSize by iconSize, but onLayout sets its position, not these
        // layout params.
        iconView1 = new ImageView(getContext());
        addView(iconView1, new FrameLayout.LayoutParams(iconSize, iconSize));
        iconView2 = new ImageView(getContext());
        addView(iconView2, new FrameLayout.LayoutParams(iconSize, iconSize));
        iconView3 = new ImageView(getContext());
        addView(iconView3, new FrameLayout.LayoutParams(iconSize, iconSize));
        iconView4 = new ImageView(getContext());
        addView(iconView4, new FrameLayout.LayoutParams(iconSize, iconSize));

        iconView1.setOnClickListener(v -> onFirstItemClick(v));
        iconView1.setOnLongClickListener(v -> onFirstItemLongClick(v));
        iconView2.setOnClickListener(v -> onSecondItemClick(v));
        iconView2.setOnLongClickListener(v -> onSecondItemLongClick(v));
        iconView3.setOnClickListener(v -> onThirdItemClick(v));
        iconView3.setOnLongClickListener(v -> onThirdItemLongClick(v));
        iconView4.setOnClickListener(v -> onFourthItemClick(v));
        iconView4.setOnLongClickListener(v -> onFourthItemLongClick(v));

        setOnClickListener(v -> onFolderClick(v));
    }

    /**
     * Lays out a 2x2 grid with a padding gap before and between icons. For example, with padding
     * 12 and size 48, column one spans 12..60 and column two spans 72..120, and rows use the same
     * offsets.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        iconView1.layout(
                iconPadding,
                iconPadding,
                iconPadding + iconSize,
                iconPadding + iconSize
        );
        iconView2.layout(
                iconPadding + iconPadding + iconSize,
                iconPadding,
                iconPadding + iconPadding + iconSize + iconSize,
                iconPadding + iconSize
        );
        iconView3.layout(
                iconPadding,
                iconPadding + iconSize + iconPadding,
                iconPadding + iconSize,
                iconPadding + iconSize + iconPadding + iconSize
        );
        iconView4.layout(
                iconPadding + iconSize + iconPadding,
                iconPadding + iconSize + iconPadding,
                iconPadding + iconSize + iconPadding + iconSize,
                iconPadding + iconSize + iconPadding + iconSize
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        boolean isHdMode = getResources().getBoolean(2131034117);
        if (isHdMode) {
            // Two icons plus three gaps, matching onLayout: with size 48 and padding 12 the tile
            // is 48*2 + 12*3 = 132 pixels square.
            int size = iconSize * 2 + iconPadding * 3;
            setMeasuredDimension(size, size);
        } else {
            // Otherwise the tile is half the device's short side minus three grid cell heights,
            // whatever the icon size; a short side of 1080 and a cell height of 20 give 540 - 60 =
            // 480.
            int size = Application.getInstance2().getRealShortSide() / 2 - LauncherPrefs.getInstance().getGridCellHeight() * 3;
            setMeasuredDimension(size, size);
        }
    }

    public void setCategoryFolderListener(CategoryFolderListener listener) {
        this.listener = listener;
    }

    /**
     * Relies on refresh having created the icon views; each slot gets its app's icon, or is
     * cleared when the category has fewer apps.
     */
    public void setCategoryItem(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
        if (categoryItem.getApps().size() > 0) {
            Drawable d1 = categoryItem.getApps().get(0).getIcon();
            // Bounds always use the computed icon size, even in the branch where the views are
            // sized from the raw preference.
            d1.setBounds(0, 0, LauncherPrefs.getInstance().computeIconSize(), LauncherPrefs.getInstance().computeIconSize());
            iconView1.setImageDrawable(d1);

        }
        else
            iconView1.setImageDrawable(null);

        if (categoryItem.getApps().size() > 1) {
            Drawable d2 = categoryItem.getApps().get(1).getIcon();
            d2.setBounds(0, 0, LauncherPrefs.getInstance().computeIconSize(), LauncherPrefs.getInstance().computeIconSize());
            iconView2.setImageDrawable(d2);
        }
        else
            iconView2.setImageDrawable(null);

        if (categoryItem.getApps().size() > 2) {
            Drawable d3 = categoryItem.getApps().get(2).getIcon();
            d3.setBounds(0, 0, LauncherPrefs.getInstance().computeIconSize(), LauncherPrefs.getInstance().computeIconSize());
            iconView3.setImageDrawable(d3);
        }
        else
            iconView3.setImageDrawable(null);

        // Follows the click rules: the fourth app's icon appears only with exactly four apps, and
        // the category's folder icon appears when there are more.
        if (categoryItem.getApps().size() > 3) {
            if (categoryItem.getApps().size() == 4) {
                Drawable d4 = categoryItem.getApps().get(3).getIcon();
                d4.setBounds(0, 0, LauncherPrefs.getInstance().computeIconSize(), LauncherPrefs.getInstance().computeIconSize());
                iconView4.setImageDrawable(d4);
            } else {
                iconView4.setImageDrawable(categoryItem.getFolderIcon());
            }
        } else
            iconView4.setImageDrawable(null);
    }

}
