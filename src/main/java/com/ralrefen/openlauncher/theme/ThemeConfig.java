package com.ralrefen.openlauncher.theme;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import java.util.ArrayList;

import app.base.BaseApplication;

/**
 * Look of a theme, read with Gson from "theme/config.json": the built-in one from this app's
 * assets, a theme package's own from its assets. Colours are "#AARRGGBB" strings, sizes are in dp
 * (getters give pixels), images are drawable names in the theme package, a typeface is a font
 * name in the theme package and its _ext the file extension. getIc(resId) gives the
 * theme package's drawable named like this app's resId, or this app's own.
 */
public class ThemeConfig {
    /** Which of the pack's appfilter rules a theme uses: mask, upon, scale (IconPackManager.init) and back. */
    public Apply apply;
    public float text_letter_spacing;
    public Home home;
    public DarkLight darkLight;
    public CC cc;
    public Notification notification;
    public PopupTouch popup_touch;
    public Ass ass;

    static float dp(float dp) {
        return dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density;
    }

    static int px(float dp) {
        return Math.round(dp(dp));
    }

    static int color(String color) {
        return Color.parseColor(color);
    }

    public static class Apply {
        public boolean mask;
        public boolean upon;
        public boolean scale;
        public boolean back;
    }

    public static class Home {
        /** Label size in percent of the default. */
        public int text_size = 100;
    }

    public static class DarkLight {
        /** When set, the theme decides whether the wallpaper counts as dark (dark_wallpaper_value). */
        public boolean dark_wallpaper;
        public boolean dark_wallpaper_value;
    }

    public static class Padding {
        public float left;
        public float top;
        public float right;
        public float bottom;

        public int getLeft() {
            return px(left);
        }

        public int getTop() {
            return px(top);
        }

        public int getRight() {
            return px(right);
        }

        public int getBottom() {
            return px(bottom);
        }
    }

    /**
     * A panel background: a theme image, else a colour with rounded corners, else nothing (the view
     * keeps the background of its layout). width:height is the image's aspect ratio.
     */
    public static class Background {
        public String image;
        public String color;
        public float corner;
        public float padding_top;
        public int width;
        public int height;

        public float getBackground_corner() {
            return dp(corner);
        }

        public int getPaddingTop() {
            return px(padding_top);
        }

        public Drawable getDrawable() {
            if (!TextUtils.isEmpty(image)) {
                Drawable drawable = IconPackManager.get().getThemeDrawable(image);
                if (drawable != null) return drawable;
            }
            if (!TextUtils.isEmpty(color)) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(color(color));
                drawable.setCornerRadius(getBackground_corner());
                return drawable;
            }
            return null;
        }
    }

    /** An image laid over a control-center tile, under or over its row, lifted by margin. */
    public static class TopImage {
        public String drawable;
        public boolean under;
        public float margin;

        public Drawable getDrawable() {
            return IconPackManager.get().getThemeDrawable(drawable);
        }

        public int getMargin() {
            return px(margin);
        }
    }

    /** Control center. icon_style 0 tints the icons with the colours, other styles keep the theme's art. */
    public static class CC {
        public int icon_style;
        public int icon_style_12;
        public String icon_color;
        public String icon_color_select;
        public String icon_color_12;
        public String mp_title_color;
        public String mp_artist_color;
        public String mp_title_typeface;
        public String mp_title_typeface_ext;
        public String mp_artist_typeface;
        public String mp_artist_typeface_ext;
        public Background background_network;
        public Background background_mp;
        public Background background_21;
        public Background background_brightness;
        public Background background_brightness_select;
        public Background background_volume;
        public Background background_volume_select;
        public TopImage top_network;
        public TopImage top_mp;

        public Drawable getIc(int resId) {
            return IconPackManager.get().getThemeDrawable(resId);
        }

        public int getIcon_color() {
            return color(icon_color);
        }

        public int getIcon_color_select() {
            return color(icon_color_select);
        }

        public int getIcon_color_12() {
            return color(icon_color_12);
        }

        public int getMpTitle_color() {
            return color(mp_title_color);
        }

        public int getMpArtist_color() {
            return color(mp_artist_color);
        }

        public Background getBackground_network() {
            return background_network;
        }

        public Background getBackground_mp() {
            return background_mp;
        }

        public Background getBackground_21() {
            return background_21;
        }

        public Background getBackground_brightness() {
            return background_brightness;
        }

        public Background getBackground_brightness_select() {
            return background_brightness_select;
        }

        public Background getBackground_volume() {
            return background_volume;
        }

        public Background getBackground_volume_select() {
            return background_volume_select;
        }
    }

    /** Notification center and lock-screen notifications. */
    public static class Notification {
        public int title_icon_style;
        public String title_text_color;
        public String title_icon_color;
        public String title_less_text_color;
        public float item_margin_top;
        public float item_margin_bottom;
        public String item_title_typeface;
        public String item_title_typeface_ext;
        public String item_time_typeface;
        public String item_time_typeface_ext;
        public String item_des_typeface;
        public String item_des_typeface_ext;
        public Background background_group;
        public Background background_item;
        public Background background_menu;

        public Drawable getIc1(int resId) {
            return IconPackManager.get().getThemeDrawable(resId);
        }

        public Drawable getTitleIcDelete(int resId) {
            return IconPackManager.get().getThemeDrawable(resId);
        }

        public int getTitle_text_color() {
            return color(title_text_color);
        }

        public int getTitle_icon_color() {
            return color(title_icon_color);
        }

        public int getTitle_less_text_color() {
            return color(title_less_text_color);
        }

        public int getItem_margin_top() {
            return px(item_margin_top);
        }

        public int getItem_margin_bottom() {
            return px(item_margin_bottom);
        }

        public Background getBackground_group() {
            return background_group;
        }

        public Background getBackground_item() {
            return background_item;
        }

        public Background getBackground_Menu() {
            return background_menu;
        }
    }

    /** The long-press popup of home items. */
    public static class PopupTouch {
        public int icon_style;
        public int icon_style_uninstall;
        public String text_color;
        public String icon_color;
        public String text_colorUnInstall;
        public String icon_colorUnInstall;
        public String line_color;
        public String line1_color;
        public int line_size;
        public int line1_size;
        public int text_typeface;
        public Padding padding;
        public Padding line_padding;
        /** Backgrounds for 1, 2, ... rows; the last one serves longer menus. */
        public ArrayList<Background> background;

        public Drawable getIc(int resId) {
            return IconPackManager.get().getThemeDrawable(resId);
        }

        public Background getBackground(int rows) {
            if (background == null || background.isEmpty()) return null;
            return background.get(Math.max(0, Math.min(rows, background.size()) - 1));
        }

        public Padding getPadding() {
            return padding;
        }

        public Padding getLine_padding() {
            return line_padding;
        }

        public int getText_color() {
            return color(text_color);
        }

        public int getIcon_color() {
            return color(icon_color);
        }

        public int getText_colorUnInstall() {
            return color(text_colorUnInstall);
        }

        public int getIcon_colorUnInstall() {
            return color(icon_colorUnInstall);
        }

        public int getLine_color() {
            return color(line_color);
        }

        public int getLine1_color() {
            return color(line1_color);
        }
    }

    /** The assistive-touch panels. */
    public static class Ass {
        public int icon_style;
        public String icon_color;
        public Background background;

        public Drawable getIc(int resId) {
            return IconPackManager.get().getThemeDrawable(resId);
        }

        public int getIcon_color() {
            return color(icon_color);
        }

        public Background getBackground() {
            return background;
        }
    }
}
