/*
 * Applies an icon pack chosen in the settings picker dialog. A tap on a new entry updates the pack
 * label and shows the progress bar of SettingsOthers on the UI thread. It then hands the work to a
 * background thread, which stores the choice and reinitialises IconPackManager. After a fixed
 * one-second pause, that thread posts back to the UI thread to redraw the overlays and hide the
 * progress bar. The list passed in must match the dialog's row order, because the clicked position
 * indexes it.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.view.View;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.ralrefen.openlauncher.theme.ThemeSettings;

import app.core.LauncherPrefs;
import util.BackgroundExecutor;

import java.util.ArrayList;

class IconPackClickListener implements DialogInterface.OnClickListener {
    final SettingsOthers settingsOthers;
    final ArrayList iconPacks;

    IconPackClickListener(SettingsOthers settingsOthers, ArrayList iconPacks) {
        this.settingsOthers = settingsOthers;
        this.iconPacks = iconPacks;
    }

    private void onThemeApplied() {
        OverlayService.startServiceExt(settingsOthers, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(settingsOthers, "ACTION_DRAW_CENTER");
        settingsOthers.binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs off the UI thread. When getConfigApply returns an array, indices 0 to 3 are read, so it
     * must hold at least four flags. A null result falls back to the default init with the back
     * image turned on.
     */
    private void applyIconPack(ArrayList iconPacks, final int which) {
        LauncherPrefs.getInstance().setHomeRestartPending(true);
        LauncherPrefs.getInstance().setThemePackage(((ItemIconPack) iconPacks.get(which)).getPackageName());
        IconPackManager.release(true);
        boolean[] a = IconPackManager.getConfigApply(((ItemIconPack) iconPacks.get(which)).getPackageName());
        if (a != null) {
            ThemeSettings.get().usingBack(a[3]);
            IconPackManager.init(a[0], a[1], a[2]);
        } else {
            ThemeSettings.get().usingBack(true);
            IconPackManager.init();
        }
        try {
            // Keeps the progress bar visible for at least a second. An interrupt only ends the
            // wait early.
            Thread.sleep(1000);
        } catch (Exception e) {
        }
        settingsOthers.runOnUiThread(()->onThemeApplied());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choosing the pack that is already active does nothing: no progress bar appears and no
        // preference is written.
        if (!LauncherPrefs.getInstance().getThemePackage().equals(((ItemIconPack) iconPacks.get(which)).getPackageName())) {
            settingsOthers.binding.detailText.setText(((ItemIconPack) iconPacks.get(which)).getName());
            settingsOthers.binding.progressBar.setVisibility(View.VISIBLE);
            BackgroundExecutor.execute(()->applyIconPack(iconPacks, which));
        }
    }
}
