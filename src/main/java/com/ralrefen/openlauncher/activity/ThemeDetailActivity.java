/*
 * Shows one store theme, chosen by the integer id extra, and a single action button that
 * downloads, applies or resets it. onCreate requires the id. A background thread then fetches the
 * detail JSON, and bindDetail fills the banner, icon, texts, action label and a horizontal strip
 * of thumbnails. Both the label and the click action depend on two tests: whether the theme's
 * package is installed, and whether it equals the stored theme package. onResume works out the
 * label again so it updates after returning from the store or ApplyThemeActivity.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.base.BaseApplication;
import app.adapter.ImageUrlAdapter;
import app.binding.RecyclerScreenBinding;
import app.core.AppLauncher;
import app.core.LauncherPrefs;
import core.ThemeItemDecoration;

import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import base.BaseActivity;

import com.bumptech.glide.request.RequestOptions;

import okhttp3.Request;
import okhttp3.Response;

public class ThemeDetailActivity extends BaseActivity {
    /**
     * Package-visible because ApplyIconPackListener updates its progress bar and subtitle.
     */
    RecyclerScreenBinding binding;
    private ThemeCategory.ThemeDetail detail;
    /**
     * -1 means no id was supplied; onCreate then finishes at once.
     */
    private int themeId = -1;

    /**
     * Posted from the loader thread, so it can run after the activity is gone; the isDestroyed
     * check stops Glide and view calls in that case. A null detail from a failed fetch only hides
     * the progress bar.
     */
    private void bindDetail() {
        if (isDestroyed()) return;
        try {
            binding.progressBar.setVisibility(View.GONE);

            if (detail != null) {
                Glide.with(this).load(detail.getBanner()).apply(new RequestOptions().placeholder(R.drawable.bg_image_default)).into(binding.iconLeft);
                Glide.with(this).load(detail.getIcon()).into(binding.iconRight);
                binding.footerText.setText(detail.getName());
                binding.titleText.setText(detail.getDesc());

                // The label has three states. Not installed shows download, the theme package
                // shows the settings label, and any other installed package shows apply.
                if (ViewUtils.isAppInstalled(this, detail.getPackageName())) {
                    if (LauncherPrefs.getInstance().getThemePackage().equals(detail.getPackageName())) {
                        binding.subtitleText.setText(R.string.text_apply_themes_settings);

                    } else {
                        binding.subtitleText.setText(R.string.text_apply_themes);
                    }
                } else {
                    binding.subtitleText.setText(R.string.text_download_themes);

                }

                // Thumbnail URLs from list_thumb are shown left to right, spaced by
                // ThemeItemDecoration.
                ImageUrlAdapter adapter = new ImageUrlAdapter(this);
                adapter.urls.addAll(detail.getList_thumb());
                binding.recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                binding.recyclerList.addItemDecoration(new ThemeItemDecoration(this));
                binding.recyclerList.setAdapter(adapter);
            }
        } catch (Exception e) {
            Logger.error("load detail theme", e);
        }
    }

    /**
     * Runs on a background thread started from showLoading. The id goes into the query string, and
     * Gson parses the body straight into ThemeDetail. Errors are logged, and bindDetail is posted
     * to the UI thread whether or not the fetch worked.
     */
    private void loadDetail() {
        try {
            String url = BaseApplication.host("theme.storeHost", "https://sdk.launcher.example") + "/android/apps/detail_launcher_themes.php?id=" + themeId;
            Logger.log("url theme detail: " + url);
            Request request = new Request.Builder().url(url).build();
            try (Response response = BaseApplication.getInstance().getHttpClient().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    detail = new Gson().fromJson(response.body().string(), ThemeCategory.ThemeDetail.class);
                }
            }
        } catch (Exception e) {
            Logger.error("load detail theme", e);
        }
        runOnUiThread(() -> bindDetail());

    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onActionClick(View v) {
        if (detail != null) {
            if (ViewUtils.isAppInstalled(this, detail.getPackageName())) {
                // For the current theme package a reset dialog appears, and OK runs
                // ApplyIconPackListener. Other installed packages go to ApplyThemeActivity with
                // package, label and settings=true.
                if (LauncherPrefs.getInstance().getThemePackage().equals(detail.getPackageName())) {
                    // Cancel sits on the neutral button and OK on the negative one.
                    AlertDialog.Builder builder = AppLauncher.createDialogBuilder(this);
                    builder.setTitle(getString(R.string.text_confirm_reset_theme));
                    builder.setMessage(getString(R.string.text_confirm_reset_theme_message));
                    builder.setNeutralButton(getString(R.string.text_cancel), new ignore_updateDialog(this));
                    builder.setNegativeButton(R.string.text_ok, new ApplyIconPackListener(this));
                    builder.create().show();
                } else {
                    Intent intent = new Intent(this, ApplyThemeActivity.class);
                    intent.putExtra("packageName", detail.getPackageName());
                    intent.putExtra("label", detail.getName());
                    intent.putExtra("settings", true);
                    startActivity(intent);
                }
            } else {
                binding.subtitleText.setText(R.string.text_download_themes);
                ViewUtils.openStorePage(this, detail.getPackageName());
            }
        }
    }

    /**
     * Shows the spinner for the fetch; bindDetail hides it when the load finishes or fails.
     */
    private void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        BackgroundExecutor.execute(() -> loadDetail());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // A missing extras bundle throws, and the catch leaves themeId at -1. An intent that
            // has extras but no id key gets 0 from getInt, not -1.
            themeId = getIntent().getExtras().getInt("id");
        } catch (Exception e) {
        }
        if (themeId == -1) {
            finish();
            return;
        }
        binding.layoutStart.setOnClickListener(v -> onBackClick(v));
        // The subtitle text serves as the action button; onActionClick branches on the same two
        // tests that choose its label.
        binding.subtitleText.setOnClickListener(v -> onActionClick(v));
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same label rule as bindDetail, applied each time the screen resumes; skipped until
        // detail has loaded.
        if (detail != null) {
            if (ViewUtils.isAppInstalled(this, detail.getPackageName())) {
                if (LauncherPrefs.getInstance().getThemePackage().equals(detail.getPackageName())) {
                    binding.subtitleText.setText(R.string.text_apply_themes_settings);

                } else {
                    binding.subtitleText.setText(R.string.text_apply_themes);
                }
            } else {
                binding.subtitleText.setText(R.string.text_download_themes);

            }
        }
    }
}
