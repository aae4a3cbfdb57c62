/*
 * Serves as the launcher's settings hub: each row of the inflated layout opens a settings
 * sub-page, a web page, a share sheet, a permission prompt or a data-reset dialog. On every resume
 * it rebuilds the premium, tutorial, permission and promoted-app sections. Most rows go through
 * openPage, which first lets PopupAdManager show a popup. When a popup is shown, the listener
 * registered in onCreate later passes the same page to startSettingsPage; otherwise openPage calls
 * it straight away. State is shared through the LauncherPrefs and AppPrefs singletons, and the
 * home-restart-pending flag, set by several actions, controls the text34 banner in onResume.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.AppLockPassActivity;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV3;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;
import com.alnolor.base.activity.UpgradePremiumActivity;
import com.alnolor.base.dao.BaseConfig;
import com.ralrefen.openlauncher.R;

import app.base.BaseApplication;
import base.BaseActivity;
import app.core.AppLauncher;
import app.core.AppLockManager;
import app.core.DefaultWallpapers;
import app.core.LauncherPrefs;
import app.core.PermissionHelper;
import app.core.ReviewHelper;
import app.database.AppDatabase;
import app.binding.MainScreenBinding2;
import app.popup.PopupAdManager;
import app.popup.PopupListener;
import util.AppPrefs;
import util.Logger;
import util.ViewUtils;
import app.overlay.view.GameItemView;
import app.overlay.view.MoreAppDescItemView;
import app.overlay.view.MoreAppIconItemView;

import java.io.File;

public class SettingsActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the result of the upgrade screen. It
     * only needs to differ from the other request code checked there, 1221.
     */
    private final int upgradeRequestCode = 2219;

    /**
     * Set in onCreate before any listener is attached. Every binding-based listener and
     * refreshContent assume it is non-null.
     */
    private MainScreenBinding2 binding;

    /**
     * Called once from onCreate after setContentView, because both the findViewById lookups and
     * the binding fields need the inflated layout. Rows are reached either by id lookup or through
     * the binding, and most end in openPage with one DefaultWallpapers.Page value.
     */
    private void initClickListeners() {
        findViewById(R.id.text_privacy_policy).setOnClickListener(this::openPrivacyPolicy);
        findViewById(R.id.text_1).setOnClickListener(this::openDarkModePage);
        findViewById(R.id.text_2).setOnClickListener(this::openAlPage);
        findViewById(R.id.text_webiste).setOnClickListener(this::openWebsite);

        binding.image55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu image opens the side drawer from its left edge.
                binding.drawer.openDrawer(Gravity.LEFT);
            }
        });
        findViewById(R.id.lay_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row and container28 both open the permission request and differ only in the
                // boolean passed: false here, true there.
                PermissionHelper.showPermissionRequest(SettingsActivity.this, false);
            }
        });
        findViewById(R.id.lay_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text is a fixed line, a newline, then the store details link ending in
                // this app's own package name, so each build shares its own listing.
                String shareText = "Best launcher application" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                ViewUtils.shareText(SettingsActivity.this, shareText, "", "Choosen Application");
            }
        });
        // Behaves exactly like lay_2: same text, same empty second argument, same chooser title.
        findViewById(R.id.lay_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareText = "Best launcher application" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                ViewUtils.shareText(SettingsActivity.this, shareText, "", "Choosen Application");
            }
        });
        findViewById(R.id.bt_hide_tut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the stored flag and hides the card at once. refreshContent reads the same
                // flag, so the card stays hidden on later resumes.
                LauncherPrefs.getInstance().clearTutorialPending();
                binding.container30.setVisibility(View.GONE);
            }
        });
        binding.text34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags a Home restart and leaves. onResume shows text34 only while this flag is
                // set.
                LauncherPrefs.getInstance().setHomeRestartPending(true);
                finish();
            }
        });

        // Each of these rows passes a single Page to openPage. startSettingsPage decides which
        // activity that Page opens.
        binding.container18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.DESKTOP);
            }
        });
        binding.container34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.SCROLL);
            }
        });
        binding.container19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.DOCK);
            }
        });
        findViewById(R.id.container_font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.FONT_STYLE);
            }
        });
        binding.container23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.NC);
            }
        });
        binding.container16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.CC);
            }
        });
        binding.container24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.OTHER);
            }
        });

        findViewById(R.id.container5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.XHOMEBAR);
            }
        });

        findViewById(R.id.container9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.THEME);
            }
        });
        binding.container33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.ASS_TOUCH);
            }
        });
        findViewById(R.id.container_weather).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.WEATHER);
            }
        });

        binding.container35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.WALLPAPER);
            }
        });
        binding.container14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored lock type decides whether the user must pass the passcode screen
                // before reaching the app lock settings.
                int lockType = LauncherPrefs.getInstance().getAppLockType();
                // Only -1, 0, 1 and 2 are handled, so any other stored lock type makes this
                // click do nothing. For 0 and 1 the case below has no break: when a passcode
                // is stored, execution falls through into case 2.
                switch (lockType) {
                    case -1:
                        openPage(DefaultWallpapers.Page.APP_LOCK);
                        break;
                    case 1:
                    case 0:
                        // nothing stored: fall back to -1 and open the app lock page directly
                        if (TextUtils.isEmpty(LauncherPrefs.getInstance().getAppLockPasscode())) {
                            LauncherPrefs.getInstance().setAppLockType(-1);
                            openPage(DefaultWallpapers.Page.APP_LOCK);
                            return;
                        }
                    // Reached for 2, and for 0 or 1 when a passcode is stored. The extras
                    // name this package and SettingsAppLock as the target, instead of opening the
                    // app lock page directly.
                    case 2:
                        Intent intent = new Intent(SettingsActivity.this, AppLockPassActivity.class);
                        intent.putExtra("packageName", getPackageName());
                        intent.putExtra("className", SettingsAppLock.class.getName());
                        startActivity(intent);
                        return;
                }


            }
        });
        binding.container21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.HIDE_APP);
            }
        });
        binding.container32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.SYSTEM_LS);
            }
        });
        binding.container22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.LS);
            }
        });
        binding.container25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened for a result so that onActivityResult can hide ads when the upgrade
                // screen returns RESULT_OK.
                startActivityForResult(new Intent(SettingsActivity.this, UpgradePremiumActivity.class), upgradeRequestCode);
            }
        });
        binding.container20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the FAQ page through ViewUtils.openUrl, the same helper used by the
                // privacy policy and website links.
                ViewUtils.openUrl(SettingsActivity.this, "https://homeapp.example/faq.php");
            }
        });
        binding.container26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReviewHelper.showRateDialog(SettingsActivity.this);
            }
        });
        binding.container29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike lay_2 and lay_3, the fixed line and the link go to shareText as two
                // separate arguments instead of one joined string.
                String shareText = "https://play.google.com/store/apps/details?id=" + getPackageName();
                ViewUtils.shareText(SettingsActivity.this, "Best launcher application", shareText, "Choosen App");
            }
        });
        binding.container27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a three-way dialog. Cancel only dismisses it. "Yes, And clear all data"
                // wipes stored data and then flags a restart. "Yes" only flags a restart and
                // closes the screen.
                AlertDialog.Builder builder = AppLauncher.createDialogBuilder(SettingsActivity.this);
                builder.setTitle(getString(R.string.reset_data_title));
                builder.setMessage(getString(R.string.reset_data_desc));
                builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                    }
                });
                builder.setNegativeButton("Yes, And clear all data", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // All of the reset work runs inside this click handler on the UI thread,
                        // and the activity finishes right after it.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // The three database steps share one try. If one throws, the error is
                        // logged, the remaining database steps are skipped, and the file and
                        // preference steps below still run.
                        try {
                            Application.getInstance2().database.resetDatabase();
                            AppLockManager.getInstance().clearData();
                            AppDatabase db = new AppDatabase(SettingsActivity.this);
                            db.clearAll();
                        } catch (Exception e) {
                            Logger.error("reset data db", e);
                        }

                        try {
                            // Only entries directly inside the icons folder are deleted. The loop
                            // does not descend into subfolders.
                            File f = new File(getFilesDir() + "/icons/");
                            if (f.exists() && f.isDirectory()) {
                                File[] files = f.listFiles();
                                for (File file : files) {
                                    file.delete();
                                }
                            }
                            // clear() wipes every launcher preference, so the theme package must
                            // be written after it, not before.
                            LauncherPrefs.getInstance().clear();
                            LauncherPrefs.getInstance().setThemePackage(getPackageName());
                            // The icon pack is released, background use is turned off, and the
                            // pack is initialised again after the theme package is set back to
                            // this app, so it is rebuilt from the reset preferences.
                            IconPackManager.release(true);
                            ThemeSettings.get().usingBack(false);
                            IconPackManager.init(true, false, false);
                            // Stores the time of this reset in AppPrefs, which the LauncherPrefs
                            // clear() above does not touch.
                            AppPrefs.getInstance().setLastResetTime(System.currentTimeMillis());
                            // The widget host is a static field on Home and can be null, for
                            // example when Home has not set it up, so it is checked before
                            // deleteHost.
                            if (Home.appWidgetHost != null) {
                                Home.appWidgetHost.deleteHost();
                            }
                        } catch (Exception e) {
                            Logger.error("reset data pref", e);
                        }
                        // This sits outside both try blocks, so the flag is set and the screen
                        // closes even when a reset step threw. It also comes after clear(), which
                        // would otherwise wipe this flag.
                        LauncherPrefs.getInstance().setHomeRestartPending(true);
                        finish();
                    }
                });
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Keeps every stored setting. It only sets the restart flag, so Home is
                        // restarted with the current data, and then closes.
                        LauncherPrefs.getInstance().setHomeRestartPending(true);
                        finish();
                    }
                });
                // With cancelable false, back or an outside tap does not dismiss the dialog, so
                // the user must pick one of its three buttons.
                builder.setCancelable(false);
                builder.create().show();
            }
        });
        binding.container28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same call as lay_1, but with true as the second argument.
                PermissionHelper.showPermissionRequest(SettingsActivity.this, true);
            }
        });
        findViewById(R.id.bt_default_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPage(DefaultWallpapers.Page.DEFAULT_APP);
            }
        });

        binding.container31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI carries the support address and a subject built
                // from the app name string. The resolveActivity check means nothing happens when
                // no app can take the intent, rather than startActivity throwing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@homeapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Support " + getString(R.string.app_name));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.container6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page link comes from the remote base config. TextUtils.isEmpty also treats
                // null as empty, so a missing link makes the click do nothing.
                String facebook_url = BaseApplication.getInstance().getBaseConfig().getConfig_apps().getFanpage();
                if (!TextUtils.isEmpty(facebook_url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(facebook_url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });
        findViewById(R.id.lay_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception, such as no activity able to view the link, is swallowed, so
                    // the click then does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void initViews() {
    }

    private void openAlPage(View view) {
        openPage(DefaultWallpapers.Page.AL);
    }

    private void openDarkModePage(View view) {
        openPage(DefaultWallpapers.Page.DARKMODE);
    }

    private void openPrivacyPolicy(View view) {
        ViewUtils.openUrl(SettingsActivity.this, "https://homeapp.example/privacy");
    }

    private void openWebsite(View view) {
        ViewUtils.openUrl(SettingsActivity.this, "https://homeapp.example/");
    }

    /**
     * showLauncherPopup returns true when it shows a popup for this page. In that case the
     * PopupListener set in onCreate opens the page once the popup closes. When it returns false,
     * the page opens immediately. Example: tapping the wallpaper row while a popup is due leads to
     * onPopupClosed(WALLPAPER), then startSettingsPage.
     */
    private void openPage(DefaultWallpapers.Page page) {
        if (!PopupAdManager.getInstance().showLauncherPopup(this, page)) {
            startSettingsPage(page);
        }
    }

    /**
     * Called from every onResume, so every section is rebuilt from current prefs and config each
     * time the screen comes back.
     */
    private void refreshContent() {

        // Premium users get no upgrade row, and the status text switches between the premium-on
        // and premium-off strings.
        if (AppPrefs.getInstance().isPremium()) {
            binding.container25.setVisibility(View.GONE);
            binding.text35.setText(getString(R.string.premium_on));
        } else {
            binding.container25.setVisibility(View.VISIBLE);
            binding.text35.setText(getString(R.string.premium_off));
        }
        binding.container30.setVisibility(LauncherPrefs.getInstance().isTutorialPending() ? View.VISIBLE : View.GONE);

        // The callback may arrive off the main thread, so the visibility change is posted with
        // runOnUiThread. A result of 0 hides the container17 card, and any other value shows it.
        PermissionHelper.checkPermissions(this, new PermissionHelper.PermissionCallback() {
            private void updateVisibility(int result){
                if (result == 0) {
                    binding.container17.setVisibility(View.GONE);
                } else {
                    binding.container17.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onResult(final int result) {
                runOnUiThread(() ->  updateVisibility(result));
            }
        });
        try {
            // initMoreApps runs before the list is read. removeAllViews clears earlier rows so
            // repeated resumes do not stack duplicates. Each of the three sections has its own
            // try, so a failure in one leaves the others built.
            Application.getInstance2().getBaseConfig().initMoreApps(this);
            binding.linearLayout6.removeAllViews();
            if (Application.getInstance2().getBaseConfig().getMore_apps().size() > 0) {
                binding.linearLayout5.setVisibility(View.VISIBLE);
                for (int i = 0; i < Application.getInstance2().getBaseConfig().getMore_apps().size(); i++) {
                    BaseConfig.more_apps item = Application.getInstance2().getBaseConfig().getMore_apps().get(i);
                    MoreAppIconItemView itemView = new MoreAppIconItemView(this);
                    itemView.setItem(item);
                    binding.linearLayout6.addView(itemView);
                    // Only the last row hides its divider. With three items, i runs 0 to 2 and
                    // only the row at i == 2 loses its divider.
                    if (i == Application.getInstance2().getBaseConfig().getMore_apps().size() - 1) {
                        itemView.binding.divider.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.linearLayout5.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.error("more apps settings", e);
        }

        try {
            binding.linearLayout8.removeAllViews();
            // Same pattern as the more-apps section, but it uses description-style rows and its
            // own pair of layouts.
            if (Application.getInstance2().getBaseConfig().getMore_tool().size() > 0) {
                binding.linearLayout7.setVisibility(View.VISIBLE);
                for (int i = 0; i < Application.getInstance2().getBaseConfig().getMore_tool().size(); i++) {
                    BaseConfig.more_apps item = Application.getInstance2().getBaseConfig().getMore_tool().get(i);
                    MoreAppDescItemView itemView = new MoreAppDescItemView(this);
                    itemView.setItem(item);
                    binding.linearLayout8.addView(itemView);
                    if (i == Application.getInstance2().getBaseConfig().getMore_tool().size() - 1) {
                        itemView.binding.divider.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.linearLayout7.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.error("more tool settings", e);
        }

        try {
            binding.linearLayout4.removeAllViews();
            // Game rows are added without any divider handling, unlike the two sections above.
            if (Application.getInstance2().getBaseConfig().getList_ig_games().size() > 0) {
                binding.linearLayout3.setVisibility(View.VISIBLE);
                for (int i = 0; i < Application.getInstance2().getBaseConfig().getList_ig_games().size(); i++) {
                    BaseConfig.ig_games item = Application.getInstance2().getBaseConfig().getList_ig_games().get(i);
                    GameItemView itemView = new GameItemView(this);
                    itemView.setItem(item);
                    binding.linearLayout4.addView(itemView);
                }
            } else {
                binding.linearLayout3.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.error("ig games settings", e);
        }
    }

    @Override
    public void applyTheme() {
        // super.applyTheme runs first. The overrides below apply only in dark mode, so light mode
        // keeps whatever the base class set.
        super.applyTheme();
        if (LauncherPrefs.getInstance().isDarkMode()) {
            binding.image55.setColorFilter(getIconColor());

            int c = getBackgroundColor();
            int c2 = getDividerColor();
            binding.container17.setBackgroundColor(c);
            binding.container30.setBackgroundColor(c);
            // These two setup panels and the two promoted-app lists get the dark rounded
            // background drawable rather than a plain colour.
            findViewById(R.id.layout_setup_al).setBackgroundResource(R.drawable.bgr_dark_8r);
            findViewById(R.id.layout_setup_home).setBackgroundResource(R.drawable.bgr_dark_8r);
            binding.linearLayout6.setBackgroundResource(R.drawable.bgr_dark_8r);
            binding.linearLayout8.setBackgroundResource(R.drawable.bgr_dark_8r);
            findViewById(R.id.main_divider).setBackgroundColor(c2);
            ((ImageView)findViewById(R.id.image_42)).setImageResource(R.drawable.ic_keyboard_arrow_36px);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1221 tells PopupAdManager that its popup has closed, whatever
        // the result code.
        if (requestCode == 1221) {
            PopupAdManager.getInstance().notifyPopupClosed();
        }
        if (requestCode == upgradeRequestCode) {
            if (resultCode == RESULT_OK) {
                // Ads are hidden only when all three conditions hold: the upgrade screen returned
                // RESULT_OK, an ads helper exists, and AppPrefs already reports premium.
                if (getAdsHelper() != null && AppPrefs.getInstance().isPremium()) {
                    getAdsHelper().hideAds();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the application to fetch if its data is stale, passing null and 30, before the
        // layout is built.
        Application.getInstance2().fetchIfStale(null, 30);
        binding = MainScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initClickListeners();
        // Registers the listener that routes a closed popup's page to startSettingsPage. This is
        // the second half of the openPage path.
        PopupAdManager.getInstance().init(this, new PopupListener() {
            @Override
            public void onPopupClosed(Object page) {
                startSettingsPage(page);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug("onDestroy settings activity");
        // Passes null to setListener2 on the popup manager as this activity is destroyed.
        PopupAdManager.getInstance().setListener2(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the content, then sends the overlay service the action string shown on the next
        // line.
        refreshContent();
        OverlayService.startServiceExt(SettingsActivity.this, "ACION_REMOVE_ALL_EXT");

        if (binding != null) {
            // The banner is shown only while a restart is pending. Tapping it sets the same flag
            // and finishes.
            if (LauncherPrefs.getInstance().isHomeRestartPending()) {
                binding.text34.setVisibility(View.VISIBLE);
            } else {
                binding.text34.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public and typed as Object because the popup listener hands back its page as an Object. A
     * value that is not a DefaultWallpapers.Page, or a Page without a case here, leaves intent
     * null, so nothing starts. THEME is the only case that adds an extra, isSettings set to true.
     */
    public void startSettingsPage(Object page) {
        Logger.info("onClose Settings " + page);
        Intent intent = null;
        if (page instanceof DefaultWallpapers.Page) {
            switch ((DefaultWallpapers.Page) page) {
                case DARKMODE:
                    intent = new Intent(SettingsActivity.this, SettingsDarkMode.class);
                    break;
                case CC:
                    intent = new Intent(SettingsActivity.this, SettingsControlCenter.class);
                    break;
                case NC:
                    intent = new Intent(SettingsActivity.this, SettingsNotificationCenter.class);
                    break;
                case ASS_TOUCH:
                    intent = new Intent(SettingsActivity.this, SettingsTouch.class);
                    break;
                case XHOMEBAR:
                    intent = new Intent(SettingsActivity.this, SettingsHomeBar.class);
                    break;
                case THEME:
                    intent = new Intent(SettingsActivity.this, SelectThemeActivityV3.class);
                    intent.putExtra("isSettings", true);
                    break;
                case DESKTOP:
                    intent = new Intent(SettingsActivity.this, SettingsDesktop.class);
                    break;
                case DOCK:
                    intent = new Intent(SettingsActivity.this, SettingsDock.class);
                    break;
                case SCROLL:
                    intent = new Intent(SettingsActivity.this, SettingsTransformer.class);
                    break;
                case FONT_STYLE:
                    intent = new Intent(SettingsActivity.this, SettingsFonts.class);
                    break;
                case OTHER:
                    intent = new Intent(SettingsActivity.this, SettingsOthers.class);
                    break;
                case WEATHER:
                    intent = new Intent(SettingsActivity.this, SettingsWeather.class);
                    break;
                case DEFAULT_APP:
                    intent = new Intent(SettingsActivity.this, SettingsAppDefault.class);
                    break;
                case WALLPAPER:
                    intent = new Intent(SettingsActivity.this, WallpaperActivity.class);
                    break;
                case APP_LOCK:
                    intent = new Intent(SettingsActivity.this, SettingsAppLock.class);
                    break;
                case HIDE_APP:
                    intent = new Intent(SettingsActivity.this, SettingsHideApps.class);
                    break;
                case LS:
                    intent = new Intent(SettingsActivity.this, SettingsLockScreen.class);
                    break;
                case SYSTEM_LS:
                    intent = new Intent(SettingsActivity.this, SettingsHelpDisableLS.class);
                    break;
                case AL:
                    intent = new Intent(SettingsActivity.this, SettingsAL.class);
                    break;
            }
        }
        // The resolveActivity check skips startActivity when no matching activity resolves, so a
        // mapped page can still silently not open.
        if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }


}
