/*
 * Carries contract house data as an Android Parcelable, with nine String fields and two double
 * fields. A Parcel stores values by position only, with no field names. The protected constructor
 * must therefore read fields in exactly the order writeToParcel writes them: fwzl, dh, sh, jzmj,
 * tnmj, kfgsbh, kfgsmc, xmbh, xmmc, dbh, and last wygsmc.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractHouseEntity implements Parcelable {
    public static final Creator<ContractHouseEntity> CREATOR = new Creator<ContractHouseEntity>() {
        @Override
        public ContractHouseEntity createFromParcel(Parcel in) {
            return new ContractHouseEntity(in);
        }

        @Override
        public ContractHouseEntity[] newArray(int size) {
            return new ContractHouseEntity[size];
        }
    };


    /**
     * Declared first but written and read last. The parcel sequence does not follow declaration
     * order, so reordering either method to match the declarations, without changing the other,
     * would misalign every later value.
     */
    String wygsmc;
    String fwzl;
    String dh;
    String sh;
    /**
     * Stays 0.0 when never set, so after a round trip an unset value cannot be told apart from an
     * explicit 0.0.
     */
    double jzmj;
    double tnmj;
    String kfgsbh;
    String kfgsmc;
    String xmbh;
    String xmmc;
    String dbh;

    public ContractHouseEntity() {

    }

    public String getWygsmc() {
        return wygsmc;
    }

    public void setWygsmc(String wygsmc) {
        this.wygsmc = wygsmc;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public double getJzmj() {
        return jzmj;
    }

    public void setJzmj(double jzmj) {
        this.jzmj = jzmj;
    }

    public double getTnmj() {
        return tnmj;
    }

    public void setTnmj(double tnmj) {
        this.tnmj = tnmj;
    }

    public String getKfgsbh() {
        return kfgsbh;
    }

    public void setKfgsbh(String kfgsbh) {
        this.kfgsbh = kfgsbh;
    }

    public String getKfgsmc() {
        return kfgsmc;
    }

    public void setKfgsmc(String kfgsmc) {
        this.kfgsmc = kfgsmc;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getDbh() {
        return dbh;
    }

    public void setDbh(String dbh) {
        this.dbh = dbh;
    }

    /**
     * Example of the positional rule: if writeToParcel wrote wygsmc first while this constructor
     * still read fwzl first, fwzl would receive the wygsmc text. Every following String would
     * shift one slot, and the two readDouble calls would consume data written as strings.
     */
    protected ContractHouseEntity(Parcel in) {
        fwzl = in.readString();
        dh = in.readString();
        sh = in.readString();
        jzmj = in.readDouble();
        tnmj = in.readDouble();
        kfgsbh = in.readString();
        kfgsmc = in.readString();
        xmbh = in.readString();
        xmmc = in.readString();
        dbh = in.readString();
        wygsmc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written as a null marker and read back as null, so unset fields survive
        // the round trip.
        dest.writeString(fwzl);
        dest.writeString(dh);
        dest.writeString(sh);
        dest.writeDouble(jzmj);
        dest.writeDouble(tnmj);
        dest.writeString(kfgsbh);
        dest.writeString(kfgsmc);
        dest.writeString(xmbh);
        dest.writeString(xmmc);
        dest.writeString(dbh);
        dest.writeString(wygsmc);
    }
}
