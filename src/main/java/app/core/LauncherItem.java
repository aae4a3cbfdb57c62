package app.core;

/**
 * An item that StatusBar.attachRecorderItem hands to the status-bar recorder view. No caller uses
 * any member of it.
 */
public interface LauncherItem {
}
