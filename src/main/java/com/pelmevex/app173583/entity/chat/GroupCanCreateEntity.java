/*
 * Serializable outer type wrapping a nested holder of three integers: limit, max and now.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class GroupCanCreateEntity implements Serializable {

    public static class GroupCanCreateData implements Serializable {

        public int limit;
        public int max;
        public int now;
    }
}
