/*
 * Wraps one feed block, a content type code and its item list, which getItems stamps with that
 * type.
 */
package com.pelmevex.app173583.entity.baiduflow;

import java.util.List;

public class BaiduInfoData {
    /**
     * 信息流类型，1：单图，2：三图，3：大图，4：视频，5：专辑
     */
    public String type;
    /**
     * feed列表对象
     */
    public List<BaiduInfoItem> items;

    /**
     * Copies type onto each item on every call, so items read through here carry it; a null list
     * is returned unchanged.
     */
    public List<BaiduInfoItem> getItems() {
        if (items != null) {
            for (BaiduInfoItem item : items) {
                item.type = type;
            }
        }
        return items;
    }

    public String getType() {
        return type;
    }

    public void setItems(List<BaiduInfoItem> items) {
        this.items = items;
    }

    public void setType(String type) {
        this.type = type;
    }
}
