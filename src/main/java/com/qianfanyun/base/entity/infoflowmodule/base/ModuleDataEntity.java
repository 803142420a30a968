/*
 * Wraps a page's module list reply. DataEntity splits the modules into top, head, feed and foot
 * lists of ModuleItemEntity, keeps page-level extras in ExtEntity and holds a cursors string.
 * hasModuleData reports whether any of the first three lists has entries. ExtEntity gathers header
 * data: the reply count, plate info in two shapes, share data, tabs, ids, a link, a title, a tag
 * name and a floating button.
 */
package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Module list response of a page.
 */
public class ModuleDataEntity implements Serializable {
    /**
     * Every list can also be replaced whole through its setter.
     */
    public static class DataEntity implements Serializable {
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        /**
         * feed is the only list given an initial empty value; top, head and foot start null.
         */
        public List<ModuleItemEntity> feed = new ArrayList<>();
        public List<ModuleItemEntity> foot;
        public ExtEntity ext;
        /**
         * Kept as received; nothing here reads or changes it.
         */
        public String cursors;

        /**
         * True when top, head or feed has at least one module, with null lists counting as empty.
         * foot is not counted, so a reply with only foot modules reports no data. Example: top
         * null, head [], feed [m1] gives true.
         */
        public boolean hasModuleData() {
            return (top != null && top.size() > 0) || (head != null && head.size() > 0) || (feed != null && feed.size() > 0);
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public List<ModuleItemEntity> getFoot() {
            return foot;
        }

        public void setFoot(List<ModuleItemEntity> foot) {
            this.foot = foot;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        /**
         * Page-level extras; any field absent from the reply stays null or 0.
         */
        public static class ExtEntity implements Serializable {
            public int reply_num;
            /**
             * forum and forumInfo have different shapes: forum is a plate page's header
             * (InfoFlowForumExtEntity), and forumInfo is the plate shown at the top of a home
             * column (HomeColumnForumExt).
             */
            public InfoFlowForumExtEntity forum;
            public HomeColumnForumExt forumInfo;
            public ForumPlateShareEntity share;
            /**
             * tabs lists tab ids and names; tabid next to it is a separate single id, not derived
             * from the list.
             */
            public List<Tabs> tabs;
            public int tabid;
            public int target_id;
            public int content_type;
            public String link;
            public String title;
            public String tag_name;
            public FloatBtnEntity float_btn;

            public int getReply_num() {
                return reply_num;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public List<Tabs> getTabs() {
                return tabs;
            }

            public int getTabid() {
                return tabid;
            }

            public int getTarget_id() {
                return target_id;
            }

            public int getContent_type() {
                return content_type;
            }

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }

            public String getTag_name() {
                return tag_name;
            }

            public FloatBtnEntity getFloat_btn() {
                return float_btn;
            }

            /**
             * One tab: its id and its label.
             */
            public static class Tabs implements Serializable {
                public int tab_id;
                public String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }
            }
        }
    }
}
