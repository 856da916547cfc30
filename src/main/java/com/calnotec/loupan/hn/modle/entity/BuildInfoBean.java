/*
 * Pairs one ssqs string with a list of BuildInfoEntity items. Each item also has its own ssqs
 * field, and nothing here keeps the two in step.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.util.List;

public class BuildInfoBean {

    private String ssqs;
    private List<BuildInfoEntity> info;

    public String getSsqs() {
        return ssqs;
    }

    public void setSsqs(String ssqs) {
        this.ssqs = ssqs;
    }

    public List<BuildInfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<BuildInfoEntity> info) {
        this.info = info;
    }

}
