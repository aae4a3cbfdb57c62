/*
 * Callback that receives a horizontal and a vertical float offset.
 */
package app.overlay.view;

public interface OffsetCallback {
	void onOffset(float offsetX, float offsetY);
}
