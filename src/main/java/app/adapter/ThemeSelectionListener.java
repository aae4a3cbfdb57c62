package app.adapter;

public interface ThemeSelectionListener {
    /** Gets the id of the picked theme. */
    void onThemeSelected(int id);

    /** A theme list was touched. */
    void onListTouched();
}
