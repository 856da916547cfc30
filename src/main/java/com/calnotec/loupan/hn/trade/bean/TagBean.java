/*
 * Describes one tag placed on a contract page in a Serializable bean. It records where the tag
 * sits (page, x, y, width, height, rotation and scale), which seal and signer it belongs to, and
 * its sign order. The accessors store and return values unchanged, so no range or consistency
 * check happens here.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

    private String contractId;
    /**
     * divisionId, sealId, signOrder, signerId, stepDefineId and tagId are primitive ints, so an
     * unset field reads 0 and cannot be null. divisionId and signerId are strings in StartSign and
     * SignetBean, so values moving between these beans need conversion.
     */
    private int divisionId;
    /**
     * height, posx, posy and width are floats, while posPage, rotAngle and scaleRate are strings,
     * so geometry arrives partly numeric and partly textual; nothing here fixes units or origin.
     */
    private float height;
    private String posId;
    private String posPage;
    private float posx;
    private float posy;
    private String rotAngle;
    private String scaleRate;
    /**
     * sealData is an opaque string, kept without any check on its content or length.
     */
    private String sealData;
    private int sealId;
    /**
     * signOrder is only stored; nothing in this bean sorts tags by it or keeps it unique.
     */
    private int signOrder;
    private int signerId;
    private int stepDefineId;
    private int tagId;
    /**
     * terminal is free text; no set of allowed values is enforced here.
     */
    private String terminal;
    private float width;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosPage() {
        return posPage;
    }

    public void setPosPage(String posPage) {
        this.posPage = posPage;
    }

    public float getPosx() {
        return posx;
    }

    public void setPosx(float posx) {
        this.posx = posx;
    }

    public float getPosy() {
        return posy;
    }

    public void setPosy(float posy) {
        this.posy = posy;
    }

    public String getRotAngle() {
        return rotAngle;
    }

    public void setRotAngle(String rotAngle) {
        this.rotAngle = rotAngle;
    }

    public String getScaleRate() {
        return scaleRate;
    }

    public void setScaleRate(String scaleRate) {
        this.scaleRate = scaleRate;
    }

    public String getSealData() {
        return sealData;
    }

    public void setSealData(String sealData) {
        this.sealData = sealData;
    }

    public int getSealId() {
        return sealId;
    }

    public void setSealId(int sealId) {
        this.sealId = sealId;
    }

    public int getSignOrder() {
        return signOrder;
    }

    public void setSignOrder(int signOrder) {
        this.signOrder = signOrder;
    }

    public int getSignerId() {
        return signerId;
    }

    public void setSignerId(int signerId) {
        this.signerId = signerId;
    }

    public int getStepDefineId() {
        return stepDefineId;
    }

    public void setStepDefineId(int stepDefineId) {
        this.stepDefineId = stepDefineId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
