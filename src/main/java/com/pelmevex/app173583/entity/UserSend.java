/*
 * Serializable holder of rank, avatar and username, all kept as strings.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class UserSend implements Serializable {

    public String rank;
    public String avatar;
    public String username;
}
