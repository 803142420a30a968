package event;

/**
 * Posted when the user followed (1) or unfollowed (0) someone; needHandle tells the person page
 * whether it still has to update itself.
 */
public class FollowChangedEvent {
    private final String uid;
    private final int followStatus;
    private final boolean needHandle;

    public FollowChangedEvent(String uid, int followStatus, boolean needHandle) {
        this.uid = uid;
        this.followStatus = followStatus;
        this.needHandle = needHandle;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public boolean isNeedHandle() {
        return needHandle;
    }
}
