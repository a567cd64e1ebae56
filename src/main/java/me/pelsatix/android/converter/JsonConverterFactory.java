/*
 * Supplies Retrofit with fastjson-based converters for request and response bodies, giving each
 * the same charset. Retrofit asks the factory once per parameter or return type. Both methods
 * always return a new converter bound to that type, whatever its annotations, so this factory
 * accepts every type it is offered.
 */
package me.pelsatix.android.converter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    /**
     * Used when create() is called with no charset.
     */
    private static final Charset defaultCharset = Charset.forName("UTF-8");

    private Charset charset;

    public JsonConverterFactory(Charset charset) {
        this.charset = charset;
    }

    public static JsonConverterFactory create() {
        return create(defaultCharset);
    }

    public static JsonConverterFactory create(Charset charset) {
        return new JsonConverterFactory(charset);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>(type, charset);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new JsonResponseBodyConverter<>(type, charset);
    }

}
