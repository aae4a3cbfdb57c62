/*
 * Single callback with no arguments; implementers run their action when onAction is invoked.
 */
package app.overlay.view;

public interface ActionCallback {
	void onAction();
}
