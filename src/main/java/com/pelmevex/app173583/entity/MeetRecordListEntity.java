/*
 * Serializable record pairing a user entry with two description strings.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class MeetRecordListEntity implements Serializable {

    public MeetRecordListUserEntity user;
    public String times_desc;
    public String last_access_desc;
}
