/*
 * Lists installed apps with a lock checkbox each, lets the user search them and shows how many are
 * checked. Each onResume shows a loading overlay and builds the list on a background thread. It
 * then posts the list to the UI thread, which copies it into allItems and the displayed
 * filteredItems. Searching filters a snapshot of allItems in a SearchTask and replaces
 * filteredItems with the result, while the apply button hands allItems to ApplyClickListener for
 * saving. The header logo is shown only once a lock type and passcode exist, and leads to
 * SettingsAppLockPass after an optional default-home-page choice.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.AppLockItem;

import app.adapter.AppLockAdapter;
import app.adapter.AppLockListener;
import app.binding.SearchScreenBinding;
import app.core.AppConstants;
import app.core.AppLauncher;
import app.core.AppLockManager;
import app.core.AppManager;
import app.core.EdgeSpacingDecoration;
import app.core.LauncherPrefs;
import app.core.PermissionUtils;

import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import java.util.ArrayList;

import base.BaseActivity;

public class SettingsAppLock extends BaseActivity {
    SearchScreenBinding binding;
    /**
     * Full list in display order; its contents are replaced only in showAppList, and
     * ApplyClickListener reads it when saving.
     */
    ArrayList<AppLockItem> allItems = new ArrayList<>();
    /**
     * The list the adapter holds; it is cleared and refilled rather than reassigned, so the
     * adapter keeps seeing the same instance.
     */
    private ArrayList<AppLockItem> filteredItems = new ArrayList<>();
    private AppLockAdapter adapter;
    /**
     * The pending filter run, or null when none is running.
     */
    private SearchTask searchTask = null;

    /**
     * Runs on the background executor and builds a local list, so allItems is only replaced on the
     * UI thread. Checked items are inserted at index 0 and unchecked ones appended, so checked
     * apps come first in reverse order of discovery: for A checked, B unchecked, C checked, the
     * result is C, A, B.
     */
    private void loadAppLockList() {
        ArrayList<AppLockItem> all = new ArrayList<>();
        // In lock mode 0 the saved lock state is not consulted: apps at the listed positions of
        // AppConstants.knownPackages come pre-checked with a caption, and every other app is
        // unchecked with an empty one.
        if (AppLockManager.getInstance().getLockMode() == 0) {
            for (App app : AppManager.getInstance(this).getApps()) {
                // indexOf gives -1 for a package not in the list, which falls to the default
                // branch.
                switch (AppConstants.knownPackages.indexOf(app.getPackageName())) {
                    case 5: {
                        String ip = getString(2131886198);
                        all.add(0, new AppLockItem(true, app, ip));
                        break;
                    }
                    case 17:
                    case 42: {
                        String ip = getString(2131886203);
                        all.add(0, new AppLockItem(true, app, ip));
                        break;
                    }
                    case 12:
                    case 13: {
                        String ip = getString(2131886200);
                        all.add(0, new AppLockItem(true, app, ip));
                        break;
                    }
                    case 2:
                    case 22:
                    case 57:
                    case 47:
                    case 48:
                    case 62:
                    case 63: {
                        String ip = getString(2131886204);
                        all.add(0, new AppLockItem(true, app, ip));
                        break;
                    }
                    default: {
                        all.add(new AppLockItem(false, app, ""));
                        break;
                    }
                }
            }
        } else {
            // Here the caption depends only on the package's position, with more positions covered
            // than above, while the checked state comes from AppLockManager.isAppLocked.
            for (App app : AppManager.getInstance(this).getApps()) {
                String ip = "";
                switch (AppConstants.knownPackages.indexOf(app.getPackageName())) {
                    case 2:
                    case 22:
                    case 57:
                    case 47:
                    case 48:
                    case 62:
                    case 63: {
                        ip = getString(2131886204);
                        break;
                    }
                    case 5: {
                        ip = getString(2131886198);
                        break;
                    }
                    case 10: {
                        ip = getString(2131886215);
                        break;
                    }
                    case 12:
                    case 13: {
                        ip = getString(2131886200);
                        break;
                    }
                    case 3:
                    case 16:
                    case 41: {
                        ip = getString(2131886196);
                        break;
                    }
                    case 17:
                    case 42: {
                        ip = getString(2131886203);
                        break;
                    }
                }
                if (AppLockManager.getInstance().isAppLocked(app.getPackageName(), app.getClassName())) {
                    all.add(0, new AppLockItem(true, app, ip));
                } else {
                    all.add(new AppLockItem(false, app, ip));
                }
            }
            // Only in this mode is textView12's text replaced, posted ahead of the list.
            runOnUiThread(this::showEmptyMessage);
        }
        runOnUiThread(() -> showAppList(all));
    }

    /**
     * Counts checked entries in allItems and substitutes the number for the "xxxxxx" placeholder
     * in the apply button's text; with three checked, "xxxxxx" becomes "3". Any exception is
     * logged, not thrown.
     */
    private void updateLockCount() {
        try {
            int counter = 0;
            for (AppLockItem appLockItem : allItems) {
                if (appLockItem.isStatus()) {
                    counter++;
                }
            }
            binding.textView10.setText(
                    getString(2131886197).replace("xxxxxx", String.valueOf(counter)));
        } catch (Exception e) {
            Logger.error("update Data", e);
        }
    }

    private void setupListeners() {
        binding.frameLayout.setOnClickListener(SettingsAppLock::onEmptyClick);
        findViewById(R.id.backMask).setOnClickListener(this::onBackClick);
        // Every checkbox change reported by the adapter refreshes the count.
        adapter.setListener(new AppLockListener() {
            @Override
            public void onChanged() {
                updateLockCount();
            }
        });
        binding.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between two header states: with textView12 showing, it switches to the
                // action bar and hides the keyboard; otherwise it shows textView12, clears the
                // search and raises the keyboard.
                if (binding.textView12.getVisibility() == View.VISIBLE) {
                    binding.textView12.setVisibility(View.GONE);
                    binding.actionBar.setVisibility(View.VISIBLE);
                    AppLauncher.hideKeyboard(SettingsAppLock.this, binding.searchText);
                } else {
                    binding.textView12.setVisibility(View.VISIBLE);
                    binding.actionBar.setVisibility(View.GONE);
                    // Clearing the text fires afterTextChanged, which cancels any search and
                    // restores the full list.
                    binding.searchText.setText("");
                    AppLauncher.showKeyboard(SettingsAppLock.this, binding.searchText);
                }
            }
        });
        binding.btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Always switches to the textView12 state, unlike the toggle above.
                binding.textView12.setVisibility(View.VISIBLE);
                binding.actionBar.setVisibility(View.GONE);
                binding.searchText.setText("");
                AppLauncher.showKeyboard(SettingsAppLock.this, binding.searchText);
            }
        });
        binding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty query is answered at once from allItems; the pending task is cancelled
                // so its late result cannot overwrite the full list.
                if (binding.searchText.getText().toString().isEmpty()) {
                    if (searchTask != null) {
                        searchTask.cancel(true);
                        searchTask = null;
                    }
                    filteredItems.clear();
                    filteredItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                } else {
                    // Only the newest task may deliver, so an older, slower query cannot replace
                    // newer results.
                    if (searchTask != null) {
                        if (!searchTask.isCancelled()) {
                            searchTask.cancel(true);
                        }
                        searchTask = null;
                    }
                    searchTask = new SearchTask();
                    String query = binding.searchText.getText().toString();
                    // The query is normalised with the same flags SearchTask uses on labels, so
                    // both sides are compared in the same form.
                    searchTask.execute(ViewUtils.normalize(query, true, true));
                }
            }
        });
        binding.textView10.setOnClickListener(new ApplyClickListener(this));
        binding.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission test as in ApplyClickListener, but this dialog can be dismissed
                // and neither button finishes this screen.
                if ((PermissionUtils.isRequired() &&
                        PermissionUtils.hasOverlayPermission(SettingsAppLock.this) &&
                        PermissionUtils.hasUsagePermission(SettingsAppLock.this))) {
                    AlertDialog.Builder dialog = AppLauncher.createDialogBuilder(SettingsAppLock.this);
                    dialog.setTitle(getString(2131886205));
                    dialog.setMessage(getString(2131886206));
                    dialog.setIcon(2131231304);
                    dialog.setNeutralButton(getString(2131886274), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            LauncherPrefs.getInstance().setDefaultHomePage(0);
                            Toast.makeText(SettingsAppLock.this, getString(2131886207), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SettingsAppLock.this, SettingsAppLockPass.class);
                            startActivity(intent);
                        }
                    });
                    dialog.setPositiveButton(getString(2131886664), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            LauncherPrefs.getInstance().setDefaultHomePage(1);
                            Toast.makeText(SettingsAppLock.this, getString(2131886207), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SettingsAppLock.this, SettingsAppLockPass.class);
                            startActivity(intent);
                        }
                    });
                    dialog.setCancelable(true);
                    AlertDialog alert = dialog.create();
                    alert.show();

                } else {
                    // Without the dialog, the default home page is left unchanged.
                    Toast.makeText(SettingsAppLock.this, getString(2131886207), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(SettingsAppLock.this, SettingsAppLockPass.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates the adapter over filteredItems. The logo is shown only when a lock type is set and a
     * passcode is stored, the same test ApplyClickListener uses.
     */
    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new EdgeSpacingDecoration(this));
        adapter = new AppLockAdapter(this, filteredItems);
        binding.recyclerView.setAdapter(adapter);
        if (LauncherPrefs.getInstance().getAppLockType() == -1 || TextUtils.isEmpty(LauncherPrefs.getInstance().getAppLockPasscode())) {
            binding.logo.setVisibility(View.GONE);
        } else {
            binding.logo.setVisibility(View.VISIBLE);
        }
    }

    // Swallows clicks while the loading overlay is shown.
    private static void onEmptyClick(View v) {
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void showEmptyMessage() {
        if (binding != null) {
            binding.textView12.setText(getString(2131886218));
        }
    }

    /**
     * Runs on the UI thread and shows the whole list even if a search is active, then hides the
     * loading overlay and refreshes the count.
     */
    private void showAppList(ArrayList<AppLockItem> value) {
        allItems.clear();
        allItems.addAll(value);
        filteredItems.clear();
        filteredItems.addAll(allItems);
        adapter.notifyDataSetChanged();
        binding.frameLayout.setVisibility(View.GONE);
        updateLockCount();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only dark mode recolours the list background.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            binding.recyclerView.setBackgroundColor(getBackgroundColor());
        }
    }

    /**
     * Filters a copy of allItems, taken on the UI thread when the task is created, off the UI
     * thread by substring match on the normalised label. values[0] is
     * the already normalised query. Only onPostExecute touches filteredItems.
     */
    class SearchTask extends AsyncTask<String, Void, ArrayList<AppLockItem>> {
        private final ArrayList<AppLockItem> source = new ArrayList<>(allItems);

        @Override
        protected ArrayList<AppLockItem> doInBackground(String... values) {
            ArrayList<AppLockItem> filtered = new ArrayList<>();
            // source is the snapshot taken at construction, so later changes to allItems do not
            // affect this run.
            for (AppLockItem ai : source) {
                String label = ai.getApp().getLabel();
                // A substring match keeps every item whose normalised label contains the query, in
                // source order.
                if (ViewUtils.normalize(label, true, true).contains(values[0]))
                    filtered.add(ai);
            }
            return filtered;
        }

        @Override
        protected void onPostExecute(ArrayList<AppLockItem> result) {
            super.onPostExecute(result);
            filteredItems.clear();
            filteredItems.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both setup calls need binding. setupRecyclerView must come before setupListeners,
        // because the latter registers on the adapter.
        binding = SearchScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With a non-standard icon pack, the root and the navigation bar get a fixed light grey.
        if (!Application.getInstance2().isStandardIconPack()) {
            binding.rootLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));
            getWindow().setNavigationBarColor(Color.parseColor("#DDDDDD"));
        }
        setupRecyclerView();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects saved lock states on return. The overlay
        // blocks clicks until showAppList hides it.
        binding.frameLayout.setVisibility(View.VISIBLE);
        BackgroundExecutor.execute(this::loadAppLockList);
    }
}
