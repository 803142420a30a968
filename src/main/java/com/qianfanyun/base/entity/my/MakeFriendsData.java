/*
 * Holds a user's dating profile as the viewer sees it: join, friend, privacy, review and vip
 * flags; profile values in UserInfo with per-field ints in UserInfoStatus; auth tags, photos,
 * declaration, voice intro, tags and distance. UserInfo and UserInfoStatus pair up by field name;
 * for example, UserInfo.job goes with UserInfoStatus.job. Liker, ListOptionsEntity and
 * OptionsEntity are nested types defined alongside these. Only OptionsEntity has setters, so an
 * option can be edited in place.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * Dating profile of a user as seen by the viewer.
 */
public class MakeFriendsData implements Serializable {
    /**
     * join_status and join_status_me are separate fields; review_status_me uses the same _me
     * suffix.
     */
    public int join_status;
    public int join_status_me;
    public int is_friend;
    public int privacy_status;
    public int review_status_me;
    public int admin_need_vip;
    public int is_meet_vip;
    /**
     * Despite its name, list is a single UserInfo object, not a list.
     */
    public UserInfo list;
    /**
     * Has an int for constellation, weight, education, job, income, house, car and marital_status;
     * gender, age and height, which UserInfo has, get no entry.
     */
    public UserInfoStatus list_visible;
    public UserTagEntity auths;
    /**
     * photos_num is a separate count from the reply; it is not derived from photos.size().
     */
    public List<PhotoInfoEntity> photos;
    public int photos_num;
    public String declaration;
    /**
     * Starts as an empty AudioInfoEntity, so getAudio() on a newly built object is non-null, with
     * url null and attach_time 0.
     */
    public AudioInfoEntity audio = new AudioInfoEntity();
    public List<TagsData> tags;
    public String distance;

    public int getJoin_status() {
        return join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public UserInfo getList() {
        return list;
    }

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public UserTagEntity getAuths() {
        return auths;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public String getDeclaration() {
        return declaration;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Profile values, all kept as strings, including age, height and weight.
     */
    public static class UserInfo implements Serializable {
        public String gender;
        public String age;
        public String constellation;
        public String height;
        public String weight;
        public String education;
        public String job;
        public String income;
        public String house;
        public String car;
        public String marital_status;

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getEducation() {
            return education;
        }

        public String getJob() {
            return job;
        }

        public String getIncome() {
            return income;
        }

        public String getHouse() {
            return house;
        }

        public String getCar() {
            return car;
        }

        public String getMarital_status() {
            return marital_status;
        }
    }

    /**
     * One int per field, matched to UserInfo by name.
     */
    public static class UserInfoStatus implements Serializable {
        public int constellation;
        public int weight;
        public int education;
        public int job;
        public int income;
        public int house;
        public int car;
        public int marital_status;

        public int getConstellation() {
            return constellation;
        }

        public int getWeight() {
            return weight;
        }

        public int getEducation() {
            return education;
        }

        public int getJob() {
            return job;
        }

        public int getIncome() {
            return income;
        }

        public int getHouse() {
            return house;
        }

        public int getCar() {
            return car;
        }

        public int getMarital_status() {
            return marital_status;
        }
    }

    /**
     * One liker, with liked_times kept as a string.
     */
    public static class Liker implements Serializable {
        public String avatar;
        public String user_name;
        public String liked_times;

        public String getAvatar() {
            return avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getLiked_times() {
            return liked_times;
        }
    }

    /**
     * A named group of options with a description; options is null when absent.
     */
    public static class ListOptionsEntity implements Serializable {
        public String name;
        public String desc;
        public List<OptionsEntity> options;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }
    }

    /**
     * name, desc and enable have setters, so the option can be changed in place, while text is
     * read-only; enable is an int flag.
     */
    public static class OptionsEntity implements Serializable {
        public String name;
        public String desc;
        public String text;
        public int enable;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getText() {
            return text;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
