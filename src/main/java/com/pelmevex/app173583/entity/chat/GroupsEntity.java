/*
 * Serializable outer type nesting an empty GroupsList class with no fields.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class GroupsEntity implements Serializable {

    public static class GroupsList implements Serializable {
    }
}
