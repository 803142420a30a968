/*
 * Holds a whole post draft (target plate and category ids, title, content blocks, cover choice,
 * music, location, visibility and two file lists) and decides whether it may be published.
 * judgeIsPublishEnable defers to unablePublishTip. unablePublishTip checks the plate, then the
 * title, then a required category, then the content, and returns the first failing prompt, so the
 * user sees one problem at a time.
 */
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Forum post being written; stored as JSON in drafts.
 * show_range: "0" everyone, "1" followers, "2" only me, "3" paid; show_type -1 means no cover chosen.
 */
public class PublishForumPageData implements Serializable {
    public int target_type;
    public int target_id;
    public int target_fid;
    public int target_sid;
    public String forum_name;
    public ThemeTypeEntity themeTypeEntity;
    public String title;
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public List<CommonAttachEntity> attaches;
    public int show_type = -1;
    public String summary;
    public Music music = new Music();
    public String address;
    public String latitude;
    public String longitude;
    public String show_range = "0";
    public List<FileEntity> uploadFiles = new ArrayList<>();
    public List<FileEntity> fujianFiles = new ArrayList<>();

    /**
     * Maps show_range to its display label; any value other than "1", "2" or "3", "0" included,
     * gets the public label. show_range must not be null here, since a switch on a null String
     * throws.
     */
    public String getShow_range_Name() {
        switch (show_range) {
            case "1":
                return "粉丝可见";
            case "2":
                return "仅自己可见";
            case "3":
                return "付费可见";
            default:
                return "公开";
        }
    }

    /**
     * True exactly when unablePublishTip returns "".
     */
    public boolean judgeIsPublishEnable(int from) {
        return unablePublishTip(from).isEmpty();
    }

    /**
     * Why the post cannot be previewed or published yet, or "" when it can.
     */
    public String unablePublishTip(int from) {
        if (target_fid <= 0) {
            return "请选择版块";
        }
        if (title == null || title.trim().isEmpty()) {
            return "请输入标题";
        }
        // Asks for a category only when the plate's theme type exists and has required == 1; a
        // target_sid of 0 or below counts as none chosen.
        if (themeTypeEntity != null && themeTypeEntity.required == 1 && target_sid <= 0) {
            return "请选择分类";
        }
        // The first block with non-blank text or at least one attachment makes the draft valid. An
        // empty items_data, or blocks that are all blank, fall through to the content prompt.
        // Example: blocks ["  " with no attaches, "" with one image] pass on the second block.
        for (ForumItemEntity item : items_data) {
            if ((item.content != null && !item.content.trim().isEmpty()) || (item.attaches != null && item.attaches.size() > 0)) {
                return "";
            }
        }
        return "请输入内容";
    }

    public static class Music implements Serializable {
        public String url;
    }
}
