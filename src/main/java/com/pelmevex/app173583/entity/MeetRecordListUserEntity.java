/*
 * Serializable wrapper around one DatingHomeHeaderEntity, readable as a public field or through
 * getData.
 */
package com.pelmevex.app173583.entity;

import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity;

import java.io.Serializable;

public class MeetRecordListUserEntity implements Serializable {

    public DatingHomeHeaderEntity data;

    public DatingHomeHeaderEntity getData() {
        return data;
    }
}
