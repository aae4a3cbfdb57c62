package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.theme.ThemeConfig;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.widget.CellContainer;
import com.ralrefen.openlauncher.widget.SMChild;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.alnolor.base.view.TextViewExt;
import com.ralrefen.openlauncher.R;

import app.adapter.ItemMenuListener;
import app.adapter.ItemPopupAdapter;
import app.base.BaseApplication;
import app.dialog.GroupRenamer;
import app.overlay.view.AppIconView2;
import util.AppPrefs;
import util.Logger;
import util.ViewUtils;

/**
 * Popup menu for home screen items.
 */
public class ItemPopup {

    /**
     * The one popup shared by all calls. showItemPopup assigns it, and dismissPopup and the
     * dismiss listener set it back to null. Menu callbacks dismiss it through this field.
     */
    public static PopupWindow popupWindow;
    /**
     * Wall-clock milliseconds of the latest dismissal, written by the dismiss listener. It stays 0
     * until the first popup closes.
     */
    public static long lastDismissTime = 0;

    /**
     * anchorMode chooses the show call in showPopupWindowAt: 0 is a plain drop-down, 1 places the
     * popup at screen coordinates anchorX/anchorY with TOP|LEFT gravity, and 2 is a drop-down
     * offset by anchorX/anchorY. showItemPopup only assigns modes 1 and 2.
     */
    private static int anchorMode, anchorX, anchorY;
    /**
     * The view the popup is shown against. Null means no placement was computed or the popup was
     * dismissed, and showPopupWindowAt then returns without showing anything.
     */
    private static View anchorView;

    // ---- Show popup anchored to view ----

    static void showPopupWindow(final View anchor) { showPopupWindowAt(anchor); }

    /**
     * Can be called when nothing is showing. Clearing anchorView also stops a delayed
     * showPopupWindowAt call, such as one from an animation start callback, from showing a popup
     * that was already closed.
     */
    public static void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        anchorView = null;
    }

    // ---- Popup side detection ----

    private static int getPopupSide(int itemLeft, int itemWidth, int popupWidth) {
        // Returns 0, 1 or 2. It returns 0 when the popup fits to the right of itemLeft. Otherwise
        // the item's centre is compared against thirds of the popup width, counted from bound, the
        // rightmost left edge that still fits. Example: total 1080, popupWidth 600, itemLeft 800,
        // itemWidth 200. 800+600 > 1080, so bound = 480 and the centre is 900. The third is 200,
        // and 900 is past 480+400, so the result is 2. With itemLeft 500 and itemWidth 100, the
        // centre is 550, which is not past 680, so the result is 0.
        if (itemLeft + popupWidth <= Application.getInstance2().getSecondaryDimension()) return 0;
        int total = Application.getInstance2().getSecondaryDimension();
        int bound = total - popupWidth;
        int posOnScreen = itemLeft + itemWidth / 2;
        // Integer division truncates, so a 601 px popup gives thirds of 200.
        int threeOf1 = popupWidth / 3;
        if (posOnScreen > bound + threeOf1) {
            if (posOnScreen <= bound + threeOf1 * 2) return 1;
            return 2;
        }
        return 0;
    }

    // ---- Show popup window at anchor ----

    private static void showPopupWindowAt(View anchor) {
        // Stops a call that arrives after dismissal or when no placement was computed, for example
        // a non-widget item inside an SMChild.
        if (anchorView == null || popupWindow == null) return;
        // Only the animated path passes a non-null anchor. That path fades the frame layout back
        // to full alpha and makes the hidden anchor visible again when the fade ends.
        if (anchor != null) {
            // Clearing the listener before cancel keeps an earlier fade's end callback from firing
            // while that fade is being cancelled.
            Home.instance.binding.frameLayout.animate().setListener(null).cancel();
            Home.instance.binding.frameLayout.animate()
                    .alpha(1.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) { super.onAnimationEnd(animation); anchor.setVisibility(View.VISIBLE); }
                        @Override public void onAnimationStart(Animator animation) { super.onAnimationStart(animation); Home.instance.binding.frameLayout.setVisibility(View.VISIBLE); }
                    })
                    .start();
        }
        // Dispatches on the mode stored by showItemPopup.
        switch (anchorMode) {
            case 0: popupWindow.showAsDropDown(anchorView); break;
            case 1: popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, anchorX, anchorY); break;
            case 2: popupWindow.showAsDropDown(anchorView, anchorX, anchorY); break;
        }
    }

    // ---- Main showItemPopup ----

    public static void showItemPopup(final Activity context, final View anchor,
                                      final Item item, final ActionListener listener,
                                      boolean isSetFocusable, final boolean isFull) {
        // Closes any earlier popup first, so only one exists and no stale anchorView is left
        // behind.
        dismissPopup();

        // The new popup dismisses on outside touches. It takes focus only when the caller asks for
        // it.
        popupWindow = new PopupWindow(context);
        View contentView = context.getLayoutInflater().inflate(2131558709, null);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        if (isSetFocusable) popupWindow.setFocusable(true);
        // A BitmapDrawable with no bitmap draws nothing, which leaves the window background
        // transparent.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        RelativeLayout parent = contentView.findViewById(2131363075);
        int spacing = LauncherPrefs.getInstance().getColumnSpacing();
        // Right-hand padding is twice the launcher's column spacing.
        parent.setPadding(0, 0, spacing * 2, 0);

        RecyclerView rv = contentView.findViewById(2131363076);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // A custom icon pack can replace the list padding with values from its theme config.
        if (IconPackManager.get().customIconPack()) {
            ThemeConfig.Padding paddings = IconPackManager.get().themeConfig.popup_touch.getPadding();
            rv.setPadding(paddings.getLeft(), paddings.getTop(), paddings.getRight(), paddings.getBottom());
        }

        // Each callback works on the item, context, listener and isFull captured from this call.
        // Most of them dismiss the popup through the static field.
        final ItemMenuListener menuListener = new ItemMenuListener() {
            @Override public void onEdit() {
                // Apps and shortcuts go to Home's item editor. A group opens the renamer, whose
                // callback sets the new label, stores it through AppLockManager and refreshes the
                // item on Home. Other types only dismiss and notify.
                if (item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) {
                    if (Home.instance != null) Home.instance.editItem(item);
                } else if (item.getType() == Item.Type.GROUP) {
                    GroupRenamer.show(item, context, label -> { item.setLabel(label); AppLockManager.getInstance().updateItem(item, 0); if (Home.instance != null) Home.instance.updateItem(item); });
                }
                popupWindow.dismiss();
                if (listener != null) listener.onItemOpen(item);
            }

            @Override public void onEditHomeScreen() {
                // Home's edit mode is entered only from a full popup. The popup is closed either
                // way.
                if (isFull) {
                    if (Home.instance != null) Home.instance.enterEditMode();
                }
                dismissPopup();
            }

            @Override public void onUninstall() {
                try {
                    // Branches on the item type: apps with a package name, shortcuts and actions,
                    // and widgets. Any exception is logged, and the popup is still dismissed and
                    // onUninstalled still sent afterwards.
                    if (item.getType() == Item.Type.APP && !TextUtils.isEmpty(item.getPackageName())) {
                        // A full popup asks first in a custom dialog with three clickable views.
                        // One starts the system uninstall, one hides the item from Home, and one
                        // just closes the dialog.
                        if (isFull) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            View dialogView = context.getLayoutInflater().inflate(2131558436, null);
                            builder.setView(dialogView);
                            // Outside dark mode, the dialog switches to the light background and
                            // the light text color.
                            if (!LauncherPrefs.getInstance().isDarkMode()) {
                                dialogView.findViewById(2131362728).setBackgroundResource(2131231151);
                                ((TextViewExt) dialogView.findViewById(2131363573)).setTextColor(ContextCompat.getColor(context, 2131099651));
                                ((TextViewExt) dialogView.findViewById(2131363519)).setTextColor(ContextCompat.getColor(context, 2131099651));
                            }
                            final AlertDialog dialog = builder.create();
                            // A transparent window background lets the inflated layout's own
                            // background show.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();
                            ((TextViewExt) dialogView.findViewById(2131363573)).setText(context.getString(2131886450).replace("xxxxxx", item.getLabel()));
                            dialogView.findViewById(2131363482).setOnClickListener(v -> {
                                try {
                                    // System apps, and this launcher's own package unless the item
                                    // points at SettingsActivity, only get a toast. Any other app
                                    // gets an ACTION_DELETE intent for its package.
                                    // getApplicationInfo throws for a package that is not
                                    // installed; the catch logs it, and the dialog still closes.
                                    android.content.pm.ApplicationInfo ai = context.getPackageManager().getApplicationInfo(item.getPackageName(), 0);
                                    if ((android.content.pm.ApplicationInfo.FLAG_SYSTEM & ai.flags) != 0) {
                                        Toast.makeText(context, context.getString(2131886375), Toast.LENGTH_SHORT).show();
                                    } else if (item.getPackageName().equals(context.getPackageName()) && !item.getClassName().equals(SettingsActivity.class.getName())) {
                                        Toast.makeText(context, context.getString(2131886375), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_DELETE);
                                        intent.setData(Uri.parse("package:" + item.getPackageName()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                } catch (Exception e) { Logger.logError("ivDelete", e); }
                                dialog.dismiss();
                            });
                            dialogView.findViewById(2131363542).setOnClickListener(v -> {
                                // Marks the item Delete and removes the AppIconView2 cells whose
                                // tag id matches it. Only the current desktop page and the current
                                // dock page are checked, and both are refreshed afterwards.
                                AppLockManager.getInstance().setState(item, AppConstants.AppVisibility.Delete);
                                if (Home.instance != null) {
                                    for (View cell : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                                        if (cell instanceof AppIconView2 && cell.getTag() != null && cell.getTag() instanceof Item) {
                                            if (item.getId().equals(((Item) cell.getTag()).getId())) {
                                                Home.instance.binding.desktop.getCurrentPage().removeView(cell);
                                            }
                                        }
                                    }
                                    Home.instance.binding.desktop.getCurrentPage().updatePage(Home.instance.binding.desktop.getCurrentItem());
                                    Home.instance.binding.desktop.refreshPages();
                                    for (View cell : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                                        if (cell instanceof AppIconView2 && cell.getTag() != null && cell.getTag() instanceof Item) {
                                            if (item.getId().equals(((Item) cell.getTag()).getId())) {
                                                Home.instance.binding.dock.getCurrentPage().removeView(cell);
                                            }
                                        }
                                    }
                                    Home.instance.binding.dock.refreshDock();
                                }
                                dialog.dismiss();
                            });
                            dialogView.findViewById(2131363470).setOnClickListener(v -> dialog.dismiss());
                        } else {
                            android.content.pm.ApplicationInfo ai = context.getPackageManager().getApplicationInfo(item.getPackageName(), 0);
                            if ((android.content.pm.ApplicationInfo.FLAG_SYSTEM & ai.flags) != 0) {
                                Toast.makeText(context, context.getString(2131886375), Toast.LENGTH_SHORT).show();
                            } else if (item.getPackageName().equals(context.getPackageName()) && !item.getClassName().equals(SettingsActivity.class.getName())) {
                                Toast.makeText(context, context.getString(2131886375), Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_DELETE);
                                intent.setData(Uri.parse("package:" + item.getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                if (Home.instance.binding.groupPopup.getVisibility() == View.VISIBLE) Home.instance.binding.groupPopup.close();
                                Home.instance.binding.appLibrary.reloadAppsAsync(true);
                            }
                        }
                    } else if (item.getType() == Item.Type.SHORTCUT || item.getType() == Item.Type.ACTION) {
                        // Shortcuts and actions are removed from both desktop and dock, which are
                        // then refreshed. The stored record is deleted and any open group popup is
                        // closed.
                        Toast.makeText(context, 2131887166, Toast.LENGTH_SHORT).show();
                        if (Home.instance != null) {
                            if (Home.instance.binding != null) {
                                Home.instance.binding.desktop.removeItem(item);
                                Home.instance.binding.desktop.refreshPages();
                            }
                            if (Home.instance.binding != null) {
                                Home.instance.binding.dock.removeDockItem(item);
                                Home.instance.binding.dock.refreshDock();
                            }
                        }
                        AppLockManager.getInstance().deleteItem(item, false);
                        if (Home.instance.binding.groupPopup.getVisibility() == View.VISIBLE) Home.instance.binding.groupPopup.close();
                    } else if (item.getType() == Item.Type.WIDGET) {
                        Toast.makeText(context, 2131887297, Toast.LENGTH_SHORT).show();
                        if (Home.instance != null) {
                            // A widget whose anchor sits in an SMChild is removed from the slide
                            // menu. Any other widget is removed from the desktop. In both cases
                            // Home removes the widget by its intValue, and the stored record is
                            // deleted.
                            if (anchor.getParent() instanceof SMChild) {
                                if (Home.instance.binding != null) Home.instance.binding.slideMenu.getSmChild().removeItem(item);
                                Home.instance.removeWidget(item.intValue);
                            } else {
                                if (Home.instance.binding != null) Home.instance.binding.desktop.removeWidgetItem(item);
                                Home.instance.removeWidget(item.intValue);
                            }
                        }
                        AppLockManager.getInstance().deleteItem(item, false);
                    }
                } catch (Exception e) { Logger.logError("onClickUninstall", e); }
                // Runs even after a caught exception, so the popup always closes and the listener
                // hears about the attempt.
                popupWindow.dismiss();
                if (listener != null) listener.onUninstalled();
            }

            // Does the same removal as the dialog's hide action, but closes the popup first and
            // asks nothing.
            @Override public void onRemove() {
                popupWindow.dismiss();
                AppLockManager.getInstance().setState(item, AppConstants.AppVisibility.Delete);
                if (Home.instance != null) {
                    for (View cell : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                        if (cell instanceof AppIconView2 && cell.getTag() != null && cell.getTag() instanceof Item) {
                            if (item.getId().equals(((Item) cell.getTag()).getId())) {
                                Home.instance.binding.desktop.getCurrentPage().removeView(cell);
                            }
                        }
                    }
                    Home.instance.binding.desktop.getCurrentPage().updatePage(Home.instance.binding.desktop.getCurrentItem());
                    Home.instance.binding.desktop.refreshPages();
                    for (View cell : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                        if (cell instanceof AppIconView2 && cell.getTag() != null && cell.getTag() instanceof Item) {
                            if (item.getId().equals(((Item) cell.getTag()).getId())) {
                                Home.instance.binding.dock.getCurrentPage().removeView(cell);
                            }
                        }
                    }
                    Home.instance.binding.dock.refreshDock();
                }
            }

            @Override public void onEditWidget() {
                popupWindow.dismiss();
                // The widget is identified to Home by its intValue.
                if (Home.instance != null) Home.instance.editWidget(item.intValue);
            }

            @Override public void onCancel() { popupWindow.dismiss(); }

            @Override public void onAppInfo() {
                if (item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) {
                    if (!TextUtils.isEmpty(item.getPackageName())) {
                        // Opens the system app-details screen for the package. It starts only if
                        // some activity resolves the intent, so a missing handler ends quietly.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", item.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(context.getPackageManager()) != null) context.startActivity(intent);
                    }
                }
                popupWindow.dismiss();
                if (listener != null) listener.onAppDetails();
            }

            @Override public void onAddToHome() {
                popupWindow.dismiss();
                // Marks the item Visible before adding it to the desktop, then confirms with a
                // toast.
                AppLockManager.getInstance().setState(item, AppConstants.AppVisibility.Visible);
                if (Home.instance != null && Home.instance.binding != null) Home.instance.binding.desktop.addItem(item);
                Toast.makeText(context, 2131886462, Toast.LENGTH_SHORT).show();
            }

            @Override public void onHide() {
                // The popup closes first, then a confirmation dialog follows. The negative button
                // does nothing beyond closing the dialog.
                popupWindow.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(2131886467);
                builder.setMessage(context.getString(2131886466).replace("xxxxxx", item.getLabel()));
                builder.setNegativeButton(2131886646, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {}
                });
                builder.setPositiveButton(2131887315, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // On confirmation the item is marked Gone, and its cells on the current
                        // desktop and dock pages are removed and refreshed. The shown-apps cache
                        // is invalidated, and both the app library and Home's app list are
                        // reloaded.
                        AppLockManager.getInstance().setState(item, AppConstants.AppVisibility.Gone);
                        if (Home.instance != null) {
                            for (View cell : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                                if (cell instanceof AppIconView2 && cell.getTag() != null && cell.getTag() instanceof Item) {
                                    if (item.getId().equals(((Item) cell.getTag()).getId())) {
                                        Home.instance.binding.desktop.getCurrentPage().removeView(cell);
                                    }
                                }
                            }
                            Home.instance.binding.desktop.getCurrentPage().updatePage(Home.instance.binding.desktop.getCurrentItem());
                            Home.instance.binding.desktop.refreshPages();
                            for (View cell : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                                if (cell instanceof AppIconView2 && cell.getTag() != null && cell.getTag() instanceof Item) {
                                    if (item.getId().equals(((Item) cell.getTag()).getId())) {
                                        Home.instance.binding.dock.getCurrentPage().removeView(cell);
                                    }
                                }
                            }
                            Home.instance.binding.dock.refreshDock();
                            Context homeContext = Home.instance;
                            // The placeholder "xxxxxx" in the toast text is replaced with this
                            // application's own name.
                            Toast.makeText(homeContext, homeContext.getString(2131887238).replace("xxxxxx", Home.instance.getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
                            AppManager.getInstance(context).invalidateShownApps();
                            if (Home.instance.binding != null) Home.instance.binding.appLibrary.reloadAppsAsync(false);
                            Home.instance.reloadApps();
                        }
                    }
                });
                builder.setCancelable(true);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

            @Override public void onShare() {
                // Only apps and shortcuts with a package name share an app-store details link
                // built from that package. Other items just close and notify.
                if ((item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) && !TextUtils.isEmpty(item.getPackageName())) {
                    ViewUtils.shareText(context, "https://play.google.com/store/apps/details?id=" + item.getPackageName(), "", "Choosen Application");
                }
                popupWindow.dismiss();
                if (listener != null) listener.onShare();
            }
        };

        // The adapter decides the menu rows from the item and isFull. The row count picks the
        // themed background, and the adapter also reports the height used for placement.
        final ItemPopupAdapter adapter = new ItemPopupAdapter(context, item, menuListener, isFull);
        rv.setAdapter(adapter);
        ThemeBackground tb = contentView.findViewById(2131363392);
        tb.setBg(IconPackManager.get().themeConfig.popup_touch.getBackground(adapter.getItemCount()));

        // The height decides whether the popup opens below or above the anchor.
        int popupHeight = adapter.getPopupHeight();

        // Calculate popup position and animation style
        try {
            // There are three placements: anchors inside an SMChild, where only widgets get a
            // position; anchors outside any CellContainer, placed as a drop-down; and grid cells
            // on the desktop or dock, placed at absolute positions in constraintContainer.
            if (anchor.getParent() instanceof SMChild) {
                if (item.getType() == Item.Type.WIDGET) {
                    int[] pos = new int[2];
                    anchor.getLocationOnScreen(pos);
                    // Screen x of the anchor plus the application's left padding.
                    anchorX = pos[0] + Application.getInstance2().paddingLeft;
                    int side = getPopupSide(anchorX, anchor.getWidth(), context.getResources().getDimensionPixelSize(2131166459));
                    // If the popup would pass the slide menu's bottom, it goes above the anchor, 5
                    // dp higher. Example: anchor top 1500, height 300, popup 400 and menu 2000
                    // give 2200 > 2000, so it goes above. The side from getPopupSide picks one of
                    // three animation styles, with one set for above and one for below.
                    if (anchor.getHeight() + pos[1] + popupHeight > Home.instance.binding.slideMenu.getHeight()) {
                        anchorY = pos[1] - popupHeight + Application.getInstance2().paddingTop;
                        anchorY -= ViewUtils.dpToPx(context, 5);
                        switch (side) {
                            case 0: popupWindow.setAnimationStyle(2131951924); break;
                            case 1: popupWindow.setAnimationStyle(2131951923); break;
                            case 2: popupWindow.setAnimationStyle(2131951925); break;
                            default: popupWindow.setAnimationStyle(2131951923); break;
                        }
                    } else {
                        anchorY = anchor.getHeight() + pos[1];
                        switch (side) {
                            case 0: popupWindow.setAnimationStyle(2131951927); break;
                            case 1: popupWindow.setAnimationStyle(2131951926); break;
                            case 2: popupWindow.setAnimationStyle(2131951928); break;
                            default: popupWindow.setAnimationStyle(2131951926); break;
                        }
                    }
                    // Mode 1 positions the popup in screen coordinates against the slide menu.
                    anchorMode = 1;
                    anchorView = Home.instance.binding.slideMenu;
                }
            } else if (!(anchor.getParent() instanceof CellContainer)) {
                int[] anchorLoc = new int[2];
                anchor.getLocationOnScreen(anchorLoc);
                anchorMode = 2;
                anchorView = anchor;
                anchorX = 0;
                // In drop-down mode, offset 0 opens the popup below the anchor. The alternative,
                // minus the anchor height minus the popup height, puts its bottom at the anchor's
                // top. Example: top 1900, height 150, popup 400, long side 2340, inset 100 gives
                // 2300 > 2240, so the offset is -550 and the popup spans 1500 to 1900.
                if (anchorLoc[1] + popupHeight <= BaseApplication.getInstance().getRealLongSide() - AppPrefs.getInstance().getBottomInset()) {
                    anchorY = 0;
                } else {
                    anchorY = -anchor.getHeight() - popupHeight;
                }
            } else {
                // Regular item (on desktop/dock)
                int[] anchorLoc = new int[2];
                anchor.getLocationOnScreen(anchorLoc);
                anchorX = anchorLoc[0] + Application.getInstance2().paddingLeft;
                // Shifts x left by half of 0.08000004 times the width. Example: width 200 and x
                // 1000 give 1000 - 8.000004 = 991.999996, which the cast truncates to 991.
                anchorX = (int) ((float) anchorX - (anchor.getWidth() * 0.08000004f) / 2.0f);
                int side = getPopupSide(anchorX, anchor.getWidth(), context.getResources().getDimensionPixelSize(2131166459));
                // Unlike the slide-menu case, reaching the container bottom exactly also counts as
                // overflow here.
                if (anchor.getHeight() + anchorLoc[1] + popupHeight >= Home.instance.binding.constraintContainer.getHeight()) {
                    anchorY = anchorLoc[1] - popupHeight + Application.getInstance2().paddingTop;
                    anchorY = (int) ((float) anchorY - (anchor.getHeight() * 0.08000004f) / 2.0f);
                    anchorY -= ViewUtils.dpToPx(context, 5);
                    switch (side) {
                        case 0: popupWindow.setAnimationStyle(2131951924); break;
                        case 1: popupWindow.setAnimationStyle(2131951923); break;
                        case 2: popupWindow.setAnimationStyle(2131951925); break;
                        default: popupWindow.setAnimationStyle(2131951923); break;
                    }
                } else {
                    // Below the anchor, y is its bottom edge plus half of 0.08000004 times its
                    // height. App items then subtract the application's bottom padding and add 5
                    // dp.
                    anchorY = (int) ((anchorY = anchorLoc[1] + anchor.getHeight()) + (anchor.getHeight() * 0.08000004f) / 2.0f);
                    if (item.getType() == Item.Type.APP) {
                        anchorY -= Application.getInstance2().paddingBottom;
                        anchorY += ViewUtils.dpToPx(context, 5);
                    }
                    switch (side) {
                        case 0: popupWindow.setAnimationStyle(2131951927); break;
                        case 1: popupWindow.setAnimationStyle(2131951926); break;
                        case 2: popupWindow.setAnimationStyle(2131951928); break;
                        default: popupWindow.setAnimationStyle(2131951926); break;
                    }
                }
                anchorMode = 1;
                anchorView = Home.instance.binding.constraintContainer;
            }

            // Runs only when a placement was computed. Swipe stays off until the dismiss listener
            // turns it back on.
            if (Home.instance != null && anchorView != null) {
                // Disable desktop swipe while the popup is shown
                if (Home.instance.binding != null) Home.instance.binding.desktop.setSwipeEnable(false);

                // In a full popup, an app icon is covered by a copy (appItemTiny) and then hidden.
                // The copy shrinks to 0.94 over 120 ms, then grows to 1.08 over 160 ms, and the
                // popup is shown as that second animation starts. A dismissal in between clears
                // anchorView, so nothing is shown.
                if (isFull) {
                    try {
                        if (anchor instanceof AppIconView2) {
                            AppIconView2 appIconView = (AppIconView2) anchor;
                            Home.instance.binding.appItemTiny.setAppItemView(appIconView);
                            // The x position centres the icon size inside the cell width and adds
                            // the dock's or desktop's x. Example: width 200 and icon size 144 add
                            // 28.
                            if (anchor.getParent().getParent() instanceof DockNew) {
                                // Dock icons add the dock's offset. A resource flag picks a fixed
                                // dimension instead of iconOffsetY for the y position.
                                Home.instance.binding.appItemTiny.setX(anchor.getX() + (appIconView.getWidth() - LauncherPrefs.getInstance().getIconSize()) / 2 + Home.instance.binding.dock.getX());
                                if (context.getResources().getBoolean(2131034117)) {
                                    Home.instance.binding.appItemTiny.setY(anchor.getY() + Home.instance.binding.constraintContainer.getY() + Home.instance.binding.dock.getY() + context.getResources().getDimensionPixelSize(2131166068));
                                } else {
                                    Home.instance.binding.appItemTiny.setY(anchor.getY() + AppIconView2.iconOffsetY + Home.instance.binding.constraintContainer.getY() + Home.instance.binding.dock.getY());
                                }
                            } else {
                                Home.instance.binding.appItemTiny.setX(anchor.getX() + (appIconView.getWidth() - LauncherPrefs.getInstance().getIconSize()) / 2 + Home.instance.binding.desktop.getX());
                                Home.instance.binding.appItemTiny.setY(anchor.getY() + AppIconView2.iconOffsetY + Home.instance.binding.constraintContainer.getY());
                            }
                            Home.instance.binding.appItemTiny.setAlpha(1.0f);
                            Home.instance.binding.appItemTiny.setVisibility(View.VISIBLE);
                            anchor.setVisibility(View.GONE);
                            Home.instance.binding.appItemTiny.animate().scaleX(0.94f).scaleY(0.94f).setDuration(120).setListener(new AnimatorListenerAdapter() {
                                @Override public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    Home.instance.binding.appItemTiny.animate().scaleX(1.08f).scaleY(1.08f).setDuration(160).setListener(new AnimatorListenerAdapter() {
                                        @Override public void onAnimationStart(Animator animation) { super.onAnimationStart(animation); showPopupWindow(anchor); }
                                    }).start();
                                }
                            }).start();
                        } else if (anchor instanceof WidgetContainer) {
                            // Widgets inside an SMChild are shown right away. Other widgets get a
                            // snapshot from the drawing cache shown in imageE, with the same press
                            // animation.
                            if (anchor.getParent() instanceof SMChild) {
                                showPopupWindowAt(null);
                            } else {
                                try {
                                    anchor.setDrawingCacheEnabled(true);
                                    Bitmap bitmap = Bitmap.createBitmap(anchor.getDrawingCache());
                                    anchor.setDrawingCacheEnabled(false);
                                    Home.instance.binding.imageE.setImageBitmap(bitmap);
                                    Home.instance.binding.imageE.setX(anchor.getX() + Home.instance.binding.desktop.getX());
                                    Home.instance.binding.imageE.setY(anchor.getY() + Home.instance.binding.constraintContainer.getY());
                                    Home.instance.binding.imageE.setAlpha(1.0f);
                                    Home.instance.binding.imageE.setVisibility(View.VISIBLE);
                                    anchor.setVisibility(View.GONE);
                                    Home.instance.binding.imageE.animate().scaleX(0.94f).scaleY(0.94f).setDuration(120).setListener(new AnimatorListenerAdapter() {
                                        @Override public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            Home.instance.binding.imageE.animate().scaleX(1.08f).scaleY(1.08f).setDuration(160).setListener(new AnimatorListenerAdapter() {
                                                @Override public void onAnimationStart(Animator animation) { super.onAnimationStart(animation); showPopupWindow(anchor); }
                                            }).start();
                                        }
                                    }).start();
                                } catch (Throwable th) {
                                    // If the snapshot fails, the image is cleared and the popup is
                                    // shown without animation.
                                    Logger.logThrowable("show widgetivTmp", th);
                                    Home.instance.binding.imageE.setImageDrawable(null);
                                    showPopupWindowAt(null);
                                }
                            }
                        } else {
                            showPopupWindowAt(null);
                        }
                    } catch (Exception e) {
                        // Any error while preparing the animation falls back to showing the popup
                        // at once.
                        Logger.log("hiện icTmp " + e.getMessage());
                        showPopupWindowAt(null);
                    }
                } else {
                    showPopupWindowAt(null);
                }
            }
        } catch (Exception e) {
            // Placement errors are only logged. Execution still continues to attach the dismiss
            // listener below.
            Logger.logError("show popup window", e);
        }

        // The listener is attached after the popup may already be showing, which is before the
        // user can dismiss it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                // Clears the shared state, so a late animation callback finds no anchorView and
                // shows nothing.
                lastDismissTime = System.currentTimeMillis();
                if (popupWindow != null) popupWindow = null;
                anchorView = null;
                if (Home.instance != null) {
                    if (Home.instance.binding != null) Home.instance.binding.desktop.setSwipeEnable(true);
                    if (isFull) {
                        if (Home.instance.binding.appItemTiny.getVisibility() == View.VISIBLE) {
                            Home.instance.binding.appItemTiny.animate().alpha(0.0f).scaleX(1.0f).scaleY(1.0f).setListener(new AnimatorListenerAdapter() {
                                @Override public void onAnimationEnd(Animator animation) { Home.instance.binding.appItemTiny.setVisibility(View.GONE); Home.instance.onItemPopupClosed(); }
                                @Override public void onAnimationStart(Animator animation) { super.onAnimationStart(animation); anchor.setVisibility(View.VISIBLE); }
                            }).start();
                        }
                        if (Home.instance.binding.imageE.getVisibility() == View.VISIBLE) {
                            Home.instance.binding.imageE.animate().alpha(0.0f).scaleX(1.0f).scaleY(1.0f).setListener(new AnimatorListenerAdapter() {
                                @Override public void onAnimationEnd(Animator animation) { Home.instance.binding.imageE.setVisibility(View.GONE); Home.instance.onItemPopupClosed(); }
                                @Override public void onAnimationStart(Animator animation) { super.onAnimationStart(animation); anchor.setVisibility(View.VISIBLE); }
                            }).start();
                        }
                    }
                }
            }
        });
    }

    // ---- Listener callbacks ----

    public static abstract class ActionListener {
        /**
         * Empty defaults let callers override only what they need. onItemOpen follows the edit
         * action, onShare follows sharing, and onAppDetails follows the app-info action.
         */
        public void onItemOpen(Item item) {}
        public void onShare() {}
        public void onAppDetails() {}
        /**
         * Sent after every uninstall attempt, including those that only showed a toast or failed.
         */
        public void onUninstalled() {}
    }
}
