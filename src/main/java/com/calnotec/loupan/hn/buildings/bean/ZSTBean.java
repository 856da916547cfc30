/*
 * Describes one album entry with its image, link, name, catalog, type, description and order, plus
 * a cover flag. BuildDetailBean keeps a list of these as albums.
 */
package com.calnotec.loupan.hn.buildings.bean;

import java.io.Serializable;

public class ZSTBean implements Serializable {

    /**
     * A primitive boolean read through isCover, so entries default to false. Nothing here limits a
     * list to one entry marked as cover.
     */
    private boolean cover;


    private String catalog;

    private String description;

    private String imgfile;

    private String link;

    private String name;

    /**
     * ordinal is text, so ordering entries by it compares characters: "10" sorts before "9" unless
     * the value is parsed to a number first.
     */
    private String ordinal;

    private String type;

    public String getCatalog() {
        return catalog;
    }

    public String getDescription() {
        return description;
    }

    public String getImgfile() {
        return imgfile;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public String getType() {
        return type;
    }

    public boolean isCover() {
        return cover;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgfile(String imgfile) {
        this.imgfile = imgfile;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public void setType(String type) {
        this.type = type;
    }
}
