/*
 * Maps an EmSyncMessage to a QfMessage: subclasses say through supports which messages they take
 * and build the result in convert, with toQfMessage as the shared mapping. That mapping turns
 * numeric and string codes into conversation type, message type, direction and status flags. It
 * builds ext JSON from known ext keys plus group data, then copies the remaining ext entries via
 * putExtAsJson.
 */
package com.pelmevex.app173583.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app173583.qfim.entity.EmSyncMessage
import com.qianfan.qfim.core.GroupAtParser
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

abstract class SyncMessageConverter {

    abstract fun supports(emMessage: EmSyncMessage): Boolean
    abstract fun convert(emMessage: EmSyncMessage): QfMessage

    fun toQfMessage(emMessage: EmSyncMessage): QfMessage{
        // 1: 单聊, 2: 群聊
        val conversationType = if (emMessage.msgType == 0) 1 else 2
        val emMessageType = emMessage.type
        // Unknown types, custom included, fall back to text (1); img and file both map to 2.
        val messageType = when(emMessageType){
            "cmd" -> 0
            "txt" -> 1
            "img", "file" -> 2
            "audio" -> 3
            "video" -> 4
            "loc" -> 5
            "custom" -> 1
            else -> 1
        }
        // msgDirection 0 becomes 1 and anything else 0; likewise status 2 stays 2 while every
        // other status becomes 3, and isRead 1 becomes 2 while anything else becomes 1.
        val direction = if (emMessage.msgDirection == 0) 1 else 0
        val status = if(emMessage.status == 2) 2 else 3
        val readStatus = if(emMessage.isRead == 1) 2 else 1
        val messageTime = emMessage.msgTime
        // Only txt messages carry a body, read from the msg key; every other type stores an empty
        // string.
        val body: String = if (emMessage.type == "txt") emMessage.body.getString("msg") else ""
        val fromUid = emMessage.from
        val toUid = emMessage.to
        val toUidTemp = if(conversationType == 2) GroupNameCache.getGroupName(toUid) else toUid
        val extJsonObject = JSONObject().apply {
            // 聊天信息相关
            putExtIfNotEmpty(this, emMessage, "from_uid","fromid")
            putExtIfNotEmpty(this, emMessage, "from_nickname", "from")
            putExtIfNotEmpty(this, emMessage, "from_avatar", "fheadimg")
            this.put("to_uid",  toUidTemp)
            putExtIfNotEmpty(this, emMessage, "to_avatar", "theadimg")

            //获取对方信息
            if (conversationType == 1) {
                putExtIfNotEmpty(this, emMessage, "to_nickname", "to")
            }else{
                putExtIfNotEmpty(this, emMessage, "group_name", "groupname")
                putExtIfNotEmpty(this, emMessage, "group_avatar", "groupimage")

                //寻找@的用户,增加@字段
                if(messageType == 1){
                    this.put("group_at", GroupAtParser.parse(body))
                }
            }

            //获取其他自定义通用信息
            this@SyncMessageConverter.putExtAsJson(emMessage, this)
        }

        return QfMessage(
            emMessage.msgId,
            conversationType,
            fromUid,
            toUidTemp,
            messageType,
            status,
            readStatus,
            messageTime,
            body,
            extJsonObject.toJSONString(),
            direction
        )
    }

    fun getExtString(emMessage: EmSyncMessage, key: String): String{
        if(emMessage.ext.containsKey(key)){
            return emMessage.ext.getString(key)
        }
        return ""
    }

    fun putExtIfNotEmpty(ext: JSONObject, emMessage: EmSyncMessage, qfExtName: String, emExtName: String){
        val extString = getExtString(emMessage, emExtName)
        if (extString.isNotEmpty()) {
            ext.put(qfExtName, extString)
        }
    }

    fun putExtAsJson(emMessage: EmSyncMessage, jsonObject: JSONObject){
        val map = emMessage.ext
        // Keys in this list are skipped because the steps above already map them; a string that
        // validates as JSON is stored parsed, so {"a":1} becomes a nested object, while plain text
        // is kept as is.
        val preparedWithQfMessage = arrayListOf("fromid", "from", "fheadimg","theadimg","to","groupname")
        for( (key, value) in map) {
            if(!preparedWithQfMessage.contains(key)) {
                when(value){
                    is String -> {
                        if (JSONValidator.from(value).validate()) {
                            jsonObject.put(key, JSON.parse(value.toString()))
                        } else {
                            jsonObject.put(key,value)
                        }
                    }
                    else-> jsonObject.put(key,value)
                }
            }
        }
    }
}
