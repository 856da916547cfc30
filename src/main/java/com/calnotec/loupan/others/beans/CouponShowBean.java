/*
 * Plain holder of two boolean flags and a URL string, with get-prefixed accessors for the booleans
 * as well as the string.
 */
package com.calnotec.loupan.others.beans;

public class CouponShowBean {
    private boolean red;
    private boolean show;
    /**
     * Null until it is set, while both booleans default to false.
     */
    private String url;

    public boolean getRed() {
        return red;
    }

    public boolean getShow() {
        return show;
    }

    public String getUrl() {
        return url;
    }

    public void setRed(boolean red) {
        this.red = red;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
