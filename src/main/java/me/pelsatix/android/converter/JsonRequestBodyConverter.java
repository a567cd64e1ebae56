/*
 * Serializes an outgoing Retrofit body object to JSON with fastjson and wraps the encoded bytes in
 * an OkHttp request body.
 */
package me.pelsatix.android.converter;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private Type type;
    private Charset charset;

    public JsonRequestBodyConverter(Type type, Charset charset) {
        this.type = type;
        this.charset = charset;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        // The JSON text is encoded with the configured charset, and the whole body is held in
        // memory as one byte array before it is sent.
        return RequestBody.create(JSON_MEDIA_TYPE, JSON.toJSONString(value).getBytes(charset));
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

}
