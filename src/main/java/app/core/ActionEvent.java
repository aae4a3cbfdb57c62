package app.core;

/**
 * EventBus message between the launcher's screens and OverlayService: an action name with an
 * optional visibility and a delay in milliseconds (some actions read the delay as an argument).
 */
public class ActionEvent {
    private final String action;
    private boolean visible;
    private int delay;

    public ActionEvent(String action) {
        this.action = action;
    }

    public ActionEvent(String action, boolean visible) {
        this.action = action;
        this.visible = visible;
    }

    public ActionEvent(String action, int delay) {
        this.action = action;
        this.delay = delay;
    }

    public ActionEvent(String action, boolean visible, int delay) {
        this.action = action;
        this.visible = visible;
        this.delay = delay;
    }

    public String getAction() {
        return action;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getDelay() {
        return delay;
    }
}
