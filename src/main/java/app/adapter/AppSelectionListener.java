/*
 * Receives the chosen App as an object rather than a position.
 */
package app.adapter;

import com.ralrefen.openlauncher.model.App;

public interface AppSelectionListener {
    void onAppSelected(App app);
}
