/*
 * Carries a message and a telephone number as two mutable strings; nothing is validated, so either
 * getter returns null until its setter runs.
 */
package com.calnotec.loupan.hn.home.bean;

public class BuildEmptyBean {
    private String message;
    private String telephoneNumber;

    public String getMessage() {
        return message;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
}
