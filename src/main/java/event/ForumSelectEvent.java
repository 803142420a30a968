/*
 * An immutable event carrying the picked board's fid and name plus the chosen theme type, all
 * fixed at construction and read through getters.
 */
package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/**
 * The forum board the user picked for a new post.
 */
public class ForumSelectEvent {
    private final String fid;
    private final String forumName;
    private final ThemeTypeEntity themeTypeEntity;

    /**
     * There are no null checks; values are stored as given.
     */
    public ForumSelectEvent(String fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
