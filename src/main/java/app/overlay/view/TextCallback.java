/*
 * Callback that receives one string through onText; the implementer handles null.
 */
package app.overlay.view;

public interface TextCallback {
	void onText(String txt);
}
