package event;

/**
 * Posted by the person page after a follow change made from a like list, so that list updates the
 * row at position.
 */
public class FollowNotifyEvent {
    private int position;
    private int follow;
    private boolean fromZan;
    private int beFollowed;
    private int userListHowLong;
    private int userListWho;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setFromZan(boolean fromZan) {
        this.fromZan = fromZan;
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
