/*
 * Shows the launcher's app library as a full-screen overlay with two modes that share one
 * RecyclerView. The first is a grid of category sections backed by gridAdapter; the second is a
 * flat list backed by searchAdapter, holding either every shown app or the current search matches.
 * Section building, sorting and search filtering run through BackgroundExecutor, and their results
 * reach the adapters through post(), with the adapters' lists locked while they are swapped.
 * Tapping a section fills cellScroll with icon views and scales the frame open from the tapped
 * view, and the busy flag keeps open and close animations from overlapping. A horizontal drag
 * moves or dismisses the library through HomeTransitions and Home, and a downward pull at the top
 * of the grid switches to search mode.
 */
package com.ralrefen.openlauncher.al;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import app.base.BaseApplication;

import app.model.CategoryItem;

import app.core.AppConstants;
import app.core.AppLauncher;
import app.core.AppManager;
import app.core.LauncherPrefs;

import app.database.AppDatabase;

import app.binding.AppDrawerBinding;

import app.overlay.view.AppIconView2;
import app.overlay.view.OverlayCallback;

import app.capture.HomeTransitions;

import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AppLibrary extends FrameLayout {
    /**
     * Set in initViews, which the constructor calls; every method except onApplyWindowInsets uses
     * it without a null check.
     */
    private AppDrawerBinding binding;
    /**
     * Adapter for the category sections grid. Its item list is the lock shared by the background
     * scan in updateRecentApps and the UI-thread replacements.
     */
    private CategoryAdapter gridAdapter;
    /**
     * Adapter for the one-column list. Its app list holds all shown apps after fillAllApps and the
     * matches after setSearchResults; scrollToLetter and the Done action read it.
     */
    private AppListAdapter searchAdapter;

    /**
     * Epoch milliseconds when buildSections last started. updateRecentApps compares it with a
     * 12-hour window, and the starting 0 makes its first call rebuild everything.
     */
    private long lastRefreshTime = 0;
    /**
     * True while a folder open or close animation runs. openFolder and closeFolder return early
     * while it is set, and the animation end listeners clear it.
     */
    boolean busy = false;
    /**
     * The last non-empty normalized query, which searchApps tests against the new one to choose
     * which list to filter. It starts empty, and every string contains the empty string, so the
     * first query filters whatever searchAdapter already holds.
     */
    private String searchQuery = "";

    /**
     * Created lazily by showAppGrid and then kept, so switching back from search reuses it.
     * onInterceptTouchEvent also asks it for the first fully visible position.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Reset to 0 on every down, up and cancel in both touch methods.
     */
    private int swipeDirection = 0;
    /**
     * Both touch methods record the down position on ACTION_DOWN, so it is still valid when the
     * move that made onInterceptTouchEvent take over reaches onTouchEvent.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * On ACTION_UP or ACTION_CANCEL, onTouchEvent overwrites it with the gesture duration in
     * milliseconds, and the velocity checks divide by that duration.
     */
    private long touchDownTime = 0;

    public AppLibrary(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Builds the whole view tree and both adapters at once, so the view is usable as soon as
        // it is inflated from XML.
        initViews();
    }

    /* ================== MODE SWITCH ================== */

    private void showAppGrid() {
        // Returning when the grid adapter is already set keeps repeated calls from resetting
        // margins and the layout manager.
        if (binding.recyclerView.getAdapter() instanceof CategoryAdapter) return;
        binding.layoutBtn1.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                binding.recyclerView.getLayoutParams();

        // In grid mode both side margins equal one grid cell height.
        lp.leftMargin = lp.rightMargin = LauncherPrefs.getInstance().getGridCellHeight();

        binding.recyclerView.setLayoutParams(lp);



        // In landscape, layoutBtn3 takes half of the list width that adjustListWidths gave the
        // RecyclerView.
        if (getResources().getBoolean(R.bool.isLandscape)) {

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)
                    binding.layoutBtn3.getLayoutParams();
            lp2.width = lp.width / 2;
            binding.layoutBtn3.setLayoutParams(lp2);
        }

        if (gridLayoutManager == null) {
            // Four spans in landscape and two in portrait; the count is fixed when the manager is
            // first made.
            if (getResources().getBoolean(R.bool.isLandscape)) {
                gridLayoutManager = new GridLayoutManager(getContext(), 4);
            }else{
                gridLayoutManager = new GridLayoutManager(getContext(), 2);
            }
        }

        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(gridAdapter);

        // The letter fast scroller is only used in list mode, so it is hidden here and shown again
        // by showSearchResults.
        binding.fastScrollView.setVisibility(GONE);
    }

    private void showSearchResults() {
        // Returns when the list adapter is already set, so a second call does not rebuild the
        // layout manager.
        if (binding.recyclerView.getAdapter() instanceof AppListAdapter) return;
        binding.layoutBtn1.setGravity(Gravity.CENTER_HORIZONTAL);
            // Side margin example: with a real short side of 1080, a cell height of 100 and a
            // secondary dimension of 2400, availableSpace = 540 - 300 = 240, space = 1200 - 100 -
            // 240 = 860 and padding = 100 + 430 = 530. A negative space brings padding below one
            // cell height.
            int base = BaseApplication.getInstance().getRealShortSide();
            int availableSpace = (base / 2) - LauncherPrefs.getInstance().getGridCellHeight() * 3;
            int minPadding = LauncherPrefs.getInstance().getGridCellHeight();
            int space = (Application.getInstance2().getSecondaryDimension() / 2) - LauncherPrefs.getInstance().getGridCellHeight() - availableSpace;
        int padding = minPadding + (int) ((space / 2f));

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        lp.leftMargin = padding;
        lp.rightMargin = padding;
        binding.recyclerView.setLayoutParams(lp);


        if (getResources().getBoolean(R.bool.isLandscape)) {
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)
                    binding.layoutBtn3.getLayoutParams();
            // In landscape, layoutBtn3 matches the full list width here, against half of it in
            // grid mode.
            lp2.width = lp.width;
            binding.layoutBtn3.setLayoutParams(lp2);
        }

        // A fresh LinearLayoutManager is made on each switch, while the grid's manager is kept.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(searchAdapter);

        binding.fastScrollView.setVisibility(VISIBLE);
    }

    /* ================== INIT ================== */

    private void initViews() {
        // Inflated without a parent and added below with MATCH_PARENT parameters, so the drawer
        // layout fills this frame.
        binding = AppDrawerBinding.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        );

        addView(binding.getRoot(),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Posted to the UI queue, so widths and margins are applied after the constructor has
        // returned.
        post(this::adjustListWidths);

        // Setting a click listener makes this frame clickable, so taps on empty areas are consumed
        // here even though the handler does nothing.
        setOnClickListener(AppLibrary::onEmptyAreaClick);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag on the list closes the soft keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppLauncher.hideKeyboard(getContext(), binding.editSearch);
                }
            }
        });

        gridAdapter = new CategoryAdapter(getContext());
        gridAdapter.setListener(this::openFolder);

        // The grid is shown before searchAdapter exists; showAppGrid touches only gridAdapter, so
        // this order works.
        showAppGrid();


        searchAdapter = new AppListAdapter(getContext());
        searchAdapter.setListener(this::hideKeyboard);

        // The fast scroller reports a letter, and scrollToLetter acts on it only in list mode.
        binding.fastScrollView.setFastScrollViewListener(this::scrollToLetter);
        binding.frame.setOnClickListener(this::onFolderCloseClick);
        binding.rlDrawerTab.setOnClickListener(this::onHeaderClick);
        binding.backBlur.setOnClickListener(this::onSearchBackClick);
        binding.imgBg.setOnClickListener(this::clearSearchText);
        binding.txtBtn.setOnClickListener(this::onSearchCloseClick);
        // Each edit, including setText from clearSearchText and exitSearch, starts a search on the
        // background executor.
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int st, int c, int a) {}
            @Override public void onTextChanged(CharSequence s, int st, int b, int c) {}
            @Override public void afterTextChanged(Editable s) {
                onSearchTextChanged(s.toString());
            }
        });
        binding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done launches the first app in the list. With an empty list, get(0) throws and
                // the catch drops it, so nothing launches.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppLauncher.hideKeyboard(getContext(), binding.editSearch);
                    try {
                        AppLauncher.launchApp(getContext(), searchAdapter.getApps().get(0));
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                return false;
            }
        });
        binding.txtTitle.setPadding(LauncherPrefs.getInstance().getBasePadding() * 2, 0, LauncherPrefs.getInstance().getBasePadding() * 2, 0);
    }
    /**
     * Gives layoutBtn3 the same side margins that showSearchResults gives the list, using the same
     * formula.
     */
    private void updateListMargins() {

        int base = BaseApplication.getInstance().getRealShortSide();
        int availableSpace = (base / 2) - LauncherPrefs.getInstance().getGridCellHeight() * 3;
        int minPadding = LauncherPrefs.getInstance().getGridCellHeight();
        int space = (Application.getInstance2().getSecondaryDimension() / 2) - LauncherPrefs.getInstance().getGridCellHeight() - availableSpace;
        int padding = minPadding + (int) ((space / 2f));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.layoutBtn3.getLayoutParams();
        lp.leftMargin = padding;
        lp.rightMargin = padding;
        binding.layoutBtn3.setLayoutParams(lp);
    }

    /* ================== APPS ================== */

    private void refreshAppsDeferred() {
        // Refills the list adapter with all shown apps on the UI thread. Used after a reload and
        // when a search query becomes empty.
        post(this::fillAllApps);
    }

    /**
     * Sizes the list and layoutBtn3 for landscape; in portrait only the margins are set.
     */
    private void adjustListWidths() {
        if (getResources().getBoolean(R.bool.isLandscape)) {
            int iconSize = LauncherPrefs.getInstance().getIconSize();
            int padding = 0;

            if (LauncherPrefs.getInstance().isSavedOrientationPortrait()) {
                // Example: icon 100 becomes 80, and with 36 px padding
                // cellWidth = 160 + 108 = 268, so the width is (268 + 36) × 4 = 1216.
                iconSize = (int) (iconSize * 0.8f);
                padding = ViewUtils.dpToPx(getContext(), 12);
            } else {
                padding = ViewUtils.dpToPx(getContext(), 20);
            }

            LinearLayout.LayoutParams lp =
                    (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();

            int cellWidth = iconSize * 2 + padding * 3;
            lp.width = (cellWidth + padding) * 4;

            binding.recyclerView.setLayoutParams(lp);

            LinearLayout.LayoutParams lp2 =
                    (LinearLayout.LayoutParams) binding.layoutBtn3.getLayoutParams();
            // layoutBtn3 gets half the list width in landscape, as in showAppGrid.
            lp2.width = lp.width / 2;
            binding.layoutBtn3.setLayoutParams(lp2);
        } else {
            updateListMargins();
        }
    }

    /* ================== UI ACTIONS ================== */

    private static void onEmptyAreaClick(View v) {}

    private void hideKeyboard() {
        AppLauncher.hideKeyboard(getContext(), binding.editSearch);
    }

    /**
     * Scrolls to the first app whose first character equals the letter; with no match the position
     * is left as it is. Does nothing in grid mode.
     */
    private void scrollToLetter(String letter) {
        if (!(binding.recyclerView.getAdapter() instanceof AppListAdapter)) return;

        for (int i = 0; i < searchAdapter.getApps().size(); i++) {
            if (searchAdapter.getApps().get(i).getFirstChar().equals(letter)) {
                binding.recyclerView.getLayoutManager().scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Both the frame and the header close an open folder. closeFolder ignores the tap during an
     * animation or when no folder is shown.
     */
    private void onFolderCloseClick(View v) {
        closeFolder();
    }

    private void onHeaderClick(View v) {
        closeFolder();
    }

    /**
     * A tap on the blurred back area enters search mode, which does nothing if search is already
     * open.
     */
    private void onSearchBackClick(View v) {
        enterSearchMode();
    }

    private void clearSearchText(View v) {
        binding.editSearch.setText("");
    }

    private void onSearchCloseClick(View v) {
        exitSearch();
    }

    /* ================== DATA BUILD ================== */

    private void reloadApps(boolean reload) {
        // When reload is set, the shared list from getShownApps is sorted in place by label. Later
        // copies of it, including those in buildSections and fillAllApps, start in that order. A
        // sort failure is only logged.
        if (reload) {
            try {
                Collections.sort(
                        AppManager.getInstance(getContext()).getShownApps(),
                        (o1, o2) -> compareByLabel(o1, o2)
                );
            } catch (Exception e) {
                Logger.error("sort app",e);
            }
        }
        // Runs on the caller's thread, which is the executor when called from reloadAppsAsync; the
        // full list refresh is then posted.
        buildSections();
        refreshAppsDeferred();
    }

    private static int compareByLabel(App a, App b) {
        // Collator.getInstance uses the default locale, so labels compare by local alphabetical
        // rules rather than raw character codes.
        return Collator.getInstance().compare(a.getLabel(), b.getLabel());
    }

    private static int compareBySection(CategoryItem a, CategoryItem b) {
        // The order saved in SettingsAL.
        int ia = Application.getInstance2().database.getCategoryPosition(a.getId());
        int ib = Application.getInstance2().database.getCategoryPosition(b.getId());
        // Ties return 0, so sections with the same saved position keep their order under the
        // stable sort.
        if (ia == ib) return 0;
        return (ia < ib) ? -1 : 1;
    }

    /**
     * Sections with more than four apps are trimmed through CategoryItem.trim; smaller ones are
     * left as they are.
     */
    private static void trimSections(ArrayList<CategoryItem> list) {
        for (CategoryItem s : list) {
            if (s.getApps().size() > 4) {
                s.trim();
            }
        }
    }

    private void setGridSections(ArrayList<CategoryItem> list) {
        // The item list is replaced under its own lock because updateRecentApps scans it from the
        // background thread; the notify follows outside the lock.
        synchronized (gridAdapter.getItems()) {
            gridAdapter.getItems().clear();
            gridAdapter.getItems().addAll(list);
        }
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Copies every shown app into the list adapter, then has the fast scroller refresh its
     * letters.
     */
    private void fillAllApps() {
        synchronized (searchAdapter.getApps()) {
            searchAdapter.getApps().clear();
            searchAdapter.getApps().addAll(
                    AppManager.getInstance(getContext()).getShownApps()
            );
        }
        searchAdapter.notifyDataSetChanged();
        binding.fastScrollView.updateLetters();
    }

    /* ================== ANIMATIONS ================== */

    private void animateListReset() {
        // Brings the list back to full opacity and zero offset after a pull-down, and clears any
        // listener left on the animator.
        binding.recyclerView.animate()
                .alpha(1f)
                .translationY(0f)
                .setListener(null)
                .start();
    }

    private void animateListReturn() {
        // Used after a fast pull-down; it ends in the same state as animateListReset.
        binding.recyclerView.animate()
                .alpha(1f)
                .translationY(0f)
                .setListener(null)
                .start();
    }

    /* ================== SEARCH ================== */

    private void setSearchResults(ArrayList<App> list) {
        // Called through post from searchApps, so the swap and the notify run on the UI thread.
        synchronized (searchAdapter.getApps()) {
            searchAdapter.getApps().clear();
            searchAdapter.getApps().addAll(list);
        }
        searchAdapter.notifyDataSetChanged();
    }

    private void searchApps(String query) {
        query = ViewUtils.normalize(query, true, true);
        // An empty normalized query restores the full list instead of filtering.
        if (TextUtils.isEmpty(query)) {
            refreshAppsDeferred();
            return;
        }

        // A longer query can only narrow the current results, so filter those instead of all apps
        List<App> from;
        // Example: after "ch", the query "chr" contains it and filters the current matches, while
        // "cr" does not and filters every shown app.
        if (query.contains(searchQuery)) {
            synchronized (searchAdapter.getApps()) {
                from = new ArrayList<>(searchAdapter.getApps());
            }
        } else {
            from = new ArrayList<>(
                    AppManager.getInstance(getContext()).getShownApps()
            );
        }

        // Written on the executor thread; the next search compares against it.
        searchQuery = query;
        final String finalQuery = query;

        ArrayList<App> result = new ArrayList<>();
        for (App a : from) {
            // A plain String.contains match, so it is case-sensitive on whatever get_labelSearch
            // returns, and results keep the order of the source list.
            if (a.get_labelSearch().contains(finalQuery)) {
                result.add(a);
            }
        }
        // The result list is built here and only handed over, so the UI thread never sees it
        // change.
        post(() -> setSearchResults(result));
    }

    /* ================== FOLDER ================== */

    private void showCategoryFolder() {
        // Shrinks the section grid to 92% and fades it while the frame grows from the scale 0 set
        // in openFolder.
        binding.layoutBtn1.animate()
                .alpha(0f)
                .scaleX(0.92f)
                .scaleY(0.92f)
                .start();

        // FolderOpenListener clears busy when the frame reaches full size, which allows the next
        // open or close.
        binding.frame.animate().alpha(1f).scaleX(1f).scaleY(1f).setListener(new FolderOpenListener()).start();
    }

    /**
     * Ends the busy period started by openFolder once the opening animation finishes.
     */
    public class FolderOpenListener extends AnimatorListenerAdapter {

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            busy = false;
        }
    }

    private void insertRecentSection(CategoryItem r) {
        // At its saved position, as buildSections sorts it.
        synchronized (gridAdapter.getItems()) {
            gridAdapter.getItems().add(r);
            Collections.sort(gridAdapter.getItems(), AppLibrary::compareBySection);
        }
        // The index is read after sorting, so the insert notification points at the section's
        // final place.
        gridAdapter.notifyItemInserted(gridAdapter.getItems().indexOf(r));
    }

    private void refreshSection(CategoryItem r) {
        // Redraws only the card that holds this section.
        gridAdapter.notifyItemChanged(gridAdapter.getItems().indexOf(r));
    }

    private void replaceSectionApps(CategoryItem r, ArrayList<App> apps) {
        // Locked on the section's own list, which updateRecentApps compares under the same lock.
        // At most the first four apps are kept.
        synchronized (r.getApps()) {
            r.getApps().clear();
            r.getApps().addAll(apps.subList(0, Math.min(4, apps.size())));
        }
        refreshSection(r);
    }

    private void showTutorialDeferred() {
        // Runs on the UI thread, because updateRecentApps posts it.
        showTutorial();
    }

    /* ================== RECENTS ================== */

    private void updateRecentApps() {
        // Sections older than 12 hours are rebuilt completely
        if (System.currentTimeMillis() - lastRefreshTime < 43200000L) {
            // Looks for the recent section already in the grid, under the adapter lock.
            CategoryItem existing = null;
            synchronized (gridAdapter.getItems()) {
                for (CategoryItem s : gridAdapter.getItems()) {
                    // 101 is the recently used apps section
                    if (s.getType() == 101) {
                        existing = s;
                        break;
                    }
                }
            }

            // With no recent section yet, one is posted for insertion only when the database
            // returns any recent app; it holds up to the first four.
            if (existing == null) {
                ArrayList<App> recent = Application.getInstance2().database.getRecentApps(
                        System.currentTimeMillis(),
                        "0"
                );

                if (recent.size() > 0) {
                    CategoryItem r = new CategoryItem(101);
                    r.getApps().addAll(recent.subList(0, Math.min(4, recent.size())));

                    if (r.getApps().size() > 0) {
                        CategoryItem finalR = r;
                        post(() -> insertRecentSection(finalR));
                    }
                }
            } else {
                ArrayList<App> recent = Application.getInstance2().database.getRecentApps(
                        System.currentTimeMillis(),
                        "0"
                );

                ArrayList<App> newRecentApps =
                        new ArrayList<>(recent.subList(0, Math.min(4, recent.size())));

                // An update is needed when the new non-empty list has a different size, or when
                // the sizes match and any position holds a different app. Example: existing
                // [A,B,C] and new [A,C,B] differ at position 1, so the section is replaced. An
                // empty new list never flags an update, so the old section stays.
                boolean hasUpdate = false;
                synchronized (existing.getApps()) {
                    if (newRecentApps.size() > 0 && newRecentApps.size() != existing.getApps().size()) {
                        hasUpdate = true;
                    } else {
                        for (int i = 0; i < newRecentApps.size(); i++) {
                            if (!newRecentApps.get(i).equals(existing.getApps().get(i))) {
                                hasUpdate = true;
                                break;
                            }
                        }
                    }
                }

                if (hasUpdate) {
                    // The section's list is changed on the UI thread together with the adapter
                    // notification.
                    CategoryItem finalExisting = existing;
                    post(() -> replaceSectionApps(finalExisting, newRecentApps));
                }
            }
            // The tutorial hint is only tried on this incremental path, after the section posts
            // above.
            post(this::showTutorialDeferred);
        } else {
            // Past 12 hours, the full build runs on this same background thread.
            buildSections();
        }
    }

    /* ================== HANDLERS ================== */

    private void onSearchTextChanged(String s) {
        // Each keystroke queues its own search; the searches run in executor order and each posts
        // its own result.
        BackgroundExecutor.execute(() -> searchApps(s));
    }

    private void openFolder(View view, CategoryItem sectionItem) {
        // While an animation runs, the tap is ignored.
        if (busy) return;

        busy = true;
        binding.txtTitle.setText(sectionItem.getTitle());

        binding.frame.setAlpha(0f);
        binding.frame.setVisibility(VISIBLE);

        // Example: 7 apps and 4 columns give rows = ceil(1.75) = 2. Because currentX starts at -1,
        // the loop places the apps at (0,0) to (3,0), then (0,1) to (2,1).
        int rows = (int) Math.ceil((float) sectionItem.getApps().size() / LauncherPrefs.getInstance().getGridColumns());

        binding.cellScroll.setGridSize(LauncherPrefs.getInstance().getGridColumns(), rows);
        int currentX = -1, currentY = 0;
        for (App a : sectionItem.getApps()) {
            if (currentX < LauncherPrefs.getInstance().getGridColumns() - 1) {
                currentX++;
            } else {
                currentX = 0;
                currentY++;
            }

            AppIconView2.AppIconViewBuilder builder =
                    new AppIconView2.AppIconViewBuilder(getContext());

            builder.place(a, currentX, currentY);
            binding.cellScroll.addCell(builder.build(), currentX, currentY, 1, 1);
        }

        // Starting from scale 0, with the pivot at three quarters of the tapped view's width and
        // height from its window position, makes the folder grow out of that spot. closeFolder
        // shrinks it back to the same pivot.
        binding.frame.setScaleX(0);
        binding.frame.setScaleY(0);

        int[] loc = new int[2];
        view.getLocationInWindow(loc);

        binding.frame.setPivotX(loc[0] + view.getWidth() * 3f / 4);
        binding.frame.setPivotY(loc[1] + view.getHeight() * 3f / 4);

        // Posted on the frame, so the animation starts on a later pass of the UI queue, after the
        // cells are added.
        binding.frame.post(this::showCategoryFolder);
    }

    private void enterSearchMode() {
        // A visible tab marks grid mode, so a second call while searching does nothing.
        if (binding.txtTab.getVisibility() == VISIBLE) {
            binding.txtTab.setVisibility(GONE);
            binding.layoutBtn2.setVisibility(VISIBLE);
            binding.txtBtn.setVisibility(VISIBLE);
            AppLauncher.showKeyboard(getContext(), binding.editSearch);
            showSearchResults();
        }
    }

    /* ================== TUTORIAL ================== */

    private void showTutorial() {
        // Home.instance is static; without it or its binding there is nowhere to show the hint.
        Home m = Home.instance;
        if (m == null || m.binding == null) return;

        if (!LauncherPrefs.getInstance().isAppVisible("tutorial_id_app_library")) {
            return;
        }

        BitmapDrawable col = null;
        View firstView = null;

        try {
            // Snapshots the first item view through the drawing cache. If that view is not laid
            // out or the cache is null, the exception is swallowed and col stays null.
            firstView = binding.recyclerView.getLayoutManager().findViewByPosition(0);
            firstView.setDrawingCacheEnabled(true);
            col = new BitmapDrawable(getContext().getResources(),
                    Bitmap.createBitmap(firstView.getDrawingCache()));
        } catch (Exception ignored) {
        }

        int[] wh = new int[2];
        if (col != null && firstView != null) {
            wh[0] = firstView.getWidth();
            wh[1] = firstView.getHeight();
        } else {
            wh[0] = 0;
            wh[1] = 0;
        }

        // Without a snapshot, the hint gets a zero size and the centre of this view, because
        // location starts at 0,0.
        int[] location = new int[2];
        if (col != null && firstView != null) {
            firstView.getLocationOnScreen(location);
        } else {
            location[0] = (int) (location[0] + getWidth() / 2f);
            location[1] = (int) (location[1] + getHeight() / 2f);
        }

        View finalFirstView = firstView;
        Home.instance.binding.tutorialView.showHint(
                col,
                getContext().getString(R.string.tutorial_desc_App_drawer),
                "tutorial_id_app_library",
                wh,
                location,
                new OverlayCallback() {
                    @Override
                    public void onAction() {
                        // The drawing cache enabled above is turned off once the hint's action
                        // runs.
                        if (finalFirstView != null) {
                            finalFirstView.setDrawingCacheEnabled(false);
                        }
                    }
                }
        );
    }

    /* ================== PUBLIC ================== */

    public void applyTheme() {
        // Copies the blur radius into backBlur and redraws it, then rebinds all section cards.
        binding.backBlur.blurRadius = LauncherPrefs.getInstance().getBlurRadius();
        binding.backBlur.invalidate();
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true only when it starts the closing animation. It returns false when busy or when
     * no folder is open, and in the latter case clears busy again.
     */
    public boolean closeFolder() {
        if (busy) return false;
        busy = true;

        if (binding.frame.getVisibility() == VISIBLE) {
            binding.frame.animate()
                    .alpha(0f)
                    .scaleX(0)
                    .scaleY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The frame is hidden only after it has shrunk, so updateCellForItem
                            // treats the folder as open until then.
                            binding.frame.setVisibility(GONE);
                            busy = false;
                        }
                    })
                    .start();
            binding.layoutBtn1.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .start();
            return true;
        }

        busy = false;
        return false;
    }

    public boolean exitSearch() {
        // A visible layoutBtn2 means search mode; the return tells the caller whether anything was
        // closed.
        if (binding.layoutBtn2.getVisibility() == VISIBLE) {
            binding.txtTab.setVisibility(VISIBLE);
            binding.layoutBtn2.setVisibility(GONE);
            binding.txtBtn.setVisibility(GONE);
            // Clearing the text fires the watcher, and its empty query refills the list adapter
            // with all shown apps.
            binding.editSearch.setText("");
            AppLauncher.hideKeyboard(getContext(), binding.editSearch);
            showAppGrid();
            return true;
        }
        return false;
    }

    public void reloadAppsAsync(boolean reload) {
        // Runs the optional sort, the section build and the full list refresh off the UI thread.
        BackgroundExecutor.execute(() -> reloadApps(reload));
    }

    /**
     * The category table's categoryId for each ApplicationInfo.category (GAME 0, AUDIO 1, VIDEO 2,
     * IMAGE 3, SOCIAL 4, NEWS 5, MAPS 6, PRODUCTIVITY 7, ACCESSIBILITY 8, which buildSections also
     * gives system apps) and 9, others: Games, Photo & Music, Entertainment, Photo & Music, Social
     * Media, Books, Buildings, Tools, Tools, Others.
     */
    private static final int[] LIBRARY_CATEGORY = {5, 8, 4, 8, 6, 3, 1, 7, 7, 9};

    /**
     * Runs database and PackageManager work on the calling thread and only posts the finished
     * sections, which is why reloadApps and updateRecentApps call it from the executor. It sets
     * lastRefreshTime first, which restarts the 12-hour window in updateRecentApps.
     */
    public void buildSections() {
        lastRefreshTime = System.currentTimeMillis();
        ArrayList<App> shown = new ArrayList<>();
        // A failure reading the shown apps leaves the list empty, which still yields the category
        // 9 section.
        try {
            shown.addAll(AppManager.getInstance(getContext()).getShownApps());
        } catch (Exception ignored) {
        }
        Logger.info("bắt đầu get category all app ------------- " + shown.size());

        AppDatabase db = new AppDatabase(getContext());

        // Open or table errors are logged and the build goes on using db as it is.
        try{
            db.open();
            db.ensureTables();
        }catch (Exception e){
            Logger.error("creat, open db",e);
        }

        for (App a : shown) {
            if (a == null ) continue;
            // Only apps with no category yet (-1) are resolved; others keep theirs. The sources
            // are tried in order: the stored package mapping, then three fixed package names from
            // AppConstants, then the system's ApplicationInfo.
            if(a.getCategoryId() == -1){
                int id = db.findCategoryId(a.getPackageName());
                if(id != -1){
                    a.setCategoryId(id);
                    continue;
                }
                // Any exception here, such as a missing list entry, is dropped, and the app falls
                // through to the PackageManager lookup.
                try {
                    if(a.getPackageName().equals(AppConstants.packageNames.get(9))){
                        a.setCategoryId(LIBRARY_CATEGORY[6]);
                        continue;
                    }
                    if(a.getPackageName().equals(AppConstants.packageNames.get(7))){
                        a.setCategoryId(LIBRARY_CATEGORY[3]);
                        continue;
                    }
                    if(a.getPackageName().equals(AppConstants.packageNames.get(12))){
                        a.setCategoryId(LIBRARY_CATEGORY[3]);
                        continue;
                    }
                }catch(Exception ignored) {}
                try {
                    PackageManager pm = getContext().getPackageManager();
                    ApplicationInfo ai = pm.getApplicationInfo(a.getPackageName(), 0);
                    // The manifest category is used on API 26+ when set (undefined is negative).
                    // Otherwise system apps get 8's category (Tools) and the rest 9, and a failed
                    // lookup also gives 9.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ai.category >= 0) {
                        // An ai.category past the end of the table throws, and the catch then
                        // gives 9, as it does for a missing package.
                        a.setCategoryId(LIBRARY_CATEGORY[ai.category]);
                    } else if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        a.setCategoryId(LIBRARY_CATEGORY[8]);
                    } else {
                        a.setCategoryId(9);
                    }
                } catch (Exception e) {
                    Logger.warn("get category step " + e.getMessage());
                    a.setCategoryId(9);
                }
            }
        }

        // Groups apps by categoryId. Each distinct id becomes one section, whether it came from
        // the database or from LIBRARY_CATEGORY.
        HashMap<Integer, ArrayList<App>> map = new HashMap<>();
        for (App a : shown) {
            if(a == null) continue;
            if (map.containsKey(a.getCategoryId())) {
                ArrayList<App> list = map.get(a.getCategoryId());
                list.add(a);
            } else {
                ArrayList<App> list = new ArrayList<>();
                list.add(a);
                map.put(a.getCategoryId(), list);
            }
        }

        // Category 9 always gets a section, even when empty
        if(map.get(9) == null){
            map.put(9,new ArrayList<>());
        }

        ArrayList<CategoryItem> sections = new ArrayList<>();
        // HashMap iteration order is arbitrary; the sort by saved position below sets the final
        // order.
        for(int i : map.keySet()){
            sections.add(new CategoryItem(i, map.get(i)));
        }

        // Apps inside each section follow their index in the recent package names list, and apps
        // not in that list go last.
        ArrayList<String> order = Application.getInstance2().database.getRecentPackageNames();

        for (CategoryItem s : sections) {
            // Example: with order [b, a], apps a, b, c sort to b (0), a (1), then c (-1).
            // Collections.sort is stable, so apps missing from order keep the label order from
            // reloadApps.
            Collections.sort(s.getApps(), new Comparator<App>() {
                @Override
                public int compare(App o1, App o2) {
                    long order1 = order.indexOf(o1.getPackageName());
                    long order2 = order.indexOf(o2.getPackageName());

                    if (order1 == order2) return 0;
                    if (order1 == -1) return 1;
                    if (order2 == -1) return -1;

                    return (order1 < order2) ? -1 : 1;
                }
            });
        }



        // 100 is the favorites section, 101 the recently used apps section
        CategoryItem favorites = new CategoryItem(
                100,
                Application.getInstance2().database.getRecentApps());
        // The favorites section is added only when non-empty, and the recent section only when it
        // has apps, keeping up to its first four.
        if (favorites.getApps().size() > 0) {
            sections.add(favorites);
        }

        ArrayList<App> recent = Application.getInstance2().database.getRecentApps(
                System.currentTimeMillis(),
                "0"
        );
        if (recent.size() > 0) {
            CategoryItem r = new CategoryItem(101);
            r.getApps().addAll(recent.subList(0, Math.min(4, recent.size())));
            sections.add(r);
        }

        // Sections are ordered by the positions saved in SettingsAL.
        Collections.sort(sections, (o1, o2) -> compareBySection(o1, o2));

        // Both posts run on the UI thread in this order, so trimming happens before the adapter
        // receives the list.
        post(() -> AppLibrary.trimSections(sections));
        Logger.info("kết thúc get category all app ------------- "+ (System.currentTimeMillis() - lastRefreshTime));
        post(() -> setGridSections(sections));
    }

    public void updateCellForItem(Item item) {
        // Only an open folder has icon views to update.
        if (binding.frame.getVisibility() != VISIBLE) return;

        List<View> cells = binding.cellScroll.getAllCells();
        for (View entry : cells) {
            if (!(entry instanceof AppIconView2)) continue;

            // Looks up the current App for the item; when none is found, no cell changes.
            App newApp = AppManager.getInstance(getContext()).findAppForItem(item);
            Item o = ((AppIconView2) entry).getItem();

            // The first icon with the same package is replaced by a new view in the same cell;
            // later matches are left as they are.
            if (newApp != null && item.getPackageName().equals(o.getPackageName())) {
                AppIconView2.AppIconViewBuilder builder =
                        new AppIconView2.AppIconViewBuilder(getContext());
                builder.place(newApp, o.getX(), o.getY());
                binding.cellScroll.removeView(entry);
                binding.cellScroll.addCell(builder.build(), o.getX(), o.getY(), 1, 1);
                break;
            }
        }
    }

    /**
     * Gives the list a 20 dp top padding and the bottom system inset, and gives the folder grid
     * the bottom inset plus 16 dp. The insets are returned unconsumed.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (binding != null) {
            binding.recyclerView.setPadding(0, ViewUtils.dpToPx(getContext(), 20), 0, insets.getSystemWindowInsetBottom());
        }
        if (binding != null) {
            binding.cellScroll.setPadding(0, 0, 0, (insets.getSystemWindowInsetBottom() + ViewUtils.dpToPx(getContext(), 16)));
        }
        return insets;
    }

    /* ================== TOUCH ================== */

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the children on a horizontal move of 36 px or more, or on a
        // downward pull of 36 px or more while the grid's first item is fully visible and no
        // folder is open. Once true is returned, later events go to onTouchEvent, measured from
        // the down point recorded here.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getRawX();
                touchDownY = ev.getRawY();
                touchDownTime = System.currentTimeMillis();
                swipeDirection = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - touchDownX;
                float dy = ev.getRawY() - touchDownY;

                if (Math.abs(dx) >= 36.0F) {
                    return true;
                }
                // Pulling down at the top of the grid is taken over to open the search
                if (dy >= 36.0F
                        && binding.recyclerView.getLayoutManager() instanceof GridLayoutManager
                        && gridLayoutManager != null
                        && gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                        && binding.frame.getVisibility() != VISIBLE) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swipeDirection = 0;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getRawX();
                touchDownY = ev.getRawY();
                touchDownTime = System.currentTimeMillis();
                swipeDirection = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                // After a pull has opened search, the rest of the gesture goes straight to the
                // default handling.
                if (swipeDirection == -1) return super.onTouchEvent(ev);

                float dx = ev.getRawX() - touchDownX;
                float dy = ev.getRawY() - touchDownY;

                // 1: horizontal swipe, 2: vertical pull, -1: gesture already handled
                if (swipeDirection == 0) {
                    // Horizontal is tested first, so a diagonal move past 36 px on both axes
                    // counts as a horizontal swipe.
                    if (Math.abs(dx) >= 36.0F) {
                        swipeDirection = 1;
                    } else if (Math.abs(dy) >= 36.0F) {
                        swipeDirection = 2;
                    }
                }

                if (swipeDirection == 1) {
                    // Passes the raw horizontal offset from the down point to
                    // HomeTransitions.moveAppLibrary on every move.
                    HomeTransitions.moveAppLibrary(this, dx);
                } else if (swipeDirection == 2) {
                    // A pull that moved back up, or went upward, leaves the list at rest.
                    if (dy < 36.0F) {
                        binding.recyclerView.setTranslationY(0f);
                        binding.recyclerView.setAlpha(1f);
                    } else {
                        // Example: dy = 286 gives offset 250, translateY 100 and alpha 1 - 100/180
                        // ≈ 0.44. Alpha reaches 0 at translateY 180, that is at dy = 486.
                        float offset = dy - 36.0F;
                        float translateY = offset * 0.4f;

                        binding.recyclerView.setTranslationY(translateY);
                        float alpha = 1f - (translateY / 180.0F);
                        binding.recyclerView.setAlpha(alpha);
                        if (binding.recyclerView.getAlpha() <= 0) {
                            // Marking the gesture as handled stops later moves from driving the
                            // list, and the posted reset brings the list back to full opacity.
                            swipeDirection = -1;
                            enterSearchMode();
                            binding.recyclerView.post(this::animateListReset);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // touchDownTime becomes the gesture length in ms, so the velocities below are in
                // px per ms. Example: 300 px in 200 ms gives 1.5, above the 1.0 threshold. The
                // sign is kept, so only rightward or downward motion can count as fast.
                touchDownTime = System.currentTimeMillis() - touchDownTime;

                boolean fastSwipe = false;
                if (swipeDirection == 1) {
                    float velocityX = (ev.getRawX() - touchDownX) / touchDownTime;
                    fastSwipe = velocityX > 1.0F;
                } else if (swipeDirection == 2) {
                    float velocityY = (ev.getRawY() - touchDownY) / touchDownTime;
                    fastSwipe = velocityY > 1.0F;
                }

                if (swipeDirection == 1) {
                    if (Home.instance != null) {
                        // With no rightward translation the library reopens. Otherwise it stays
                        // open when moved less than 30% of its width without a fast swipe, and
                        // hides in every other case. Example: width 1000 and translationX 250 give
                        // 0.25, so it reopens unless the swipe was fast.
                        if (getTranslationX() <= 0) {
                            Home.instance.openAppLibrary(false);
                        } else {
                            if (Math.abs(getTranslationX()) / getWidth() < 0.3F
                                    && !fastSwipe) {
                                Home.instance.openAppLibrary(false);
                            } else {
                                Home.instance.hideAppLibrary();
                            }
                        }
                    }
                } else if (swipeDirection == 2) {
                    // A fast pull enters search as a full pull does; a slow one springs the list
                    // back.
                    if (fastSwipe) {
                        enterSearchMode();
                        binding.recyclerView.post(this::animateListReturn);
                    } else {
                        binding.recyclerView.animate()
                                .translationY(0f)
                                .alpha(1f)
                                .setListener(null)
                                .start();
                    }
                }
                swipeDirection = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Refreshes the recent apps section off the UI thread, or rebuilds every section once 12 hours
     * have passed.
     */
    public void updateRecentAppsAsync() {
        BackgroundExecutor.execute(this::updateRecentApps);
    }
}
