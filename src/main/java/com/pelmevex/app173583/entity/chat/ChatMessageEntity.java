/*
 * Serializable outer type nesting an empty ChatMessageData class with no fields.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class ChatMessageEntity implements Serializable {

    public static class ChatMessageData implements Serializable {
    }
}
