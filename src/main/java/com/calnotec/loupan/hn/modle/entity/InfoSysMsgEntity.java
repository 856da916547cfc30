/*
 * Holds a message record as five String fields and carries it between Android components as a
 * Parcelable. Its only constructor reads a Parcel, so outside this package and its subclasses
 * instances come from CREATOR. The five writeString calls and the five readString calls must stay
 * in the same order.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoSysMsgEntity implements Parcelable {

    private String id;
    private String nr;
    private String bt;
    private String fbsj;
    private String sfts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public String getFbsj() {
        return fbsj;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }

    public String getSfts() {
        return sfts;
    }

    public void setSfts(String sfts) {
        this.sfts = sfts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nr);
        dest.writeString(this.bt);
        dest.writeString(this.fbsj);
        dest.writeString(this.sfts);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and null strings come back as
     * null.
     */
    protected InfoSysMsgEntity(Parcel in) {
        this.id = in.readString();
        this.nr = in.readString();
        this.bt = in.readString();
        this.fbsj = in.readString();
        this.sfts = in.readString();
    }

    /**
     * Creator resolves through the implemented Parcelable interface, so it is the same type the
     * other entities name as Parcelable.Creator.
     */
    public static final Creator<InfoSysMsgEntity> CREATOR = new Creator<InfoSysMsgEntity>() {
        @Override
        public InfoSysMsgEntity createFromParcel(Parcel source) {
            return new InfoSysMsgEntity(source);
        }

        @Override
        public InfoSysMsgEntity[] newArray(int size) {
            return new InfoSysMsgEntity[size];
        }
    };
}
