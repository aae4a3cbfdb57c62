/*
 * Callback given to the lock screen tutorial hint, holding the SettingsLockScreen that showed it.
 */
package com.ralrefen.openlauncher.activity.settings;

import app.overlay.view.OverlayCallback;

class TutorialCallback implements OverlayCallback {


	final SettingsLockScreen lockScreen;

	TutorialCallback(SettingsLockScreen settingsLockScreen) {
		lockScreen = settingsLockScreen;
	}

	@Override
	public void onAction() {
	}
}
