/*
 * Lets the user pick an app for a touch-panel shortcut slot, whose index arrives as the "position"
 * extra. The shown apps are loaded once into allApps. filteredApps, the list given to the adapter,
 * is cleared and refilled in place as the search text changes. Non-empty queries are matched on a
 * background SearchTask, and at most one task is pending. Choosing an app stores "package-class"
 * for the slot, then goes back; going back posts two EventBus actions before finishing.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.App;

import util.Logger;
import util.ViewUtils;

import app.binding.ScreenBannerBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import base.BaseActivity;

import app.adapter.AppListAdapter2;
import app.adapter.AppSelectionListener;

import app.core.ActionEvent;
import app.core.AppLauncher;
import app.core.AppManager;
import app.core.LauncherPrefs;

public class TouchChooseAppActivity extends BaseActivity {
    private ScreenBannerBinding binding;

    private AppListAdapter2 adapter;
    /**
     * Full list filled once in onCreate. SearchTask reads it on its background thread.
     */
    private ArrayList<App> allApps = new ArrayList<>();
    /**
     * Backs the adapter. Every update clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    private ArrayList<App> filteredApps = new ArrayList<>();
    /**
     * Stays 0 when the intent carries no "position" extra.
     */
    private int position = 0;
    /**
     * The latest pending search. A new keystroke cancels it before starting another.
     */
    private SearchTask searchTask = null;

    @Override
    public void applyTheme() {
        super.applyTheme();
        if (LauncherPrefs.getInstance().isDarkMode()) {
            binding.icon.setColorFilter(getIconColor());
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard only once the layout has been inflated.
        if (binding != null) {
            AppLauncher.hideKeyboard(this, binding.edittext);
        }

        // Posts the resume action, then the show action with arguments true and 1000, before the
        // activity finishes.
        EventBus.getDefault().post(new ActionEvent("action_resume_touch_panel"));
        EventBus.getDefault().post(new ActionEvent("action_show_touch_panel", true, 1000));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScreenBannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // getExtras() returns null when the intent has no extras. The resulting exception is
            // swallowed, leaving position at 0.
            position = getIntent().getExtras().getInt("position");
        } catch (Exception ignore) {
        }

        findViewById(2131362721).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between title mode and search mode. Both branches clear the text first,
                // which fires afterTextChanged; with an empty query that restores the full list.
                if (binding.edittext.getVisibility() == View.VISIBLE) {
                    binding.edittext.setText("");
                    binding.edittext.setVisibility(View.GONE);
                    binding.text.setVisibility(View.VISIBLE);
                    AppLauncher.hideKeyboard(TouchChooseAppActivity.this, binding.edittext);

                    binding.icon.setImageResource(2131231355);
                } else {
                    binding.edittext.setText("");
                    binding.edittext.setVisibility(View.VISIBLE);
                    binding.text.setVisibility(View.GONE);
                    AppLauncher.showKeyboard(TouchChooseAppActivity.this, binding.edittext);

                    binding.icon.setImageResource(2131231298);
                }
            }
        });
        binding.edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query cancels any pending search and restores the full list at once, on
                // the main thread.
                if (TextUtils.isEmpty(binding.edittext.getText().toString())) {
                    if (searchTask != null) {
                        searchTask.cancel(true);
                        searchTask = null;
                    }
                    filteredApps.clear();
                    filteredApps.addAll(allApps);

                    adapter.notifyDataSetChanged();
                } else {
                    // Cancels the older search so its result cannot overwrite the newer query's
                    // list.
                    if (searchTask != null) {
                        if (!searchTask.isCancelled()) {
                            searchTask.cancel(true);
                        }
                        searchTask = null;
                    }

                    searchTask = new SearchTask(TouchChooseAppActivity.this);
                    // The query is normalized with the same flags as the labels in doInBackground,
                    // so both sides are compared in the same form.
                    searchTask.execute(ViewUtils.normalize(binding.edittext.getText().toString(), true, true));
                }
            }
        });

        allApps.addAll(AppManager.getInstance(this).getShownApps());
        filteredApps.addAll(allApps);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        adapter = new AppListAdapter2(this, new AppSelectionListener() {
            @Override
            public void onAppSelected(App app) {
                // The slot value joins package and class with a hyphen. For example, package
                // com.example.mail and class com.example.mail.Main give
                // "com.example.mail-com.example.mail.Main".
                LauncherPrefs.getInstance().setTouchShortcut(position, app.getPackageName() + "-" + app.getClassName());
                onBackPressed();
            }
        }, filteredApps);
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Filters allApps off the main thread. It reads and writes the enclosing activity's lists and
     * adapter directly; activityRef is only checked for null before the result is applied.
     */
    class SearchTask extends AsyncTask<String, Void, ArrayList<App>> {
        private WeakReference<TouchChooseAppActivity> activityRef;

        SearchTask(TouchChooseAppActivity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        protected ArrayList<App> doInBackground(String... strings) {
            ArrayList<App> _result = new ArrayList<>();
            Logger.debug("search value: " + strings[0]);
            for (App app : allApps) {
                // Checked on every app so a superseded search stops early. Its partial list is
                // never applied, because the cancelled task returns before touching filteredApps.
                if (isCancelled()) {
                    break;
                }
                // Substring match on the normalized label. A query "ma" keeps any app whose
                // normalized label contains "ma" anywhere, not only at the start.
                if (ViewUtils.normalize(app.getLabel(), true, true).contains(strings[0])) {
                    _result.add(app);
                }
            }
            return _result;
        }

        @Override
        protected void onPostExecute(ArrayList<App> _result) {
            super.onPostExecute(_result);
            // A task cancelled after its background work finished must not replace the newer list.
            if (isCancelled()) {
                return;
            }

            TouchChooseAppActivity activity = activityRef.get();
            if (activity != null) {
                filteredApps.clear();
                filteredApps.addAll(_result);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
