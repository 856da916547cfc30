package com.vallaro.captcha.bean;

/**
 * A captcha as the server issues it: its id, which the check and the SMS request send back, and
 * the puzzle to show.
 */
public class CaptchaInfo {
    private String id;
    private CaptchaDTO captcha;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CaptchaDTO getCaptcha() {
        return captcha;
    }

    public void setCaptcha(CaptchaDTO captcha) {
        this.captcha = captcha;
    }
}
