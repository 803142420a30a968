/*
 * Holds one page of channel module content: three lists of module items named top, head and feed,
 * paging values in cursor and cursors, and an ExtBean of page-level extras such as share data, a
 * floating button, column tabs, a title and tab layout settings. The only logic is hasModuleData,
 * which reports whether any of the three lists holds at least one item. Everything else is plain
 * getters and setters, so every reference field may be null until it is set.
 */
package com.pelmevex.app173583.entity;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {


    /**
     * Integer and string paging values are kept side by side; this class only stores them and
     * never relates one to the other.
     */
    private int cursor;
    private String cursors;
    private ExtBean ext;
    private List<ModuleItemEntity> feed;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * 是否有模块内容
     */
    public boolean hasModuleData() {
        // Checks top, then head, then feed, and returns true at the first list that is non-null
        // and non-empty; it returns false only when all three are null or empty. Example: top
        // null, head empty and feed with 2 items gives true.
        if (top == null || top.size() == 0) {
            if (head == null || head.size() == 0) {
                if (feed == null || feed.size() == 0) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Marked Serializable, unlike the outer class, so it can be passed on its own; serialization
     * only succeeds if its field types are serializable too.
     */
    public static class ExtBean implements Serializable {
        private ForumPlateShareEntity share;//站点分享
        private FloatBtnEntity float_btn;//悬浮窗口
        private HomeColumnsEntity channel_tabs;//首页栏目
        private List<ColumnEditEntity> tabs;//resume过程中栏目调用
        private String title;//顶部标题
        /**
         * The two alignment integers are stored separately, and their getters and setters never
         * check the range.
         */
        private int tab_align;//对齐方式
        private int tab_align_style;//对齐方式

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        /**
         * share_model is a second share object of the same type as share; the two are stored
         * independently and neither falls back to the other.
         */
        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        /**
         * Starts at 1, so an object whose setter is never called reports 1; setContent_type
         * accepts any int without a range check.
         */
        private int content_type = 1; //1普通模式 2 视频模式

        private int tab_position;//顶部位置
        private ForumPlateShareEntity share_model;
        private String share_title;
        private String share_url;

        public int getContent_type() {
            return content_type;
        }

        public int getTab_align() {
            return tab_align;
        }

        public int getTab_position() {
            return tab_position;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
