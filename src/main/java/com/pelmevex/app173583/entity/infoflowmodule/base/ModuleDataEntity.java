/*
 * The outer class has no members. Its nested DataEntity is a page of module items split into top,
 * head and feed lists, plus an ext block. The ext block holds an int content_type and a float_btn
 * of the base library's FloatBtnEntity type. The head and feed lists have setters, so they can be
 * replaced after loading, while top and ext only have getters.
 */
package com.pelmevex.app173583.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.FloatBtnEntity;

import java.io.Serializable;
import java.util.List;

public class ModuleDataEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * The three lists have no initializer, so any of them is null until assigned, not empty.
         */
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public List<ModuleItemEntity> feed;
        public ExtEntity ext;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        /**
         * Stores the given reference as is; later edits to that list appear here.
         */
        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public static class ExtEntity implements Serializable {

            /**
             * Reads 0 when absent.
             */
            public int content_type;
            public FloatBtnEntity float_btn;

            public int getContent_type() {
                return content_type;
            }

            public FloatBtnEntity getFloat_btn() {
                return float_btn;
            }
        }
    }
}
