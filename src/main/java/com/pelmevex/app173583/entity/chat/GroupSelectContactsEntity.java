/*
 * Serializable outer type nesting an empty ContactsEntity class with no fields.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class GroupSelectContactsEntity implements Serializable {

    public static class ContactsEntity implements Serializable {
    }
}
