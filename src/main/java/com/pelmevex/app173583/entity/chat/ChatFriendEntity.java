/*
 * Serializable outer type nesting an empty ChatFriendData class with no fields.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class ChatFriendEntity implements Serializable {

    public static class ChatFriendData implements Serializable {
    }
}
