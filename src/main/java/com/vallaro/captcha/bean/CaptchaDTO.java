package com.vallaro.captcha.bean;

/**
 * The slider puzzle: a background with a hole and the piece that fits it, both as base64 images
 * (an optional "data:image/...;base64," prefix is allowed), with the sizes the server made them
 * at. The piece image is as tall as the background, with the piece at the hole's height.
 */
public class CaptchaDTO {
    private String type;
    private String backgroundImage;
    private String templateImage;
    private int backgroundImageWidth;
    private int backgroundImageHeight;
    private int templateImageWidth;
    private int templateImageHeight;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getTemplateImage() {
        return templateImage;
    }

    public void setTemplateImage(String templateImage) {
        this.templateImage = templateImage;
    }

    public int getBackgroundImageWidth() {
        return backgroundImageWidth;
    }

    public void setBackgroundImageWidth(int backgroundImageWidth) {
        this.backgroundImageWidth = backgroundImageWidth;
    }

    public int getBackgroundImageHeight() {
        return backgroundImageHeight;
    }

    public void setBackgroundImageHeight(int backgroundImageHeight) {
        this.backgroundImageHeight = backgroundImageHeight;
    }

    public int getTemplateImageWidth() {
        return templateImageWidth;
    }

    public void setTemplateImageWidth(int templateImageWidth) {
        this.templateImageWidth = templateImageWidth;
    }

    public int getTemplateImageHeight() {
        return templateImageHeight;
    }

    public void setTemplateImageHeight(int templateImageHeight) {
        this.templateImageHeight = templateImageHeight;
    }
}
