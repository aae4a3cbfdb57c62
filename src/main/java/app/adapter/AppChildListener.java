package app.adapter;

import com.ralrefen.openlauncher.model.App;

/**
 * Actions on the apps grid of one App Library category: the add tile and removing an app.
 */
public interface AppChildListener {
    void onAddClicked();

    void onAppRemoved(App app);
}
