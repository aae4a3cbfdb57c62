/*
 * Lets the user pick a launcher theme from a swipeable pager and applies it when the title is
 * tapped. onCreate builds the adapter's item list. When not opened from settings it first adds one
 * item per installed package that answers a theme intent, taking that package's raw "font_regular"
 * font and its "img_1" preview. It then always appends two built-in themes with ids "0" and "1".
 * The title click writes the theme style, title visibility and theme package to LauncherPrefs and
 * releases the IconPackManager. It then either relaunches the launcher or flags a home restart,
 * and finishes.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.model.SelectThemeItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.ralrefen.openlauncher.theme.ThemeSettings;
import com.alnolor.base.dao.BaseTypeface;

import adapter.ThemePagerAdapter;
import app.base.BaseApplication;
import app.binding.CheckBoxPagerBinding;
import app.core.AppLauncher;
import app.core.LauncherManager;
import app.core.LauncherPrefs;
import util.Logger;
import util.ViewUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class SelectThemeActivityV3 extends AppCompatActivity {
    private CheckBoxPagerBinding binding;
    private ThemePagerAdapter pagerAdapter;
    /**
     * Set from the "isSettings" extra. It drops package themes, shows the back control and another
     * title, animates the back transition, and turns the relaunch after a built-in theme into a
     * pending home restart.
     */
    private boolean fromSettings = false;

    public SelectThemeActivityV3() {
    }

    /**
     * super finishes the activity first, so the transition set afterwards replaces the exit
     * animation, and only when opened from settings.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (this.fromSettings) {
            this.overridePendingTransition(com.ralrefen.openlauncher.R.anim.select_theme_enter, com.ralrefen.openlauncher.R.anim.select_theme_exit);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = CheckBoxPagerBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.binding.checkbox.setTypeface(BaseTypeface.getRegular());

        // getExtras() is null when the intent has no extras; the catch absorbs that case and
        // fromSettings stays false.
        try {
            this.fromSettings = this.getIntent().getExtras().getBoolean("isSettings", false);
        } catch (Exception ignored) {
        }

        if (this.fromSettings) {
            this.binding.title.setText(this.getString(2131886970));
            this.binding.layoutContent.setVisibility(View.VISIBLE);
            this.binding.downloadOnAds.setOnClickListener((vx) -> {
                this.onBackClicked(vx);
            });
        }

        this.pagerAdapter = new ThemePagerAdapter(this.getSupportFragmentManager());
        // Package themes are offered only outside settings and come before the built-ins in the
        // list.
        if (!this.fromSettings) {
            // Themes installed as separate packages
            ArrayList<ItemIconPack> iconPacks = new ArrayList<>();
            AppLauncher.addIconPacks(this, iconPacks, new Intent("com.welrovan.ios11.iphonex.THEME"));

            // Each pack starts with Roboto regular and no preview; any failure below keeps those
            // defaults instead of dropping the pack.
            for (ItemIconPack iconPack : iconPacks) {
                Typeface typeface = BaseTypeface.STYLE.Roboto.getRegular();
                Resources resources = null;

                // Throws for a package that can no longer be found; resources then stays null and
                // both the font and preview steps are skipped.
                try {
                    resources = BaseApplication.getInstance().getPackageManager().getResourcesForApplication(iconPack.getPackageName());
                } catch (Exception ignored) {
                }

                Drawable imgDrawable = null;
                if (resources != null) {
                    try {
                        // The font is copied to a file because Typeface is built here from a path,
                        // for package "a.b" files/fonts/regulara.b.tff; a missing resource makes
                        // openRawResource throw and only a warning is logged.
                        int resId = resources.getIdentifier("font_regular", "raw", iconPack.getPackageName());
                        File file = new File(BaseApplication.getInstance().getFilesDir().getPath() + "/fonts/");
                        file.mkdirs();
                        String filePath = BaseApplication.getInstance().getFilesDir().getPath() + "/fonts/regular" + iconPack.getPackageName() + ".tff";
                        InputStream inputStream = resources.openRawResource(resId);
                        ViewUtils.copyToFile(inputStream, filePath);
                        typeface = Typeface.createFromFile(new File(filePath));
                    } catch (Exception e) {
                        Logger.warn("create typeface theme: " + e.getMessage());
                    }

                    try {
                        int resId = resources.getIdentifier("img_1", "drawable", iconPack.getPackageName());
                        imgDrawable = ResourcesCompat.getDrawable(resources, resId, (Resources.Theme) null);
                    } catch (Exception e) {
                        Logger.warn("select theme preview: " + e.getMessage());
                    }
                }

                // Package items use the package name as id, which the click handler hands to
                // setThemePackage; the three other drawables stay null.
                this.pagerAdapter.getItems().add(new SelectThemeItem(iconPack.getPackageName(), iconPack.getName(), imgDrawable, null, null, null, typeface));
            }
        }

        // With N package themes the built-ins sit at positions N and N+1, and their ids "0" and
        // "1" select theme style 0 and 1 on apply.
        this.pagerAdapter.getItems().add(new SelectThemeItem("0", this.getString(2131886972), ResourcesCompat.getDrawable(this.getResources(), 2131231673, null), ResourcesCompat.getDrawable(this.getResources(), 2131231672, null), ResourcesCompat.getDrawable(this.getResources(), 2131231671, null), ResourcesCompat.getDrawable(this.getResources(), 2131231670, null), BaseTypeface.STYLE.Roboto.getRegular()));
        this.pagerAdapter.getItems().add(new SelectThemeItem("1", this.getString(2131886969), ResourcesCompat.getDrawable(this.getResources(), 2131231667, null), ResourcesCompat.getDrawable(this.getResources(), 2131231666, null), ResourcesCompat.getDrawable(this.getResources(), 2131231665, null), ResourcesCompat.getDrawable(this.getResources(), 2131231664, null), BaseTypeface.STYLE.Roboto.getRegular()));
        this.binding.vpContent.setAdapter(this.pagerAdapter);
        this.binding.vpContent.setClipToPadding(false);
        // Pixel padding with clipToPadding off lets the neighbouring pages show at the sides, and
        // the offscreen limit keeps one page alive on each side.
        this.binding.vpContent.setPadding(150, 0, 180, 0);
        this.binding.vpContent.setPageMargin(30);
        this.binding.vpContent.setOffscreenPageLimit(1);
        this.binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                SelectThemeActivityV3.this.pagerAdapter.selectPage(position);
            }
        });
        // ViewPager does not report its initial page through onPageSelected, so page 0 is selected
        // in the adapter once the pager is laid out.
        this.binding.vpContent.post(() -> {
            this.scrollToFirstPage();
        });
        this.binding.title.setOnClickListener(new View.OnClickListener() {
            // Blocks further taps during the one-second delay before a package theme is applied;
            // it is never reset because that path finishes the activity.
            private boolean applyPending = false;

            // Stores the theme id as the theme package and drops the loaded icon pack. It then
            // reinitialises from that theme's config. With no config it falls back to the back
            // layer plus a default init.
            private void applyTheme(SelectThemeItem item) {
                LauncherPrefs.getInstance().setThemePackage(item.getId());
                IconPackManager.release(true);
                // A non-null config gives the three init flags at indices 0 to 2 and the
                // back-layer flag at index 3.
                boolean[] config = IconPackManager.getConfigApply(item.getId());
                if (config != null) {
                    ThemeSettings.get().usingBack(config[3]);
                    IconPackManager.init(config[0], config[1], config[2]);
                } else {
                    ThemeSettings.get().usingBack(true);
                    IconPackManager.init();
                }

                SelectThemeActivityV3.this.finishWithTheme();
                SelectThemeActivityV3.this.finish();
            }

            public void onClick(View v) {
                if (applyPending) {
                    return;
                }
                // The applied theme is whatever sits at the pager's current position, so positions
                // must match the order of the adapter's item list.
                SelectThemeItem item = SelectThemeActivityV3.this.pagerAdapter.getItems().get(SelectThemeActivityV3.this.binding.vpContent.getCurrentItem());
                // Only built-in theme "1" sets theme style 1. Every other theme, including package
                // themes, sets 0.
                if (item.getId().equals("1")) {
                    LauncherPrefs.getInstance().setThemeStyle(1);
                } else {
                    LauncherPrefs.getInstance().setThemeStyle(0);
                }

                // The titles checkbox is saved for every theme choice, before either apply path
                // runs.
                LauncherPrefs.getInstance().setShowTitles(SelectThemeActivityV3.this.binding.checkbox.isChecked());
                // Items whose getIdInt is -1 take the delayed path, with the progress bar shown
                // while it waits; the built-in ids go through the immediate branch.
                if (item.getIdInt() == -1) {
                    // Theme from an installed package: apply it after a short delay
                    applyPending = true;
                    SelectThemeActivityV3.this.binding.progress.setVisibility(View.VISIBLE);
                    (new Handler()).postDelayed(() -> applyTheme(item), 1000L);
                } else {
                    // Built-in themes use this app's own package as the theme package.
                    LauncherPrefs.getInstance().setThemePackage(SelectThemeActivityV3.this.getPackageName());
                    IconPackManager.release(true);
                    // From settings nothing is relaunched here; the pending flag in LauncherPrefs
                    // asks for a home restart instead.
                    if (SelectThemeActivityV3.this.fromSettings) {
                        LauncherPrefs.getInstance().setHomeRestartPending(true);
                    } else {
                        SelectThemeActivityV3.this.binding.progress.setVisibility(View.VISIBLE);
                        SelectThemeActivityV3.this.finishWithTheme();
                    }

                    SelectThemeActivityV3.this.finish();
                }

            }
        });
        // Set before the listener is attached, so restoring the saved value does not call
        // setChecked on the adapter.
        this.binding.checkbox.setChecked(LauncherPrefs.getInstance().isShowTitles());
        this.binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the adapter hears about the toggle; the preference itself is written when a
                // theme is applied.
                SelectThemeActivityV3.this.pagerAdapter.setChecked(SelectThemeActivityV3.this.binding.vpContent.getCurrentItem(), isChecked);
            }
        });
    }

    private void onBackClicked(View view) {
        this.onBackPressed();
    }

    /**
     * Selects page 0 in the adapter only; the pager's position is not moved.
     */
    private void scrollToFirstPage() {
        this.pagerAdapter.selectPage(0);
    }

    /**
     * Refreshes LauncherManager before relaunching, so the relaunched launcher sees the theme just
     * stored.
     */
    private void finishWithTheme() {
        LauncherManager.getInstance().refresh();
        AppLauncher.relaunch(this);
    }
}
