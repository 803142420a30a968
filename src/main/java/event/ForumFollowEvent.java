/*
 * A mutable event: the poster fills in the followed board's id, name and logo and the new status
 * through setters before posting it.
 */
package event;

/**
 * Posted after a forum board was followed (1) or unfollowed (0).
 */
public class ForumFollowEvent {
    private int followStatus;
    private boolean fromAllPlat;
    private int fid;
    private String name;
    private String logo;
    /**
     * Starts at -1, so it stays -1 unless a setter gives it an index.
     */
    private int childPlatIndex = -1;

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
