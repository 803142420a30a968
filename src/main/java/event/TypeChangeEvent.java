package event;

/**
 * A theme type picked in a theme list; tag tells which list.
 */
public class TypeChangeEvent {
    private int typeId;
    private String tag;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTag() {
        return tag;
    }
}
