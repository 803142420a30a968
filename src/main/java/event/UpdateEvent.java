package event;

/**
 * Asks the lists of the kind type to reload.
 */
public class UpdateEvent {
    private final int type;

    public UpdateEvent(int type) {
        this.type = type;
    }
}
