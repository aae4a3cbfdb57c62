/*
 * Settings screen for the icon pack, the icon size and several display toggles. A tap on a
 * checkbox row flips its box, and the box's listener writes LauncherPrefs; for some options it
 * also tells the running overlay service to update. refreshSettings copies preferences into the
 * controls. onCreate calls it before setupListeners so that the first fill fires no listener, and
 * the icon size dialog calls it again when dismissed. IconPackClickListener shares the binding to
 * update the pack label and progress bar while a pack is applied.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.alnolor.base.view.TextViewExt;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import base.BaseActivity;
import app.core.AppLauncher;
import app.core.AppManager;
import app.core.LauncherPrefs;
import app.core.PermissionHelper;
import app.binding.SettingsLayoutBinding;
import app.lockscreen.LockScreenView;
import app.lockscreen.NotificationView;
import util.ViewUtils;

import java.util.ArrayList;

public class SettingsOthers extends BaseActivity {

    /**
     * Package-private so that IconPackClickListener can update detailText and progressBar.
     */
    SettingsLayoutBinding binding;

    private void setupListeners() {
        // Opens the icon pack picker. The choice itself is handled by IconPackClickListener.
        binding.layoutThird.setOnClickListener(this::showIconPackPicker);
        binding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsOthers.this.onBackPressed();
            }
        });
        binding.relativeSixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seek bar value is used directly as the icon size %, and the label shows it
                // with a "%" suffix: a value of 80 shows as ": 80%".
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsOthers.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_column, null);
                builder.setView(view);
                TextViewExt textViewExt = view.findViewById(R.id.tvVal);
                IndicatorSeekBar seekBar = view.findViewById(R.id.seekBar);
                textViewExt.setText(getString(R.string.so_icon_tren_1_trang) + ": " + LauncherPrefs.getInstance().getIconSizePercent() + "%");
                // The bar starts at the stored percent, so reopening the dialog shows the last
                // saved size.
                seekBar.setProgress(LauncherPrefs.getInstance().getIconSizePercent());
                seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                    }

                    // Each call saves the value immediately, updates the label and sets the
                    // Home restart flag. The dialog therefore has no OK or cancel step.
                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                        LauncherPrefs.getInstance().setIconSizePercent(indicatorSeekBar.getProgress());
                        textViewExt.setText(getString(R.string.so_icon_tren_1_trang) + ": " + LauncherPrefs.getInstance().getIconSizePercent() + "%");
                        LauncherPrefs.getInstance().setHomeRestartPending(true);
                    }

                    @Override
                    public void onSeeking(SeekParams seekParams) {

                    }
                });
                Dialog dialog = builder.create();
                dialog.show();
                // Attaching the dismiss listener after show still works because dismissal happens
                // later. It updates valueText with the saved value.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        refreshSettings();
                    }
                });
            }
        });
        findViewById(R.id.gotoDisplaySettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the system display settings in a new task. Any failure to start the
                    // activity, such as no matching screen, is ignored.
                    Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        binding.relativeFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps only flip the checkbox; saving happens in the checkbox listener.
                binding.checkFirst.setChecked(!binding.checkFirst.isChecked());
            }
        });
        binding.checkFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setShowNotifications(isChecked);

            }
        });
        binding.relativeSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkSecond.setChecked(!binding.checkSecond.isChecked());
            }
        });
        binding.checkSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Rebuilds the header text of the notification center and the lock screen so the new
            // clock format shows at once. It does nothing when the overlay service is not running,
            // and skips either view that has not been created.
            private static void updateClock() {
                if (OverlayService.overlayService != null) {
                    // Chooses a 24-hour or 12-hour pattern from the preference that
                    // onCheckedChanged has just saved.
                    String time = ViewUtils.formatTime(System.currentTimeMillis(), LauncherPrefs.getInstance().is24HourFormatEnabled() ? "kk:mm" : "hh:mm");
                    // The date line is the weekday, a comma, then the month and the day of the
                    // month.
                    String s2 = PermissionHelper.getWeekday() + ", " + PermissionHelper.getMonth() + " " + PermissionHelper.getDayOfMonth();
                    NotificationView c = OverlayService.overlayService.notificationCenter;
                    if (c != null) {
                        c.adapter.setHeaderText(time, s2);
                    }
                    LockScreenView lockScreenView = OverlayService.overlayService.lockScreen;
                    if (lockScreenView != null) {
                        lockScreenView.adapter.setHeaderText(time, s2);
                    }
                }
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved before updateClock runs, because updateClock reads the format back from
                // LauncherPrefs.
                LauncherPrefs.getInstance().setUse24HourFormat(isChecked);
                // runOnUiThread runs the update immediately when already on the UI thread, as
                // listeners are, and posts it otherwise.
                runOnUiThread(() -> updateClock());
            }
        });
        binding.relativeThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkThird.setChecked(!binding.checkThird.isChecked());
            }
        });
        binding.checkThird.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // After saving, the control center refreshes its battery percent visibility. This
                // happens only when both the service and its control center exist.
                LauncherPrefs.getInstance().setSearchBarEnabled(isChecked);
                if (OverlayService.overlayService != null) {
                    if (OverlayService.overlayService.controlCenter != null) {
                        OverlayService.overlayService.controlCenter.updateBatteryPercentVisibility();
                    }
                }
            }
        });
        binding.relativeFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkFourth.setChecked(!binding.checkFourth.isChecked());
            }
        });
        binding.checkFourth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setShowPageNumbers(isChecked);
            }
        });
        binding.relativeFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkFifth.setChecked(!binding.checkFifth.isChecked());
            }
        });
        binding.checkFifth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setShowSearchIcon(isChecked);
                // Asks the overlay service to redraw with the new setting through the
                // ACTION_DRAW_TAI_THO action.
                OverlayService.startServiceExt(SettingsOthers.this, "ACTION_DRAW_TAI_THO");
            }
        });
    }

    private void initViews() {
        // Runs before setupListeners, so filling the controls here triggers none of the checkbox
        // listeners.
        refreshSettings();
    }

    private void showIconPackPicker(View view) {
        AlertDialog.Builder builder = AppLauncher.createDialogBuilder(this);
        builder.setTitle(R.string.choose_theme);
        // Entry 0 is always this app's own package, which stands for the default icons. Found
        // packs follow in the order the four queries below add them.
        final ArrayList<ItemIconPack> iconPacks = new ArrayList<ItemIconPack>();
        iconPacks.add(new ItemIconPack(getString(R.string.icon_pack_default), getPackageName()));
        // The first query matches by category; the other three match by action string.
        Intent pickIntent = new Intent(Intent.ACTION_MAIN);
        pickIntent.addCategory("com.anddoes.launcher.THEME");
        AppLauncher.addIconPacks(this, iconPacks, pickIntent);
        AppLauncher.addIconPacks(this, iconPacks, new Intent("com.welrovan.ios11.iphonex.THEME"));
        AppLauncher.addIconPacks(this, iconPacks, new Intent("com.dlto.atom.launcher.THEME"));
        AppLauncher.addIconPacks(this, iconPacks, new Intent("org.adw.launcher.THEMES"));
        // Names are added in list order, so a row's position in the dialog equals its index in
        // iconPacks.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dialog_item);
        for (ItemIconPack ip : iconPacks) {
            adapter.add(ip.getName());
        }
        builder.setAdapter(adapter, new IconPackClickListener(this, iconPacks));
        builder.setCancelable(true);
        builder.create().show();
    }

    private void refreshSettings() {
        // Shows the stored icon size with a percent sign; for example, 100 shows as "100%".
        binding.valueText.setText(LauncherPrefs.getInstance().getIconSizePercent() + "%");
        // CompoundButton notifies its listener only when the state actually changes. A refresh
        // after the listeners are attached therefore fires only for boxes whose state differs.
        binding.checkFirst.setChecked(LauncherPrefs.getInstance().isShowNotifications());
        binding.checkSecond.setChecked(LauncherPrefs.getInstance().is24HourFormatEnabled());
        binding.checkThird.setChecked(LauncherPrefs.getInstance().isShowBatteryPercent());
        binding.checkFourth.setChecked(LauncherPrefs.getInstance().isShowPageNumbers());
        binding.checkFifth.setChecked(LauncherPrefs.getInstance().isShowSearchIcon());
        // The launcher's own package means the default pack. Otherwise the label comes from the
        // installed app list, and any exception in that lookup leaves the text unchanged.
        if (getPackageName().equals(LauncherPrefs.getInstance().getThemePackage())) {
            binding.detailText.setText(R.string.icon_pack_default);
        } else {
            try {
                binding.detailText.setText(AppManager.getInstance(this).findAppByPackage(LauncherPrefs.getInstance().getThemePackage()).getLabel());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // In dark mode each card takes the theme color; in light mode the cards keep their layout
        // colors.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.card1)).setCardBackgroundColor(getThemeColor());
            binding.cardTop.setCardBackgroundColor(getThemeColor());
            ((CardView) findViewById(R.id.gotoDisplaySettings)).setCardBackgroundColor(getThemeColor());
            ((CardView) findViewById(R.id.card11)).setCardBackgroundColor(getThemeColor());
            ((CardView) findViewById(R.id.card12)).setCardBackgroundColor(getThemeColor());
            ((CardView) findViewById(R.id.card13)).setCardBackgroundColor(getThemeColor());
            ((CardView) findViewById(R.id.card14)).setCardBackgroundColor(getThemeColor());
            ((CardView) findViewById(R.id.card15)).setCardBackgroundColor(getThemeColor());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        setupListeners();
    }
}
