/*
 * Carries the status fields of a server answer (success flag, code, error text and a list of error
 * messages), all as strings exposed only through getters.
 */
package com.calnotec.loupan.hn.modle.http;

import java.util.List;

/**
 * The status part of every answer, read before the answer itself.
 */
public class HttpResult {

    private String success;
    private String code;
    private String error;
    /**
     * Each entry of this list holds one message string, read through ErrorMssages.getMessage.
     */
    private List<ErrorMssages> error_messages;

    public String getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<ErrorMssages> getError_messages() {
        return error_messages;
    }

    public static class ErrorMssages {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
