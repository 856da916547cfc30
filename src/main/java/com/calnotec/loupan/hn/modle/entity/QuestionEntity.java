/*
 * Holds one record of a long bh and three Strings and implements Parcelable so it can be carried
 * in Android Parcels. writeToParcel writes bh, flbh, wtbt and wtms in that order, and the
 * protected constructor reads them back in the same order. A Parcel stores no field names, so
 * changing either order alone would hand values to the wrong fields.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionEntity implements Parcelable {
    private long bh;
    private String flbh;
    private String wtbt;
    private String wtms;


    protected QuestionEntity(Parcel in) {
        bh = in.readLong();
        flbh = in.readString();
        wtbt = in.readString();
        wtms = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<QuestionEntity> CREATOR = new Creator<QuestionEntity>() {
        @Override
        public QuestionEntity createFromParcel(Parcel in) {
            return new QuestionEntity(in);
        }

        @Override
        public QuestionEntity[] newArray(int size) {
            return new QuestionEntity[size];
        }
    };

    public long getBh() {
        return bh;
    }

    public String getFlbh() {
        return flbh;
    }

    public String getWtbt() {
        return wtbt;
    }

    public String getWtms() {
        return wtms;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setFlbh(String flbh) {
        this.flbh = flbh;
    }

    public void setWtbt(String wtbt) {
        this.wtbt = wtbt;
    }

    public void setWtms(String wtms) {
        this.wtms = wtms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bh);
        dest.writeString(flbh);
        dest.writeString(wtbt);
        dest.writeString(wtms);
    }
}
