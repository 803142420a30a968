package common.core.app.util.json;

import com.alibaba.fastjson.JSON;

/**
 * Turns the JSON of a module (a JSON string or an already parsed object) into an entity; data that
 * does not fit gives null.
 */
public class JsonUtils {

    public static <T> T parseObject(Object data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        try {
            String json = data instanceof String ? (String) data : JSON.toJSONString(data);
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
