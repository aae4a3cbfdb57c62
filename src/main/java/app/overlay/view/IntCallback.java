/*
 * Callback that receives a single int value through onValue.
 */
package app.overlay.view;

public interface IntCallback {
	void onValue(int value);
}
