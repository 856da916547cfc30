package com.calnotec.loupan.hn.modle.bean;

import android.icu.text.Transliterator;

/**
 * 城市（地区）, listed under the first letter of its name.
 */
public class ContactModel {

    private String name;
    private String index;
    private String xzq;//行政区划代码
    private String open;//"1" = 已开通
    private String divisionId;

    public ContactModel(String name) {
        this.name = name;
        setFirstIndex(name);
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * The index is the upper-case first letter of the name's pinyin, or "#" when it does not
     * start with a letter.
     */
    public void setFirstIndex(String name) {
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name == null ? "" : name).trim();
        char first = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public String getXzq() {
        return xzq;
    }

    public String getOpen() {
        return open;
    }

    public String getDivisionId() {
        return divisionId;
    }
}
