package com.alnolor.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alnolor.base.dao.BaseTypeface;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import app.base.BaseApplication;
import util.Logger;
import util.ViewUtils;
import prefs.BasePreferences;

/**
 * A TextView in the launcher's font: BaseTypeface's bold for android:textStyle="bold", its
 * regular otherwise, with the application's letter spacing.
 */
public class TextViewExt extends AppCompatTextView {
    private static final ConcurrentHashMap<String, Typeface> THEME_FONTS = new ConcurrentHashMap<>();

    public TextViewExt(Context context) {
        super(context);
        init();
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Typeface typeface = getTypeface();
        setTypeface(typeface != null && typeface.isBold() ? BaseTypeface.getBold() : BaseTypeface.getRegular());
        if (BaseApplication.getInstance() != null) {
            setLetterSpacing(BaseApplication.getInstance().getLetterSpacing());
        }
    }

    /** Weight of the chosen font: 0 regular, 1 medium, 2 bold, 3 thin, 4 italic. */
    public void setTypeFaceInt(int typeface) {
        BaseTypeface.STYLE style = BaseTypeface.getStyle();
        switch (typeface) {
            case 1:
                setTypeface(style.getMedium());
                break;
            case 2:
                setTypeface(style.getBold());
                break;
            case 3:
                setTypeface(style.getThin());
                break;
            case 4:
                setTypeface(style.getItalic());
                break;
            default:
                setTypeface(style.getRegular());
        }
    }

    /**
     * A font of the current theme (ThemeConfig): the theme package's raw resource named typeface,
     * copied once to files/fonts/&lt;typeface&gt;_&lt;package&gt;.&lt;ext&gt; to be loaded. With no
     * name, or a font the theme lacks, the view keeps its font.
     */
    public void applyTypeface(String typeface, String ext) {
        if (TextUtils.isEmpty(typeface)) return;
        // The theme package, read as LauncherPrefs.getThemePackage reads it (not through
        // LauncherPrefs, which needs the launcher's Application class).
        String packageName = new BasePreferences(getContext()).getString(2131886850, getContext().getPackageName());
        String key = typeface + "_" + packageName + "." + ext;
        Typeface themed = THEME_FONTS.get(key);
        if (themed == null) {
            try {
                Resources resources = getContext().getPackageManager().getResourcesForApplication(packageName);
                File file = new File(getContext().getFilesDir(), "fonts/" + key);
                file.getParentFile().mkdirs();
                ViewUtils.copyToFile(resources.openRawResource(resources.getIdentifier(typeface, "raw", packageName)), file.getPath());
                themed = Typeface.createFromFile(file);
                THEME_FONTS.put(key, themed);
            } catch (Exception e) {
                Logger.log("theme typeface " + key + ": " + e.getMessage());
                return;
            }
        }
        setTypeface(themed);
    }
}
