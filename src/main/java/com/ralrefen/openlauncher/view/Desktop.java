/*
 * Keeps an in-memory list of CellContainer pages that mirrors the stored item pages and hands it
 * straight to the pager through its own adapter, so each change this class makes to that list is
 * followed by notifyDataSetChanged. Item changes go to AppLockManager first and views follow:
 * addItem and moveToPage get a page with room from insertItem before any view is built. Touches
 * pass through onInterceptTouchEvent and onTouchEvent, where an outward horizontal drag on an end
 * page feeds HomeTransitions and, on release, lets Home open or close the panel. The static
 * addItemView and createItemView build cell views for any CellContainer, the dock's included.
 */
package com.ralrefen.openlauncher.view;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainer;
import com.ralrefen.openlauncher.widget.WidgetContainer;

import java.util.ArrayList;
import java.util.List;

import app.capture.HomeTransitions;
import app.core.AppLockManager;
import app.core.AppManager;
import app.core.ItemPopup;
import app.core.LauncherPrefs;
import app.overlay.view.AppIconView2;
import util.Logger;

/**
 * The home pages: a ViewPager of CellContainer grids filled from the items AppLockManager keeps
 * per desktop page. Dragging right on the first page pulls in the slide menu, dragging left on the
 * last page pulls in the App Library.
 */
public class Desktop extends ViewPager {
    /**
     * Owns every page view; the adapter reads positions straight from this list, so any change to
     * it must be followed by notifyDataSetChanged.
     */
    private final ArrayList<CellContainer> pages = new ArrayList<>();
    private boolean swipeEnable = true;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, the origin for both the edge-drag test and
     * the pull distance.
     */
    private float downX, downY;
    /**
     * 0 none, 1 the slide menu is being pulled in, 2 the App Library is being pulled in.
     */
    private int edgeDrag = 0;

    /**
     * Pages live on in the pages list, so instantiateItem reattaches the existing view rather than
     * building one, and destroyItem only detaches it.
     */
    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CellContainer page = pages.get(position);
            // A page still attached is returned as is; adding a view that already has a parent
            // would throw.
            if (page.getParent() == null) container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages no longer in the list report POSITION_NONE so the pager drops them on
            // notifyDataSetChanged; kept ones move to their new index.
            int index = pages.indexOf(object);
            return index < 0 ? POSITION_NONE : index;
        }
    };

    public Desktop(Context context) {
        this(context, null);
    }

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(pagerAdapter);
        // The scrolling effect picked in SettingsTransformer (AppConstants.themes); 0 is the plain slide.
        int effect = LauncherPrefs.getInstance().getThemeIndex();
        // The effect is read once here, so a changed setting applies only to a new Desktop.
        // Position is clamped to [-1, 1]; effect 1 turns a page about its inner edge, e.g. p =
        // -0.5 gives -45 degrees pivoted on the right edge, while any other effect shrinks
        // off-centre pages down to 0.8 at p = ±1.
        if (effect > 0) setPageTransformer(false, (page, position) -> {
            float p = Math.max(-1f, Math.min(1f, position));
            if (effect == 1) {
                page.setPivotX(p < 0 ? page.getWidth() : 0);
                page.setPivotY(page.getHeight() / 2f);
                page.setRotationY(90f * p);
            } else {
                page.setScaleX(1f - 0.2f * Math.abs(p));
                page.setScaleY(1f - 0.2f * Math.abs(p));
            }
        });
    }

    /**
     * Rebuilds every page from storage.
     */
    public void loadPages() {
        pages.clear();
        // Stored page i becomes pager page i, and items are added in the stored order.
        for (List<Item> pageItems : AppLockManager.getInstance().getItemPages(false)) {
            CellContainer page = newPage();
            for (Item item : pageItems) {
                addItemView(page, item);
            }
        }
        // An empty store still yields one page, so the pager never ends a load with zero pages.
        if (pages.isEmpty()) newPage();
        pagerAdapter.notifyDataSetChanged();
    }

    private CellContainer newPage() {
        CellContainer page = new CellContainer(getContext());
        // Grid size and side padding come from LauncherPrefs when the page is made; existing pages
        // keep the values they were built with.
        page.setGridSize(LauncherPrefs.getInstance().getGridColumns(), LauncherPrefs.getInstance().getGridRows());
        page.setPadding(LauncherPrefs.getInstance().getColumnSpacing(), 0, LauncherPrefs.getInstance().getColumnSpacing(), 0);
        // The page joins the list here, so callers must notify the adapter afterwards.
        pages.add(page);
        return page;
    }

    public List<CellContainer> getPages() {
        return pages;
    }

    public CellContainer getCurrentPage() {
        // Relies on pages being non-empty, which loadPages and refreshPages keep.
        return pages.get(getCurrentItem());
    }

    /**
     * Places a new item in the first page with room, a new page when all are full, and saves it.
     */
    public void addItem(Item item) {
        int page = 0;
        // insertItem gives -1 when a page has no room; pages are tried from 0 up to pages.size(),
        // one past the last shown, e.g. with two pages it tries 0, 1 and 2 and returns after 2
        // fails, leaving the item unshown.
        while (AppLockManager.getInstance().insertItem(item, page) == -1) {
            page++;
            if (page > pages.size()) return;
        }
        // Success on the page past the end creates that page here, so the view has somewhere to
        // go.
        if (page >= pages.size()) {
            newPage();
            pagerAdapter.notifyDataSetChanged();
        }
        addItemView(pages.get(page), item);
    }

    /**
     * Shows an item that is already stored at its cell on the given page.
     */
    public void addItemToPage(Item item, int page) {
        while (page >= pages.size()) newPage();
        // The loop above can add several pages, e.g. page 4 with two pages appends three, the ones
        // between staying empty; one notify covers them all.
        pagerAdapter.notifyDataSetChanged();
        addItemView(pages.get(page), item);
    }

    /**
     * Moves a cell to the first free cell of another page (a new last page past the end) and
     * stores it there. Returns false, leaving it where it was, when that page has no room.
     */
    public boolean moveToPage(View view, int page) {
        // Only cells tagged with an Item can move; a negative page is refused before storage is
        // touched.
        if (page < 0 || !(view.getTag() instanceof Item)) return false;
        Item item = (Item) view.getTag();
        int from = item.getPage();
        // The item leaves storage before the insert; if the target page has no room, updateItem is
        // called with the page it came from.
        AppLockManager.getInstance().deleteItem(item, true);
        if (AppLockManager.getInstance().insertItem(item, page) == -1) {
            AppLockManager.getInstance().updateItem(item, from);
            return false;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        // A new view is built on the target page from the item's stored cell; the old view was
        // detached just above.
        addItemToPage(item, page);
        // Switches to the target page so the moved item is visible.
        setCurrentItem(page);
        return true;
    }

    public void removeItem(Item item) {
        for (CellContainer page : pages) {
            for (View view : page.getAllCells()) {
                // Matched by item id, so each view of that item on any page goes; cells tagged
                // with anything else are skipped.
                if (view.getTag() instanceof Item && item.getId().equals(((Item) view.getTag()).getId())) {
                    page.removeView(view);
                }
            }
        }
    }

    public void removeWidgetItem(Item item) {
        for (CellContainer page : pages) {
            for (View view : page.getAllCells()) {
                // Only WidgetContainer cells are matched, by intValue, which createItemView uses
                // as the app widget id.
                if (view instanceof WidgetContainer && view.getTag() instanceof Item
                        && ((Item) view.getTag()).intValue == item.intValue) {
                    page.removeView(view);
                }
            }
        }
    }

    /**
     * Drops empty pages after the first one.
     */
    public void refreshPages() {
        // Walks backwards so removals don't shift indices still to be visited; stopping at 1 keeps
        // the first page even when empty.
        for (int i = pages.size() - 1; i > 0; i--) {
            if (pages.get(i).getChildCount() == 0) {
                pages.remove(i);
            }
        }
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Called after a cell was taken off a page outside the popup: the item leaves storage too.
     */
    public void onItemRemoved(Item item, int page) {
        // Storage changes before refreshPages, which may drop the page the cell left if it is now
        // empty.
        AppLockManager.getInstance().deleteItem(item, false);
        refreshPages();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off nothing is intercepted, so the child cells get every event.
        if (!swipeEnable) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates keep the origin valid while pages move under the finger.
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Each new gesture starts with no edge drag.
                edgeDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the gesture from the child cells once an edge drag starts,
                // so later events arrive in onTouchEvent.
                if (detectEdgeDrag(ev)) return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A horizontal drag past 36 px towards the outside of the first or last page starts pulling
     * in the slide menu or the App Library.
     */
    private boolean detectEdgeDrag(MotionEvent ev) {
        // Decides once per gesture: after edgeDrag is set it stays until UP or CANCEL; edit mode
        // or no Home turns it off.
        if (edgeDrag != 0 || Home.instance == null || Home.instance.editMode) return false;
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        // The drag must also be more horizontal than vertical, e.g. dx 40, dy 30 qualifies while
        // dx 40, dy 50 doesn't.
        if (Math.abs(dx) > 36f && Math.abs(dx) > Math.abs(dy)) {
            // Right on the first page or left on the last; with a single page both apply and the
            // direction decides.
            if (dx > 0 && getCurrentItem() == 0) {
                edgeDrag = 1;
            } else if (dx < 0 && getCurrentItem() == pages.size() - 1) {
                edgeDrag = 2;
            }
        }
        return edgeDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events can reach onTouchEvent without the intercept path, so the edge test runs here
        // too.
        if (swipeEnable && ev.getAction() == MotionEvent.ACTION_MOVE) detectEdgeDrag(ev);
        if (edgeDrag != 0) {
            float dx = ev.getRawX() - downX;
            Home home = Home.instance;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // dx is clamped to the pull direction, so dragging back past the start holds
                    // the panel at 0 rather than pulling it the other way.
                    if (edgeDrag == 1) HomeTransitions.moveSlideMenuHome(Math.max(0f, dx));
                    else HomeTransitions.moveAppLibraryHome(Math.min(0f, dx));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (home != null) {
                        if (edgeDrag == 1) {
                            // Release past 30% of the width opens the panel, else it closes, e.g.
                            // on a 1080 px wide view the threshold is 324, so a 400 px pull opens.
                            if (dx > getWidth() * 0.3f) home.showSlideMenu(true);
                            else home.hideSlideMenu(true);
                        } else {
                            if (-dx > getWidth() * 0.3f) home.openAppLibrary(true);
                            else home.hideAppLibrary();
                        }
                    }
                    // Cleared so the next gesture starts fresh; ACTION_DOWN clears it as well.
                    edgeDrag = 0;
                    break;
            }
            // While an edge drag runs the pager gets none of the events, so pages don't scroll
            // under the panel.
            return true;
        }
        if (!swipeEnable) return false;
        return super.onTouchEvent(ev);
    }

    /**
     * Builds the cell view for an item and adds it at the item's cell. Apps whose package is gone
     * and widgets without provider info are skipped.
     */
    public static void addItemView(CellContainer page, Item item) {
        View view = createItemView(page.getContext(), item);
        // Spans below 1 are raised to 1, so an item stored with span 0 still takes one cell.
        if (view != null) page.addCell(view, item.x, item.y, Math.max(1, item.spanX), Math.max(1, item.spanY));
    }

    static View createItemView(Context context, final Item item) {
        try {
            if (item.getType() == Item.Type.WIDGET) {
                // Without a widget host the widget gets no view; its stored item is left alone.
                if (Home.appWidgetHost == null) return null;
                AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(item.intValue);
                if (info == null) return null;
                // The application's inflater: AppCompat views from the activity's refuse RemoteViews.
                AppWidgetHostView hostView = Home.appWidgetHost.createView(context.getApplicationContext(), item.intValue, info);
                hostView.setAppWidget(item.intValue, info);
                // The tag lets removeWidgetItem and moveToPage find the item behind the container.
                WidgetContainer container = new WidgetContainer(context);
                container.setWidgetView(hostView);
                container.setTag(item);
                return container;
            }
            // Folders, the action item and apps share this icon view; only icon, label and click
            // differ.
            AppIconView2 view = new AppIconView2(context);
            view.setShowLabel(LauncherPrefs.getInstance().isShowTitles());
            if (item.getType() == Item.Type.GROUP) {
                view.setLabel(item.getLabel());
                view.setIcon(new GroupIcon(context, item));
                view.setOnClickListener(v -> {
                    if (Home.instance != null) Home.instance.binding.groupPopup.show(item, v);
                });
            } else if (item.getType() == Item.Type.ACTION) {
                // The action item shows this launcher's own app icon.
                Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
                view.setIcon(icon);
                view.setLabel(item.getLabel());
                view.setOnClickListener(v -> {
                    if (Home.instance != null) Home.instance.openAppLibrary(true);
                });
            } else {
                App app = AppManager.getInstance(context).findAppForItem(item);
                // An app that can't be resolved yields no view.
                if (app == null) return null;
                view.setApp(app);
            }
            view.setItem(item);
            view.setTag(item);
            // A long press is always consumed, in edit mode too, but opens the item popup only
            // outside edit mode.
            view.setOnLongClickListener(v -> {
                Home home = Home.instance;
                if (home != null && !home.editMode) {
                    ItemPopup.showItemPopup(home, v, item, new ItemPopup.ActionListener() {
                    }, true, true);
                }
                return true;
            });
            return view;
        } catch (Exception e) {
            Logger.error("createItemView", e);
            return null;
        }
    }

    /**
     * A folder's icon: the icons of its first four apps in a 2x2 grid on a light rounded square.
     */
    private static class GroupIcon extends Drawable {
        /**
         * Icons are gathered once at construction; later folder changes need a new GroupIcon.
         */
        private final List<Drawable> icons = new ArrayList<>();
        private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

        GroupIcon(Context context, Item group) {
            paint.setColor(0x66FFFFFF);
            for (Item sub : group.getItems()) {
                // Sub-items whose app can't be found are skipped, so a folder can show fewer than
                // four icons even with more members.
                if (icons.size() == 4) break;
                App app = AppManager.getInstance(context).findAppForItem(sub);
                if (app != null) icons.add(app.getIcon());
            }
        }

        @Override
        public void draw(@NonNull android.graphics.Canvas canvas) {
            android.graphics.Rect b = getBounds();
            // Only the width is used, so the grid fits square bounds: e.g. 100 wide gives radius
            // 22, gap 10 and icon size 35, placing icons at x and y of 10 and 55.
            float radius = b.width() * 0.22f;
            canvas.drawRoundRect(new android.graphics.RectF(b), radius, radius, paint);
            int gap = b.width() / 10;
            int size = (b.width() - gap * 3) / 2;
            for (int i = 0; i < icons.size(); i++) {
                int left = b.left + gap + (i % 2) * (size + gap);
                int top = b.top + gap + (i / 2) * (size + gap);
                icons.get(i).setBounds(left, top, left + size, top + size);
                icons.get(i).draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter reach only the background paint, not the app icons drawn
            // over it.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the background paint is partly transparent and the rounded
            // corners leave pixels uncovered.
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
