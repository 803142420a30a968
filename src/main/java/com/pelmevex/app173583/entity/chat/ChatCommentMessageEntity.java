/*
 * Serializable outer type whose only member is an empty nested data class.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class ChatCommentMessageEntity implements Serializable {

    public static class ChatCommentMessageData implements Serializable {
    }
}
