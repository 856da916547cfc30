/*
 * Carries one enterprise's details, as eight strings and a nullable Integer id, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes the nine fields in a fixed
 * order. The Parcel constructor, which CREATOR uses, and readFromParcel both read them back in
 * that same order, so all three must change together whenever a field is added, removed or moved.
 * Instances can also be built with the no-argument constructor and the setters, and any field left
 * unset stays null.
 */
package com.calnotec.loupan.others.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterpriseRecord implements Parcelable {

    private String employeeNum;
    private String enterpriseAddress;
    private String enterpriseIcon;
    private Integer enterpriseId;
    private String enterpriseName;
    private String enterpriseTel;
    private String legalPerson;
    private String license;
    private String storeNum;

    public EnterpriseRecord() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a Parcel stores no field
     * names, so any mismatch silently shifts values into the wrong fields.
     */
    public EnterpriseRecord(Parcel in) {
        employeeNum = in.readString();
        enterpriseAddress = in.readString();
        enterpriseIcon = in.readString();
        // readValue is paired with writeValue, so a null id comes back as null; the cast is needed
        // because readValue returns Object.
        enterpriseId = (Integer) in.readValue(Integer.class.getClassLoader());
        enterpriseName = in.readString();
        enterpriseTel = in.readString();
        legalPerson = in.readString();
        license = in.readString();
        storeNum = in.readString();
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getEnterpriseIcon() {
        return enterpriseIcon;
    }

    public Integer getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseTel() {
        return enterpriseTel;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLicense() {
        return license;
    }

    public String getStoreNum() {
        return storeNum;
    }

    /**
     * Repeats the constructor's reads onto an existing instance and overwrites every field, so the
     * Parcel must be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel in) {
        employeeNum = in.readString();
        enterpriseAddress = in.readString();
        enterpriseIcon = in.readString();
        enterpriseId = (Integer) in.readValue(Integer.class.getClassLoader());
        enterpriseName = in.readString();
        enterpriseTel = in.readString();
        legalPerson = in.readString();
        license = in.readString();
        storeNum = in.readString();
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public void setEnterpriseIcon(String enterpriseIcon) {
        this.enterpriseIcon = enterpriseIcon;
    }

    public void setEnterpriseId(Integer enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnterpriseTel(String enterpriseTel) {
        this.enterpriseTel = enterpriseTel;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(employeeNum);
        dest.writeString(enterpriseAddress);
        dest.writeString(enterpriseIcon);
        // writeValue tags the value with its type, and that tag is what lets readValue restore
        // either null or a boxed Integer.
        dest.writeValue(enterpriseId);
        dest.writeString(enterpriseName);
        dest.writeString(enterpriseTel);
        dest.writeString(legalPerson);
        dest.writeString(license);
        dest.writeString(storeNum);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<EnterpriseRecord> CREATOR = new Parcelable.Creator<EnterpriseRecord>() {
        @Override
        public EnterpriseRecord createFromParcel(Parcel in) {
            return new EnterpriseRecord(in);
        }

        @Override
        public EnterpriseRecord[] newArray(int size) {
            return new EnterpriseRecord[size];
        }
    };
}
