/*
 * Shows the apps assigned to one category in a four-column grid, and lets the user remove an app
 * or open SettingsALChildSelect to add more. The category id arrives as the "categoryId" extra.
 * onCreate builds a CategoryItem from that id, opens a local AppDatabase and sets up the grid.
 * Each onResume reloads the category's apps on a background thread and posts the result to the UI
 * thread. A removal is written straight to the database and sets a flag, and that flag makes back
 * navigation ask the home screen to reload its app library.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;

import util.BackgroundExecutor;
import util.Logger;

import app.binding.ListBinding;

import java.util.ArrayList;

import base.BaseActivity;

import app.adapter.AppChildListener;
import adapter.AppGridAdapter;

import app.model.CategoryItem;

import app.database.AppDatabase;

import app.core.AppManager;
import app.core.LauncherPrefs;

public class SettingsALChild extends BaseActivity {
	private ListBinding binding;
	private AppDatabase database;
	private CategoryItem category;
	private AppGridAdapter appGridAdapter;
	private boolean changed = false;

	private void setupBackButton() {
		binding.contentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

	private void setupRecyclerView() {
		binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		// The adapter is given category.getApps(), the same list that showApps clears and refills.
		appGridAdapter = new AppGridAdapter(this, category.getApps(), new AppChildListener() {
			@Override
			public void onAddClicked() {
				Intent intent = new Intent(SettingsALChild.this, SettingsALChildSelect.class);
				intent.putExtra("categoryId", category.getId());
				startActivity(intent);

			}

			@Override
			public void onAppRemoved(App app) {
				category.getApps().remove(app);
				appGridAdapter.notifyDataSetChanged();
				// The removed app is moved to category 9 and saved at once through this activity's
				// own database connection.
				app.setCategoryId(9);
				database.updateApp(app);
				changed = true;
			}
		});
		binding.recyclerView.setAdapter(appGridAdapter);
	}

	private void showApps(ArrayList<App> list) {
		binding.progressBar.setVisibility(View.GONE);
		category.getApps().clear();
		category.getApps().addAll(list);
		appGridAdapter.notifyDataSetChanged();
	}

	private void loadApps() {
		ArrayList<App> list = new ArrayList<>();
		try {
			for (App app : AppManager.getInstance(SettingsALChild.this).getShownApps()) {
				// Only apps whose current category id matches are kept. If fetching the apps
				// throws, the error is logged and whatever was collected is still shown, so the
				// progress bar is still hidden.
				if (app.getCategoryId() == category.getId()) {
					list.add(app);
				}
			}
		} catch (Exception e) {
			Logger.error("get list category", e);
		}

		// The list is built off the UI thread, so the view and adapter updates are posted back
		// with runOnUiThread.
		runOnUiThread(() -> showApps(list));
	}

	@Override
	public void applyTheme() {
		super.applyTheme();
		LauncherPrefs.getInstance().isDarkMode();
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
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// A missing extra yields -1, which closes the screen before anything else is set up.
		// category stays null, so onResume returns early.
		int catID = getIntent().getExtras().getInt("categoryId", -1);
		if (catID == -1) {
			finish();
			return;
		}
		category = new CategoryItem(catID);
		binding.titleText.setText(category.getName() + " " + getString(R.string.apps));
		database = new AppDatabase(this);

		// A failure to open the database is only logged, and setup continues.
		try {
			database.open();
			database.ensureTables();
		} catch (Exception e) {
			Logger.error("creat, open db", e);
		}
		setupRecyclerView();
		setupBackButton();
	}

	@Override
	protected void onDestroy() {
		if (database != null) {
			try {
				database.close();
			} catch (Exception e) {
				Logger.error("close db", e);
			}
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume picks up apps added in SettingsALChildSelect once the user
		// returns.
		if (category == null)
			return;
		if (binding != null)
			binding.progressBar.setVisibility(View.VISIBLE);
		BackgroundExecutor.execute(() -> {
			loadApps();
		});
	}
}
