/*
 * Turns the results of ResponseCallback into outcomes for the app. A BaseEntity whose isSuccess()
 * is true, or any Boolean, goes to the abstract onSuccess. A failing BaseEntity hides loading,
 * shows the error, reports its code to onErrorCode and may broadcast an exit. In onError, an
 * HttpException takes the same error path once its error body has been parsed from JSON into a
 * BaseEntity, and a timeout shows a toast. Subclasses implement onSuccess and may override
 * onErrorCode and hideLoading, which do nothing here.
 */
package app.util;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.calnotec.loupan.hn.common.base.BaseApplication;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import retrofit2.HttpException;
import retrofit2.Response;
import okhttp3.ResponseBody;
import x0.ResponseCallback;

public abstract class ApiCallback<T> extends ResponseCallback<T> {

    @Override
    public void onResult(T value) {
        // Any other type of value, null included, falls through to the generic system-error toast,
        // and onSuccess is not called.
        if (value instanceof BaseEntity) {
            BaseEntity baseEntity = (BaseEntity) value;
            if (baseEntity.isSuccess()) {
                onSuccess(value);
            } else {
                hideLoading();
                ErrorHandler.showError(baseEntity);
                onErrorCode(baseEntity.getCode());
                sendExitBroadcast(baseEntity.getCode());
            }
        } else {
            // A Boolean goes to onSuccess whatever its value, so false also counts as success
            // here.
            if (value instanceof Boolean) {
                onSuccess(value);
            } else {
                ToastUtils.showToast("系统异常，请稍后尝试！");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        hideLoading();
        if (e instanceof HttpException) {
            // Both the response and its error body must be present. If either is missing, an
            // HttpException ends after hideLoading with no message.
            if (((HttpException) e).response() != null && Objects.requireNonNull(((HttpException) e).response()).errorBody() != null) {
                try {
                    Response retrofitResponse = ((HttpException) e).response();
                    ResponseBody errorBody = Objects.requireNonNull(retrofitResponse).errorBody();
                    // If reading or parsing the body fails, the catch below only prints the stack
                    // trace, and none of the three error steps run.
                    String errorBodyString = Objects.requireNonNull(errorBody).string();
                    if (!TextUtils.isEmpty(errorBodyString)) {
                        BaseEntity baseEntity = JSON.parseObject(errorBodyString, BaseEntity.class);
                        onErrorCode(baseEntity.getCode());
                        ErrorHandler.showError(baseEntity);
                        sendExitBroadcast(baseEntity.getCode());
                    }
                } catch (IOException | JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.showToast("接口请求超时");
        }
    }

    // 返回码为 300 时广播通知应用退出
    public static void sendExitBroadcast(String code) {
        // equals is called on the literal, so a null code returns without broadcasting and without
        // throwing.
        if ("300".equals(code)) {
            Intent intent = new Intent();
            intent.setAction("exit_app");
            BaseApplication.getInstance().sendBroadcast(intent);
        }
    }

    public abstract void onSuccess(T t);

    /**
     * Receives the server code of every failed BaseEntity, from both onResult and onError. It does
     * nothing by default.
     */
    public void onErrorCode(String code) {

    }

    public void hideLoading() {

    }
}
