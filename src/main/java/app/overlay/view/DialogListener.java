/*
 * Callback for the three clickable texts of DialogView.
 */
package app.overlay.view;

public interface DialogListener {
	void onPrimaryClick();

	void onThirdClick();

	void onSecondaryClick();
}
