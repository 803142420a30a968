package event;

/**
 * The follow state (1 followed, 0 not) of the user uid changed.
 */
public class FollowStateEvent {
    private final int uid;
    private final int state;

    public FollowStateEvent(int uid, int state) {
        this.uid = uid;
        this.state = state;
    }
}
