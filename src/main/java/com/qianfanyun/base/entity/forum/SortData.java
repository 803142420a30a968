/*
 * Holds one filter category with a name, a sortid and kindid pair, and its list of options. Each
 * option carries its own sortid and kindid with setters and a select flag, so the chosen option is
 * marked by setting select on the list entry itself.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * One filter category and its options.
 */
public class SortData implements Serializable {
    public String name;
    public int sortid;
    public int kindid;
    public List<DataEntity> select;

    public String getName() {
        return name;
    }

    public int getSortid() {
        return sortid;
    }

    public int getKindid() {
        return kindid;
    }

    public List<DataEntity> getSelect() {
        return select;
    }

    public static class DataEntity implements Serializable {
        public String content;
        /**
         * This select is a boolean, unlike the outer list field of the same name; it defaults to
         * false, so a new option starts unselected, and setting one option does not clear the
         * others.
         */
        public boolean select;
        public int sortid;
        public int kindid;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getContent() {
            return content;
        }

        public int getSortid() {
            return sortid;
        }

        /**
         * Option ids can be overwritten, for example by copying the category's sortid and kindid
         * onto each of its options.
         */
        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }
    }
}
