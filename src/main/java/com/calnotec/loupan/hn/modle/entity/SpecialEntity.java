package com.calnotec.loupan.hn.modle.entity;

/**
 * 专题
 */
public class SpecialEntity {

    private String id;

    public String getId() {
        return id;
    }
}
