/*
 * Holds one payment record: five strings, a double amount zfje and an isUnfold flag. It implements
 * Parcelable, but only the six data fields are written to the parcel. isUnfold is not written, so
 * an instance rebuilt from a parcel always starts with isUnfold false, whatever the sender held.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HousePaymentDetailEntity implements Parcelable {
    private String yhkh;
    /**
     * zfje is a binary double: 0.1 + 0.2 gives 0.30000000000000004, so sums and equality checks on
     * amounts may need rounding before display or comparison.
     */
    private double zfje;
    private String jyrq;
    private String jylsh;


    private String jgzh;
    private String czlx;
    /**
     * The flag is kept per instance, so each item keeps its own expanded state. It defaults to
     * false and is left out of writeToParcel.
     */
    private boolean isUnfold; //是否展开

    public String getYhkh() {
        return yhkh;
    }

    public void setYhkh(String yhkh) {
        this.yhkh = yhkh;
    }

    public double getZfje() {
        return zfje;
    }

    public void setZfje(double zfje) {
        this.zfje = zfje;
    }

    public String getJyrq() {
        return jyrq;
    }

    public void setJyrq(String jyrq) {
        this.jyrq = jyrq;
    }

    public String getJylsh() {
        return jylsh;
    }

    public void setJylsh(String jylsh) {
        this.jylsh = jylsh;
    }

    public String getJgzh() {
        return jgzh;
    }

    public void setJgzh(String jgzh) {
        this.jgzh = jgzh;
    }

    public String getCzlx() {
        return czlx;
    }

    public void setCzlx(String czlx) {
        this.czlx = czlx;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.yhkh);
        dest.writeDouble(this.zfje);
        dest.writeString(this.jyrq);
        dest.writeString(this.jylsh);
        dest.writeString(this.jgzh);
        dest.writeString(this.czlx);
    }

    public HousePaymentDetailEntity() {
    }

    /**
     * Rebuilds only the six parceled fields; isUnfold keeps its default of false.
     */
    protected HousePaymentDetailEntity(Parcel in) {
        this.yhkh = in.readString();
        this.zfje = in.readDouble();
        this.jyrq = in.readString();
        this.jylsh = in.readString();
        this.jgzh = in.readString();
        this.czlx = in.readString();
    }

    /**
     * Parcelable requires this public static final CREATOR; Android uses it to rebuild instances
     * and typed arrays from a parcel.
     */
    public static final Creator<HousePaymentDetailEntity> CREATOR = new Creator<HousePaymentDetailEntity>() {
        @Override
        public HousePaymentDetailEntity createFromParcel(Parcel source) {
            return new HousePaymentDetailEntity(source);
        }

        @Override
        public HousePaymentDetailEntity[] newArray(int size) {
            return new HousePaymentDetailEntity[size];
        }
    };
}
