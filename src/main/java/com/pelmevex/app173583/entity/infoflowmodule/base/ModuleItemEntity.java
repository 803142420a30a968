/*
 * One module record: an int type and line, plus its payload kept as a fastjson JSONObject. When
 * Gson reads this class, its @JsonAdapter annotation routes the data field through FastJsonData,
 * which is nested in the base library's class of the same simple name rather than in this one.
 * Each field has a plain getter and setter.
 */
package com.pelmevex.app173583.entity.infoflowmodule.base;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

public class ModuleItemEntity implements Serializable {

    public int type;
    public int line;
    /** Kept as fastjson's object, which the modules parse, also when Gson read the reply. */
    @JsonAdapter(com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity.FastJsonData.class)
    public JSONObject data;

    /**
     * Plain accessors follow; none of them copies or validates.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
