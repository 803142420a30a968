/*
 * Serializable outer type nesting an empty GroupDetailData class with no fields.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class GroupDetailEntity implements Serializable {

    public static class GroupDetailData implements Serializable {
    }
}
