package com.alnolor.base.dao;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.BaseApplication;
import util.AppPrefs;

/**
 * The launcher's fonts. Each STYLE is a family shipped in the assets as
 * fonts/&lt;name()&gt;-{Regular,Medium,Thin,Italic,Bold}.ttf. The static getters answer the family
 * that the settings chose (AppPrefs font name, the STYLE's name()), Roboto when the name matches
 * none; reset() forgets the cached choice after a change.
 */
public class BaseTypeface {
    public enum STYLE {
        Roboto("Roboto"),
        DejaVuSerif("DejaVu Serif");

        private final String realName;
        private Typeface regular, medium, thin, italic, bold;

        STYLE(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public Typeface getRegular() {
            if (regular == null) regular = load("Regular");
            return regular;
        }

        public Typeface getMedium() {
            if (medium == null) medium = load("Medium");
            return medium;
        }

        public Typeface getThin() {
            if (thin == null) thin = load("Thin");
            return thin;
        }

        public Typeface getItalic() {
            if (italic == null) italic = load("Italic");
            return italic;
        }

        public Typeface getBold() {
            if (bold == null) bold = load("Bold");
            return bold;
        }

        private Typeface load(String weight) {
            return Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), "fonts/" + name() + "-" + weight + ".ttf");
        }
    }

    private static STYLE current;

    /** The family that the settings chose. */
    public static STYLE getStyle() {
        STYLE chosen = current;
        if (chosen == null) {
            chosen = STYLE.Roboto;
            String name = AppPrefs.getInstance().getFontName();
            for (STYLE style : STYLE.values()) {
                if (style.name().equals(name)) chosen = style;
            }
            current = chosen;
        }
        return chosen;
    }

    public static ArrayList<STYLE> getAlls() {
        return new ArrayList<>(Arrays.asList(STYLE.values()));
    }

    public static Typeface getRegular() {
        return getStyle().getRegular();
    }

    public static Typeface getMedium() {
        return getStyle().getMedium();
    }

    public static Typeface getBold() {
        return getStyle().getBold();
    }

    /** Makes the next getter read the chosen font name again. */
    public static void reset() {
        current = null;
    }
}
