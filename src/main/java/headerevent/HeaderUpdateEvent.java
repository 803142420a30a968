package headerevent;

/**
 * Asks the person page header to show a new value for one of its items (type).
 */
public class HeaderUpdateEvent {
    private final int type;
    private final String value;

    public HeaderUpdateEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
