/*
 * Callback with no arguments; callers invoke unLock and implementers react to it.
 */
package app.overlay.view;

public interface UnlockCallback {
	void unLock();
}
