/*
 * Handles OK in the theme reset dialog that ThemeDetailActivity builds. The click shows the
 * progress bar and moves the work to a background thread. That thread flags a pending home restart
 * and stores the activity's own package as the theme package. It then releases and reinitialises
 * the icon packs. After a one-second pause the UI thread restarts two overlay actions, puts back
 * the apply label and hides the progress bar.
 */
package com.ralrefen.openlauncher.activity;

import android.content.DialogInterface;
import android.view.View;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;

import app.core.LauncherPrefs;

import util.BackgroundExecutor;

class ApplyIconPackListener implements DialogInterface.OnClickListener {
    final ThemeDetailActivity activity;

    ApplyIconPackListener(ThemeDetailActivity themeDetailActivity) {
        activity = themeDetailActivity;
    }

    private void onThemeApplied() {
        OverlayService.startServiceExt(activity, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(activity, "ACTION_DRAW_CENTER");
        activity.binding.subtitleText.setText(R.string.text_apply_themes);
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    private void applyThemePackage() {
        LauncherPrefs.getInstance().setHomeRestartPending(true);
        LauncherPrefs.getInstance().setThemePackage(activity.getPackageName());
        // release runs before init, so the icon packs load again under the new theme package.
        IconPackManager.release(true);
        ThemeSettings.get().usingBack(false);
        IconPackManager.init(true, false, false);
        try {
            // The one-second sleep keeps the progress bar visible before the label changes. An
            // interrupt only cuts the wait short; the UI update still runs.
            Thread.sleep(1000);
        } catch (Exception e) {
        }

        activity.runOnUiThread(() -> onThemeApplied());
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        BackgroundExecutor.execute(() -> applyThemePackage());
    }
}
