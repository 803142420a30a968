/*
 * Models the user home page reply. ret and text carry the outcome, and data holds the module lists
 * (top, head, feed), the user's own fields and an ExtItemEntity. ExtItemEntity repeats the follow
 * and blacklist flags beside the user's basic info, remark name, account flags, privacy settings,
 * share data and tabs. On a blocked reply (ret 10006) only data's user fields are filled, so ext
 * and the module lists may then be null.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * User home page. On a blocked page (ret 10006) data holds only the user fields.
 */
public class CompanyActivityEntity implements Serializable {
    public DataEntity data;
    /**
     * The outcome code, with text accompanying it; 10006 marks the blocked page.
     */
    public int ret;
    public String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    /**
     * Unlike ModuleDataEntity.DataEntity, feed has no initial empty list, and there is no foot
     * list or cursors.
     */
    public static class DataEntity implements Serializable {
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public List<ModuleItemEntity> feed;
        public ExtItemEntity ext;
        /**
         * These user fields are filled even on a blocked page, so read them rather than ext when
         * ret is 10006.
         */
        public int user_id;
        public String username;
        /**
         * Relationship flags as ints; the same three flags appear again in ExtItemEntity.
         */
        public int is_follow;
        public int is_be_followed;
        public int in_blacklist;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        /**
         * top is the only list here with a setter, so it alone can be replaced in place.
         */
        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public ExtItemEntity getExt() {
            return ext;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }
    }

    /**
     * Extra profile data for a full home page; any part the reply omits stays null or 0.
     */
    public static class ExtItemEntity implements Serializable {
        public UserInfo user;
        /**
         * Kept apart from user.username; both may be set.
         */
        public String remark_name;
        public int is_user;
        public int is_follow;
        public int is_be_followed;
        /**
         * in_blacklist and in_her_blacklist are separate flags; neither is derived from the other
         * here.
         */
        public int in_blacklist;
        public int in_her_blacklist;
        public int is_service_account;
        public int is_join_meet;
        public int is_logoff;
        /**
         * Privacy settings of the home page as a PrivacyEntity; null when the reply omits them.
         */
        public PrivacyEntity home_page_privacy;
        public ShareBean share;
        public List<TabsBean> tabs;

        public UserInfo getUser() {
            return user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public int getIs_user() {
            return is_user;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public ShareBean getShare() {
            return share;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        /**
         * Basic identity of the home page user: id, hx_id, name and avatar.
         */
        public static class UserInfo implements Serializable {
            public int user_id;
            public String hx_id;
            public String username;
            public String avatar;

            public int getUser_id() {
                return user_id;
            }

            public String getHx_id() {
                return hx_id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Share data. url and direct have setters, so they can be rewritten before use, while
         * title, content and pic are read-only here.
         */
        public static class ShareBean implements Serializable {
            public String title;
            public String content;
            public String url;
            public String pic;
            public String direct;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }

        /**
         * One home page tab: a type number, its label and a url.
         */
        public static class TabsBean implements Serializable {
            public int type;
            public String text;
            public String url;

            public int getType() {
                return type;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
