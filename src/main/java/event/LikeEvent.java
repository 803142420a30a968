package event;

/**
 * Posted after a post was liked (isLiked 1) or unliked, with its position in the list it came from.
 */
public class LikeEvent {
    private final int position;
    private final int isLiked;
    private boolean fromHotFragment;

    public LikeEvent(int position, int isLiked) {
        this.position = position;
        this.isLiked = isLiked;
    }

    public void setFromHotFragment(boolean fromHotFragment) {
        this.fromHotFragment = fromHotFragment;
    }
}
