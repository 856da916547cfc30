/*
 * Single boolean flag whose fastjson annotation fixes its JSON key to czfSwitch.
 */
package com.calnotec.loupan.others.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class CZFSwitch {
    @JSONField(name = "czfSwitch")
    private boolean czfSwitch;

    public boolean isCzfSwitch() {
        return czfSwitch;
    }

    public void setCzfSwitch(boolean czfSwitch) {
        this.czfSwitch = czfSwitch;
    }
}
