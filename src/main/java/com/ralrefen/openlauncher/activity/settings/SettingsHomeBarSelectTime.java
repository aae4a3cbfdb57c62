/*
 * Marks the stored home bar hide time by making one icon visible, then wires the five option rows
 * and a back row. SettingsHomeBar opens this screen with startActivityForResult and updates its
 * footer from the pref when the screen closes.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.ScrollMenuBinding;
import app.core.LauncherPrefs;

import base.BaseActivity;

/**
 * Chooser for the home-bar hide time, 0 to 4. Each option stores its value and finishes, and the
 * caller reads the pref back.
 */
public class SettingsHomeBarSelectTime extends BaseActivity {

	
	private ScrollMenuBinding	binding;
	
	private void initListeners() {
		binding.firstRow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Going back writes no pref, so the stored time and the caller's footer stay as
				// they were.
				onBackPressed();
			}
		});
		
		findViewById(2131363276).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The number written here is the value SettingsHomeBar switches on to choose its
				// footer text, so a row's value and that mapping must change together.
				LauncherPrefs.getInstance().setHomeBarHideTime(0);
				finish();
			}
		});
		
		findViewById(2131363279).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LauncherPrefs.getInstance().setHomeBarHideTime(1);
				finish();
			}
		});
		
		findViewById(2131363277).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LauncherPrefs.getInstance().setHomeBarHideTime(2);
				finish();
			}
		});
		
		findViewById(2131363278).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LauncherPrefs.getInstance().setHomeBarHideTime(3);
				finish();
			}
		});
		
		findViewById(2131363280).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LauncherPrefs.getInstance().setHomeBarHideTime(4);
				finish();
			}
		});
	}
	
	private void showCurrentSelection() {
		// Times 1 and 2 map to iconFour and iconTwo, not to icons in their numeric order. Only
		// the matching icon is shown. A value outside 0 to 4 marks nothing.
		switch (LauncherPrefs.getInstance().getHomeBarHideTime()) {
			case 0:
				binding.iconOne.setVisibility(View.VISIBLE);
				break;
			case 1:
				binding.iconFour.setVisibility(View.VISIBLE);
				break;
			case 2:
				binding.iconTwo.setVisibility(View.VISIBLE);
				break;
			case 3:
				binding.iconThree.setVisibility(View.VISIBLE);
				break;
			case 4:
				binding.iconFive.setVisibility(View.VISIBLE);
				break;
		}
	}
	
	@Override
	public void applyTheme() {
		super.applyTheme();
		if (LauncherPrefs.getInstance().isDarkMode()) {
			// In dark mode this view takes the theme background colour.
			findViewById(2131362723).setBackgroundColor(getThemeBackgroundColor());
		}
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ScrollMenuBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The marker is set only once, in onCreate; every option finishes the activity, so it
		// never has to move after a choice.
		showCurrentSelection();
		initListeners();
	}
}
