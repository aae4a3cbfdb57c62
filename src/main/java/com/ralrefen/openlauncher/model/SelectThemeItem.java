package com.ralrefen.openlauncher.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A page of the theme picker: a built-in theme ("0", "1") or an installed theme package, with up
 * to four preview images and the theme's typeface.
 */
public class SelectThemeItem {
    private String id;
    private String name;
    private Drawable img1;
    private Drawable img2;
    private Drawable img3;
    private Drawable img4;
    private Typeface typeface;

    public SelectThemeItem(String id, String name, Drawable img1, Drawable img2, Drawable img3, Drawable img4, Typeface typeface) {
        this.id = id;
        this.name = name;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.typeface = typeface;
    }

    public String getId() {
        return id;
    }

    /**
     * The id as a number for the built-in themes, -1 for a theme package.
     */
    public int getIdInt() {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getName() {
        return name;
    }

    public Drawable getImg1() {
        return img1;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
