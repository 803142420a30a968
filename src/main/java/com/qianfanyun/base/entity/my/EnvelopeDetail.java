/*
 * Holds everything the red packet detail screen shows: status and packet name, the cover with its
 * custom_cover flag, the brand block, the award texts or a coupon, a story with a title, text and
 * images, and a footer with a link. All fields are read through getters, and there are no setters.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.CouponBean;
import java.io.Serializable;
import java.util.List;

/**
 * Received red packet, shown on its detail screen (status 7: expired).
 */
public class EnvelopeDetail implements Serializable {
    /**
     * Only 7, the expired state, has a meaning given here; no other value is interpreted in this
     * class.
     */
    public int status;
    public String packetName;
    public String cover;
    public int custom_cover;
    public String brand_name;
    public String brand_logo;
    public String brand_desc;
    /**
     * The award name comes in parts (name, unit and middle text) plus a sub name and a
     * description; award_empty_notice is a separate text.
     */
    public String award_name;
    public String award_name_unit;
    public String award_name_middle;
    public String award_sub_name;
    public String award_desc;
    public String award_empty_notice;
    /**
     * The coupon award as a CouponBean; null when the reply has none.
     */
    public CouponBean award_coupon;
    /**
     * story_type is a number for the story block, and story_items are its images.
     */
    public int story_type;
    public String story_title;
    public String story_desc;
    public List<MyImage> story_items;
    public String foot;
    public String link;

    public int getStatus() {
        return status;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getCover() {
        return cover;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getAward_name() {
        return award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public CouponBean getAward_coupon() {
        return award_coupon;
    }

    public int getStory_type() {
        return story_type;
    }

    public String getStory_title() {
        return story_title;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public List<MyImage> getStory_items() {
        return story_items;
    }

    public String getFoot() {
        return foot;
    }

    public String getLink() {
        return link;
    }

    /**
     * A story image holding just its url, with no getter.
     */
    public static class MyImage implements Serializable {
        public String url;
    }
}
