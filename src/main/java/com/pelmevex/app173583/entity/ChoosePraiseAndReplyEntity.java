/*
 * Holds two public integer switches for replies and likes, both starting at 1.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class ChoosePraiseAndReplyEntity implements Serializable {
    public int allow_reply = 1;
    public int allow_like = 1;
}
