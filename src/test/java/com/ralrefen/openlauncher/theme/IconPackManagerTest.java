/*
 * Checks the theme code against the built-in config and against an icon pack faked in
 * Robolectric's package manager. installPack registers an activity that answers
 * org.adw.launcher.THEMES and maps the pack name to an anonymous Resources that serves the
 * appfilter and two colour drawables. Tests choose the pack with LauncherPrefs.setThemePackage and
 * then call IconPackManager.init, and the later get, getIcon and getBack calls read its result.
 * setUp calls IconPackManager.release(true) before each test.
 */
package com.ralrefen.openlauncher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import app.core.AppLauncher;
import app.core.LauncherPrefs;

/**
 * The built-in theme and an ADW icon pack installed in Robolectric's package manager: its
 * resources are a Resources whose res/xml/appfilter and drawables are given here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPackManagerTest {
    private static final String PACK = "com.example.iconpack";
    /**
     * These ids exist only in the fake Resources below, which maps appfilter, mail and back to
     * them.
     */
    private static final int APPFILTER = 1;
    private static final int MAIL = 2;
    private static final int BACK = 3;
    /**
     * The appfilter maps the mail component to the drawable mail and names back as the iconback
     * image. No other component has an entry.
     */
    private static final String APPFILTER_XML = "<resources>"
            + "<iconback img1=\"back\"/>"
            + "<item component=\"ComponentInfo{com.example.mail/com.example.mail.Main}\" drawable=\"mail\"/>"
            + "</resources>";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        IconPackManager.release(true);
    }

    @Test
    public void builtInThemeConfigSizesTheLabels() {
        LauncherPrefs prefs = LauncherPrefs.getInstance();
        assertFalse(IconPackManager.get().customIconPack());
        // home.text_size of the built-in config is 100 %: labels are 20 % of the icon size
        assertEquals(prefs.getIconSize() * 0.2f, prefs.getLabelTextSize(), 0.001f);
    }

    @Test
    public void installedIconPackIsListedAndDrawsTheAppIcon() {
        installPack();
        ArrayList<ItemIconPack> packs = new ArrayList<>();
        // Queries activities that answer the THEMES intent. Only the fake pack declares one, so
        // exactly one entry is expected.
        AppLauncher.addIconPacks(context, packs, new Intent("org.adw.launcher.THEMES"));
        assertEquals(1, packs.size());
        assertEquals(PACK, packs.get(0).getPackageName());

        LauncherPrefs.getInstance().setThemePackage(PACK);
        IconPackManager.init();
        assertTrue(IconPackManager.get().customIconPack());
        // The Mail component matches the appfilter item, so its icon is the pack's green drawable
        // rather than the app's own icon.
        Drawable icon = new App("Mail", "com.example.mail", "com.example.mail.Main").getIcon();
        assertEquals(Color.GREEN, ((ColorDrawable) icon).getColor());
    }

    @Test
    public void usingBackPutsIconsOnThePacksBack() {
        installPack();
        LauncherPrefs.getInstance().setThemePackage(PACK);
        IconPackManager.init(false, false, false);
        // com.example.other has no appfilter entry. The back handed to getIcon below comes from
        // getBack for this item.
        Item item = Item.newAppItem(new App("Other", "com.example.other", "com.example.other.Main"));
        Drawable icon = new ColorDrawable(Color.TRANSPARENT);

        ThemeSettings.get().usingBack(false);
        // With usingBack off, getIcon must return the very drawable it was given, untouched.
        assertSame(icon, IconPackManager.get().getIcon(icon, IconPackManager.get().getBack(item)));

        // a transparent icon: what shows is the pack's red back behind it
        ThemeSettings.get().usingBack(true);
        Drawable composed = IconPackManager.get().getIcon(icon, IconPackManager.get().getBack(item));
        // Draws the composed icon into a 48 by 48 px bitmap. The centre pixel (24, 24) is red only
        // if the back is painted under the transparent icon.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        composed.setBounds(0, 0, 48, 48);
        composed.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(24, 24));
    }

    private void installPack() {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = PACK;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACK;
        info.applicationInfo.nonLocalizedLabel = "Test Pack";
        pm.installPackage(info);
        ComponentName activity = new ComponentName(PACK, PACK + ".Main");
        pm.addActivityIfNotPresent(activity);
        pm.addIntentFilterForActivity(activity, new IntentFilter("org.adw.launcher.THEMES"));

        Resources own = context.getResources();
        // Puts the fake Resources under the pack's name. getIdentifier answers only for PACK and
        // returns 0 for any name it does not know, which is what Resources returns for a missing
        // identifier.
        ShadowPackageManager.resources.put(PACK, new Resources(new AssetManager(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String defPackage) {
                if (!PACK.equals(defPackage)) return 0;
                if (type.equals("xml") && name.equals("appfilter")) return APPFILTER;
                if (type.equals("drawable") && name.equals("mail")) return MAIL;
                if (type.equals("drawable") && name.equals("back")) return BACK;
                return 0;
            }

            @Override
            public Drawable getDrawable(int id, Theme theme) {
                if (id == MAIL) return new ColorDrawable(Color.GREEN);
                if (id == BACK) return new ColorDrawable(Color.RED);
                // Any other id throws NotFoundException.
                throw new NotFoundException("#" + id);
            }

            @Override
            public XmlResourceParser getXml(int id) {
                // Every call returns a fresh parser positioned at the start of the appfilter text,
                // whatever id is passed.
                return appFilter();
            }
        });
    }

    /** The appfilter text as the XmlResourceParser that Resources.getXml gives. */
    private static XmlResourceParser appFilter() {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(APPFILTER_XML));
            // The proxy forwards each call by method name and parameter types to the plain pull
            // parser. close has no such counterpart and returns null without doing anything. Only
            // methods that XmlPullParser also declares can be answered this way.
            return (XmlResourceParser) Proxy.newProxyInstance(IconPackManagerTest.class.getClassLoader(),
                    new Class[]{XmlResourceParser.class}, (proxy, method, args) -> method.getName().equals("close") ? null
                            : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
        } catch (Exception e) {
            // Parser creation and setInput throw checked exceptions, which are wrapped here as
            // unchecked ones.
            throw new RuntimeException(e);
        }
    }
}
