/*
 * Bundles three contract sub-objects so they can pass between Android components as one
 * Parcelable. writeToParcel writes houseVO, paperVO and paymentVO in that order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. Any change to one
 * sequence must be mirrored in the other.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractDetailEntity implements Parcelable {
    /**
     * The Android runtime uses this to rebuild instances. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ContractDetailEntity> CREATOR = new Creator<ContractDetailEntity>() {
        @Override
        public ContractDetailEntity createFromParcel(Parcel in) {
            return new ContractDetailEntity(in);
        }

        @Override
        public ContractDetailEntity[] newArray(int size) {
            return new ContractDetailEntity[size];
        }
    };


    public ContractDetailEntity() {

    }

    ContractHouseEntity houseVO;
    ContractPaperEntity paperVO;
    ContractPaymentEntity paymentVO;

    protected ContractDetailEntity(Parcel in) {
        // Each read passes that class's own class loader so the class name stored by
        // writeParcelable can be resolved. A null written on the other side comes back as null.
        houseVO = in.readParcelable(ContractHouseEntity.class.getClassLoader());
        paperVO = in.readParcelable(ContractPaperEntity.class.getClassLoader());
        paymentVO = in.readParcelable(ContractPaymentEntity.class.getClassLoader());
    }

    public ContractHouseEntity getHouseVO() {
        return houseVO;
    }

    public void setHouseVO(ContractHouseEntity houseVO) {
        this.houseVO = houseVO;
    }

    public ContractPaperEntity getPaperVO() {
        return paperVO;
    }

    public void setPaperVO(ContractPaperEntity paperVO) {
        this.paperVO = paperVO;
    }

    public ContractPaymentEntity getPaymentVO() {
        return paymentVO;
    }

    public void setPaymentVO(ContractPaymentEntity paymentVO) {
        this.paymentVO = paymentVO;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(houseVO, flags);
        dest.writeParcelable(paperVO, flags);
        dest.writeParcelable(paymentVO, flags);
    }
}
