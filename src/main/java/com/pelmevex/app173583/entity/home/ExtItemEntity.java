/*
 * Serializable extra block: a nested chat_info user plus login_vip, chat_unlock and
 * chat_unlock_card ints, each 0 when unset.
 */
package com.pelmevex.app173583.entity.home;

import java.io.Serializable;

public class ExtItemEntity implements Serializable {

    public ChatInfoEntity chat_info;
    public int login_vip;
    public int chat_unlock;
    public int chat_unlock_card;

    /**
     * Holds only a user_id, username and avatar string.
     */
    public static class ChatInfoEntity implements Serializable {

        public String user_id;
        public String username;
        public String avatar;
    }
}
