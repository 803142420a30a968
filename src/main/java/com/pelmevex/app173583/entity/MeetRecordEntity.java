package com.pelmevex.app173583.entity;

import java.io.Serializable;
import java.util.List;

/** Visitors or footprints of the dating pages. */
public class MeetRecordEntity implements Serializable {
    public List<MeetRecordListEntity> list;
}
