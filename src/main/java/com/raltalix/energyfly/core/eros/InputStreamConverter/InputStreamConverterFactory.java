/*
 * Retrofit converter factory that matches only the exact type InputStream; for any other type it
 * returns null, so another factory converts the body.
 */
package com.raltalix.energyfly.core.eros.InputStreamConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands a response body whose declared type is InputStream over as a stream; the reader closes it.
 */
public class InputStreamConverterFactory extends Converter.Factory {
    public static InputStreamConverterFactory create() {
        return new InputStreamConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != java.io.InputStream.class) {
            return null;
        }
        return new Converter<ResponseBody, java.io.InputStream>() {
            @Override
            public java.io.InputStream convert(ResponseBody value) {
                // Returns the body's live stream without reading it; the connection stays open
                // until the stream is closed.
                return value.byteStream();
            }
        };
    }
}
