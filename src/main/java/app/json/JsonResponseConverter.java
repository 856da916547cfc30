/*
 * Reads the whole response body as a UTF-8 string, then has fastjson parse it into the type given
 * at construction.
 */
package app.json;

import retrofit2.Converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * 响应结果转换
 */
public final class JsonResponseConverter<T> implements Converter<ResponseBody, T> {
    public final Type type;

    public JsonResponseConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        BufferedSource bufferedSource = Okio.buffer(responseBody.source());
        String response;
        try {
            // The whole body is held in memory, and the finally block closes the source even when
            // reading fails.
            response = bufferedSource.readUtf8();
        } finally {
            bufferedSource.close();
        }

        return JSON.parseObject(response, type);
    }
}
