/*
 * Wraps a topic entry, DataEntity, holding a name and a direct string; it is Serializable so it
 * can travel inside PaiNewDetailEntity.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Topics of a post.
 */
public class TopicEntity implements Serializable {
    public static class DataEntity implements Serializable {
        public String name;
        public String direct;

        public String getName() {
            return name;
        }

        public String getDirect() {
            return direct;
        }
    }
}
