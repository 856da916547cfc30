/*
 * Parcelable area record with codes, a name, a first-letter index and an open flag. writeToParcel,
 * the Parcel constructor and readFromParcel all use the same field order, so a new field must go
 * into all three at the same position. setOpen keeps openStatus in step with open.
 */
package com.calnotec.loupan.hn.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import pinyin.PinyinUtils;

public class AreaBean implements Parcelable {

    /**
     * open and openStatus stay consistent only when set through setOpen; the parcel stores both,
     * openStatus as a separate byte.
     */
    private int open;
    private int openBdcHouse;
    private String sjbm;
    private String name;
    private String tm;
    private String xzq;
    private boolean openStatus;
    //区域id
    private int divisionId;
    //首字母
    private String index;

    public int getDivisionId() {
        return divisionId;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getOpen() {
        return open;
    }

    public int getOpenBdcHouse() {
        return openBdcHouse;
    }

    public String getSjbm() {
        return sjbm;
    }

    public String getTm() {
        return tm;
    }

    public String getXzq() {
        return xzq;
    }

    public boolean isOpenStatus() {
        return openStatus;
    }

    /**
     * Overwrites every field of this instance in write order. The parcel must therefore come from
     * writeToParcel, or the fields shift.
     */
    public void readFromParcel(Parcel source) {
        open = source.readInt();
        openBdcHouse = source.readInt();
        sjbm = source.readString();
        name = source.readString();
        tm = source.readString();
        xzq = source.readString();
        openStatus = source.readByte() != 0;
        divisionId = source.readInt();
        index = source.readString();
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    /**
     * Derives index from the given text with PinyinUtils.firstLetter and leaves name unchanged.
     */
    public void setFirstIndex(String name){
        index = PinyinUtils.firstLetter(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * For example, setOpen(1) gives openStatus true, while setOpen(0) or setOpen(2) gives false.
     */
    public void setOpen(int open) {
        this.openStatus = open == 1;
        this.open = open;
    }

    public void setOpenBdcHouse(int openBdcHouse) {
        this.openBdcHouse = openBdcHouse;
    }

    public void setSjbm(String sjbm) {
        this.sjbm = sjbm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setXzq(String xzq) {
        this.xzq = xzq;
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.open);
        dest.writeInt(this.openBdcHouse);
        dest.writeString(this.sjbm);
        dest.writeString(this.name);
        dest.writeString(this.tm);
        dest.writeString(this.xzq);
        // The boolean is written as one byte, 1 or 0; readers treat any nonzero byte as true.
        dest.writeByte(this.openStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.divisionId);
        dest.writeString(this.index);
    }

    /**
     * The single argument becomes both the name and the source of the index. Every other field
     * keeps its default of 0, null or false.
     */
    public AreaBean(String index) {
        this.index = PinyinUtils.firstLetter(index);
        this.name = index;

    }


    public AreaBean() {

    }

    public AreaBean(Parcel in) {
        this.open = in.readInt();
        this.openBdcHouse = in.readInt();
        this.sjbm = in.readString();
        this.name = in.readString();
        this.tm = in.readString();
        this.xzq = in.readString();
        this.openStatus = in.readByte() != 0;
        this.divisionId = in.readInt();
        this.index = in.readString();
    }

}
