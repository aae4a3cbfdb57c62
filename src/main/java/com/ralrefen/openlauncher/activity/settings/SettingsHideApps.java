/*
 * Shows, in a four-column grid, the installed apps whose lock state is Gone, and the adapter's
 * callback opens SettingsHideAppsSelect to change that set. onCreate builds the grid and the back
 * handler once. Each onResume starts LoadHiddenAppsTask on the thread pool, which filters
 * AppManager's apps off the UI thread and then replaces the contents of hiddenApps on the UI
 * thread. The adapter is handed this same hiddenApps list, so the task refreshes the screen by
 * clearing and refilling the list and calling notifyDataSetChanged rather than building a new
 * adapter.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import app.adapter.AppSearchAdapter;
import app.binding.BannerListBinding;
import app.core.AppConstants;
import app.core.AppLockManager;
import app.core.AppManager;

import util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

public class SettingsHideApps extends BaseActivity {

	
	private AppSearchAdapter		adapter;
	private BannerListBinding		binding;
	/**
	 * The adapter holds this exact list, so its contents must be replaced in place; assigning a
	 * new list to the field would leave the grid showing the old one.
	 */
	private ArrayList<App>	hiddenApps	= new ArrayList<App>();
	
	private void initBackButton() {
		binding.contentContainer.setOnClickListener(onClick -> onBackPressed());
	}
	
	private void initRecyclerView() {
		binding.itemList.setLayoutManager(new GridLayoutManager(this, 4));
		// When the selection screen closes, this activity resumes and reloads, so choices made
		// there show up here.
		adapter = new AppSearchAdapter(this, hiddenApps, () -> startActivity(new Intent(SettingsHideApps.this, SettingsHideAppsSelect.class)));
		binding.itemList.setAdapter(adapter);
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = BannerListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		initRecyclerView();
		initBackButton();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Loading on every resume, not only in onCreate, picks up changes saved on the selection
		// screen.
		new LoadHiddenAppsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	class LoadHiddenAppsTask extends AsyncTask<Void, Void, ArrayList<App>> {
		
		private WeakReference<SettingsHideApps>	activityRef;
		
		public LoadHiddenAppsTask(final SettingsHideApps activity) {
			this.activityRef = new WeakReference<SettingsHideApps>(activity);
		}
		
		// can use UI thread here
		protected void onPreExecute() {
			super.onPreExecute();
			binding.progressBar.setVisibility(View.VISIBLE);
		}
		
		// automatically done on worker thread (separate from UI thread)
		protected ArrayList<App> doInBackground(final Void... args) {
			
			// A local list, separate from the activity's field, so the worker thread never touches
			// the list the adapter is reading.
			ArrayList<App> hiddenApps = new ArrayList<App>();
			try {
				List<App> allApps = AppManager.getInstance(SettingsHideApps.this).getApps();
				for (App app : allApps) {
					if (AppLockManager.getInstance().getState(Item.toIntent(app)) == AppConstants.AppVisibility.Gone.ordinal())
						hiddenApps.add(app);
				}
			} catch (Exception e) {
				// Any failure is logged and the apps collected before it are returned, so a
				// partial or empty list reaches onPostExecute instead of an exception.
				Logger.error("async", e);
			}
			return hiddenApps;
		}
		
		// can use UI thread here
		protected void onPostExecute(final ArrayList<App> result) {
			super.onPostExecute(result);
			// If the activity has been collected while the task ran, the result is dropped and
			// nothing on screen changes.
			if (this.activityRef != null && this.activityRef.get() != null) {
				final SettingsHideApps activity = this.activityRef.get();
				
				activity.binding.progressBar.setVisibility(View.GONE);
				activity.hiddenApps.clear();
				activity.hiddenApps.addAll(result);
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
	
}
