package app.adapter;

import com.ralrefen.openlauncher.model.SearchLocation;

public interface SearchLocationListener {
    void onLocationSelected(SearchLocation location);

    /** A result row was touched, so the search field is done with. */
    void onSearchCleared();
}
