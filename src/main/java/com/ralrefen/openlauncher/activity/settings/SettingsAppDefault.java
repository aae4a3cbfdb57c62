/*
 * items is the adapter's backing list. Each onResume calls loadItems, which refills that list in
 * place and notifies the adapter, so every return from the system settings shows the current
 * handlers. onCreate only wires the adapter and listener; the first fill comes from the onResume
 * that follows it. A tap ignores which row was pressed.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.AppDefaultItem;

import java.util.ArrayList;

import app.adapter.DefaultAppAdapter;
import app.adapter.DefaultAppListener;
import app.binding.RecyclerListBinding;

import base.BaseActivity;

/**
 * Lists the default-app slots of AppDefaultItem (ids 1 to 10) with the app the system opens for
 * each. A slot with no handler at all is left out. A tap opens the system's default-apps screen,
 * and the list is read again on return.
 */
public class SettingsAppDefault extends BaseActivity implements DefaultAppListener {
    private RecyclerListBinding binding;
    /**
     * Shared with DefaultAppAdapter, so it is cleared and refilled rather than replaced, and the
     * adapter keeps seeing it.
     */
    private final ArrayList<AppDefaultItem> items = new ArrayList<>();
    private DefaultAppAdapter adapter;

    void loadItems() {
        items.clear();
        for (int id = 1; id <= 10; id++) {
            // Only activities in the default category count; a slot whose intent nothing handles
            // yields null and is skipped.
            ResolveInfo info = getPackageManager().resolveActivity(AppDefaultItem.getIntent(id), PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null) {
                items.add(new AppDefaultItem(id, new App(info)));
            }
        }
        // Runs after every refill, including one that left the list empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDefaultAppClicked(int position) {
        Intent intent;
        // The default-apps settings screen exists from Android N (API 24); older systems open the
        // main settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        adapter = new DefaultAppAdapter(this, items);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadItems();
    }
}
