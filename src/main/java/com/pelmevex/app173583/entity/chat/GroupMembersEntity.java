/*
 * Serializable outer type nesting an empty GroupMembersData class with no fields.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class GroupMembersEntity implements Serializable {

    public static class GroupMembersData implements Serializable {
    }
}
