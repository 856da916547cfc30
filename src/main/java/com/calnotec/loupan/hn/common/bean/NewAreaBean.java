/*
 * Represents one node of an area tree whose children list holds nested nodes of the same type, and
 * carries whole trees between Android components through Parcel. writeToParcel writes the ten
 * fields in a fixed order, and the Parcel constructor reads them back in that same order,
 * recursing through CREATOR for the children. The two methods must change together: adding,
 * removing or reordering a field in only one of them shifts every later read.
 */
package com.calnotec.loupan.hn.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @描述 省、市、县区 (注意，这是多级树形结构)
 */
public class NewAreaBean implements Parcelable {

    private String areaCode;
    private int areaId;
    private String areaName;
    /**
     * May be null; writeTypedList records that, and createTypedArrayList then returns null, so a
     * leaf can come back with null children rather than an empty list.
     */
    private List<NewAreaBean> children;
    private int divisionId;
    private int lev;
    private String openProduct;
    private int openBdcHouse;
    private int orderNumber;
    /**
     * Stored alongside children, but nothing here checks that a child's parentId matches its
     * parent's areaId.
     */
    private int parentId;

    /**
     * Leaves every field at its default, for code that fills the bean through setters.
     */
    public NewAreaBean() {

    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<NewAreaBean> getChildren() {
        return children;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public int getLev() {
        return lev;
    }

    public int getOpenBdcHouse() {
        return openBdcHouse;
    }

    public String getOpenProduct() {
        return openProduct;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public int getParentId() {
        return parentId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setChildren(List<NewAreaBean> children) {
        this.children = children;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public void setLev(int lev) {
        this.lev = lev;
    }

    public void setOpenBdcHouse(int openBdcHouse) {
        this.openBdcHouse = openBdcHouse;
    }

    public void setOpenProduct(String openProduct) {
        this.openProduct = openProduct;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaCode);
        dest.writeInt(this.areaId);
        dest.writeString(this.areaName);
        // Each child is written by its own writeToParcel, so the entire subtree goes into the
        // parcel.
        dest.writeTypedList(this.children);
        dest.writeInt(this.divisionId);
        dest.writeInt(this.lev);
        dest.writeString(this.openProduct);
        dest.writeInt(this.openBdcHouse);
        dest.writeInt(this.orderNumber);
        dest.writeInt(this.parentId);
    }

    public NewAreaBean(Parcel in) {
        this.areaCode = in.readString();
        this.areaId = in.readInt();
        this.areaName = in.readString();
        // Read at the same position the children were written, between areaName and divisionId;
        // CREATOR builds each child through this constructor.
        this.children = in.createTypedArrayList(NewAreaBean.CREATOR);
        this.divisionId = in.readInt();
        this.lev = in.readInt();
        this.openProduct = in.readString();
        this.openBdcHouse = in.readInt();
        this.orderNumber = in.readInt();
        this.parentId = in.readInt();
    }

    /**
     * newArray only allocates an array of nulls, which Parcel then fills.
     */
    public static final Parcelable.Creator<NewAreaBean> CREATOR = new Parcelable.Creator<NewAreaBean>() {
        @Override
        public NewAreaBean createFromParcel(Parcel source) {
            return new NewAreaBean(source);
        }

        @Override
        public NewAreaBean[] newArray(int size) {
            return new NewAreaBean[size];
        }
    };
}
