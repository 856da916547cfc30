/*
 * Parcelable group that pairs a zblx String with a list of ZbEntity. Each element is written and
 * read through ZbEntity's own writeToParcel and CREATOR, so list entries follow that class's field
 * order.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ZbListEntity implements Parcelable {
    private String zblx;
    private ArrayList<ZbEntity> zblst;

    protected ZbListEntity(Parcel in) {
        zblx = in.readString();
        // Must come after zblx, mirroring writeToParcel. A null list written by writeTypedList
        // reads back as null rather than as an empty list.
        zblst = in.createTypedArrayList(ZbEntity.CREATOR);
    }

    public static final Creator<ZbListEntity> CREATOR = new Creator<ZbListEntity>() {
        @Override
        public ZbListEntity createFromParcel(Parcel in) {
            return new ZbListEntity(in);
        }

        @Override
        public ZbListEntity[] newArray(int size) {
            return new ZbListEntity[size];
        }
    };

    public String getZblx() {
        return zblx;
    }

    public void setZblx(String zblx) {
        this.zblx = zblx;
    }

    public ArrayList<ZbEntity> getZblst() {
        return zblst;
    }

    public void setZblst(ArrayList<ZbEntity> zblst) {
        this.zblst = zblst;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zblx);
        dest.writeTypedList(zblst);
    }
}
