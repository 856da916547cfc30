/*
 * Serializes any value to UTF-8 JSON bytes with fastjson and wraps them in an OkHttp RequestBody
 * tagged with a JSON media type.
 */
package app.json;

import androidx.annotation.NonNull;

import retrofit2.Converter;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Requst 转换
 */
public final class JsonRequestConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(@NonNull T value) {
        //转换成json字节 再转换成  RequestBody
        return RequestBody.create(mediaType, JSON.toJSONBytes(value));
    }
}
