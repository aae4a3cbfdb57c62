package r;

import com.ralrefen.openlauncher.model.App;

import java.util.List;

/**
 * Told by AppManager when the app list was loaded and when a package was installed or removed.
 */
public interface AppListener {
    void onAppsLoaded(List<App> apps);

    void onAppAdded(App app);

    void onAppRemoved(String packageName);
}
