/*
 * Serializable record of one IM message kept in public fields. The body and ext fields start as
 * empty fastjson objects, so they are not null unless a caller replaces them.
 */
package com.pelmevex.app173583.qfim.entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class EmSyncMessage implements Serializable {

    public String msgId;
    public int msgType;
    public String type;
    public int msgDirection;
    public int status;
    public int isRead;
    public long msgTime;
    public String from;
    public String to;
    public JSONObject body = new JSONObject();
    public JSONObject ext = new JSONObject();
}
