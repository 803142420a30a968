/*
 * Holds one detail item as a flat set of public fields with getters, so the object, its nested
 * Share, Location and Retweet parts and its user and topic lists travel as one Serializable value.
 * Only like_num, is_liked, reply_num, is_collected, expand and fullVideo have setters; other
 * fields change, if at all, through the public fields. likeEnable is the only method that derives
 * a value, from status.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One pai (short post) in detail, or a post shown the same way (target_type 1 post, 2 pai).
 * expand and fullVideo are local display state.
 */
public class PaiNewDetailEntity implements Serializable {
    public int id;
    public int type;
    public int status;
    public int view_style;
    public int target_id;
    public int target_type;
    public int forum_id;
    public int from;
    public CommonUserEntity author;
    public String content;
    public List<CommonAttachEntity> attaches;
    /**
     * tags and topics share the TopicEntity.DataEntity type; each entry carries only a name and a
     * direct string.
     */
    public List<TopicEntity.DataEntity> tags;
    public List<TopicEntity.DataEntity> topics;
    public String address;
    /**
     * Coordinates are held twice, here as strings and again in location.lat and location.lng;
     * nothing in this class keeps the two in step.
     */
    public String latitude;
    public String longitude;
    public Location location;
    public String ip_location;
    public int like_num;
    public int is_liked;
    /**
     * Starts as an empty list, so getLiked_users returns non-null unless null is written into the
     * field; attaches, tags, topics and reward_list have no such default and start null.
     */
    public List<CommonUserEntity> liked_users = new ArrayList<>();
    public int reply_num;
    public int reply_ban;
    public String reply_url;
    public int reply_anonymous_type;
    public int is_collected;
    public Share share;
    public Retweet retweet;
    /**
     * Typed as PaiRedPackageEntity; has_package is a separate int and is not derived from this
     * object here.
     */
    public PaiRedPackageEntity redpackage;
    public int has_package;
    public int reward_mode;
    public String reward_str;
    public List<CommonUserEntity> reward_list;
    public String link_url;
    public String link_icon;
    public String link_text;
    /**
     * Has no setter, so it is filled by writing the public field directly.
     */
    public GdtAdEntity gdtAdEntity;
    /**
     * Both start false and change through setExpand and setFullVideo; being non-transient, they
     * are kept when the object is serialized.
     */
    public boolean expand;
    public boolean fullVideo;

    /**
     * Returns true only when status is exactly 1; every other value, including the default 0,
     * gives false. Example: status 1 gives true, status 0 or 2 gives false.
     */
    public boolean likeEnable() {
        return status == 1;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getView_style() {
        return view_style;
    }

    public int getTarget_id() {
        return target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public int getFrom() {
        return from;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Location getLocation() {
        return location;
    }

    public String getIp_location() {
        return ip_location;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * Setting like_num does not touch is_liked or liked_users; a caller that changes one must
     * update the others itself.
     */
    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public List<CommonUserEntity> getLiked_users() {
        return liked_users;
    }

    public int getReply_num() {
        return reply_num;
    }

    /**
     * reply_num is an int here, while PaiReplyEntity keeps its own reply_num as a String.
     */
    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getReply_ban() {
        return reply_ban;
    }

    public String getReply_url() {
        return reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public Share getShare() {
        return share;
    }

    public Retweet getRetweet() {
        return retweet;
    }

    public PaiRedPackageEntity getRedpackage() {
        return redpackage;
    }

    public int getHas_package() {
        return has_package;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public String getReward_str() {
        return reward_str;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    /**
     * Serializable so that serializing the outer entity can write this field; a non-serializable
     * nested type would make the write throw NotSerializableException.
     */
    public static class Share implements Serializable {
        public String title;
        public String content;
        public String url;
        public String image;
        public String direct;
        public int share_help_num;
        /**
         * Reuses the nested type from ShareEntity, so both share payloads carry the same WxParams
         * type.
         */
        public ShareEntity.WxParams wxMiniProgram;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getDirect() {
            return direct;
        }

        public int getShare_help_num() {
            return share_help_num;
        }

        public ShareEntity.WxParams getWxMiniProgram() {
            return wxMiniProgram;
        }
    }

    /**
     * string, lat and lng are all text; no parsing to numbers happens in this class.
     */
    public static class Location implements Serializable {
        public String string;
        public String lat;
        public String lng;

        public String getString() {
            return string;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    /**
     * Only post_type is kept from the retweeted item.
     */
    public static class Retweet implements Serializable {
        public int post_type;

        public int getPost_type() {
            return post_type;
        }
    }
}
