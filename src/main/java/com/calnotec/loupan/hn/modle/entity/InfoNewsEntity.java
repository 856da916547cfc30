/*
 * Holds one news item as thirteen String fields and makes it Parcelable so it can be passed
 * between Android components. Every field is written with writeString and read back with
 * readString in the same order. That shared order is the only contract between writeToParcel and
 * the Parcel constructor, so reordering one side without the other puts values into the wrong
 * fields. No getter applies a default, so an unset field is still null after a round trip.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoNewsEntity implements Parcelable {

    /**
     * Every value, including id, ordinal and publishdate, is a String and none is parsed. Each
     * keeps exactly the text the setter or parcel supplied, and comparisons on it are textual.
     */
    private String id;                      //编号
    private String sale_id;                 //楼盘ID
    private String title;                   //标题
    private String tag;                     //标签
    private String description;             //说明
    private String ordinal;                 //顺序
    private String publishdate;             //发布时间
    private String linkpage;
    private String sfxs;                    //是否显示
    private String fl;                      //分类
    private String rdl;
    private String img;
    private String nr;                      //正文内容

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public String getLinkpage() {
        return linkpage;
    }

    public void setLinkpage(String linkpage) {
        this.linkpage = linkpage;
    }

    public String getSfxs() {
        return sfxs;
    }

    public void setSfxs(String sfxs) {
        this.sfxs = sfxs;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getRdl() {
        return rdl;
    }

    public void setRdl(String rdl) {
        this.rdl = rdl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the constructor's reads one for one. writeString accepts null,
        // and readString returns it as null.
        dest.writeString(this.id);
        dest.writeString(this.sale_id);
        dest.writeString(this.title);
        dest.writeString(this.tag);
        dest.writeString(this.description);
        dest.writeString(this.ordinal);
        dest.writeString(this.publishdate);
        dest.writeString(this.linkpage);
        dest.writeString(this.sfxs);
        dest.writeString(this.fl);
        dest.writeString(this.rdl);
        dest.writeString(this.img);
        dest.writeString(this.nr);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public InfoNewsEntity() {
    }

    /**
     * Reads mirror writeToParcel field for field. Being protected, this constructor is reached
     * from outside the package through CREATOR.
     */
    protected InfoNewsEntity(Parcel in) {
        this.id = in.readString();
        this.sale_id = in.readString();
        this.title = in.readString();
        this.tag = in.readString();
        this.description = in.readString();
        this.ordinal = in.readString();
        this.publishdate = in.readString();
        this.linkpage = in.readString();
        this.sfxs = in.readString();
        this.fl = in.readString();
        this.rdl = in.readString();
        this.img = in.readString();
        this.nr = in.readString();
    }

    /**
     * The framework looks up this static field by name to recreate single objects and arrays of
     * this type from a Parcel.
     */
    public static final Parcelable.Creator<InfoNewsEntity> CREATOR = new Parcelable.Creator<InfoNewsEntity>() {
        @Override
        public InfoNewsEntity createFromParcel(Parcel source) {
            return new InfoNewsEntity(source);
        }

        @Override
        public InfoNewsEntity[] newArray(int size) {
            return new InfoNewsEntity[size];
        }
    };
}
