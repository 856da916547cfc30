/*
 * Carries one news item as thirteen string fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so adding or moving a field means
 * editing both methods together. Instances can also be built with the no-argument constructor and
 * the setters, and any field left unset stays null; writeString and readString carry a null
 * through unchanged.
 */
package com.calnotec.loupan.others.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoNewsEntity implements Parcelable {

    private String id;
    private String sale_id;
    private String title;
    private String tag;
    private String description;
    private String ordinal;
    private String publishdate;
    private String linkpage;
    private String sfxs;
    private String fl;
    private String rdl;
    private String img;
    private String nr;

    /**
     * Each readString call takes the next value from the Parcel, so this order must match
     * writeToParcel exactly; a mismatch shifts values into the wrong fields without raising any
     * error.
     */
    public InfoNewsEntity(Parcel in) {
        id = in.readString();
        sale_id = in.readString();
        title = in.readString();
        tag = in.readString();
        description = in.readString();
        ordinal = in.readString();
        publishdate = in.readString();
        linkpage = in.readString();
        sfxs = in.readString();
        fl = in.readString();
        rdl = in.readString();
        img = in.readString();
        nr = in.readString();
    }

    /**
     * Android looks up this static field by name when it unparcels an instance, so it must keep
     * the name CREATOR and stay public static.
     */
    public static final Creator<InfoNewsEntity> CREATOR = new Creator<InfoNewsEntity>() {
        @Override
        public InfoNewsEntity createFromParcel(Parcel in) {
            return new InfoNewsEntity(in);
        }

        @Override
        public InfoNewsEntity[] newArray(int size) {
            // The array slots start null, and the caller fills them.
            return new InfoNewsEntity[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getFl() {
        return fl;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLinkpage() {
        return linkpage;
    }

    public String getNr() {
        return nr;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getRdl() {
        return rdl;
    }

    public String getSale_id() {
        return sale_id;
    }

    public String getSfxs() {
        return sfxs;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLinkpage(String linkpage) {
        this.linkpage = linkpage;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public void setRdl(String rdl) {
        this.rdl = rdl;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public void setSfxs(String sfxs) {
        this.sfxs = sfxs;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default constructor;
     * once an instance exists, the setters fill its fields.
     */
    public InfoNewsEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sale_id);
        dest.writeString(title);
        dest.writeString(tag);
        dest.writeString(description);
        dest.writeString(ordinal);
        dest.writeString(publishdate);
        dest.writeString(linkpage);
        dest.writeString(sfxs);
        dest.writeString(fl);
        dest.writeString(rdl);
        dest.writeString(img);
        dest.writeString(nr);
    }
}
