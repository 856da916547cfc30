/*
 * Holds a quality-family record: the proof and the time of the rental or sale filing, both as
 * text.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.io.Serializable;

/**
 * 优质居民家庭
 */
public class ZsjtEntity implements Serializable {

    private String zsjtzm;//优质家庭证明
    private String zsbasj;//租售备案时间

    public String getZsjtzm() {
        return zsjtzm;
    }

    public String getZsbasj() {
        return zsbasj;
    }
}
