package state;

/**
 * App-wide state read by views; mode 2 means warning.
 */
public class AppState {
    public static int mode;
}
