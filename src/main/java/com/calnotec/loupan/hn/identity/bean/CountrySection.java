/*
 * A section item for the quick adapter library that carries a string header or entry plus a
 * mutable isMore flag; the one-argument constructor leaves isMore false.
 */
package com.calnotec.loupan.hn.identity.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CountrySection extends SectionEntity<String> {

    private boolean isMore;

    public CountrySection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public CountrySection(String header) {
        super(header);
    }
}
