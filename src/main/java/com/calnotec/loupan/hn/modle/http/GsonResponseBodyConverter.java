/*
 * Reads each response body as text and checks its status envelope through HttpResult. It throws
 * ApiException when the check fails, and otherwise parses the same text into the target type.
 */
package com.calnotec.loupan.hn.modle.http;

import com.google.gson.Gson;
import com.calnotec.basics.util.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;
    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }
    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body once, so the text is kept for both parses.
        String response = value.string();

        //测试是否服务器返回了错误码给客户端
        HttpResult httpResult = gson.fromJson(response, HttpResult.class);

        LogUtils.i("GsonResponseBodyConverter------response------------:"+response);

        String msg=httpResult.getCode();
        // Fails only when both checks fail. For example, success "false" with code "200" still
        // passes.
        if (!"true".equals(httpResult.getSuccess()) && !"200".equals(msg)) {
            String errorMsg=null;
            // Prefers the first error_messages entry and falls back to the error field. errorMsg
            // stays null if both are absent.
            if (httpResult.getError_messages() != null && httpResult.getError_messages().size() > 0) {
                HttpResult.ErrorMssages errorMssages = httpResult.getError_messages().get(0);
                errorMsg = errorMssages.getMessage();
            } else {
                errorMsg = httpResult.getError();
            }
            throw new ApiException(errorMsg);
        }

        return gson.fromJson(response, type);
    }
}
