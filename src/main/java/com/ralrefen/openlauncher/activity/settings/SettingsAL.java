/*
 * Shows the launcher's categories in a list the user can reorder by dragging, rename through an
 * input dialog, or open in a per-category app editor. Categories are loaded from the
 * application-wide database into a list shared with the adapter. Drags and renames set a changed
 * flag. The save view and back navigation both write the list back and ask the home screen to
 * reload its app library, but only when that flag is set. onCreate builds the recycler view before
 * the click listeners, and the adapter must exist before loadCategories notifies it.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;

import app.binding.BannerRecyclerBinding;

import util.Logger;

import java.util.ArrayList;

import base.BaseActivity;

import app.adapter.ColorListAdapter;
import app.adapter.ColorActionListener;

import app.model.CategoryItem;

import app.core.ItemMoveCallback;
import app.core.LauncherPrefs;

/**
 * Settings Activity for launcher
 */
public class SettingsAL extends BaseActivity {

	private BannerRecyclerBinding binding;
	/**
	 * This list is handed to the adapter when it is built, and loadCategories refills it in place
	 * instead of assigning a new list.
	 */
	private ArrayList<CategoryItem> categories = new ArrayList<>();
	private ColorListAdapter categoryAdapter;
	/**
	 * Set by a drag start or an accepted rename. It gates both the database write and the home
	 * screen reload.
	 */
	private boolean changed = false;

	private void setupClickListeners() {
		binding.llAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		binding.text2.setOnClickListener(view -> saveAndExit(view));

	}

	private void setupRecyclerView() {
		binding.rvContent.setLayoutManager(new LinearLayoutManager(this));

		categoryAdapter = new ColorListAdapter(this, categories);
		binding.rvContent.setHasFixedSize(true);
		binding.rvContent.setAdapter(categoryAdapter);
		// The callback wraps the adapter so that drag moves go through it. touchHelper is also
		// captured by onDragStart below, which starts drags by hand.
		ItemMoveCallback itemTouchCallback = new ItemMoveCallback(categoryAdapter);
		ItemTouchHelper touchHelper = new ItemTouchHelper(itemTouchCallback);
		touchHelper.attachToRecyclerView(binding.rvContent);
		categoryAdapter.setListener(new ColorActionListener() {
			@Override
			public void onColorSelected(CategoryItem category) {
				// Ids 101 and 100 only show a toast. Any other id opens SettingsALChild with the
				// id under "categoryId", and that screen treats -1 as missing.
				int catId = category.getId();
				// categories 101 and 100 can't be edited
				if (catId == 101) {
					Toast.makeText(SettingsAL.this, R.string.recent_cant_be_modify, Toast.LENGTH_SHORT).show();
				}
				else if (catId == 100) {
					Toast.makeText(SettingsAL.this, R.string.hidden_apps_cant_be_modify, Toast.LENGTH_SHORT).show();
				}
				else {
					Intent intent = new Intent(SettingsAL.this, SettingsALChild.class);
					intent.putExtra("categoryId", category.getId());
					startActivity(intent);
				}
			}

			@Override
			public void onDragStart(RecyclerView.ViewHolder viewHolder) {
				touchHelper.startDrag(viewHolder);
				// The flag is set when a drag starts, so a drag that ends where it began still
				// causes a save.
				changed = true;
			}


			@Override
			public void onColorClicked(CategoryItem category) {
				// rename dialog: title, positive text, negative text, input, show
				new MaterialDialog.Builder(SettingsAL.this).title(getString(R.string.category_name)).
						positiveText(R.string.ok).
						negativeText(R.string.cancel)
						.input(null, category.getName(), new MaterialDialog.InputCallback() {
							@Override
							public void onInput(@NonNull
													MaterialDialog dialog, CharSequence input) {
								// Empty input, or a name equal to the current one, changes
								// nothing. For example, renaming "Games" to "Games" leaves the
								// changed flag false and nothing is written.
								if (!TextUtils.isEmpty(input) && !TextUtils.equals(category.getName(), input)) {
									category.setName(input.toString());
									categoryAdapter.notifyDataSetChanged();
									changed = true;
								}
							}
						})
						.show();
			}
		});
		// This runs last because it calls notifyDataSetChanged on categoryAdapter, which is null
		// until it is created above.
		loadCategories();
	}


	private void saveAndExit(View view) {
		try {
			if (changed) {
				// The list is written in its current order with its current names, so both drags
				// and renames are saved.
				Application.getInstance2().database.updateCategories(categories);
				// Home.instance is a static reference. If it or its binding is null, the reload is
				// skipped and only the database is updated.
				if (Home.instance != null && Home.instance.binding != null) {
					Home.instance.binding.appLibrary.reloadAppsAsync(false);
				}
			}
			// The confirmation toast shows whether or not anything was written, but it is skipped
			// if the write throws.
			Toast.makeText(SettingsAL.this, R.string.save_completed, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Logger.error("save al", e);
		}

	}

	private void loadCategories() {
		categories.clear();
		categories.addAll(Application.getInstance2().database.getCategoryIds());
		categoryAdapter.notifyDataSetChanged();
	}

	@Override
	public void applyTheme() {
		super.applyTheme();
		if (LauncherPrefs.getInstance().isDarkMode()) {
			// The list background is overridden only in dark mode. In light mode the theme's
			// default is kept.
			binding.rvContent.setBackgroundColor(getBackgroundColor());
		}
	}

	@Override
	public void onBackPressed() {
		try {
			if (changed) {
				// This is the same save as saveAndExit, without the toast. An exception is only
				// logged, and navigation still goes ahead.
				Application.getInstance2().database.updateCategories(categories);
				if (Home.instance != null && Home.instance.binding != null) {
					Home.instance.binding.appLibrary.reloadAppsAsync(false);
				}
			}
		} catch (Exception e) {
			Logger.error("save al", e);
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = BannerRecyclerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setupRecyclerView();
		setupClickListeners();
	}
}
