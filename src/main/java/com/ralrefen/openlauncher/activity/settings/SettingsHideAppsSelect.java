/*
 * Lets the user choose which apps are hidden, then saves the choices. onCreate builds a
 * four-column grid over hideItems and starts LoadAppItemsTask. That task sorts the installed apps
 * by label, skips this launcher itself, and wraps each app in a HideAppItem holding its stored
 * state, with Gone apps moved to the front. Tapping the header shows the frame, writes every
 * item's current state to AppLockManager on a background thread, flags the home screen and desktop
 * for reload, and then finishes on the UI thread.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.HideAppItem;
import com.ralrefen.openlauncher.model.Item;

import app.adapter.HideAppAdapter;
import app.binding.BannerListBinding2;
import app.core.AppConstants;
import app.core.AppLockManager;
import app.core.AppManager;
import app.core.LauncherPrefs;

import util.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import base.BaseActivity;

public class SettingsHideAppsSelect extends BaseActivity {

	
	private BannerListBinding2	binding;
	
	private HideAppAdapter				adapter;
	
	/**
	 * The adapter reads this same instance; onPostExecute refills it in place rather than
	 * replacing it.
	 */
	private ArrayList<HideAppItem>	hideItems	= new ArrayList<HideAppItem>();
	
	private void initListeners() {
		binding.frame.setOnClickListener(SettingsHideAppsSelect::onPlaceholderClick);
		
		findViewById(2131362721).setOnClickListener(this::onBackClicked);
		
		binding.header.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Made visible before the states are written; the activity finishes when saving
				// ends, so it is not hidden again here.
				binding.frame.setVisibility(View.VISIBLE);
				
				BackgroundExecutor.execute(() -> {
					for (HideAppItem appItem : hideItems) {
						// An item whose default is not Visible but is now Visible has its stored
						// state removed rather than a Visible entry written; every other item,
						// changed or not, has its current state written. Example: Gone by default
						// and switched to Visible calls removeState, while Visible by default and
						// left Visible calls setState with Visible.
						if (appItem.getDefaultState() != AppConstants.AppVisibility.Visible &&
								appItem.getCurrentState() == AppConstants.AppVisibility.Visible) {
							AppLockManager.getInstance().removeState(appItem.getItem(), false);
						}
						else {
							AppLockManager.getInstance().setState(appItem.getItem(), appItem.getCurrentState());
						}
					}
					// Both flags are set only after every item has been written; finish is then
					// posted to the UI thread because this lambda runs on the executor.
					LauncherPrefs.getInstance().setHomeRestartPending(true);
					LauncherPrefs.getInstance().setDesktopReloadPending(true);
					runOnUiThread(() -> finishActivity());
				});
				
			}
			
			private void finishActivity() {
				finish();
			}
			
		});
	}
	
	private void initRecyclerView() {
		binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		adapter = new HideAppAdapter(this, hideItems);
		binding.recyclerView.setAdapter(adapter);
	}
	
	private static void onPlaceholderClick(View frame) {

	}
	
	private void onBackClicked(View btnBack) {
		onBackPressed();
	}
	
	@Override
	public void applyTheme() {
		super.applyTheme();
		if (LauncherPrefs.getInstance().isDarkMode()) binding.recyclerView.setBackgroundColor(getThemeBackgroundColor());
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = BannerListBinding2.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		initRecyclerView();
		initListeners();
		
		new LoadAppItemsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	class LoadAppItemsTask extends AsyncTask<Void, Void, ArrayList<HideAppItem>> {
		
		private WeakReference<SettingsHideAppsSelect>	activityRef;
		
		public LoadAppItemsTask(final SettingsHideAppsSelect activity) {
			this.activityRef = new WeakReference<SettingsHideAppsSelect>(activity);
		}
		
		// can use UI thread here
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		// automatically done on worker thread (separate from UI thread)
		protected ArrayList<HideAppItem> doInBackground(final Void... args) {
			
			ArrayList<HideAppItem> items = new ArrayList<HideAppItem>();
			List<App> allApps = new ArrayList<App>();
			// Copied into a new list so the sort below does not reorder the list AppManager
			// returned.
			allApps.addAll(AppManager.getInstance(SettingsHideAppsSelect.this).getApps());
			
			Collections.sort(allApps, new Comparator<App>() {
				
				@Override
				public int compare(App arg0, App arg1) {
					// String.compareTo is case-sensitive, so uppercase labels sort before
					// lowercase ones, e.g. "Zoom" comes before "alarm".
					return arg0.getLabel().compareTo(arg1.getLabel());
				}
			});
			
			for (App app : allApps) {
				// The launcher's own package is left out, so it cannot be hidden from this screen.
				if (app.getPackageName().equals(getPackageName())) continue;
				Item appItem = Item.newAppItem(app);
				int visibility = appItem.getState();
				if (visibility == AppConstants.AppVisibility.Gone.ordinal()) {
					// Inserting each Gone app at index 0 puts hidden apps first but in reverse
					// label order. With hidden apps A, B and C in sorted order, the list begins C,
					// B, A, followed by the other apps in label order.
					items.add(0, new HideAppItem(appItem, visibility));
				}
				else {
					items.add(new HideAppItem(appItem, visibility));
				}
			}
			return items;
		}
		
		// can use UI thread here
		protected void onPostExecute(final ArrayList<HideAppItem> result) {
			super.onPostExecute(result);
			// If the activity has been collected, the loaded items are discarded.
			if (this.activityRef != null && this.activityRef.get() != null) {
				final SettingsHideAppsSelect sv = this.activityRef.get();
				
				sv.binding.frame.setVisibility(View.GONE);
				sv.hideItems.clear();
				sv.hideItems.addAll(result);
				sv.adapter.notifyDataSetChanged();
			}
		}
	}
}
