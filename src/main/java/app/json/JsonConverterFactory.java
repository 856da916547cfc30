/*
 * Retrofit converter factory that sends every request body and response body through fastjson,
 * using the two converter classes beside it. It claims every type regardless of annotations, so
 * any converter factory registered after it is never consulted for bodies.
 */
package app.json;

import androidx.annotation.NonNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NonNull Type type,
                                                          @NonNull Annotation[] parameterAnnotations,
                                                          @NonNull Annotation[] methodAnnotations,
                                                          @NonNull Retrofit retrofit) {
        // The declared type is not needed here, because fastjson serializes the runtime value.
        return new JsonRequestConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type,
                                                            @NonNull Annotation[] annotations,
                                                            @NonNull Retrofit retrofit) {
        // The full generic type, such as BaseEntity of a List, is passed on so that parsing builds
        // nested objects of the right classes.
        return new JsonResponseConverter<>(type);
    }
}
