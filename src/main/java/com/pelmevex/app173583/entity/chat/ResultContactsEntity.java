/*
 * Serializable outer type whose nested ContactsDataEntity holds two ContactsDetailEntity lists.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultContactsEntity implements Serializable {

    public static class ContactsDataEntity implements Serializable {

        /**
         * Both lists start empty, not null, and the getters return these same list objects, not
         * copies.
         */
        public List<ContactsDetailEntity> fixed = new ArrayList<>();
        public List<ContactsDetailEntity> list = new ArrayList<>();

        public List<ContactsDetailEntity> getFixed() {
            return fixed;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }
    }
}
