package remarkevent;

/**
 * Posted after the user changed the remark name of another user.
 */
public class RemarkChangedEvent {
    private final String remarkName;

    public RemarkChangedEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
