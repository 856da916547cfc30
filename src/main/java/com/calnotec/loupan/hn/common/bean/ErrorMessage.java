/*
 * Wraps one error text so a list of them can be read from a failed answer; the text is returned
 * unchanged.
 */
package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;

/**
 * One entry of BaseEntity.error_messages.
 */
public class ErrorMessage implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
