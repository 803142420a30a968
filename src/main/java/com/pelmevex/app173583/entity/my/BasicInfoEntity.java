/*
 * Serializable holder of one public nickname string.
 */
package com.pelmevex.app173583.entity.my;

import java.io.Serializable;

public class BasicInfoEntity implements Serializable {

    public String nickname;
}
