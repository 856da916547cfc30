/*
 * Holds one house-type record and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same fourteen fields in one fixed sequence,
 * and CREATOR calls that constructor. A field added, removed or moved in one of them must
 * therefore be changed in the other at the same position. Boxed Integer fields go through
 * writeValue and readValue so that a null survives the round trip. bh and hxmj are primitives and
 * come back as 0 when they were never set.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HouseTypeEntity implements Parcelable {
    private long bh;                                    //编号
    private Integer cfsl;                               //厨房数量
    private double hxmj;                                //户型面积
    private String img;                                 //户型图片
    private Integer ktsl;
    private Integer sfzs;
    private Integer wsjsl;                              //卫生间数量
    private Integer wssl;                               //卧室数量
    private Integer yssl;                               //阳台数量
    private String hxjj;                                //户型介绍
    private String xsdj;                                //销售单价
    private Integer sfsc;                               //是否收藏
    private Integer saleid;                             //销售ID
    private String hxmc;                                //户型名称

    public long getBh() {
        return bh;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public Integer getCfsl() {
        return cfsl;
    }

    public void setCfsl(Integer cfsl) {
        this.cfsl = cfsl;
    }

    public double getHxmj() {
        return hxmj;
    }

    public void setHxmj(double hxmj) {
        this.hxmj = hxmj;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getKtsl() {
        return ktsl;
    }

    public void setKtsl(Integer ktsl) {
        this.ktsl = ktsl;
    }

    public Integer getSfzs() {
        return sfzs;
    }

    public void setSfzs(Integer sfzs) {
        this.sfzs = sfzs;
    }

    public Integer getWsjsl() {
        return wsjsl;
    }

    public void setWsjsl(Integer wsjsl) {
        this.wsjsl = wsjsl;
    }

    public Integer getWssl() {
        return wssl;
    }

    public void setWssl(Integer wssl) {
        this.wssl = wssl;
    }

    public Integer getYssl() {
        return yssl;
    }

    public void setYssl(Integer yssl) {
        this.yssl = yssl;
    }

    public String getHxjj() {
        return hxjj;
    }

    public void setHxjj(String hxjj) {
        this.hxjj = hxjj;
    }

    public String getXsdj() {
        // Returns the fixed text 价格待定 when xsdj is null or empty, so callers always get a
        // displayable value. writeToParcel stores the raw field, not this result, so the
        // substitution happens again after unparceling.
        return TextUtils.isEmpty(xsdj)?"价格待定":xsdj;
    }

    public void setXsdj(String xsdj) {
        this.xsdj = xsdj;
    }

    public Integer getSfsc() {
        return sfsc;
    }

    public void setSfsc(Integer sfsc) {
        this.sfsc = sfsc;
    }

    public Integer getSaleid() {
        return saleid;
    }

    public void setSaleid(Integer saleid) {
        this.saleid = saleid;
    }

    public String getHxmc() {
        return hxmc;
    }

    public void setHxmc(String hxmc) {
        this.hxmc = hxmc;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. The constructor below reads the same types in the same
        // order, and any mismatch shifts every later read onto the wrong data.
        dest.writeLong(this.bh);
        // writeValue tags the value with its type, so a null Integer is written as a null marker
        // and readValue returns null rather than 0.
        dest.writeValue(this.cfsl);
        dest.writeDouble(this.hxmj);
        dest.writeString(this.img);
        dest.writeValue(this.ktsl);
        dest.writeValue(this.sfzs);
        dest.writeValue(this.wsjsl);
        dest.writeValue(this.wssl);
        dest.writeValue(this.yssl);
        dest.writeString(this.hxjj);
        dest.writeString(this.xsdj);
        dest.writeValue(this.sfsc);
        dest.writeValue(this.saleid);
        dest.writeString(this.hxmc);
    }

    /**
     * Leaves the Integer and String fields null and bh and hxmj at 0 until the setters run.
     */
    public HouseTypeEntity() {
    }

    protected HouseTypeEntity(Parcel in) {
        this.bh = in.readLong();
        // readValue needs a class loader to rebuild typed values. The cast back to Integer matches
        // the type that writeValue recorded.
        this.cfsl = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hxmj = in.readDouble();
        this.img = in.readString();
        this.ktsl = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sfzs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wsjsl = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wssl = (Integer) in.readValue(Integer.class.getClassLoader());
        this.yssl = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hxjj = in.readString();
        this.xsdj = in.readString();
        this.sfsc = (Integer) in.readValue(Integer.class.getClassLoader());
        this.saleid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hxmc = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray lets the framework
     * allocate a typed array when a list of these is unparceled.
     */
    public static final Parcelable.Creator<HouseTypeEntity> CREATOR = new Parcelable.Creator<HouseTypeEntity>() {
        @Override
        public HouseTypeEntity createFromParcel(Parcel source) {
            return new HouseTypeEntity(source);
        }

        @Override
        public HouseTypeEntity[] newArray(int size) {
            return new HouseTypeEntity[size];
        }
    };
}
