/*
 * Builds a two-level widget picker. loadGroups sorts every installed provider into the three own
 * groups or a per-package group, showGroups lists the package groups under the adapter's header,
 * and choose either binds a lone widget or drills into a group. bind takes an id from Home's host;
 * when the system refuses a silent bind, it asks the user through ACTION_APPWIDGET_BIND, and
 * onActivityResult then returns the id or frees it. showingGroup makes Back leave the drill-down
 * before leaving the screen. The EventBus subscription keeps the background in step with dark mode
 * until onDestroy unregisters it.
 */
package com.ralrefen.openlauncher.activity;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.WidgetChooseItem;
import com.ralrefen.openlauncher.widgets.receiver.Battery11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.adapter.WidgetChooseAdapter;
import app.adapter.WidgetChooseListener;
import app.binding.RecyclerListBinding;
import app.core.ActionEvent;
import app.core.LauncherPrefs;

/**
 * Lets the user pick a widget for Home. The header row offers the launcher's own battery, photo
 * and weather widgets; below are the installed providers grouped by app. Picking one binds a new
 * widget id and returns it to Home in EXTRA_APPWIDGET_ID.
 */
public class WidgetChoose extends AppCompatActivity {
    /**
     * Request code for the bind-permission screen, matched in onActivityResult.
     */
    private static final int REQUEST_BIND = 1;

    private RecyclerListBinding binding;
    private WidgetChooseAdapter adapter;
    /**
     * Groups for other apps' providers, in the order getInstalledProviders first reported each
     * package.
     */
    private final ArrayList<WidgetChooseItem> groups = new ArrayList<>();
    /**
     * The header groups, filled in loadGroups and reached through the listener's first, second and
     * third actions.
     */
    private WidgetChooseItem batteryGroup, photoGroup, weatherGroup;
    /**
     * True while one group's widgets replace the group list; Back then returns to the groups
     * instead of closing.
     */
    private boolean showingGroup = false;
    /**
     * Id taken by the last bind, kept across the permission screen so onActivityResult can return
     * or delete it; -1 before any bind.
     */
    private int pendingId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        adapter = new WidgetChooseAdapter(this);
        adapter.setListener(new WidgetChooseListener() {
            @Override
            public void onItemClick(WidgetChooseItem item) {
                choose(item);
            }

            @Override
            public void onFirstAction() {
                choose(batteryGroup);
            }

            @Override
            public void onSecondAction() {
                choose(photoGroup);
            }

            @Override
            public void onThirdAction() {
                choose(weatherGroup);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Groups must be loaded before showGroups copies them into the adapter.
        loadGroups();
        showGroups();
        applyTheme();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadGroups() {
        PackageManager pm = getPackageManager();
        batteryGroup = new WidgetChooseItem("Battery");
        photoGroup = new WidgetChooseItem("Photo");
        weatherGroup = new WidgetChooseItem("Weather");
        LinkedHashMap<String, WidgetChooseItem> byPackage = new LinkedHashMap<>();
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(this).getInstalledProviders()) {
            String packageName = info.provider.getPackageName();
            String className = info.provider.getClassName();
            // Providers from this launcher's own package never get a package group.
            if (packageName.equals(getPackageName())) {
                if (className.equals(Battery11Provider.class.getName()) || className.equals(Battery21Provider.class.getName())
                        || className.equals(Battery22Provider.class.getName())) {
                    batteryGroup.getList().add(info);
                } else if (className.equals(Photo11Provider.class.getName()) || className.equals(Photo21Provider.class.getName())
                        || className.equals(Photo22Provider.class.getName())) {
                    photoGroup.getList().add(info);
                } else {
                    weatherGroup.getList().add(info);
                }
                continue;
            }
            WidgetChooseItem group = byPackage.get(packageName);
            if (group == null) {
                String label;
                try {
                    // A package that can't be looked up is labelled with its package name instead.
                    label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    label = packageName;
                }
                group = new WidgetChooseItem(label);
                byPackage.put(packageName, group);
            }
            group.getList().add(info);
        }
        // Cleared first so that a repeated load does not duplicate groups.
        groups.clear();
        groups.addAll(byPackage.values());
    }

    private void showGroups() {
        showingGroup = false;
        // The header is shown only on the top-level list.
        adapter.setNoHeader(false);
        adapter.getItems().clear();
        adapter.getItems().addAll(groups);
        adapter.notifyDataSetChanged();
    }

    /**
     * A group with one widget is picked at once; otherwise its widgets are listed one by one.
     */
    private void choose(WidgetChooseItem group) {
        // A null or empty group does nothing, e.g. a header group with no providers found.
        if (group == null || group.getList().isEmpty()) return;
        // Example: a photo group holding only Photo11Provider binds at once, while one holding all
        // three lists three rows.
        if (group.getList().size() == 1) {
            bind(group.getList().get(0));
            return;
        }
        showingGroup = true;
        adapter.setNoHeader(true);
        adapter.getItems().clear();
        for (AppWidgetProviderInfo info : group.getList()) {
            // Each row wraps one provider in its own one-item group, so tapping it goes through
            // choose again and takes the single-widget branch.
            WidgetChooseItem single = new WidgetChooseItem(info.loadLabel(getPackageManager()));
            single.getList().add(info);
            adapter.getItems().add(single);
        }
        adapter.notifyDataSetChanged();
    }

    private void bind(AppWidgetProviderInfo info) {
        // Without Home's host no id can be taken, so the pick is ignored.
        if (Home.appWidgetHost == null) return;
        pendingId = Home.appWidgetHost.allocateAppWidgetId();
        // True when the launcher already may bind widgets, so the id goes back to Home at once.
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(pendingId, info.provider)) {
            finishWith(pendingId);
        } else {
            // The user has to allow this launcher to bind widgets.
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingId);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider);
            startActivityForResult(intent, REQUEST_BIND);
        }
    }

    private void finishWith(int appWidgetId) {
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On refusal the taken id is deleted from the host so it does not linger unbound, and the
        // picker stays open for another pick.
        if (requestCode == REQUEST_BIND) {
            if (resultCode == RESULT_OK) {
                finishWith(pendingId);
            } else if (Home.appWidgetHost != null) {
                Home.appWidgetHost.deleteAppWidgetId(pendingId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (showingGroup) {
            showGroups();
        } else {
            super.onBackPressed();
        }
    }

    private void applyTheme() {
        // Black background in dark mode, a light grey otherwise.
        binding.getRoot().setBackgroundColor(LauncherPrefs.getInstance().isDarkMode() ? 0xFF000000 : 0xFFF2F2F7);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // Only the dark-mode change event matters here; other actions are ignored.
        if ("action_change_darkmode".equals(event.getAction())) {
            applyTheme();
        }
    }
}
