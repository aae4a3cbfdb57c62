package com.ralrefen.openlauncher.activity.settings;

import app.core.LauncherPrefs;

import com.skydoves.colorpickerview.ColorEnvelope;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * Saves the picked colour as the label colour and asks SettingsDesktop to redraw its swatches.
 */
class ColorSelectListener implements ColorEnvelopeListener {
    final SettingsDesktop activity;

    ColorSelectListener(SettingsDesktop _activity) {
        activity = _activity;
    }

    @Override
    public void onColorSelected(ColorEnvelope slot, boolean fromSystem) {
        LauncherPrefs.getInstance().setLabelColor(slot.getColor());
        LauncherPrefs.getInstance().setHomeRestartPending(true);
        activity.updateViews();
    }
}
