package com.pelmevex.app173583.base.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.d0;

import q.f_2;
import q.q_2;

public class NullOnEmptyConverterFactory extends f_2.a_2 {

    @Override
    public f_2<d0, ?> responseBodyConverter(Type type, Annotation[] annotations, q_2 retrofit) {
        // The delegate is looked up with this factory passed in.
        final f_2<d0, ?> delegate = retrofit.a(this, type, annotations);
        return new f_2<d0, Object>() {
           @Override
           public Object convert(d0 body) throws IOException {

               // When J() returns 0, null is returned and the delegate never sees the body.
               if (body.J() == 0) return null;
               return delegate.convert(body);
           }
        };
    }
}
