/*
 * Serializable outer type nesting an empty DataBean class with no fields.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class RelateEntity implements Serializable {

    public static class DataBean implements Serializable {
    }
}
