package com.pelmevex.app173583.base.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import e.k.a.d_2;
import e.k.a.o_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import m.b0;
import m.d0;
import m.w;

import n.c_2;

import q.f_2;
import q.q_2;

/**
 * Converter factory that handles a few types specially and passes every other type to the gson
 * field.
 */
public final class CustomGsonConverterFactory extends f_2.a_2 {
    public static CustomGsonConverterFactory create() {
        return create(new d_2());
    }

    public static CustomGsonConverterFactory create(d_2 gson) {
        return new CustomGsonConverterFactory(gson);
    }

    public final d_2 gson;

    public CustomGsonConverterFactory(d_2 gson) {
        // A null gson is rejected here instead of failing on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public f_2<d0, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                            q_2 retrofit) {
        //NoBodyEntity 直接赋值成null
        if (NoBodyEntity.class.equals(type)) {
            // The body is never read for NoBodyEntity, and the result is always null.
            return new f_2<d0, NoBodyEntity>() {
                @Override
                public NoBodyEntity convert(d0 value) throws IOException {
                    return null;
                }
            };
        }
        // String results skip JSON parsing and keep the raw body text.
        if (type == String.class) {
            return new f_2<d0, String>() {
                @Override
                public String convert(d0 value) throws IOException {
                    return value.M();
                }
            };
        }
        o_2<?> adapter = gson.a(e.k.a.s.a_2.a(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public f_2<?, b0> requestBodyConverter(Type type,
                                           Annotation[] parameterAnnotations, Annotation[] methodAnnotations, q_2 retrofit) {
        // JSONObject values are sent as their toString() text with a JSON media type.
        if (type == JSONObject.class) {
            return new f_2<JSONObject, b0>() {
                public final w MEDIA_TYPE = w.b("application/json; charset=UTF-8");
                @Override
                public b0 convert(JSONObject value) throws IOException {
                    return b0.create(MEDIA_TYPE, value.toString());
                }
            };
        }
        // String values are sent exactly as given, so the caller must pass text that is already
        // JSON.
        if (type == String.class) {
            return new f_2<String, b0>() {
                public final w MEDIA_TYPE = w.b("application/json; charset=UTF-8");
                @Override
                public b0 convert(String value) throws IOException {
                    return b0.create(MEDIA_TYPE, value);
                }
            };
        }
        o_2<?> adapter = gson.a(e.k.a.s.a_2.a(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    public static class GsonResponseBodyConverter<T> implements f_2<d0, T> {
        public final d_2 gson;
        public final o_2<T> adapter;

        public GsonResponseBodyConverter(d_2 gson, o_2<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(d0 value) throws IOException {
            JsonReader jsonReader = gson.a(value.H());
            try {
                return adapter.a(jsonReader);
            } finally {
                // The body is closed even when parsing throws.
                value.close();
            }
        }
    }

    public static class GsonRequestBodyConverter<T> implements f_2<T, b0> {
        public static final w MEDIA_TYPE = w.b("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final d_2 gson;
        public final o_2<T> adapter;

        public GsonRequestBodyConverter(d_2 gson, o_2<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public b0 convert(T value) throws IOException {
            c_2 buffer = new c_2();
            // The writer encodes UTF-8 to match the charset declared in MEDIA_TYPE.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.H(), UTF_8);
            JsonWriter jsonWriter = gson.a(writer);
            adapter.a(jsonWriter, value);
            // Closing flushes the OutputStreamWriter's buffered characters into buffer. Without it
            // the body could be cut short.
            jsonWriter.close();
            return b0.create(MEDIA_TYPE, buffer.I());
        }
    }
}
