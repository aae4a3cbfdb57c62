/*
 * Lock screen settings: switches for the lock screen and for the lock code, rows that open the PIN
 * and pattern setup screens, and two checkboxes that show which code type is stored. loadSettings
 * runs in onResume rather than onCreate, so the checkboxes reflect whatever a setup screen saved
 * when the user returns. When the activity is started with the "tutorial" extra set to true, it
 * posts a hint beside the lock screen switch one second after creation, and onDestroy removes any
 * post still pending.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.service.OverlayService;
import com.alnolor.base.dao.BaseTypeface;

import app.binding.SettingsBinding;
import app.core.LauncherPrefs;

import util.ViewUtils;

import base.BaseActivity;

public class SettingsLockScreen extends BaseActivity {

	
	private SettingsBinding	binding;
	/**
	 * Set from the intent's "tutorial" extra in onCreate; stays false when the intent carries no
	 * extras.
	 */
	private boolean					showTutorial	= false;
	
	/**
	 * Built with the no-argument constructor on the thread that creates the activity, so the
	 * delayed hint runs on the main thread.
	 */
	private final Handler			tutorialHandler	= new Handler();
	
	private void initListeners() {
		binding.container.setOnClickListener(click -> onBackPressed());
		
		binding.rowTwo.setOnClickListener(click -> {
			// The row only flips the switch; the switch's listener does the saving.
			binding.lockScreenSwitch.setChecked(!binding.lockScreenSwitch.isChecked());
		});
		binding.lockScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// loadSettings calls setChecked after this listener is attached, so restoring a
				// stored true on resume also passes through here and writes the same value back.
				LauncherPrefs.getInstance().setLockScreenEnabled(isChecked);
				if (!isChecked) {
					OverlayService overlayService = OverlayService.overlayService;
					// The static service reference is null when no service instance is set; then
					// only the pref changes.
					if (overlayService != null) overlayService.unLockScreen();
				}
			}
		});
		
		binding.rowFive.setOnClickListener(click -> {
			binding.hiddenAppsSwitch.setChecked(!binding.hiddenAppsSwitch.isChecked());
		});
		
		binding.hiddenAppsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				LauncherPrefs.getInstance().setLockCodeEnabled(isChecked);
			}
		});
		
		// rowThree and vibratePress both open PIN setup, and rowFour and vibratePlatter both open
		// pattern setup.
		binding.rowThree.setOnClickListener(click -> startActivity(new Intent(SettingsLockScreen.this, SettingsPINActivity.class)));
		
		// A click toggles the checkbox visibly, but onResume resets it from getLockCodeType when the
		// setup screen returns.
		binding.vibratePress.setOnClickListener(
				click -> startActivity(new Intent(SettingsLockScreen.this, SettingsPINActivity.class)));
		
		// Click row_four
		binding.rowFour.setOnClickListener(
				click -> startActivity(new Intent(SettingsLockScreen.this, SettingsPatternActivity.class)));
		
		binding.vibratePlatter.setOnClickListener(
				click -> startActivity(new Intent(SettingsLockScreen.this, SettingsPatternActivity.class)));
	}
	
	private void initTypefaces() {
		binding.vibratePress.setTypeface(BaseTypeface.getRegular());
		binding.vibratePlatter.setTypeface(BaseTypeface.getRegular());
	}
	
	private void showTutorialHint() {
		int[] location = new int[2];
		// The location is read in a post delayed from onPostCreate, after the first layout pass
		// has normally placed the switch.
		binding.lockScreenSwitch.getLocationOnScreen(location);
		location[0] += ViewUtils.dpToPx(this, 13);
		location[1] -= ViewUtils.dpToPx(this, 16);
		
		Drawable drawable = getResources().getDrawable(2131231224);
		
		binding.screenTutorial.showHint(drawable, getString(2131886363), "settings_ls", new int[] {
				ViewUtils.dpToPx(this, 26), ViewUtils.dpToPx(this, 26)
		}, location, new TutorialCallback(this));
	}
	
	private void loadSettings() {
		binding.lockScreenSwitch.setChecked(LauncherPrefs.getInstance().isLockScreenEnabled());
		binding.hiddenAppsSwitch.setChecked(LauncherPrefs.getInstance().isLockCodeEnabled());
		
		// Type 0 checks the PIN box, 1 checks the pattern box and -1 clears both; any other value
		// leaves both checkboxes as they were.
		switch (LauncherPrefs.getInstance().getLockCodeType()) {
			case 0:
				binding.vibratePress.setChecked(true);
				binding.vibratePlatter.setChecked(false);
				break;
			case 1:
				binding.vibratePress.setChecked(false);
				binding.vibratePlatter.setChecked(true);
				break;
			case -1:
				binding.vibratePress.setChecked(false);
				binding.vibratePlatter.setChecked(false);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void applyTheme() {
		super.applyTheme();
		if (LauncherPrefs.getInstance().isDarkMode()) {
			// In dark mode both checkbox labels take the theme text colour.
			binding.vibratePlatter.setTextColor(getThemeTextColor());
			binding.vibratePress.setTextColor(getThemeTextColor());
		}
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SettingsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		try {
			// getExtras returns null when the intent has no extras; the catch covers that case and
			// leaves showTutorial false.
			showTutorial = getIntent().getExtras().getBoolean("tutorial", false);
		} catch (Exception ignored) {
		}
		
		initTypefaces();
		initListeners();
		
	}
	
	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (showTutorial) {
			// The hint appears 1000 ms after onPostCreate rather than right away.
			tutorialHandler.postDelayed(this::showTutorialHint, 1000);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadSettings();
	}
	
	@Override
	protected void onDestroy() {
		// Removes the pending hint so it cannot run against the views of a destroyed activity.
		tutorialHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
}
