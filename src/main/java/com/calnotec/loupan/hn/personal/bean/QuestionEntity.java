/*
 * Holds a long and three strings and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * the long first and then the three strings. A Parcel stores no field names, so order is the only
 * thing that matches values to fields.
 */
package com.calnotec.loupan.hn.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionEntity implements Parcelable {

    private long bh;
    private String flbh;
    private String wtbt;
    private String wtms;

    public QuestionEntity() { }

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
        dest.writeLong(this.bh);
        dest.writeString(this.flbh);
        dest.writeString(this.wtbt);
        dest.writeString(this.wtms);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. A new field must be added at the same
     * position in both methods, or later values will be read into the wrong fields.
     */
    public QuestionEntity(Parcel in) {
        this.bh = in.readLong();
        this.flbh = in.readString();
        this.wtbt = in.readString();
        this.wtms = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel. newArray
     * only allocates an array whose slots are null.
     */
    public static final Parcelable.Creator<QuestionEntity> CREATOR = new Parcelable.Creator<QuestionEntity>() {
        @Override
        public QuestionEntity createFromParcel(Parcel source) {
            return new QuestionEntity(source);
        }

        @Override
        public QuestionEntity[] newArray(int size) {
            return new QuestionEntity[size];
        }
    };
}
