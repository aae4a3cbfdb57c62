/*
 * Chooses between light, dark and automatic appearance, stored in LauncherPrefs as dark-mode
 * setting 0, 1 or 2 as the code here assigns them. checkBox marks dark and checkBox2 marks light,
 * and the two are kept as an exclusive pair. Switch s1 turns on the automatic setting and disables
 * both boxes. Manual choices go through setDarkMode, which posts action_change_darkmode on the
 * default EventBus only when the mode actually changes, and syncSwitches redraws all three
 * controls from the stored state.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.R;

import app.binding.SettingsItemBinding;
import app.core.ActionEvent;
import app.core.LauncherPrefs;

import org.greenrobot.eventbus.EventBus;

import base.BaseActivity;

public class SettingsDarkMode extends BaseActivity {
    private SettingsItemBinding binding;

    private void setupListeners() {
        binding.rlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsDarkMode.this.onBackPressed();
            }
        });
        binding.flItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsDarkMode.this.setDarkMode(false);
            }
        });
        // flItem and checkBox2 select light through setDarkMode(false); rlButton2 and checkBox
        // select dark through setDarkMode(true).
        binding.checkBox2.setOnClickListener(this::onSystemModeClicked);
        binding.rlButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsDarkMode.this.setDarkMode(true);
            }
        });
        binding.checkBox.setOnClickListener(this::onLightModeClicked);
        binding.s1.setOnClickListener(this::onAutoModeClicked);
    }

    private void initState() {
        syncSwitches();
    }

    private void onSystemModeClicked(View v) {
        setDarkMode(false);
    }

    private void onLightModeClicked(View v) {
        setDarkMode(true);
    }

    private void onAutoModeClicked(View view) {
        // Turning auto on stores 2 and then compares the mode now reported with the box that was
        // checked. If they differ, the change is broadcast, the boxes are swapped to the reported
        // mode and the activity is recreated to repaint.
        if (binding.s1.isChecked()) {
            LauncherPrefs.getInstance().setDarkModeSetting(2);


            boolean current = LauncherPrefs.getInstance().isDarkMode();
            boolean selected = binding.checkBox.isChecked();

            if (current != selected) {
                EventBus.getDefault().post(new ActionEvent("action_change_darkmode"));
                binding.checkBox2.setChecked(!current);
                binding.checkBox.setChecked(current);
                recreate();
            }
        } else {
            // Turning auto off keeps whatever mode the boxes show; for example, with checkBox
            // checked it stores 1.
            LauncherPrefs.getInstance().setDarkModeSetting(binding.checkBox.isChecked() ? 1 : 0);
        }
        // The boxes stay disabled for as long as the setting is 2.
        binding.checkBox.setEnabled(LauncherPrefs.getInstance().getDarkModeSetting() != 2);
        binding.checkBox2.setEnabled(LauncherPrefs.getInstance().getDarkModeSetting() != 2);
    }

    private void setDarkMode(boolean enabled) {
        // The boxes are updated before the early return, so a tap on the mode already active still
        // leaves the pair consistent.
        binding.checkBox2.setChecked(!enabled);
        binding.checkBox.setChecked(enabled);

        if (enabled == LauncherPrefs.getInstance().isDarkMode()) {
            return;
        }
        // Row taps reach here even while the boxes are disabled, so picking a different mode turns
        // auto off and stores the manual choice.
        binding.s1.setChecked(false);
        LauncherPrefs.getInstance().setDarkModeSetting(enabled ? 1 : 0);
        EventBus.getDefault().post(new ActionEvent("action_change_darkmode"));
    }

    private void syncSwitches() {
        boolean isdarkMode = LauncherPrefs.getInstance().isDarkMode();
        binding.checkBox2.setChecked(!isdarkMode);
        binding.checkBox.setChecked(isdarkMode);
        binding.s1.setChecked(LauncherPrefs.getInstance().getDarkModeSetting() == 2);
        binding.checkBox.setEnabled(LauncherPrefs.getInstance().getDarkModeSetting() != 2);
        binding.checkBox2.setEnabled(LauncherPrefs.getInstance().getDarkModeSetting() != 2);
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (LauncherPrefs.getInstance().isDarkMode()) {
            this.binding.rlButton1.setBackgroundResource(R.drawable.bg_bottom_white_rounded);
            this.binding.divider.setBackgroundColor(ContextCompat.getColor(this, R.color.shadow_color));
        }
        // Re-syncing after the theme colours are applied keeps the controls in step with the
        // stored setting.
        syncSwitches();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initState();
        setupListeners();
    }
}
