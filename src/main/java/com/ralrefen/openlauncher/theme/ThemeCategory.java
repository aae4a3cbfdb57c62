/*
 * Plain data holders with no logic of their own: Gson fills their private fields from the store's
 * JSON by field name, and the app reads them only through the getters.
 */
package com.ralrefen.openlauncher.theme;

import java.util.ArrayList;

/**
 * Gson model of the theme store: one category (a tab) with its themes, and the detail of one
 * theme (detail_launcher_themes.php).
 */
public class ThemeCategory {
    private String name;
    /**
     * Starts empty, so a category whose JSON has no list key iterates as empty; an explicit null
     * in the JSON still replaces it with null.
     */
    private ArrayList<ThemeItem> list = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<ThemeItem> getList() {
        return list;
    }

    public static class ThemeItem {
        private int id;
        private String name;
        private String thumb;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }
    }

    public static class ThemeDetail {
        private String name;
        private String desc;
        private String banner;
        private String icon;
        private String packageName;
        /**
         * The field keeps the JSON key's spelling for Gson, which is why its getter is named
         * getList_thumb; like list above, it stays empty when the key is absent.
         */
        private ArrayList<String> list_thumb = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public String getPackageName() {
            return packageName;
        }

        public ArrayList<String> getList_thumb() {
            return list_thumb;
        }
    }
}
