/*
 * Serializable holder that pairs an int id with a text string inside nested PaiHiData.
 */
package com.pelmevex.app173583.entity.pai;

import java.io.Serializable;

public class PaiHiEntity implements Serializable {

    public static class PaiHiData implements Serializable {
        public int id;
        public String text;
    }
}
