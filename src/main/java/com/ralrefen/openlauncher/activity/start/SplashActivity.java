/*
 * Shows a splash and onboarding screen while a popup loads, or sends the user straight to
 * PermissionActivity when LauncherManager is not ready. The screen has a wallpaper pager, an
 * agreement checkbox, a default-theme checkbox and a start button that only proceeds once the
 * agreement is checked. With the default-theme box checked, the wallpaper at the pager's position
 * is set on a background thread before PermissionActivity opens; otherwise it opens at once. Popup
 * callbacks, a ten-second timeout and onStop all hide the logo, app name and loading bar.
 */
package com.ralrefen.openlauncher.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.Application;
import com.alnolor.base.dao.BaseTypeface;
import com.alnolor.base.view.TextViewExt;
import com.ralrefen.openlauncher.R;

import adapter.SplashPagerAdapter;
import app.core.DefaultWallpapers;
import app.core.LauncherManager;
import app.core.LauncherPrefs;
import app.popup.PopupAdManager;
import app.popup.PopupListener;
import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

public class SplashActivity extends AppCompatActivity {

    /**
     * Read by the popup callbacks, the timeout and onStop, which null-check them because onCreate
     * can return before any view is bound.
     */
    ImageView logoView;
    ProgressBar loadingBar, splashProgress;
    TextViewExt appNameText, startButton, termsText, policyLink;
    AppCompatCheckBox defaultThemeCheck;
    ViewPager viewPager;
    private AppCompatCheckBox agreeCheckBox;
    /**
     * Created only after the ready check, so it stays null when the activity finished early;
     * onStop checks for that.
     */
    private Handler timeoutHandler;

    /**
     * Timeout path: hides the three splash views and clears the popup manager's second listener.
     */
    private void onSplashTimeout() {
        Logger.info("hết thời gian chờ popupSplash");
        if (appNameText != null) {
            appNameText.setVisibility(View.GONE);
        }

        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }

        if (logoView != null) {
            logoView.setVisibility(View.GONE);
        }

        PopupAdManager.getInstance().setListener2(null);
    }

    /**
     * Exceptions are only logged, so callers still reach finish() even if the launch fails.
     */
    private void startPermissionActivity() {
        try {
            LauncherManager.getInstance().refresh();
            startActivity(new Intent(this, PermissionActivity.class));
        } catch (Exception e) {
            Logger.error("startPermission", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not ready: go to the permission screen and return before any layout, leaving every view
        // field null.
        if (!LauncherManager.getInstance().isReady()) {
            startPermissionActivity();
            finish();
            return;
        }

        timeoutHandler = new Handler();

        setContentView(2131558489);

        logoView = findViewById(2131362670);
        appNameText = findViewById(2131363511);
        loadingBar = findViewById(2131363066);
        startButton = findViewById(2131363553);
        viewPager = findViewById(2131363654);
        splashProgress = findViewById(2131363065);
        defaultThemeCheck = findViewById(2131362238);
        policyLink = findViewById(2131363535);
        termsText = findViewById(2131363534);
        agreeCheckBox = findViewById(2131362228);

        // The "xxxxxx" placeholder in the terms string is replaced by another string; the
        // default-theme label below uses the same placeholder for the app name.
        termsText.setText(getString(2131886692).replace("xxxxxx", getString(2131887209)));
        if (agreeCheckBox != null) {
            agreeCheckBox.setText(getString(2131886693) + " " + getString(2131886694));
        }

        appNameText.setText(getString(R.string.app_name) + " " + getString(2131887206));
        defaultThemeCheck.setTypeface(BaseTypeface.getRegular());
        defaultThemeCheck.setText(getString(2131887211).replace("xxxxxx", getString(R.string.app_name)));
        // Checked only when the stored theme package is this app's own, that is, a built-in
        // theme.
        defaultThemeCheck.setChecked(LauncherPrefs.getInstance().getThemePackage().equals(getPackageName()));

        final SplashPagerAdapter pagerAdapter = new SplashPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setClipToPadding(false);
        // 78 dp of padding on each side with clipToPadding off lets neighbouring wallpaper pages
        // peek in; dpToPx converts to pixels for this display.
        viewPager.setPadding(ViewUtils.dpToPx(this, 78), 0, ViewUtils.dpToPx(this, 78), 0);
        viewPager.setPageMargin(ViewUtils.dpToPx(this, 31));
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Forwards each swipe to the adapter so its selected page follows the pager.
                pagerAdapter.selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The policy text is shown as a link span, and the click listener opens the same address
        // explicitly.
        SpannableString content2 = new SpannableString(getString(2131886694));
        content2.setSpan(new URLSpan("https://policy.example/privacy"), 0, content2.length(), 0);
        policyLink.setText(content2);
        policyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.openUrl(SplashActivity.this, "https://policy.example/privacy");
            }
        });

        if (agreeCheckBox != null) {
            agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked gives the start button its active colour and background; unchecked
                    // restores the look applied at the end of onCreate.
                    if (isChecked) {
                        startButton.setTextColor(ContextCompat.getColor(SplashActivity.this, 2131099841));
                        startButton.setBackgroundResource(2131231741);
                    } else {
                        startButton.setTextColor(ContextCompat.getColor(SplashActivity.this, 2131099840));
                        startButton.setBackgroundResource(2131231739);
                    }
                }
            });
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the agreement, pulse the checkbox instead of continuing
                if (!agreeCheckBox.isChecked()) {
                    // Pulses the checkbox to 1.2 scale, and the end listener scales it back to 1.
                    agreeCheckBox.animate()
                            .scaleX(1.2f)
                            .scaleY(1.2f)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The listener is cleared on the return animation so its own
                                    // end does not start another pulse.
                                    agreeCheckBox.animate()
                                            .scaleX(1f)
                                            .scaleY(1f)
                                            .setListener(null)
                                            .start();
                                }
                            })
                            .start();
                    return;
                }

                // The start button's listener is swapped for a no-op, so a second tap cannot start
                // another wallpaper job.
                if (defaultThemeCheck.isChecked()) {
                    splashProgress.setVisibility(View.VISIBLE);
                    BackgroundExecutor.execute(this::applyDefaultWallpaperAndProceed);
                    startButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    startPermissionActivity();
                    finish();
                }
            }

            // Runs on BackgroundExecutor. The wallpaper is indexed by the pager position, so pages
            // must map one-to-one onto DefaultWallpapers.WALLPAPERS; a failure is logged and the
            // flow still continues.
            private void applyDefaultWallpaperAndProceed() {
                try {
                    final WallpaperManager wallpaperManager = WallpaperManager.getInstance(SplashActivity.this);
                    wallpaperManager.setWallpaperOffsetSteps(1, 1);
                    // Asks for a wallpaper the size of the screen with offset steps of 1, so it is
                    // not spread across home pages.
                    wallpaperManager.suggestDesiredDimensions(Application.getInstance2().getScreenWidth(), Application.getInstance2().getScreenHeight());
                    // From API 24 FLAG_SYSTEM limits the change to the home-screen wallpaper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setResource(DefaultWallpapers.WALLPAPERS[viewPager.getCurrentItem()], WallpaperManager.FLAG_SYSTEM);
                    } else {
                        wallpaperManager.setResource(DefaultWallpapers.WALLPAPERS[viewPager.getCurrentItem()]);
                    }
                } catch (Exception e) {
                    Logger.error("set background default", e);
                }

                // Returns to the UI thread before opening the permission screen and finishing.
                runOnUiThread(this::proceedToApp);
            }

            private void proceedToApp() {
                startPermissionActivity();
                finish();
            }
        });

        PopupAdManager.getInstance().init(SplashActivity.this, new PopupListener() {
            @Override
            public void onPopupLoaded() {
                if (appNameText != null) {
                    appNameText.setVisibility(View.GONE);
                }

                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }

                // The popup is shown only while the logo is still visible, that is, before the
                // timeout, a failure, a close or onStop has hidden it; the logo is then hidden one
                // second later.
                if (logoView != null && logoView.getVisibility() == View.VISIBLE) {
                    PopupAdManager.getInstance().showSplashPopup();
                    logoView.postDelayed(this::hideLogo, 1000);
                }
            }

            private void hideLogo() {
                logoView.setVisibility(View.GONE);
            }

            @Override
            public void onPopupLoadFailed() {
                if (appNameText != null) {
                    appNameText.setVisibility(View.GONE);
                }

                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }

                if (logoView != null) {
                    logoView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPopupClosed(Object data) {
                if (appNameText != null) {
                    appNameText.setVisibility(View.GONE);
                }

                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }

                if (logoView != null) {
                    logoView.setVisibility(View.GONE);
                }
            }
        });
        // Give up waiting for the splash popup after ten seconds
        timeoutHandler.postDelayed(this::onSplashTimeout, 10000);

        // Start button begins with the unchecked look, matching the unchecked branch of the
        // agreement listener.
        startButton.setTextColor(ContextCompat.getColor(SplashActivity.this, 2131099840));
        startButton.setBackgroundResource(2131231739);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the pending timeout so onSplashTimeout cannot run after the activity stops.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        // Hides the splash views so they are not shown again when the user comes back to this
        // screen.
        if (logoView != null && logoView.getVisibility() == View.VISIBLE) {
            logoView.setVisibility(View.GONE);
        }

        if (appNameText != null) {
            appNameText.setVisibility(View.GONE);
        }

        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }
}
