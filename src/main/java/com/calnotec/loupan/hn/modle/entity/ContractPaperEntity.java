/*
 * Carries contract paper data as an Android Parcelable: eleven String fields, an int urltype and a
 * String url. writeToParcel and the protected constructor both follow declaration order, from htbh
 * through url, and must stay in step. Only getHtbh and getQybh turn null or empty values into the
 * empty string; every other getter returns the stored value unchanged.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ContractPaperEntity implements Parcelable {
    public static final Creator<ContractPaperEntity> CREATOR = new Creator<ContractPaperEntity>() {
        @Override
        public ContractPaperEntity createFromParcel(Parcel in) {
            return new ContractPaperEntity(in);
        }

        @Override
        public ContractPaperEntity[] newArray(int size) {
            return new ContractPaperEntity[size];
        }
    };


    String htbh;
    String qybh;
    String qymc;
    String gfr;
    String gyr;
    String gfrzjhm;
    String gyrzjhm;
    String htqdrq;
    String htqdsj;
    String bazt;
    String bzzt;
    /**
     * Stays 0 when never set. It is parcelled with writeInt and readInt, unlike the String fields
     * around it.
     */
    int urltype;
    String url;

    public ContractPaperEntity() {

    }

    /**
     * Reads the same thirteen values that writeToParcel writes, in the same order. The single
     * readInt sits between bzzt and url, so inserting a field before it shifts both urltype and
     * url.
     */
    protected ContractPaperEntity(Parcel in) {
        htbh = in.readString();
        qybh = in.readString();
        qymc = in.readString();
        gfr = in.readString();
        gyr = in.readString();
        gfrzjhm = in.readString();
        gyrzjhm = in.readString();
        htqdrq = in.readString();
        htqdsj = in.readString();
        bazt = in.readString();
        bzzt = in.readString();
        urltype = in.readInt();
        url = in.readString();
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

    public void setGyr(String gyr) {
        this.gyr = gyr;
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

    public void setGyrzjhm(String gyrzjhm) {
        this.gyrzjhm = gyrzjhm;
    }

    public String getHtbh() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so an htbh set to null
        // or to "" yields "", while any other text is returned as is. Callers can use string
        // methods on the result without a null check.
        return TextUtils.isEmpty(htbh) ? "" : htbh;
    }

    public void setHtbh(String htbh) {
        // Stores the raw argument. The empty-string substitution happens only in the getter, so
        // writeToParcel still writes null when null was set.
        this.htbh = htbh;
    }

    public String getQybh() {
        // Applies the same null-or-empty to "" rule as getHtbh.
        return TextUtils.isEmpty(qybh) ? "" : qybh;
    }

    public void setQybh(String qybh) {
        this.qybh = qybh;
    }

    public String getQymc() {
        // Unlike getHtbh and getQybh, this returns null when the field is unset.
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

    public String getBazt() {
        return bazt;
    }

    public void setBazt(String bazt) {
        this.bazt = bazt;
    }

    public String getBzzt() {
        return bzzt;
    }

    public void setBzzt(String bzzt) {
        this.bzzt = bzzt;
    }

    public int getUrltype() {
        return urltype;
    }

    public void setUrltype(int urltype) {
        this.urltype = urltype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getter results. A null htbh or qybh is therefore
        // parcelled as null and only becomes "" when read through the getter on the receiving
        // side.
        dest.writeString(htbh);
        dest.writeString(qybh);
        dest.writeString(qymc);
        dest.writeString(gfr);
        dest.writeString(gyr);
        dest.writeString(gfrzjhm);
        dest.writeString(gyrzjhm);
        dest.writeString(htqdrq);
        dest.writeString(htqdsj);
        dest.writeString(bazt);
        dest.writeString(bzzt);
        dest.writeInt(urltype);
        dest.writeString(url);
    }
}
