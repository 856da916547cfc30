/*
 * Holds one special topic: its id, its title and the id of its type, all as text.
 */
package com.calnotec.loupan.hn.modle.entity;

/**
 * 专题
 */
public class SpecialEntity {

    private String id;
    private String title;
    private String type_id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType_id() {
        return type_id;
    }
}
