package event;

/**
 * Asks a forum board to hide (0) or show (1) its publish button.
 */
public class PublishVisibilityEvent {
    private final int state;

    public PublishVisibilityEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
