package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.service.OverlayService;

import app.binding.SettingsBinding3;
import app.core.AppLauncher;
import app.core.LauncherPrefs;

import base.BaseActivity;

import util.AppPrefs;

/**
 * Settings of the floating touch button: on/off, the action of a tap, a double tap and a long
 * press (OverlayService.processAction reads them as getTouchAction(0/1/2); a double-tap action
 * of 0 also turns double-tap detection off), and whether the button keeps its place, animates
 * and snaps to the edge. Each change redraws the button with "ACTION_DRAW_TOUCH".
 */
public class SettingsTouch extends BaseActivity {
    /** Labels of the actions 0 to 9, in the order LauncherPrefs.getTouchActionLabel uses. */
    private static final int[] ACTION_LABELS = {2131887149, 2131887150, 2131887251, 2131887146, 2131887253,
            2131887252, 2131887141, 2131887245, 2131887247, 2131887244};

    private SettingsBinding3 binding;

    private void redraw() {
        OverlayService.startServiceExt(this, "ACTION_DRAW_TOUCH");
    }

    private void chooseAction(int slot, TextView label) {
        String[] labels = new String[ACTION_LABELS.length];
        for (int i = 0; i < labels.length; i++) labels[i] = getString(ACTION_LABELS[i]);
        AppLauncher.createDialogBuilder(this)
                .setSingleChoiceItems(labels, LauncherPrefs.getInstance().getTouchAction(slot), (dialog, which) -> {
                    LauncherPrefs.getInstance().setTouchAction(slot, which);
                    label.setText(LauncherPrefs.getInstance().getTouchActionLabel(slot));
                    redraw();
                    dialog.dismiss();
                })
                .create().show();
    }

    private void initListeners() {
        binding.headerLayout.setOnClickListener(click -> onBackPressed());
        binding.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPrefs.getInstance().putBoolean("touch_enabled", isChecked);
                redraw();
            }
        });
        binding.rowOne.setOnClickListener(click -> chooseAction(0, binding.textOne));
        binding.rowTwo.setOnClickListener(click -> chooseAction(1, binding.textTwo));
        binding.rowThree.setOnClickListener(click -> chooseAction(2, binding.textThree));
        binding.checkOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LauncherPrefs.getInstance().setTouchPositionSaved(isChecked);
            redraw();
        });
        binding.checkTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LauncherPrefs.getInstance().setTouchAnimationEnabled(isChecked);
            redraw();
        });
        binding.checkThree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LauncherPrefs.getInstance().setTouchEdgeSnapEnabled(isChecked);
            redraw();
        });
    }

    private void loadSettings() {
        binding.toggleSwitch.setChecked(AppPrefs.getInstance().isTouchEnabled());
        binding.textOne.setText(LauncherPrefs.getInstance().getTouchActionLabel(0));
        binding.textTwo.setText(LauncherPrefs.getInstance().getTouchActionLabel(1));
        binding.textThree.setText(LauncherPrefs.getInstance().getTouchActionLabel(2));
        // Remember the position, animate the move, snap to the edge.
        binding.checkOne.setChecked(LauncherPrefs.getInstance().isTouchPositionSaved());
        binding.checkTwo.setChecked(LauncherPrefs.getInstance().isTouchAnimationEnabled());
        binding.checkThree.setChecked(LauncherPrefs.getInstance().isTouchEdgeSnapEnabled());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Loaded before the listeners, so restoring the stored values redraws nothing.
        loadSettings();
        initListeners();
    }
}
