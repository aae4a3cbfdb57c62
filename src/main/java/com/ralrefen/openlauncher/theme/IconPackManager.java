package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.base.BaseApplication;
import app.core.LauncherPrefs;
import util.Logger;

/**
 * The active icon pack or theme: the package stored as the theme package. This app's own
 * package means no pack (the built-in themes "0" and "1"). Any other package is an icon pack (its
 * appfilter in res/xml or assets: item, iconback, iconmask, iconupon, scale) and/or a theme
 * package (drawables named like this app's, and "theme/config.json" in its assets). themeConfig is
 * the pack's config, else the built-in one from this app's assets.
 */
public class IconPackManager {
    static final String CONFIG = "theme/config.json";

    private static IconPackManager instance;

    public ThemeConfig themeConfig;

    private final Context context;
    private final String packageName;
    /** The pack's resources; null when no pack is active or it can't be loaded. */
    private Resources resources;
    /** appfilter: component ("ComponentInfo{pkg/cls}" or ":BROWSER"...) to drawable name. */
    private final HashMap<String, String> components = new HashMap<>();
    private final ArrayList<String> backs = new ArrayList<>();
    private String mask;
    private String upon;
    private float scale = 1f;
    private final boolean usingMask;
    private final boolean usingUpon;
    private final boolean usingScale;
    private final ConcurrentHashMap<String, Drawable.ConstantState> icons = new ConcurrentHashMap<>();

    private IconPackManager(Context context, String packageName, boolean usingMask, boolean usingUpon, boolean usingScale) {
        this.context = context;
        this.packageName = packageName;
        this.usingMask = usingMask;
        this.usingUpon = usingUpon;
        this.usingScale = usingScale;
        if (!context.getPackageName().equals(packageName)) {
            try {
                resources = context.getPackageManager().getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.warn("icon pack not installed: " + packageName);
            }
            if (resources != null) {
                try {
                    loadAppFilter();
                } catch (Exception e) {
                    Logger.warn("no appfilter in " + packageName + ": " + e.getMessage());
                }
            }
        }
        if (resources != null) themeConfig = readConfig(context, packageName);
        if (themeConfig == null) themeConfig = readConfig(context, context.getPackageName());
    }

    /** Loaded on first use with the stored pack and its config's flags (all on without a config). */
    public static synchronized IconPackManager get() {
        if (instance == null) {
            boolean[] config = getConfigApply(LauncherPrefs.getInstance().getThemePackage());
            if (config != null) {
                init(config[0], config[1], config[2]);
            } else {
                init();
            }
        }
        return instance;
    }

    public static synchronized void init() {
        init(true, true, true);
    }

    /**
     * Loads the theme package as the pack. The flags choose which of its appfilter rules shape
     * the icons it doesn't draw itself: iconmask, iconupon and scale.
     */
    public static synchronized void init(boolean usingMask, boolean usingUpon, boolean usingScale) {
        Context context = BaseApplication.getInstance();
        instance = new IconPackManager(context, LauncherPrefs.getInstance().getThemePackage(), usingMask, usingUpon, usingScale);
    }

    /** Drops the loaded pack; the next get() loads the theme package again. */
    public static synchronized void release(boolean clearCache) {
        if (instance != null && clearCache) instance.icons.clear();
        instance = null;
    }

    /**
     * The apply flags of a package's theme config, {mask, upon, scale, back}, or null when the
     * package has no config.
     */
    public static boolean[] getConfigApply(String packageName) {
        ThemeConfig config = readConfig(BaseApplication.getInstance(), packageName);
        if (config == null || config.apply == null) return null;
        return new boolean[]{config.apply.mask, config.apply.upon, config.apply.scale, config.apply.back};
    }

    private static ThemeConfig readConfig(Context context, String packageName) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(packageName);
            try (InputStream in = res.getAssets().open(CONFIG)) {
                return new Gson().fromJson(new InputStreamReader(in, "UTF-8"), ThemeConfig.class);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void loadAppFilter() throws Exception {
        XmlPullParser parser;
        InputStream in = null;
        int id = resources.getIdentifier("appfilter", "xml", packageName);
        if (id != 0) {
            parser = resources.getXml(id);
        } else {
            in = resources.getAssets().open("appfilter.xml");
            parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
        }
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "item":
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        if (component != null && drawable != null && !components.containsKey(component)) {
                            components.put(component, drawable);
                        }
                        break;
                    case "iconback":
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            backs.add(parser.getAttributeValue(i));
                        }
                        break;
                    case "iconmask":
                        mask = parser.getAttributeValue(null, "img1");
                        break;
                    case "iconupon":
                        upon = parser.getAttributeValue(null, "img1");
                        break;
                    case "scale":
                        scale = Float.parseFloat(parser.getAttributeValue(null, "factor"));
                        break;
                }
            }
        } finally {
            if (in != null) in.close();
            if (parser instanceof XmlResourceParser) ((XmlResourceParser) parser).close();
        }
    }

    /** True when a pack other than this app's own package is active. */
    public boolean customIconPack() {
        return resources != null;
    }

    /** The pack's icon for the app, else the app's own icon shaped by the pack's rules. */
    public Drawable getIcon(App app) {
        String key = app.getComponentName().toString();
        Drawable.ConstantState cached = icons.get(key);
        if (cached != null) return cached.newDrawable(context.getResources());
        Drawable icon = getDrawableFromComponent(key);
        if (icon == null) {
            icon = getIcon(loadIcon(app), getBack(app.getPackageName()));
        }
        if (icon != null && icon.getConstantState() != null) icons.put(key, icon.getConstantState());
        return icon;
    }

    private Drawable loadIcon(App app) {
        PackageManager pm = context.getPackageManager();
        try {
            if (app.getResolveInfo() != null) return app.getResolveInfo().loadIcon(pm);
            return pm.getActivityIcon(app.getComponentName());
        } catch (Exception e) {
            return pm.getDefaultActivityIcon();
        }
    }

    /**
     * Draws the icon scaled on the back, cut by the mask (its opaque parts are removed) and covered
     * by the upon image, as far as the pack has them and the flags allow.
     */
    public Drawable getIcon(Drawable icon, Drawable back) {
        Drawable maskDrawable = usingMask ? getThemeDrawable(mask) : null;
        Drawable uponDrawable = usingUpon ? getThemeDrawable(upon) : null;
        float factor = usingScale ? scale : 1f;
        if (back == null && maskDrawable == null && uponDrawable == null && factor == 1f) return icon;

        int size = back != null && back.getIntrinsicWidth() > 0 ? back.getIntrinsicWidth() : icon.getIntrinsicWidth();
        if (size <= 0) size = 192;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int inset = Math.round(size * (1f - factor) / 2f);
        icon.setBounds(inset, inset, size - inset, size - inset);
        icon.draw(canvas);
        if (maskDrawable != null) {
            drawLayer(canvas, maskDrawable, size, PorterDuff.Mode.DST_OUT);
        }
        if (back != null) {
            drawLayer(canvas, back, size, PorterDuff.Mode.DST_OVER);
        }
        if (uponDrawable != null) {
            uponDrawable.setBounds(0, 0, size, size);
            uponDrawable.draw(canvas);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static void drawLayer(Canvas canvas, Drawable drawable, int size, PorterDuff.Mode mode) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(mode));
        int save = canvas.saveLayer(0, 0, size, size, paint);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    /** One of the pack's back images for the item, the same one each time; null when backs are off. */
    public Drawable getBack(Item item) {
        return getBack(item.getPackageName());
    }

    private Drawable getBack(String key) {
        if (backs.isEmpty() || !ThemeSettings.get().isUsingBack()) return null;
        return getThemeDrawable(backs.get(Math.abs(key.hashCode() % backs.size())));
    }

    /** The pack's drawable for an appfilter component (also the ":NAME" entries), or null. */
    public Drawable getDrawableFromComponent(String component) {
        String name = components.get(component);
        if (name == null) name = components.get(":" + component);
        return getThemeDrawable(name);
    }

    /** A bitmap from the pack's drawables by name, or null. */
    public Bitmap getBitmap(String name) {
        if (resources == null || TextUtils.isEmpty(name)) return null;
        int id = resources.getIdentifier(name, "drawable", packageName);
        return id == 0 ? null : BitmapFactory.decodeResource(resources, id);
    }

    /** The pack's drawable by name, or null. */
    Drawable getThemeDrawable(String name) {
        if (resources == null || TextUtils.isEmpty(name)) return null;
        try {
            int id = resources.getIdentifier(name, "drawable", packageName);
            return id == 0 ? null : ResourcesCompat.getDrawable(resources, id, null);
        } catch (Exception e) {
            Logger.error("theme drawable " + name, e);
            return null;
        }
    }

    /** The pack's drawable named like this app's resId, else this app's own. */
    Drawable getThemeDrawable(int resId) {
        if (resources != null) {
            Drawable drawable = getThemeDrawable(context.getResources().getResourceEntryName(resId));
            if (drawable != null) return drawable;
        }
        return ResourcesCompat.getDrawable(context.getResources(), resId, null);
    }
}
