/*
 * Lets the user pick a launcher theme from a swiping pager and applies it. onCreate builds the
 * adapter's item list. It first adds theme packages found through a theme intent action (skipped
 * when opened from settings), each with a copied font and one preview image, then the built-in
 * classic "0" and modern "1" themes with four previews each. The pager's page index indexes that
 * list, so continue reads the item for the current page and stores the style and title
 * preferences. It then either applies an external package after a one-second delay or switches to
 * a built-in theme. Outside settings it ends by opening home; from settings it flags a home
 * restart and returns.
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
import com.alnolor.base.dao.BaseTypeface.STYLE;
import com.ralrefen.openlauncher.R;

import app.base.BaseApplication;

import util.Logger;
import util.ViewUtils;

import app.binding.PagerScreenBinding2;

import java.io.File;
import java.util.ArrayList;

import adapter.ThemePagerAdapter;

import app.core.AppLauncher;
import app.core.LauncherManager;
import app.core.LauncherPrefs;

public class SelectThemeActivity extends AppCompatActivity {
    private ThemePagerAdapter pagerAdapter;
    /**
     * True when the activity is started with the isSettings extra. It changes the labels, the back
     * behaviour and which themes are listed.
     */
    private boolean isSettings = false;
    private PagerScreenBinding2 binding;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Always marks index 0, the first item, as selected. onCreate posts it so that it runs after
     * the pager has its adapter.
     */
    private void selectCurrentPage() {
        pagerAdapter.selectPage(0);
    }

    /**
     * Readies the launcher and opens home. Callers finish this activity themselves.
     */
    private void finishWithTheme() {
        LauncherManager.getInstance().prepare();
        AppLauncher.openHome(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isSettings) {
            overridePendingTransition(R.anim.in_left, R.anim.out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PagerScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.checkBox.setTypeface(BaseTypeface.getRegular());
        // getExtras is null when no extras were passed, and the caught exception leaves isSettings
        // false.
        try {
            isSettings = getIntent().getExtras().getBoolean("isSettings", false);
        } catch (Exception e) {
        }

        if (isSettings) {
            binding.tvContinue.setText(getString(R.string.select_theme));
            binding.rlBanner.setVisibility(View.VISIBLE);
            binding.tvNoThanks.setVisibility(View.GONE);
            binding.layout.setOnClickListener(view -> onBackClicked(view));
        } else {
            binding.rlBanner.setVisibility(View.GONE);
            binding.tvNoThanks.setVisibility(View.VISIBLE);
        }

        pagerAdapter = new ThemePagerAdapter(getSupportFragmentManager());
        if (!isSettings) {
            // addIconPacks fills this list with the packages that answer the theme intent action.
            ArrayList<ItemIconPack> dataIconpack = new ArrayList<>();
            AppLauncher.addIconPacks(this, dataIconpack, new Intent("com.welrovan.ios11.iphonex.THEME"));
            for (ItemIconPack iconPack : dataIconpack) {
                // Roboto regular stays in use if the package's font cannot be loaded.
                Typeface typeface = STYLE.Roboto.getRegular();
                Resources resources = null;
                try {
                    resources = BaseApplication.getInstance().getPackageManager().getResourcesForApplication(iconPack.getPackageName());
                } catch (Exception e) {
                }
                Drawable drawable;

                if (resources != null) {
                    try {
                        // The package's raw font_regular is copied to
                        // files/fonts/regular_<package>.tff because createFromFile needs a file.
                        // mkdirs first makes sure the folder exists. Any failure only logs and
                        // keeps the fallback font.
                        int identifier = resources.getIdentifier("font_regular", "raw", iconPack.getPackageName());
                        File fontFile = new File(BaseApplication.getInstance().getFilesDir().getPath() + "/fonts/");
                        fontFile.mkdirs();
                        fontFile = new File(BaseApplication.getInstance().getFilesDir().getPath() + "/fonts/" + "regular" + "_" + iconPack.getPackageName() + ".tff");
                        ViewUtils.copyToFile(resources.openRawResource(identifier), fontFile.getPath());
                        typeface = Typeface.createFromFile(fontFile);
                    } catch (Exception e) {
                        Logger.log("create typeface theme: " + e.getMessage());
                    }

                    try {
                        // The package's img_1 drawable gives the one preview. The other three
                        // preview slots stay null for external themes.
                        drawable = ResourcesCompat.getDrawable(resources, resources.getIdentifier("img_1", "drawable", iconPack.getPackageName()), null);
                    } catch (Exception e) {
                        Logger.log("select theme preview: " + e.getMessage());
                        drawable = null;
                    }
                } else {
                    drawable = null;
                }
                // External items use the package name as their id, and applyTheme stores that id
                // as the theme package.
                pagerAdapter.getItems().add(new SelectThemeItem(iconPack.getPackageName(), iconPack.getName(), drawable, null, null, null, typeface));
            }
        }
        // Built-in themes go last, so with two external packages, classic sits at index 2 and
        // modern at 3.
        pagerAdapter.getItems().add(new SelectThemeItem("0", getString(R.string.classic_theme), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_select_theme_1, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_select_theme_2, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_select_theme_3, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_select_theme_4, null), STYLE.Roboto.getRegular()));
        pagerAdapter.getItems().add(new SelectThemeItem("1", getString(R.string.modern_theme), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_select_theme_5, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_select_theme_6, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_select_theme_7, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_select_theme_8, null), STYLE.Roboto.getRegular()));

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setClipToPadding(false);
        // Side padding with clipping off lets the neighbouring pages show at the edges.
        binding.viewPager.setPadding(150, 0, 180, 0);
        binding.viewPager.setPageMargin(30);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the adapter's selected page in step with the pager.
                pagerAdapter.selectPage(position);
            }
        });
        binding.viewPager.post(SelectThemeActivity.this::selectCurrentPage);
        binding.tvContinue.setOnClickListener(new View.OnClickListener() {
            // Set once an external theme is scheduled, so later taps are ignored until the
            // activity finishes.
            private boolean applyPending = false;

            // Runs one second after the tap. It stores the package id and releases the icon packs,
            // then reads the package's config. If there is one, index 3 goes to usingBack and
            // indices 0 to 2 to init; if it is null, usingBack gets true and init runs with
            // defaults. Home then opens and this activity finishes.
            private void applyTheme(final SelectThemeItem item) {
                LauncherPrefs.getInstance().setThemePackage(item.getId());
                IconPackManager.release(true);

                boolean[] configApply = IconPackManager.getConfigApply(item.getId());
                if (configApply != null) {
                    ThemeSettings.get().usingBack(configApply[3]);
                    IconPackManager.init(configApply[0], configApply[1], configApply[2]);
                } else {
                    ThemeSettings.get().usingBack(true);
                    IconPackManager.init();
                }

                finishWithTheme();
                finish();
            }

            @Override
            public void onClick(View v) {
                if (applyPending) {
                    return;
                }
                // The current pager index maps straight into the item list built in onCreate.
                SelectThemeItem item = pagerAdapter.getItems().get(binding.viewPager.getCurrentItem());
                if (item.getId().equals("1")) {
                    // Only the modern theme "1" uses theme style 1; every other choice uses 0.
                    LauncherPrefs.getInstance().setThemeStyle(1);
                } else {
                    LauncherPrefs.getInstance().setThemeStyle(0);
                }
                // The title setting comes from the checkbox, whichever theme is chosen.
                LauncherPrefs.getInstance().setShowTitles(binding.checkBox.isChecked());

                // Items with getIdInt() of -1 are stored as the theme package by their id. They
                // are applied after a one-second delay while the progress bar shows.
                if (item.getIdInt() == -1) {
                    applyPending = true;
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // The handler is created from the click on the main thread, so applyTheme runs
                    // there too.
                    new Handler().postDelayed(() -> applyTheme(item), 1000L);
                    return;
                }
                // For the built-in themes, the theme package is this app's own.
                LauncherPrefs.getInstance().setThemePackage(getPackageName());
                // Releases the icon packs as the external path does, but does not re-initialise
                // them here.
                IconPackManager.release(true);

                if (isSettings) {
                    // From settings it only asks Home to restart and finishes, returning to the caller.
                    // Otherwise the home screen opens.
                    LauncherPrefs.getInstance().setHomeRestartPending(true);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    finishWithTheme();
                }
                finish();
            }
        });

        // The initial state is set before the listener is attached, so the adapter is not told of
        // it.
        binding.checkBox.setChecked(LauncherPrefs.getInstance().isShowTitles());
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the current page is told of the new checkbox state.
                pagerAdapter.setChecked(binding.viewPager.getCurrentItem(), b);
            }
        });
    }
}
