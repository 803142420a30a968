/*
 * Serializable outer type nesting an empty GroupPendData class with no fields.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class GroupPendEntity implements Serializable {

    public static class GroupPendData implements Serializable {
    }
}
