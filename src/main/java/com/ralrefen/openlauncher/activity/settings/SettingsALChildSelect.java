/*
 * Lists every shown app in a grid so the user can toggle its membership in one category. The
 * category id comes in as the "categoryId" extra. Its name is read from the application-wide
 * database for the title and subtitle, while app updates go through a separate AppDatabase opened
 * here. Items are built on a background thread, with apps whose default category matches listed
 * first, and are then handed to the UI thread. Each tap rewrites the app's category, saves it, and
 * marks the screen changed so back navigation asks the home screen to reload.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.AlSelectItem;
import com.ralrefen.openlauncher.model.App;

import util.BackgroundExecutor;
import util.Logger;

import app.binding.LoadingListBinding;

import java.util.ArrayList;

import base.BaseActivity;

import app.adapter.AlSelectAdapter;
import app.adapter.OnItemClickListener;

import app.database.AppDatabase;

import app.core.AppManager;
import app.core.LauncherPrefs;

public class SettingsALChildSelect extends BaseActivity {
	private LoadingListBinding binding;
	private AppDatabase database;
	private ArrayList<AlSelectItem> items = new ArrayList<>();
	private AlSelectAdapter selectAdapter;
	private int categoryId = -1;
	private boolean changed = false;

	private void bindClickListeners() {
		findViewById(R.id.settings_add_apps_back).setOnClickListener(this::onBackButtonClick);
		binding.linearContainer.setOnClickListener(this::onCloseButtonClick);
	}

	private void setupRecyclerView() {
		binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		// The adapter is given the items list, which showItems refills in place, together with the
		// target category id.
		selectAdapter = new AlSelectAdapter(items, categoryId);
		selectAdapter.setListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				AlSelectItem item = items.get(position);
				App app = item.getApp();
				// toggle: out of this category back to its default (or 9), otherwise into it
				if (app.getCategoryId() == categoryId) {
					if (app.getCategoryId() == item.getDefaultCategoryId()) {
						app.setCategoryId(9);
					} else {
						app.setCategoryId(item.getDefaultCategoryId());
					}
				} else {
					app.setCategoryId(categoryId);
				}
				// Each tap is saved immediately, and only the tapped position is redrawn.
				database.updateApp(app);
				selectAdapter.notifyItemChanged(position);
				changed = true;
			}
		});
		binding.recyclerView.setAdapter(selectAdapter);
	}

	private void onBackButtonClick(View v) {
		onBackPressed();
	}

	private void onCloseButtonClick(View v) {
		onBackPressed();
	}

	private void showItems(ArrayList<AlSelectItem> items) {
		binding.progressBar.setVisibility(View.GONE);
		this.items.clear();
		this.items.addAll(items);
		selectAdapter.notifyDataSetChanged();
	}

	private void loadItems() {
		ArrayList<AlSelectItem> selectedItems = new ArrayList<>();
		ArrayList<AlSelectItem> notSelectedItems = new ArrayList<>();

		for (App app : AppManager.getInstance(this).getShownApps()) {
			AlSelectItem item = new AlSelectItem(app);
			// Apps are split by their default category, not their current one, and the
			// non-matching group is appended after the matching group. For example, with
			// categoryId 5, apps A (default 5), B (default 2) and C (default 5) come out as A, C,
			// B.
			if (item.getDefaultCategoryId() == categoryId) {
				selectedItems.add(item);
			} else {
				notSelectedItems.add(item);
			}
		}
		selectedItems.addAll(notSelectedItems);
		runOnUiThread(() -> showItems(selectedItems));
	}

	@Override
	public void applyTheme() {
		super.applyTheme();
		if (LauncherPrefs.getInstance().isDarkMode()) {
		    binding.recyclerView.setBackgroundColor(getBackgroundColor());
		}
	}

	@Override
	public void onBackPressed() {
		try {
			if (changed && Home.instance != null && Home.instance.binding != null) {
				Home.instance.binding.appLibrary.reloadAppsAsync(false);
			}
		} catch (Exception e) {
			Logger.error("save al", e);
		}
		super.onBackPressed();

	}

	@Override
	protected void onDestroy() {
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = LoadingListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// A missing extra finishes the screen before the database is created, which is why
		// onDestroy checks database for null.
		categoryId = getIntent().getExtras().getInt("categoryId", -1);
		if (categoryId == -1) {
			finish();
			return;
		}
        String catName = Application.getInstance2().database.getCategoryName(categoryId);
        binding.titleText.setText(catName);
        // The placeholder "xxxxxx" in the string resource is replaced with the category name.
        binding.subtitleText.setText(getString(R.string.select_apps_for_category).replace("xxxxxx", catName));
		database = new AppDatabase(this);

		try {
			database.open();
			database.ensureTables();
		} catch (Exception e) {
			Logger.error("creat, open db", e);
		}
		setupRecyclerView();
		bindClickListeners();
		// Loading starts only after the adapter exists, because showItems calls
		// notifyDataSetChanged on selectAdapter.
		BackgroundExecutor.execute(() -> loadItems());
	}
}
