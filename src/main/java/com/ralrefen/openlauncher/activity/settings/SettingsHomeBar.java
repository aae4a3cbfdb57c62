/*
 * Edits the home bar settings: an on/off switch, three mutually exclusive mode checkboxes for
 * modes 0, 1 and 2, two more options, and a hide time chosen on SettingsHomeBarSelectTime.
 * loadSettings copies the stored values into the views before initListeners attaches any listener,
 * so setting the initial checked states neither rewrites prefs nor restarts the overlay. After
 * that, each change is written to LauncherPrefs at once, and changes that affect drawing also send
 * ACTION_DRAW_HOME_BAR to OverlayService. The hide time is shown as footer text and is refreshed
 * in onActivityResult when the chooser closes.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.service.OverlayService;

import app.binding.SettingsPanelBinding;
import app.core.LauncherPrefs;

import base.BaseActivity;

public class SettingsHomeBar extends BaseActivity {

	
	private SettingsPanelBinding	binding;
	
	private void initListeners() {
		// Tapping this layout acts as the back action.
		binding.optionsLayout.setOnClickListener(onClick -> onBackPressed());
		
		binding.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The pref is written before the service is started, so the stored value is
				// already current when the redraw request is sent.
				LauncherPrefs.getInstance().setHomeBarEnabled(isChecked);
				OverlayService.startServiceExt(SettingsHomeBar.this, "ACTION_DRAW_HOME_BAR");
			}
		});
		
		binding.itemSix.setOnClickListener(click -> {
			// The row only flips the checkbox; saving happens in checkFive's listener, so a row
			// tap and a direct checkbox tap take the same path.
			binding.checkFive.setChecked(!binding.checkFive.isChecked());
		});
		
		binding.checkFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unlike the other options, this change does not send a redraw request to the
				// overlay service.
				LauncherPrefs.getInstance().setRecentPageEnabled(isChecked);
			}
		});
		
		binding.itemTwo.setOnClickListener(click -> {
			// Same pattern as the row above: the row toggles checkOne, and checkOne's listener
			// saves the value and requests a redraw.
			binding.checkOne.setChecked(!binding.checkOne.isChecked());
		});
		
		binding.checkOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				LauncherPrefs.getInstance().setShowRecent(isChecked);
				OverlayService.startServiceExt(SettingsHomeBar.this, "ACTION_DRAW_HOME_BAR");
			}
		});
		
		// Request code 1234 is the value onActivityResult checks before it refreshes the footer.
		findViewById(2131361951).setOnClickListener(
				click -> startActivityForResult(new Intent(SettingsHomeBar.this, SettingsHomeBarSelectTime.class), 1234));
		
		binding.itemThree.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// checkTwo, checkThree and checkFour form a radio group for home-bar modes 0, 1
				// and 2. Exactly one stays checked.
				if (binding.checkTwo.isChecked()) { // This one is already checked
				}
				else {
					// A row tap acts only when its mode is not already selected, so repeated taps
					// neither rewrite the pref nor send another redraw.
					binding.checkTwo.setChecked(true);
					LauncherPrefs.getInstance().setHomeBarMode(0);
					binding.checkThree.setChecked(false);// deselect the other one
					binding.checkFour.setChecked(false);// deselect the next one
					OverlayService.startServiceExt(SettingsHomeBar.this, "ACTION_DRAW_HOME_BAR");
				}
			}
		});
		
		binding.checkTwo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The click has already toggled the checkbox. If it is now checked, mode 0 is
				// applied. If the click unchecked the selected box, it is checked again, so one
				// mode always stays selected. Example: tapping checkTwo while it is checked flips
				// it to false, and the else branch sets it back to true without saving or
				// redrawing.
				if (binding.checkTwo.isChecked()) {
					LauncherPrefs.getInstance().setHomeBarMode(0);
					binding.checkThree.setChecked(false);// deselect the other one
					binding.checkFour.setChecked(false);// deselect the next one
					OverlayService.startServiceExt(SettingsHomeBar.this, "ACTION_DRAW_HOME_BAR");
				}
				else {
					binding.checkTwo.setChecked(true);
				}
			}
		});
		
		binding.itemFour.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (binding.checkThree.isChecked()) { // This one is already checked
				}
				else {
					binding.checkThree.setChecked(true);
					LauncherPrefs.getInstance().setHomeBarMode(1);
					binding.checkTwo.setChecked(false);// deselect the other one
					binding.checkFour.setChecked(false); // deselect the next one
					OverlayService.startServiceExt(SettingsHomeBar.this, "ACTION_DRAW_HOME_BAR");
				}
			}
		});
		
		binding.checkThree.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Same handling as checkTwo, for mode 1.
				if (binding.checkThree.isChecked()) {
					LauncherPrefs.getInstance().setHomeBarMode(1);
					binding.checkTwo.setChecked(false);// deselect the other one
					binding.checkFour.setChecked(false);// deselect the next one
					OverlayService.startServiceExt(SettingsHomeBar.this, "ACTION_DRAW_HOME_BAR");
				}
				else {
					binding.checkThree.setChecked(true);
				}
			}
		});
		
		binding.itemFive.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (binding.checkFour.isChecked()) { // This one is already checked
				}
				else {
					binding.checkFour.setChecked(true);
					LauncherPrefs.getInstance().setHomeBarMode(2);
					binding.checkTwo.setChecked(false);// deselect the other one
					binding.checkThree.setChecked(false);// deselect the next one
					OverlayService.startServiceExt(SettingsHomeBar.this, "ACTION_DRAW_HOME_BAR");
				}
			}
		});
		
		binding.checkFour.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Same handling as checkTwo, for mode 2.
				if (binding.checkFour.isChecked()) {
					LauncherPrefs.getInstance().setHomeBarMode(2);
					binding.checkTwo.setChecked(false);// deselect the other one
					binding.checkThree.setChecked(false);// deselect the next one
					OverlayService.startServiceExt(SettingsHomeBar.this, "ACTION_DRAW_HOME_BAR");
				}
				else {
					binding.checkFour.setChecked(true);
				}
			}
		});
	}
	
	private void loadSettings() {
		// Any mode other than 0 or 1 is shown as the third option.
		if (LauncherPrefs.getInstance().getHomeBarMode() == 0) {
			binding.checkTwo.setChecked(true);
			binding.checkThree.setChecked(false);
			binding.checkFour.setChecked(false);
		}
		else if (LauncherPrefs.getInstance().getHomeBarMode() == 1) {
			binding.checkTwo.setChecked(false);
			binding.checkThree.setChecked(true);
			binding.checkFour.setChecked(false);
		}
		else {
			binding.checkTwo.setChecked(false);
			binding.checkThree.setChecked(false);
			binding.checkFour.setChecked(true);
		}
		
		binding.toggleSwitch.setChecked(LauncherPrefs.getInstance().isHomeBarEnabled());
		binding.checkFive.setChecked(LauncherPrefs.getInstance().isRecentPageEnabled());
		binding.checkOne.setChecked(LauncherPrefs.getInstance().isShowRecent());
		
		// For times outside 0 to 4, the footer text is left unchanged.
		switch (LauncherPrefs.getInstance().getHomeBarHideTime()) {
			case 0:
				// Hide times 0 to 4 map to these five strings; onActivityResult repeats the same
				// mapping, so the two switches must be changed together.
				binding.footerOne.setText(getString(2131887054));
				break;
			case 1:
				binding.footerOne.setText(getString(2131887057));
				break;
			case 2:
				binding.footerOne.setText(getString(2131887055));
				break;
			case 3:
				binding.footerOne.setText(getString(2131887056));
				break;
			case 4:
				binding.footerOne.setText(getString(2131887058));
				break;
		}
	}
	
	@Override
	public void applyTheme() {
		super.applyTheme();
		// In dark mode the three cards take the theme background colour; otherwise they keep the
		// colours from the layout.
		if (LauncherPrefs.getInstance().isDarkMode()) {
			((CardView) findViewById(2131362203)).setCardBackgroundColor(getThemeBackgroundColor());
			((CardView) findViewById(2131362204)).setCardBackgroundColor(getThemeBackgroundColor());
			((CardView) findViewById(2131362205)).setCardBackgroundColor(getThemeBackgroundColor());
		}
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SettingsPanelBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Must come before initListeners; otherwise restoring the stored states would fire the
		// listeners, rewrite prefs and redraw the bar.
		loadSettings();
		initListeners();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is ignored. SettingsHomeBarSelectTime finishes without setting a result, so
		// the time is re-read from prefs.
		if (requestCode == 1234) {
			if (binding != null) {
				switch (LauncherPrefs.getInstance().getHomeBarHideTime()) {
					case 0:
						binding.footerOne.setText(getString(2131887054));
						break;
					case 1:
						binding.footerOne.setText(getString(2131887057));
						break;
					case 2:
						binding.footerOne.setText(getString(2131887055));
						break;
					case 3:
						binding.footerOne.setText(getString(2131887056));
						break;
					case 4:
						binding.footerOne.setText(getString(2131887058));
						break;
				}
			}
		}
	}
	
}
