/*
 * Describes one placement of a signature or seal on a contract page: the anchor it sits at, its x
 * and y position, the seal used and its image data, its size, rotation and scale, and the workflow
 * step, signer and division it belongs to. It is a plain data holder whose accessors store and
 * return values without conversion or checks, so the meanings listed in the comment above are
 * enforced only by whatever code reads it.
 */
package com.calnotec.loupan.hn.modle.shbean;

import java.io.Serializable;

public class TagElecSignBean implements Serializable {

    /*tagId	Int 		签署节点表主键id
    contractId	String 	合同id
    posId	String 	锚点位置
    posPage	String 	锚点页码
    posx	Float	坐标
    posy	Float 	坐标
    signOrder	Int 		签署顺序
    sealId	Int 		签名印章
    terminal	String 	终端
            "终端来源 W：微信
	A：APP
	S：Server
	S1：穿透"
    sealData	String 	签名印章数据
    height	Int 		单位：像素
    width	Int		 	单位：像素
    rotAngle	String 	对应原图角度
            "0 : 原始
	1 :顺时针90
	2 :顺时针180
	3 :顺时针270"
    scaleRate	String 	缩放率
    stepDefineId	int 		环节定义id
    signerId	int 		签章人id
    divisionId	int 		区划id
*/
    private int tagId;
    private String contractId;
    private String posId;
    /**
     * Page and anchor are strings while the coordinates are floats, so a caller comparing pages
     * numerically must parse posPage first.
     */
    private String posPage;
    private float posx;
    private float posy;
    /**
     * signOrder is only stored; ordering tags by it is left to the caller.
     */
    private int signOrder;
    private int sealId;
    private String terminal;
    private String sealData;
    /**
     * Unlike the string sizes in SHSealInfoBean.publicSeatBean, height and width are ints here, so
     * copying a seal's size into a tag requires parsing.
     */
    private int height;
    private int width;
    private String rotAngle;
    /**
     * scaleRate is held as text rather than a number, so callers parse it before scaling.
     */
    private String scaleRate;
    private int stepDefineId;
    /**
     * signerId is an int here but a String in the other signing beans.
     */
    private int signerId;
    private int divisionId;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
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

    public int getSignOrder() {
        return signOrder;
    }

    public void setSignOrder(int signOrder) {
        this.signOrder = signOrder;
    }

    public int getSealId() {
        return sealId;
    }

    public void setSealId(int sealId) {
        this.sealId = sealId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getSealData() {
        return sealData;
    }

    public void setSealData(String sealData) {
        this.sealData = sealData;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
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

    public int getStepDefineId() {
        return stepDefineId;
    }

    public void setStepDefineId(int stepDefineId) {
        this.stepDefineId = stepDefineId;
    }

    public int getSignerId() {
        return signerId;
    }

    public void setSignerId(int signerId) {
        this.signerId = signerId;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }
}
