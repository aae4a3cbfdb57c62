/*
 * Lists the built-in wallpapers in a two-column grid through WallpaperAdapter. One view acts as a
 * back button. Another opens a system chooser of apps that handle ACTION_SET_WALLPAPER.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ItemBannerImageBinding;

import base.BaseActivity;

import app.adapter.WallpaperAdapter;

import app.core.LauncherPrefs;

public class WallpaperActivity extends BaseActivity {

    private ItemBannerImageBinding binding;

    @Override
    public void applyTheme() {
        super.applyTheme();
        // In dark mode the chooser button gets a different image; in light mode it keeps the one
        // from the layout.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            binding.image.setImageResource(2131231847);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemBannerImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Two columns, so the wallpapers are laid out in rows of two thumbnails.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(manager);
        WallpaperAdapter adapter = new WallpaperAdapter(this);
        binding.recycler.setAdapter(adapter);

        binding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Wrapping the intent in a chooser asks the user each time, even if one app is set
                // as the default handler.
                startActivity(Intent.createChooser(intent, "Select Application"));
            }
        });
    }
}
