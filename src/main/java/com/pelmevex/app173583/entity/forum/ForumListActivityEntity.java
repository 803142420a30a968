/*
 * Serializable outer type nesting DataEntity, which nests an empty ThreadEntity; neither declares
 * any field.
 */
package com.pelmevex.app173583.entity.forum;

import java.io.Serializable;

public class ForumListActivityEntity implements Serializable {

    public static class DataEntity implements Serializable {

        public static class ThreadEntity implements Serializable {
        }
    }
}
