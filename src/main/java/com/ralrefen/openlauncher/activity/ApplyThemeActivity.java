/*
 * Switches the theme off the main thread while a progress card shows. onCreate reads the extras
 * and hands applyTheme to BackgroundExecutor. applyTheme stores the package and rebuilds the icon
 * packs, then posts onThemeApplied to the UI thread. onThemeApplied redraws the overlays and then
 * either flags Home for a reload or reloads and relaunches at once, before closing.
 */
package com.ralrefen.openlauncher.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;

import app.binding.CardFormBinding;
import app.core.AppLauncher;
import app.core.LauncherManager;
import app.core.LauncherPrefs;

import util.BackgroundExecutor;

/**
 * Applies the installed theme package of the "packageName" extra, showing its "label" while the
 * icon packs reload, the way SelectThemeActivityV3 applies a package theme. Opened from settings
 * ("settings" true) it only marks home for a reload; otherwise it relaunches the launcher.
 */
public class ApplyThemeActivity extends AppCompatActivity {
    private CardFormBinding binding;
    private String packageName;
    private boolean fromSettings;

    private void applyTheme() {
        LauncherPrefs.getInstance().setThemePackage(packageName);
        // Old icon pack state is released before init builds the new one.
        IconPackManager.release(true);
        // Entries 0 to 2 of config go to init and entry 3 to usingBack; without a config, defaults
        // are used with usingBack on.
        boolean[] config = IconPackManager.getConfigApply(packageName);
        if (config != null) {
            ThemeSettings.get().usingBack(config[3]);
            IconPackManager.init(config[0], config[1], config[2]);
        } else {
            ThemeSettings.get().usingBack(true);
            IconPackManager.init();
        }
        // applyTheme runs on a background thread, so the follow-up that touches the activity is
        // posted to the UI thread.
        runOnUiThread(() -> onThemeApplied());
    }

    private void onThemeApplied() {
        OverlayService.startServiceExt(this, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(this, "ACTION_DRAW_CENTER");
        if (fromSettings) {
            // Home.onResume sees this flag and recreates itself when the user gets back to it.
            LauncherPrefs.getInstance().setHomeRestartPending(true);
        } else {
            LauncherManager.getInstance().refresh();
            AppLauncher.relaunch(this);
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        packageName = getIntent().getStringExtra("packageName");
        fromSettings = getIntent().getBooleanExtra("settings", false);
        binding.titleText.setText(getIntent().getStringExtra("label"));
        binding.progress.setVisibility(View.VISIBLE);
        BackgroundExecutor.execute(() -> applyTheme());
    }
}
