package event;

/**
 * Posted by the person page after a follow change made from an activity list, so that list updates
 * the row at position. follow is 1 for a follow, 0 for an unfollow.
 */
public class FollowFeedEvent {
    private int uid;
    private int position;
    private boolean from24Active;
    private boolean fromTotalActive;
    private int follow;
    private int beFollowed;
    private int userListHowLong;
    private int userListWho;

    public int getUid() {
        return uid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFrom24Active(boolean from24Active) {
        this.from24Active = from24Active;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public boolean isFollow() {
        return follow == 1;
    }

    public int getFollowState() {
        return follow;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public void setUserListHowLong(int userListHowLong) {
        this.userListHowLong = userListHowLong;
    }

    public void setUserListWho(int userListWho) {
        this.userListWho = userListWho;
    }
}
