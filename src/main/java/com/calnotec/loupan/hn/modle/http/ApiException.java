/*
 * Unchecked exception carrying a message for a server-side error; only the String constructor is
 * available.
 */
package com.calnotec.loupan.hn.modle.http;

/**
 * 用于服务器返回错误，根据需求扩展修改
 */
public class ApiException extends RuntimeException {

    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;

    public ApiException(String message) {
        super(message);
    }

    private static String getApiExceptionMessage(int code){
        // Codes 100 and 101 get their own text; every other code falls to the default message.
        switch (code){
            case USER_NOT_EXIST:
                return "错误";
            case WRONG_PASSWORD:
                return "密码错误";
            default:
                return "未知错误";
        }
    }
}
