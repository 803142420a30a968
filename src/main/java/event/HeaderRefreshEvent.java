package event;

/**
 * Asks the person page to show its header in another style.
 */
public class HeaderRefreshEvent {
    private final int type;

    public HeaderRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
