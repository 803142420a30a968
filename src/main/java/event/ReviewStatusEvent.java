package event;

/**
 * The review status of the user's dating profile.
 */
public class ReviewStatusEvent {
    private final int status;

    public ReviewStatusEvent(int status) {
        this.status = status;
    }
}
