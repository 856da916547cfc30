/*
 * Parcelable record passed between Android components. writeToParcel flattens the fields, and the
 * protected constructor, reached through CREATOR, reads them back. Both must keep the same field
 * order, because a Parcel is read sequentially: swapping two writes would shift every later read.
 * The zbmc and zbms getters map null or empty to "".
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ZbEntity implements Parcelable {
    private String saleId;
    private String bh;
    private String zblx;
    private String zbmc;
    private String zbms;
    private Integer wzjl;
    private String lpbh;

    protected ZbEntity(Parcel in) {
        saleId = in.readString();
        bh = in.readString();
        zblx = in.readString();
        zbmc = in.readString();
        zbms = in.readString();
        // wzjl is a nullable Integer, so a marker byte precedes it. A 0 means null and no int
        // follows; any other value means an int follows. For wzjl = 7 the writer emits byte 1 and
        // then 7; for null it emits only byte 0.
        if (in.readByte() == 0) {
            wzjl = null;
        } else {
            wzjl = in.readInt();
        }
        lpbh = in.readString();
    }

    /**
     * Used by the Parcel framework and by ZbListEntity to rebuild instances; newArray only
     * allocates an empty typed array.
     */
    public static final Creator<ZbEntity> CREATOR = new Creator<ZbEntity>() {
        @Override
        public ZbEntity createFromParcel(Parcel in) {
            return new ZbEntity(in);
        }

        @Override
        public ZbEntity[] newArray(int size) {
            return new ZbEntity[size];
        }
    };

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

    public String getZblx() {
        return zblx;
    }

    public void setZblx(String zblx) {
        this.zblx = zblx;
    }

    public String getZbmc() {
        return TextUtils.isEmpty(zbmc) ? "" : zbmc;
    }

    public void setZbmc(String zbmc) {
        this.zbmc = zbmc;
    }

    public String getZbms() {
        return TextUtils.isEmpty(zbms) ? "" : zbms;
    }

    public void setZbms(String zbms) {
        this.zbms = zbms;
    }

    public Integer getWzjl() {
        return wzjl;
    }

    public void setWzjl(Integer wzjl) {
        this.wzjl = wzjl;
    }

    public String getLpbh() {
        return lpbh;
    }

    public void setLpbh(String lpbh) {
        this.lpbh = lpbh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(saleId);
        dest.writeString(bh);
        dest.writeString(zblx);
        dest.writeString(zbmc);
        dest.writeString(zbms);
        if (wzjl == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(wzjl);
        }
        dest.writeString(lpbh);
    }
}
