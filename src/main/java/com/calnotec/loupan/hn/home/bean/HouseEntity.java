/*
 * Carries one listing record of string fields plus a list of image strings, and implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, because a Parcel stores values by
 * position, not by name. CREATOR is the hook the platform uses to rebuild instances. The getters
 * for img, kpjsrq, kprq and sfxsrc turn null or empty into an empty string; every other getter
 * returns the stored value, which may be null.
 */
package com.calnotec.loupan.hn.home.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class HouseEntity implements Parcelable {
    private String addr;
    private String area;
    private String bq;
    private String city;
    private String hxmjmax;
    private String hxmjmin;
    private List<String> image;
    private String img;
    private String jj;
    private String kpjsrq;
    private String kpjssj;
    private String kprq;
    private String kpsj;
    private String lpbh;
    private String lplx;
    private String lpmc;
    private String lpzt;
    private String province;
    private String saleid;
    private String sfxsrc;
    private String sjgqj;
    private String zjmj;

    /**
     * Leaves every field null, for building an instance field by field through the setters.
     */
    public HouseEntity() {
    }

    /**
     * Reads in the same order writeToParcel writes: saleid first, bq last, with image read as a
     * list between sjgqj and hxmjmax. Adding or reordering a field on only one side would shift
     * every later value into the wrong field.
     */
    public HouseEntity(Parcel in) {
        saleid = in.readString();
        city = in.readString();
        area = in.readString();
        addr = in.readString();
        jj = in.readString();
        kprq = in.readString();
        kpsj = in.readString();
        kpjsrq = in.readString();
        kpjssj = in.readString();
        lpzt = in.readString();
        zjmj = in.readString();
        lplx = in.readString();
        sjgqj = in.readString();
        // createStringArrayList pairs with writeStringList, and a null list that was written comes
        // back as null.
        image = in.createStringArrayList();
        hxmjmax = in.readString();
        hxmjmin = in.readString();
        sfxsrc = in.readString();
        img = in.readString();
        lpmc = in.readString();
        lpbh = in.readString();
        province = in.readString();
        bq = in.readString();
    }

    /**
     * Parcelable requires a public static field with exactly this name; the platform reads it to
     * unparcel instances and to allocate typed arrays through newArray.
     */
    public static final Creator<HouseEntity> CREATOR = new Creator<HouseEntity>() {
        @Override
        public HouseEntity createFromParcel(Parcel in) {
            return new HouseEntity(in);
        }

        @Override
        public HouseEntity[] newArray(int size) {
            return new HouseEntity[size];
        }
    };

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public String getBq() {
        return bq;
    }

    public String getCity() {
        return city;
    }

    public String getHxmjmax() {
        return hxmjmax;
    }

    public String getHxmjmin() {
        return hxmjmin;
    }

    public List<String> getImage() {
        return image;
    }

    public String getImg() {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing img comes back as
        // an empty string and callers can use it without a null check.
        return TextUtils.isEmpty(img)?"":img;
    }

    public String getJj() {
        return jj;
    }

    public String getKpjsrq() {
        // Same null-to-empty rule as getImg. The sibling getKpjssj has no such guard and can
        // return null.
        return TextUtils.isEmpty(kpjsrq)?"":kpjsrq;
    }

    public String getKpjssj() {
        return kpjssj;
    }

    public String getKprq() {
        // Same null-to-empty rule, unlike getKpsj, which returns the raw value.
        return TextUtils.isEmpty(kprq)?"":kprq;
    }

    public String getKpsj() {
        return kpsj;
    }

    public String getLpbh() {
        return lpbh;
    }

    public String getLplx() {
        return lplx;
    }

    public String getLpmc() {
        return lpmc;
    }

    public String getLpzt() {
        return lpzt;
    }

    public String getProvince() {
        return province;
    }

    public String getSaleid() {
        return saleid;
    }

    public String getSfxsrc() {
        return TextUtils.isEmpty(sfxsrc)?"":sfxsrc;
    }

    public String getSjgqj() {
        return sjgqj;
    }

    public String getZjmj() {
        return zjmj;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBq(String bq) {
        this.bq = bq;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHxmjmax(String hxmjmax) {
        this.hxmjmax = hxmjmax;
    }

    public void setHxmjmin(String hxmjmin) {
        this.hxmjmin = hxmjmin;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public void setKpjsrq(String kpjsrq) {
        this.kpjsrq = kpjsrq;
    }

    public void setKpjssj(String kpjssj) {
        this.kpjssj = kpjssj;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    public void setKpsj(String kpsj) {
        this.kpsj = kpsj;
    }

    public void setLpbh(String lpbh) {
        this.lpbh = lpbh;
    }

    public void setLplx(String lplx) {
        this.lplx = lplx;
    }

    public void setLpmc(String lpmc) {
        this.lpmc = lpmc;
    }

    public void setLpzt(String lpzt) {
        this.lpzt = lpzt;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public void setSfxsrc(String sfxsrc) {
        this.sfxsrc = sfxsrc;
    }

    public void setSjgqj(String sjgqj) {
        this.sjgqj = sjgqj;
    }

    public void setZjmj(String zjmj) {
        this.zjmj = zjmj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(saleid);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(addr);
        dest.writeString(jj);
        dest.writeString(kprq);
        dest.writeString(kpsj);
        dest.writeString(kpjsrq);
        dest.writeString(kpjssj);
        dest.writeString(lpzt);
        dest.writeString(zjmj);
        dest.writeString(lplx);
        dest.writeString(sjgqj);
        // The list is written as a length followed by its strings, so it must be read with
        // createStringArrayList at the same position.
        dest.writeStringList(image);
        dest.writeString(hxmjmax);
        dest.writeString(hxmjmin);
        dest.writeString(sfxsrc);
        dest.writeString(img);
        dest.writeString(lpmc);
        dest.writeString(lpbh);
        dest.writeString(province);
        dest.writeString(bq);
    }
}
