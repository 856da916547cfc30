/*
 * Carries a building's sales and inventory figures as flat properties that are filled through
 * setters and read through getters, with no logic between them. Prices, areas and rates are kept
 * as Strings exactly as received, while counts and amounts are ints. Any arithmetic on the String
 * fields needs parsing first, and the int fields cannot hold fractions.
 */
package com.calnotec.loupan.hn.buildings.bean;

import java.io.Serializable;

public class BuildInfoBean implements Serializable {

    /**
     * Primitive int fields such as this one default to 0 when never set, so a missing value cannot
     * be told apart from a real 0.
     */
    private int buildCarport;

    private String buildStruct;

    private String decorateType;

    private String floorArea;

    /**
     * Stored as text rather than a number. Comparing two of these Strings orders them by
     * characters, so "9800" sorts after "12000".
     */
    private String floorAvgPrice;

    private String floorHouseType;

    private String floorTotalPrice;

    /**
     * An int with no range check, so the bean keeps whatever value it is given.
     */
    private int isSaleBuilding;

    private int isSaleHouseHold;

    /**
     * Read through getOpenRemind rather than isOpenRemind; a get-prefixed getter for a boolean
     * still exposes the property openRemind under JavaBean rules.
     */
    private boolean openRemind;

    /**
     * Held as a String here, while BuildLPBean keeps its parkingRate as an Integer, so copying
     * between the two needs a conversion.
     */
    private String parkingRate;

    private String preSaleCertNum;

    private boolean promotionRemind;

    private String salesFirstOpen;

    private String salesLastOpen;

    /**
     * stock and totalNum are set independently, and nothing here keeps stock at or below totalNum.
     */
    private int stock;

    private int totalNum;

    /**
     * An integer-only amount: 12.5 cannot be stored, and the int range caps it at 2147483647.
     */
    private int tradeMoneyPerRoom30d;

    private int tradeNumFor30d;

    private String usage;

    public int getBuildCarport() {
        return buildCarport;
    }

    public String getBuildStruct() {
        return buildStruct;
    }

    public String getDecorateType() {
        return decorateType;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public String getFloorAvgPrice() {
        return floorAvgPrice;
    }

    public String getFloorHouseType() {
        return floorHouseType;
    }

    public String getFloorTotalPrice() {
        return floorTotalPrice;
    }

    public int getIsSaleBuilding() {
        return isSaleBuilding;
    }

    public int getIsSaleHouseHold() {
        return isSaleHouseHold;
    }

    public boolean getOpenRemind() {
        return openRemind;
    }

    public String getParkingRate() {
        return parkingRate;
    }

    public String getPreSaleCertNum() {
        return preSaleCertNum;
    }

    public boolean getPromotionRemind() {
        return promotionRemind;
    }

    public String getSalesFirstOpen() {
        return salesFirstOpen;
    }

    public String getSalesLastOpen() {
        return salesLastOpen;
    }

    public int getStock() {
        return stock;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTradeMoneyPerRoom30d() {
        return tradeMoneyPerRoom30d;
    }

    public int getTradeNumFor30d() {
        return tradeNumFor30d;
    }

    public String getUsage() {
        return usage;
    }

    public void setBuildCarport(int buildCarport) {
        this.buildCarport = buildCarport;
    }

    public void setBuildStruct(String buildStruct) {
        this.buildStruct = buildStruct;
    }

    public void setDecorateType(String decorateType) {
        this.decorateType = decorateType;
    }

    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    public void setFloorAvgPrice(String floorAvgPrice) {
        this.floorAvgPrice = floorAvgPrice;
    }

    public void setFloorHouseType(String floorHouseType) {
        this.floorHouseType = floorHouseType;
    }

    public void setFloorTotalPrice(String floorTotalPrice) {
        this.floorTotalPrice = floorTotalPrice;
    }

    public void setIsSaleBuilding(int isSaleBuilding) {
        this.isSaleBuilding = isSaleBuilding;
    }

    public void setIsSaleHouseHold(int isSaleHouseHold) {
        this.isSaleHouseHold = isSaleHouseHold;
    }

    public void setOpenRemind(boolean openRemind) {
        this.openRemind = openRemind;
    }

    public void setParkingRate(String parkingRate) {
        this.parkingRate = parkingRate;
    }

    public void setPreSaleCertNum(String preSaleCertNum) {
        this.preSaleCertNum = preSaleCertNum;
    }

    public void setPromotionRemind(boolean promotionRemind) {
        this.promotionRemind = promotionRemind;
    }

    public void setSalesFirstOpen(String salesFirstOpen) {
        this.salesFirstOpen = salesFirstOpen;
    }

    public void setSalesLastOpen(String salesLastOpen) {
        this.salesLastOpen = salesLastOpen;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTradeMoneyPerRoom30d(int tradeMoneyPerRoom30d) {
        this.tradeMoneyPerRoom30d = tradeMoneyPerRoom30d;
    }

    public void setTradeNumFor30d(int tradeNumFor30d) {
        this.tradeNumFor30d = tradeNumFor30d;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }


}
