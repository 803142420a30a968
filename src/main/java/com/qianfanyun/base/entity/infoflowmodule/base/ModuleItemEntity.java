package com.qianfanyun.base.entity.infoflowmodule.base;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * One module of a module list: its type, divider line and raw data. The data is kept as fastjson
 * values (JSONObject, JSONArray, ...), which the modules read it as, also when Gson parsed the reply.
 */
public class ModuleItemEntity implements Serializable {
    public int type;
    public int line;
    @JsonAdapter(FastJsonData.class)
    public Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static class FastJsonData extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            out.jsonValue(JSON.toJSONString(value));
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return JSON.parse(JsonParser.parseReader(in).toString());
        }
    }
}
