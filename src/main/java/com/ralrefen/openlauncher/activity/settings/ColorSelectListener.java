package com.ralrefen.openlauncher.activity.settings;

import app.core.LauncherPrefs;

import color.ColorSlot;

import picker.ColorPickListener;

/**
 * Saves the picked colour as the last-page value and asks SettingsDesktop to redraw its swatches.
 */
class ColorSelectListener implements ColorPickListener {
    final SettingsDesktop activity;

    ColorSelectListener(SettingsDesktop _activity) {
        activity = _activity;
    }

    @Override
    public void onColorSelected(ColorSlot slot, boolean fromSystem) {
        LauncherPrefs.getInstance().setLastPage(slot.getValue());
        LauncherPrefs.getInstance().setHomeLocked(true);
        activity.updateViews();
    }
}
