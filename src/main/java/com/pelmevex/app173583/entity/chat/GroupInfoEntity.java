/*
 * Serializable outer type whose only member is an empty nested DataEntity.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class GroupInfoEntity implements Serializable {

    public static class DataEntity implements Serializable {
    }
}
