package com.vallaro.captcha.bean;

/**
 * The captcha check sent to the server: the captcha's id and where the slider was let go, as a
 * share of its travel (0 to 1).
 */
public class VerifyCodeBean {
    private String id;
    private float percentage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
