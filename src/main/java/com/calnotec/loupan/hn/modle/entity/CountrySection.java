/*
 * Models a row of a sectioned list built on SectionEntity: either a header carrying a string or a
 * plain item, plus an isMore flag.
 */
package com.calnotec.loupan.hn.modle.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CountrySection extends SectionEntity<String> {
    private boolean isMore;
    public CountrySection(boolean isHeader, String header,boolean isMore) {
        super(isHeader, header);
        this.isMore=isMore;
    }

    /**
     * Makes a non-header item; isMore keeps its default of false.
     */
    public CountrySection(String s) {
        super(s);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
