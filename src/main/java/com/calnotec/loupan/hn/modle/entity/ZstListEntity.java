/*
 * Parcelable bean for passing a record of six strings between Android components: writeToParcel
 * writes them in a fixed order and the protected constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 样板间
 */
public class ZstListEntity implements Parcelable {
    private String saleId;
    private String bh;
    private String img;
    private String ms;
    private String lx;
    private String titleName;


    /**
     * Reads must follow exactly the order of writeToParcel (saleId, bh, img, ms, lx, titleName);
     * swapping two lines would silently put values into the wrong fields. This is the only
     * constructor declared.
     */
    protected ZstListEntity(Parcel in) {
        saleId = in.readString();
        bh = in.readString();
        img = in.readString();
        ms = in.readString();
        lx = in.readString();
        titleName = in.readString();
    }

    public static final Creator<ZstListEntity> CREATOR = new Creator<ZstListEntity>() {
        @Override
        public ZstListEntity createFromParcel(Parcel in) {
            return new ZstListEntity(in);
        }

        @Override
        public ZstListEntity[] newArray(int size) {
            return new ZstListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(saleId);
        dest.writeString(bh);
        dest.writeString(img);
        dest.writeString(ms);
        dest.writeString(lx);
        dest.writeString(titleName);
    }


    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    /**
     * Returns an empty string instead of null, so callers can use the result without a null check;
     * getLx does the same for lx.
     */
    public String getImg() {
        String imgObj = "";

        if (!TextUtils.isEmpty(img)) imgObj = img;

        return imgObj;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getLx() {
        String yangbanLx = "";

        if(!TextUtils.isEmpty(lx)) yangbanLx = lx;

        return yangbanLx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }
}
