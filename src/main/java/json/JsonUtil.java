package json;

import com.alibaba.fastjson.JSON;

public class JsonUtil {

    /**
     * Reads data (JSON text, or an object already decoded from JSON) as the given class; null
     * data or data of another shape gives null.
     */
    public static <T> T parse(Object data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        try {
            String text = data instanceof String ? (String) data : JSON.toJSONString(data);
            return JSON.parseObject(text, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
