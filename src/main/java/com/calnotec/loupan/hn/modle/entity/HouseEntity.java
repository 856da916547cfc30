/*
 * Describes one listing as string fields plus a list of image strings, and implements Parcelable
 * so instances can travel in an Intent or a Bundle. The getters for kprq, kpjsrq, sfxsrc and img
 * turn null or empty into an empty string; every other getter returns the raw field, null
 * included. writeToParcel and the Parcel constructor move all twenty-two fields in one fixed
 * order, including the eight fields declared after the accessors.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class HouseEntity implements Parcelable {
    private String saleid;
    private String city;
    private String area;
    private String addr;
    private String jj;
    private String kprq;
    private String kpsj;
    private String kpjsrq;
    private String kpjssj;
    private String lpzt;
    private String zjmj;
    private String lplx;
    private String sjgqj;
    /**
     * image may be null: writeStringList writes null as a marker, and createStringArrayList then
     * returns null, so null survives a parcel round trip. A non-null list comes back as an
     * ArrayList.
     */
    private List<String> image;

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing kprq comes back as "" and
     * callers can concatenate or compare it without a null check. The field itself still holds
     * null if it was set to null.
     */
    public String getKprq() {
        return TextUtils.isEmpty(kprq) ? "" : kprq;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    /**
     * No fallback here: kpsj is returned raw and may be null.
     */
    public String getKpsj() {
        return kpsj;
    }

    public void setKpsj(String kpsj) {
        this.kpsj = kpsj;
    }

    /**
     * Uses the same "" fallback as getKprq; the neighbouring getKpjssj has none and can return
     * null.
     */
    public String getKpjsrq() {
        return TextUtils.isEmpty(kpjsrq) ? "" : kpjsrq;
    }

    public void setKpjsrq(String kpjsrq) {
        this.kpjsrq = kpjsrq;
    }

    public String getKpjssj() {
        return kpjssj;
    }

    public void setKpjssj(String kpjssj) {
        this.kpjssj = kpjssj;
    }

    public String getLpzt() {
        return lpzt;
    }

    public void setLpzt(String lpzt) {
        this.lpzt = lpzt;
    }

    public String getZjmj() {
        return zjmj;
    }

    public void setZjmj(String zjmj) {
        this.zjmj = zjmj;
    }

    public String getLplx() {
        return lplx;
    }

    public void setLplx(String lplx) {
        this.lplx = lplx;
    }

    public String getSjgqj() {
        return sjgqj;
    }

    public void setSjgqj(String sjgqj) {
        this.sjgqj = sjgqj;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getHxmjmax() {
        return hxmjmax;
    }

    public void setHxmjmax(String hxmjmax) {
        this.hxmjmax = hxmjmax;
    }

    public String getHxmjmin() {
        return hxmjmin;
    }

    public void setHxmjmin(String hxmjmin) {
        this.hxmjmin = hxmjmin;
    }

    /**
     * Gives "" for a null or empty sfxsrc, so callers can compare its text without a null check.
     */
    public String getSfxsrc() {
        return TextUtils.isEmpty(sfxsrc) ? "" : sfxsrc;
    }

    public void setSfxsrc(String sfxsrc) {
        this.sfxsrc = sfxsrc;
    }

    /**
     * Gives "" for a null or empty img, so a missing value reaches callers as an empty string
     * rather than null.
     */
    public String getImg() {
        return TextUtils.isEmpty(img) ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLpmc() {
        return lpmc;
    }

    public void setLpmc(String lpmc) {
        this.lpmc = lpmc;
    }

    public String getLpbh() {
        return lpbh;
    }

    public void setLpbh(String lpbh) {
        this.lpbh = lpbh;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getBq() {
        return bq;
    }

    public void setBq(String bq) {
        this.bq = bq;
    }

    /**
     * These are ordinary instance fields even though they are declared after the accessors. In the
     * parcel they follow image, in this order.
     */
    private String hxmjmax;
    private String hxmjmin;
    private String sfxsrc;
    private String img;
    private String lpmc;
    private String lpbh;
    private String province;
    private String bq;

    /**
     * A no-argument constructor leaves every field null and image null.
     */
    public HouseEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.saleid);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.addr);
        dest.writeString(this.jj);
        dest.writeString(this.kprq);
        dest.writeString(this.kpsj);
        dest.writeString(this.kpjsrq);
        dest.writeString(this.kpjssj);
        dest.writeString(this.lpzt);
        dest.writeString(this.zjmj);
        dest.writeString(this.lplx);
        dest.writeString(this.sjgqj);
        dest.writeStringList(this.image);
        dest.writeString(this.hxmjmax);
        dest.writeString(this.hxmjmin);
        dest.writeString(this.sfxsrc);
        dest.writeString(this.img);
        dest.writeString(this.lpmc);
        dest.writeString(this.lpbh);
        dest.writeString(this.province);
        dest.writeString(this.bq);
    }

    protected HouseEntity(Parcel in) {
        this.saleid = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.addr = in.readString();
        this.jj = in.readString();
        this.kprq = in.readString();
        this.kpsj = in.readString();
        this.kpjsrq = in.readString();
        this.kpjssj = in.readString();
        this.lpzt = in.readString();
        this.zjmj = in.readString();
        this.lplx = in.readString();
        this.sjgqj = in.readString();
        // Must pair with writeStringList at the same position; reading a plain string here would
        // put every later field out of step.
        this.image = in.createStringArrayList();
        this.hxmjmax = in.readString();
        this.hxmjmin = in.readString();
        this.sfxsrc = in.readString();
        this.img = in.readString();
        this.lpmc = in.readString();
        this.lpbh = in.readString();
        this.province = in.readString();
        this.bq = in.readString();
    }

    /**
     * Parcelable requires this public static final CREATOR; Android uses it to rebuild instances
     * and arrays from a parcel.
     */
    public static final Creator<HouseEntity> CREATOR = new Creator<HouseEntity>() {
        @Override
        public HouseEntity createFromParcel(Parcel source) {
            return new HouseEntity(source);
        }

        @Override
        public HouseEntity[] newArray(int size) {
            return new HouseEntity[size];
        }
    };
}
