/*
 * Holds one contract record as fifteen string fields and implements Parcelable so Android can pass
 * it between components. Most setters overwrite their field, but setGyr and setGyrzjhm append to a
 * non-empty stored value with a comma, so repeated calls build comma-joined text. writeToParcel
 * and the Parcel constructor must move the fields in the same order, because a Parcel hands
 * strings back by position, not by name.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractShowEntity implements Parcelable {

    /**
     * The fields are package-private, so code in the same package can assign gyr or gyrzjhm
     * directly and bypass the appending setters.
     */
    String ywzh;
    String htbh;
    String qybh;
    String qymc;
    String htqdrq;
    String htqdsj;
    String gfr;
    String gyr;
    String gfrzjhm;
    String gyrzjhm;
    String xmbh;
    String xmmc;
    String clh;
    String dh;
    String sh;

    public String getYwzh() {
        return ywzh;
    }

    public void setYwzh(String ywzh) {
        this.ywzh = ywzh;
    }

    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    public String getQybh() {
        return qybh;
    }

    public void setQybh(String qybh) {
        this.qybh = qybh;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getHtqdrq() {
        return htqdrq;
    }

    public void setHtqdrq(String htqdrq) {
        this.htqdrq = htqdrq;
    }

    public String getHtqdsj() {
        return htqdsj;
    }

    public void setHtqdsj(String htqdsj) {
        this.htqdsj = htqdsj;
    }

    public String getGfr() {
        return gfr;
    }

    public void setGfr(String gfr) {
        this.gfr = gfr;
    }

    public String getGyr() {
        return gyr;
    }

    /**
     * Once gyr holds a non-empty value, this setter appends instead of replacing. With gyr "A",
     * setGyr("B") leaves "A,B", and setGyr(null) then leaves "A,B,null" through string
     * concatenation. When gyr is null or empty, the argument is stored as is. Once gyr is
     * non-empty, this setter cannot clear or replace it.
     */
    public void setGyr(String gyr) {
        if (this.gyr != null && !this.gyr.isEmpty()) {
            this.gyr = this.gyr + "," + gyr;
        } else {
            this.gyr = gyr;
        }
    }

    public String getGfrzjhm() {
        return gfrzjhm;
    }

    public void setGfrzjhm(String gfrzjhm) {
        this.gfrzjhm = gfrzjhm;
    }

    public String getGyrzjhm() {
        return gyrzjhm;
    }

    /**
     * Uses the same comma-append rule as setGyr, applied to gyrzjhm: null or empty stores the
     * argument, otherwise ",value" is added.
     */
    public void setGyrzjhm(String gyrzjhm) {
        if (this.gyrzjhm != null && !this.gyrzjhm.isEmpty()) {
            this.gyrzjhm = this.gyrzjhm + "," + gyrzjhm;
        } else {
            this.gyrzjhm = gyrzjhm;
        }
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getClh() {
        return clh;
    }

    public void setClh(String clh) {
        this.clh = clh;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ywzh);
        dest.writeString(this.htbh);
        dest.writeString(this.qybh);
        dest.writeString(this.qymc);
        dest.writeString(this.htqdrq);
        dest.writeString(this.htqdsj);
        dest.writeString(this.gfr);
        dest.writeString(this.gyr);
        dest.writeString(this.gfrzjhm);
        dest.writeString(this.gyrzjhm);
        dest.writeString(this.xmbh);
        dest.writeString(this.xmmc);
        dest.writeString(this.clh);
        dest.writeString(this.dh);
        dest.writeString(this.sh);
    }

    public ContractShowEntity() {
    }

    /**
     * Assigns fields directly instead of calling the setters, so gyr and gyrzjhm come back exactly
     * as written rather than being appended to.
     */
    protected ContractShowEntity(Parcel in) {
        this.ywzh = in.readString();
        this.htbh = in.readString();
        this.qybh = in.readString();
        this.qymc = in.readString();
        this.htqdrq = in.readString();
        this.htqdsj = in.readString();
        this.gfr = in.readString();
        this.gyr = in.readString();
        this.gfrzjhm = in.readString();
        this.gyrzjhm = in.readString();
        this.xmbh = in.readString();
        this.xmmc = in.readString();
        this.clh = in.readString();
        this.dh = in.readString();
        this.sh = in.readString();
    }

    /**
     * Parcelable requires this public static final CREATOR; Android uses it to rebuild single
     * instances and typed arrays from a parcel.
     */
    public static final Creator<ContractShowEntity> CREATOR = new Creator<ContractShowEntity>() {
        @Override
        public ContractShowEntity createFromParcel(Parcel source) {
            return new ContractShowEntity(source);
        }

        @Override
        public ContractShowEntity[] newArray(int size) {
            return new ContractShowEntity[size];
        }
    };
}
