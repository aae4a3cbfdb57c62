package app.adapter;

public interface ThemeClickListener {
    /** Gets the name of the picked entry of AppConstants.themes. */
    void onThemeSelected(String name);
}
