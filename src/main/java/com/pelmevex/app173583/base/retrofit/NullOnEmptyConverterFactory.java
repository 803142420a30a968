package com.pelmevex.app173583.base.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Wraps the next registered response converter so that an empty body becomes null instead of
 * reaching it. It must be added to Retrofit before the factory it should wrap, since
 * nextResponseBodyConverter only searches factories after this one.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
           @Override
           public Object convert(ResponseBody body) throws IOException {

               // When contentLength() returns 0, null is returned and the delegate never sees the body.
               if (body.contentLength() == 0) return null;
               // A length of -1, meaning unknown, is still passed to the delegate.
               return delegate.convert(body);
           }
        };
    }
}
