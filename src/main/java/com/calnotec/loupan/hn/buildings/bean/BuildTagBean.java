/*
 * Holds one tag record: several numeric ids, a dictionary code, a keyword, a type and a
 * description, filled and read through plain accessors with no checks.
 */
package com.calnotec.loupan.hn.buildings.bean;

import java.io.Serializable;

public class BuildTagBean  implements Serializable {

    private String description;

    private String dictionariesCode;

    /**
     * The id fields are primitive ints. A record missing any of them reads 0, which cannot be told
     * apart from a real id of 0.
     */
    private int dictionariesId;

    private int divisionId;

    private int id;

    private String keyword;

    private int saleId;

    /**
     * Free text: the setter accepts any String, including null.
     */
    private String type;

    public String getDescription() {
        return description;
    }

    public String getDictionariesCode() {
        return dictionariesCode;
    }

    public int getDictionariesId() {
        return dictionariesId;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSaleId() {
        return saleId;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDictionariesCode(String dictionariesCode) {
        this.dictionariesCode = dictionariesCode;
    }

    public void setDictionariesId(int dictionariesId) {
        this.dictionariesId = dictionariesId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }

    /**
     * The stored value is never compared against a fixed set, so unexpected type strings pass
     * through unchanged.
     */
    public void setType(String type) {
        this.type = type;
    }
}
