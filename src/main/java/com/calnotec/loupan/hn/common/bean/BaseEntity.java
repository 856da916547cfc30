package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of every answer of the current server: code, msg, success, data and, on login answers,
 * token. A failed answer also carries error and error_messages. The call counts as successful when
 * success is true or code is "200".
 */
public class BaseEntity<T> implements Serializable {

    private String code;
    private String msg;
    private boolean success;
    private T data;
    private String token;
    private String error;
    private List<ErrorMessage> error_messages;
    /**
     * Sent with paged lists: true while more pages follow.
     */
    private boolean hasNextPage;

    public boolean isSuccess() {
        return success || "200".equals(code);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<ErrorMessage> getError_messages() {
        return error_messages;
    }

    public void setError_messages(List<ErrorMessage> error_messages) {
        this.error_messages = error_messages;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
