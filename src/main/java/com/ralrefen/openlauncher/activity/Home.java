package com.ralrefen.openlauncher.activity;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.view.Desktop;
import com.ralrefen.openlauncher.widget.CellContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.binding.HomeBinding;
import app.capture.OrientationManager;
import app.core.ActionEvent;
import app.core.AppLockManager;
import app.core.AppManager;
import app.core.ItemPopup;
import app.core.LauncherPrefs;
import app.overlay.view.InterceptingWidgetHostView;
import util.Logger;

/**
 * The home screen: desktop pages and dock filled from AppLockManager, the slide menu on the left,
 * the App Library on the right, and the overlays the OverlayService adds on top.
 */
public class Home extends AppCompatActivity {
    public static final int WIDGET_HOST_ID = 1024;
    private static final int REQUEST_EDIT_ICON = 1250;
    private static final int REQUEST_PICK_WIDGET = 1251;
    private static final int REQUEST_CONFIGURE_WIDGET = 1252;

    public static Home instance;
    /**
     * The same activity as instance.
     */
    public static Home launcher;
    public static AppWidgetHost appWidgetHost;

    public HomeBinding binding;
    public View rootView;
    /**
     * The item whose icon SelectIconActivity replaces, and the icon it picked.
     */
    public Item editItem;
    public Drawable selectedIcon;
    public boolean editMode = false;
    public boolean isPaused = false;
    /**
     * 0 idle, -1 while the slide menu or App Library is dragged over the desktop.
     */
    public int dragMode = 0;
    /**
     * Configuration.ORIENTATION_* of this activity.
     */
    public int orientation;

    private OrientationManager orientationManager;
    private boolean slideMenuShown = false;
    private boolean appLibraryShown = false;

    private final r.AppListener appListener = new r.AppListener() {
        @Override
        public void onAppsLoaded(List<App> apps) {
            placeNewApps();
            binding.appLibrary.reloadAppsAsync(true);
            runOnUiThread(Home.this::loadHome);
        }

        @Override
        public void onAppAdded(App app) {
            placeNewApps();
            binding.appLibrary.reloadAppsAsync(true);
            runOnUiThread(Home.this::loadHome);
        }

        @Override
        public void onAppRemoved(String packageName) {
            runOnUiThread(Home.this::loadHome);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        launcher = this;
        orientation = getResources().getConfiguration().orientation;
        if (appWidgetHost == null) {
            appWidgetHost = new AppWidgetHost(getApplicationContext(), WIDGET_HOST_ID) {
                @Override
                protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
                    return new InterceptingWidgetHostView(context);
                }
            };
        }

        binding = HomeBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);
        fullScreen(getWindow().getDecorView());

        // The side panels wait off screen until dragged in.
        int width = getResources().getDisplayMetrics().widthPixels;
        binding.slideMenu.setTranslationX(-width);
        binding.appLibrary.setTranslationX(width);
        binding.frameLayout.setAlpha(0f);
        binding.frameLayout.setVisibility(View.GONE);
        binding.appItemTiny.setVisibility(View.GONE);
        binding.imageE.setVisibility(View.GONE);
        binding.groupPopup.setVisibility(View.GONE);
        binding.tutorialView.setVisibility(View.GONE);
        // The edit-mode bar: imageD adds a widget, titleText ends edit mode.
        binding.constraintB.setVisibility(View.GONE);
        binding.imageD.setOnClickListener(v -> openWidgetChoose());
        binding.titleText.setOnClickListener(v -> toggleEditMode());
        applyDragMode();

        binding.pagerIndicator.setViewPager(binding.desktop);
        loadHome();

        orientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_NORMAL,
                ori -> binding.homeRotation.onOrientationChanged(ori));

        AppManager.getInstance(this).setListener(appListener);
        AppManager.getInstance(this).reloadApps();

        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        try {
            startService(new Intent(this, OverlayService.class));
        } catch (Exception e) {
            Logger.error("start OverlayService", e);
        }
    }

    /**
     * Stores a cell for every shown app that has none yet (on the first desktop page with room).
     */
    private void placeNewApps() {
        for (App app : AppManager.getInstance(this).getShownApps()) {
            if (AppLockManager.getInstance().findItem(Item.toIntent(app)) != null) continue;
            Item item = Item.newAppItem(app);
            int page = 0;
            while (AppLockManager.getInstance().insertItem(item, page) == -1 && page < 100) {
                page++;
            }
        }
    }

    private void loadHome() {
        if (binding == null) return;
        binding.desktop.loadPages();
        binding.dock.loadDock();
        binding.pagerIndicator.refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            appWidgetHost.startListening();
        } catch (Exception e) {
            Logger.error("startListening", e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            appWidgetHost.stopListening();
        } catch (Exception e) {
            Logger.error("stopListening", e);
        }
        if (OverlayService.overlayService != null) OverlayService.overlayService.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (OverlayService.overlayService != null) OverlayService.overlayService.onResume();
        // Flags other screens set for Home: restart (with a font reset), desktop reload, dock reload.
        if (LauncherPrefs.getInstance().isHomeRestartPending()) {
            LauncherPrefs.getInstance().setHomeRestartPending(false);
            if (LauncherPrefs.getInstance().isResetPending()) Application.getInstance2().resetAndRecreate();
            else recreate();
            return;
        }
        if (LauncherPrefs.getInstance().isDesktopReloadPending()) {
            LauncherPrefs.getInstance().setDesktopReloadPending(false);
            binding.desktop.loadPages();
        }
        if (LauncherPrefs.getInstance().isDockReloadPending()) {
            LauncherPrefs.getInstance().setDockReloadPending(false);
            binding.dock.loadDock();
        }
        if (orientationManager.canDetectOrientation()) orientationManager.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        orientationManager.disable();
        ItemPopup.dismissPopup();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
            launcher = null;
            AppManager.getInstance(this).setListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The home button while Home is in front: back to the plain desktop.
        closeAll();
    }

    @Override
    public void onBackPressed() {
        if (binding.groupPopup.getVisibility() == View.VISIBLE) binding.groupPopup.close();
        else if (editMode) toggleEditMode();
        else if (slideMenuShown) hideSlideMenu(true);
        else if (appLibraryShown) hideAppLibrary();
    }

    private void closeAll() {
        ItemPopup.dismissPopup();
        if (binding.groupPopup.getVisibility() == View.VISIBLE) binding.groupPopup.close();
        if (editMode) toggleEditMode();
        if (slideMenuShown) hideSlideMenu(true);
        if (appLibraryShown) hideAppLibrary();
    }

    // ---- full screen ----

    /**
     * Lays the window out under the status and navigation bars with the bars hidden until swiped.
     */
    public static void fullScreen(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * fullScreen when on; with it off, the layout stays full screen but the bars show.
     */
    public static void applyFullscreen(View view, boolean on) {
        if (on) {
            fullScreen(view);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    public static void updateSystemUi(View view, boolean on) {
        applyFullscreen(view, on);
    }

    // ---- edit mode and drag mode ----

    /**
     * Enters or leaves edit mode and returns the new state.
     */
    public boolean toggleEditMode() {
        editMode = !editMode;
        ItemPopup.dismissPopup();
        binding.constraintB.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (!editMode) {
            // Positions changed while editing are already stored; empty pages go.
            binding.desktop.refreshPages();
        }
        return editMode;
    }

    public void enterEditMode() {
        if (!editMode) toggleEditMode();
    }

    /**
     * The page-edge drop zones show only while an icon is dragged (dragMode above 0).
     */
    public void applyDragMode() {
        int visibility = dragMode > 0 ? View.VISIBLE : View.GONE;
        binding.dragLeftView.setVisibility(visibility);
        binding.dragRightView.setVisibility(visibility);
        binding.dragLeftOverlay.setVisibility(visibility);
        binding.dragRightOverlay.setVisibility(visibility);
    }

    // ---- slide menu and App Library ----

    public void onSlideMenuLongPress() {
        rootView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    /**
     * A touch in the slide menu closes any item popup that is still open.
     */
    public void onSlideMenuTouch() {
        ItemPopup.dismissPopup();
    }

    /**
     * While the slide menu is in front the desktop must not page under it.
     */
    public void onSlideMenuUpdate() {
        if (slideMenuShown) binding.desktop.setSwipeEnable(false);
    }

    public void showSlideMenu(boolean animate) {
        // A snap-back of the open menu keeps its list (search results included).
        if (!slideMenuShown) binding.slideMenu.reloadRecent();
        slideMenuShown = true;
        moveSidePanel(binding.slideMenu, 0f, true, animate);
    }

    public void hideSlideMenu(boolean animate) {
        slideMenuShown = false;
        binding.slideMenu.clearSearch();
        moveSidePanel(binding.slideMenu, -binding.slideMenu.getWidth(), false, animate);
    }

    public void openAppLibrary(boolean animate) {
        appLibraryShown = true;
        moveSidePanel(binding.appLibrary, 0f, true, animate);
        binding.appLibrary.updateRecentAppsAsync();
    }

    public void hideAppLibrary() {
        appLibraryShown = false;
        binding.appLibrary.exitSearch();
        binding.appLibrary.closeFolder();
        moveSidePanel(binding.appLibrary, binding.appLibrary.getWidth(), false, true);
    }

    /**
     * Slides a side panel to x. Opening dims and shrinks the home content behind it; closing
     * restores it and lets the desktop page again.
     */
    private void moveSidePanel(View panel, float x, boolean open, boolean animate) {
        long duration = animate ? 250 : 0;
        panel.animate().translationX(x).setDuration(duration).setListener(null).start();
        binding.frameLayout.animate().cancel();
        if (open) {
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.frameLayout.animate().alpha(1f).setDuration(duration).start();
            binding.constraintContainer.animate().scaleX(0.94f).scaleY(0.94f).setDuration(duration).start();
            binding.desktop.setSwipeEnable(false);
        } else {
            binding.frameLayout.animate().alpha(0f).setDuration(duration)
                    .withEndAction(() -> binding.frameLayout.setVisibility(View.GONE)).start();
            binding.constraintContainer.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
            binding.desktop.setSwipeEnable(true);
        }
        dragMode = 0;
        applyDragMode();
    }

    // ---- tutorial and refresh ----

    /**
     * Shows the hint named by id once: its text is the string resource of the same name.
     */
    public void showTutorial(String id) {
        if (!LauncherPrefs.getInstance().isAppVisible(id)) return;
        int textRes = getResources().getIdentifier(id, "string", getPackageName());
        int[] location = new int[]{rootView.getWidth() / 2, rootView.getHeight() / 2};
        binding.tutorialView.showHint(null, textRes != 0 ? getString(textRes) : "", id,
                new int[]{0, 0}, location, () -> {
                });
    }

    /**
     * Rebuilds desktop and dock from storage with the current settings.
     */
    public void refresh() {
        loadHome();
    }

    public void reloadApps() {
        AppManager.getInstance(this).reloadApps();
    }

    // ---- item popup callbacks ----

    /**
     * Opens the icon picker for the item; the result comes back through selectedIcon.
     */
    public void editItem(Item item) {
        editItem = item;
        selectedIcon = null;
        startActivityForResult(new Intent(this, SelectIconActivity.class), REQUEST_EDIT_ICON);
    }

    /**
     * Redraws every cell that shows the item.
     */
    public void updateItem(Item item) {
        replaceCells(binding.desktop.getPages(), item);
        List<CellContainer> dock = java.util.Collections.singletonList(binding.dock.getCurrentPage());
        replaceCells(dock, item);
        binding.appLibrary.updateCellForItem(item);
    }

    private void replaceCells(List<CellContainer> pages, Item item) {
        for (CellContainer page : pages) {
            for (View view : page.getAllCells()) {
                if (view.getTag() instanceof Item && ((Item) view.getTag()).getId().equals(item.getId())) {
                    CellContainer.LayoutParams lp = (CellContainer.LayoutParams) view.getLayoutParams();
                    page.removeView(view);
                    item.x = lp.x;
                    item.y = lp.y;
                    Desktop.addItemView(page, item);
                }
            }
        }
    }

    public void removeWidget(int appWidgetId) {
        appWidgetHost.deleteAppWidgetId(appWidgetId);
    }

    /**
     * Opens the widget's own configuration screen, if its provider has one.
     */
    public void editWidget(int appWidgetId) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
        if (info == null || info.configure == null) return;
        startConfigure(appWidgetId, info.configure);
    }

    public void onItemPopupClosed() {
        if (slideMenuShown || appLibraryShown) return;
        binding.frameLayout.animate().alpha(0f)
                .withEndAction(() -> binding.frameLayout.setVisibility(View.GONE)).start();
    }

    /**
     * Called before a list in the slide menu shows its item popup.
     */
    public void prepareItemPopup() {
        ItemPopup.dismissPopup();
    }

    /**
     * After an action from the slide menu's popup, the recent list may be stale.
     */
    public void updateAfterItemAction(boolean reload) {
        if (reload) binding.slideMenu.reloadRecent();
    }

    // ---- widgets ----

    private void openWidgetChoose() {
        startActivityForResult(new Intent(this, WidgetChoose.class), REQUEST_PICK_WIDGET);
    }

    private void startConfigure(int appWidgetId, ComponentName configure) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        intent.setComponent(configure);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        try {
            startActivityForResult(intent, REQUEST_CONFIGURE_WIDGET);
        } catch (Exception e) {
            Logger.error("configure widget", e);
        }
    }

    /**
     * Puts a bound widget on the first desktop page with room (in the slide menu while that is
     * open), sized to the cells it needs.
     */
    public void addWidget(int appWidgetId) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
        if (info == null) return;
        float density = getResources().getDisplayMetrics().density;
        Item item = new Item(Item.Type.WIDGET);
        item.intValue = appWidgetId;
        // A widget of n cells asks for at least (70n - 30) dp.
        item.spanX = Math.max(1, Math.min(LauncherPrefs.getInstance().getGridColumns(),
                (int) Math.ceil((info.minWidth / density + 30) / 70f)));
        item.spanY = Math.max(1, Math.min(LauncherPrefs.getInstance().getGridRows(),
                (int) Math.ceil((info.minHeight / density + 30) / 70f)));
        if (slideMenuShown) binding.slideMenu.getSmChild().addItem(item);
        else binding.desktop.addItem(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_ICON) {
            // RESULT_OK carries a new icon, 2 means back to the app's own icon.
            if (editItem != null && (resultCode == RESULT_OK || resultCode == 2)) {
                File file = new File(getFilesDir(), "icons/" + editItem.getPackageName() + "_" + editItem.getClassName() + ".png");
                if (resultCode == 2 || selectedIcon == null) {
                    file.delete();
                } else {
                    saveIcon(selectedIcon, file);
                }
                updateItem(editItem);
            }
            editItem = null;
        } else if (requestCode == REQUEST_PICK_WIDGET && data != null) {
            int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId == -1) return;
            if (resultCode != RESULT_OK) {
                appWidgetHost.deleteAppWidgetId(appWidgetId);
                return;
            }
            AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
            if (info != null && info.configure != null) {
                startConfigure(appWidgetId, info.configure);
            } else {
                addWidget(appWidgetId);
            }
        } else if (requestCode == REQUEST_CONFIGURE_WIDGET && data != null) {
            int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId == -1) return;
            // A widget that is already placed was only reconfigured.
            boolean placed = false;
            List<CellContainer> pages = new java.util.ArrayList<>(binding.desktop.getPages());
            pages.add(binding.slideMenu.getSmChild());
            for (CellContainer page : pages) {
                for (View view : page.getAllCells()) {
                    if (view.getTag() instanceof Item && ((Item) view.getTag()).intValue == appWidgetId) placed = true;
                }
            }
            if (resultCode == RESULT_OK) {
                if (!placed) addWidget(appWidgetId);
            } else if (!placed) {
                appWidgetHost.deleteAppWidgetId(appWidgetId);
            }
        }
    }

    private static void saveIcon(Drawable drawable, File file) {
        try {
            file.getParentFile().mkdirs();
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                int w = Math.max(1, drawable.getIntrinsicWidth());
                int h = Math.max(1, drawable.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(canvas);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            Logger.error("save icon", e);
        }
    }

    // ---- overlays ----

    public void onOverlayRemoved() {
        fullScreen(getWindow().getDecorView());
        binding.constraintContainer.setScaleX(1f);
        binding.constraintContainer.setScaleY(1f);
    }

    /**
     * With the lock screen over it, Home goes back to the plain desktop.
     */
    public void onLockScreenShown() {
        closeAll();
    }

    public void onControlCenterClosed() {
        restoreContent();
    }

    public void onNotificationCenterHidden() {
        restoreContent();
    }

    public void onCloseClicked() {
        restoreContent();
    }

    private void restoreContent() {
        binding.constraintContainer.animate().scaleX(1f).scaleY(1f).setListener(null).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        if ("action_change_darkmode".equals(event.getAction())) {
            binding.blurView.darkMode = LauncherPrefs.getInstance().isDarkMode();
            binding.blurView.invalidate();
            binding.blurColor.refresh();
            binding.slideMenu.updateTheme();
            binding.appLibrary.applyTheme();
            binding.statusBar.applyDarkLightTheme();
        }
    }

    // ---- permissions asked for by the overlays and panels ----

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case 1255:
                // CAMERA, asked for by the camera buttons of the overlays.
                if (granted && OverlayService.overlayService != null) OverlayService.overlayService.openCamera();
                break;
            case 1256:
                // READ_CONTACTS, asked for by the slide menu.
                binding.slideMenu.refreshState();
                break;
            case 1257:
                // Location, asked for by the weather screen: the next weather update refetches.
                if (granted) LauncherPrefs.getInstance().setWeatherUpdateForced(true);
                break;
            case 1258:
                // BLUETOOTH_CONNECT, asked for by the control center's Bluetooth tile.
                if (granted && OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
                    OverlayService.overlayService.controlCenter.setPanelVisible(true);
                }
                break;
        }
    }
}
