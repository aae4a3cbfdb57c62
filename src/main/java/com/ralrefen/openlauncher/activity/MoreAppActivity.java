/*
 * Fills one image-and-text screen from one of two Serializable intent extras. The promoted-app
 * extra wins when both are present, and the game extra is used only without it. With neither, the
 * screen closes right after being laid out. showItem draws the icon and title that both cases
 * share.
 */
package com.ralrefen.openlauncher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alnolor.base.dao.BaseConfig;
import com.ralrefen.openlauncher.R;
import com.squareup.picasso.Picasso;

import app.binding.FrameImageTextBinding;

import base.BaseActivity;

import util.ViewUtils;

/**
 * Shows a promoted app that is not installed (extra "more_app"), with its description and an
 * install button leading to its store page, or an in-app game (extra "ig_game"), icon and title.
 */
public class MoreAppActivity extends BaseActivity {
    private FrameImageTextBinding binding;

    /**
     * Picasso is skipped when the icon is null or empty, which leaves imageOne as the layout drew
     * it; the title is set either way, even to null.
     */
    private void showItem(String icon, String title) {
        if (!TextUtils.isEmpty(icon)) {
            Picasso.get().load(icon).into(binding.imageOne);
        }
        binding.titleText.setText(title);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameImageTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // imageTwo works as the back button in both cases.
        binding.imageTwo.setOnClickListener(v -> onBackPressed());
        BaseConfig.more_apps moreApp = (BaseConfig.more_apps) getIntent().getSerializableExtra("more_app");
        BaseConfig.ig_games game = (BaseConfig.ig_games) getIntent().getSerializableExtra("ig_game");
        if (moreApp != null) {
            showItem(moreApp.getIcon(), moreApp.getTitle());
            binding.subtitleText.setText(moreApp.getDescription());
            binding.footerText.setText(R.string.text_install_app);
            // The lambda captures moreApp, so a tap opens the store page for the package read at
            // creation.
            binding.footerText.setOnClickListener(v -> ViewUtils.openStorePage(this, moreApp.getPackagename()));
        } else if (game != null) {
            showItem(game.getIcon(), game.getTitle());
            binding.subtitleText.setVisibility(View.GONE);
            binding.footerText.setVisibility(View.GONE);
        } else {
            // Neither extra is present, so there is nothing to show and the screen closes.
            finish();
        }
    }
}
