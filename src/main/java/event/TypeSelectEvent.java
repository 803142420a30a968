package event;

/**
 * The theme type picked on a forum board.
 */
public class TypeSelectEvent {
    private final int typeId;

    public TypeSelectEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
