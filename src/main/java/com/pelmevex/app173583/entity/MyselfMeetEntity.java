package com.pelmevex.app173583.entity;

import java.io.Serializable;
import java.util.List;

/** My meet records; mode 1 (a member) shows online states and allows messaging directly. */
public class MyselfMeetEntity implements Serializable {
    public List<MeetRecordListUserEntity> list;
    public int mode;
}
