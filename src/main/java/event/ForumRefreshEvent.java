package event;

/**
 * Asks the post list of a forum board's tab to reload (typeId: the id of the tab).
 */
public class ForumRefreshEvent {
    private int typeId;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
