package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ThemeClickListener;
import app.adapter.ThemeListAdapter;
import app.binding.RecyclerListBinding;
import app.core.LauncherPrefs;

import base.BaseActivity;

/**
 * Picks the page scrolling effect from the single-choice list of ThemeListAdapter, which stores the
 * picked index (LauncherPrefs.getThemeIndex). A pick marks home for a reload.
 */
public class SettingsTransformer extends BaseActivity implements ThemeClickListener {
    private RecyclerListBinding binding;

    @Override
    public void onThemeSelected(String name) {
        LauncherPrefs.getInstance().setHomeRestartPending(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ThemeListAdapter(this, this));
    }
}
