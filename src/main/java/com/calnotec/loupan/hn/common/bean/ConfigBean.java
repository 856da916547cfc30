/*
 * Holds one boolean setting, openJg, which is false until set.
 */
package com.calnotec.loupan.hn.common.bean;

public class ConfigBean {
    private boolean openJg;

    public boolean isOpenJg() {
        return openJg;
    }

    public void setOpenJg(boolean openJg) {
        this.openJg = openJg;
    }
}
