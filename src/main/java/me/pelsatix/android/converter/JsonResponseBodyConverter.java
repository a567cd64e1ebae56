/*
 * Turns a Retrofit response body into an object of the target type by reading all of it as text
 * and parsing it with fastjson.
 */
package me.pelsatix.android.converter;

import com.alibaba.fastjson.JSON;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit2.Converter;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Type type;
    private Charset charset;

    public JsonResponseBodyConverter() {
        
    }

    public JsonResponseBodyConverter(Type type, Charset charset) {
        this.type = type;
        this.charset = charset;
    }


    public T fromResponseBody(ResponseBody responseBody) throws IOException {
        try {
            // string() reads the entire body into memory and decodes it with the charset the
            // response declares, not with the charset field.
            String content = responseBody.string();
            return JSON.parseObject(content, type);
        } finally {
            responseBody.close();
        }
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return fromResponseBody(value);
    }

}
