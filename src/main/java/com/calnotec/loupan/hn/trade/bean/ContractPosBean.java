/*
 * Describes one signing position on a contract PDF: its page, x and y coordinates, width and
 * height, the page's own size, the role, step and division it belongs to, its sign order, sign
 * type and merge type. It also carries a background image string and two view flags. The class
 * holds state only; each accessor reads or writes one field without checking anything.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

public class ContractPosBean implements Serializable {

    /**
     * posId : 1
     * contractDefineId : 1
     * pdfHeight : 800
     * pdfWidth : 600
     * posx : 40
     * roleId : 3
     * signOrder : 1
     * stepDefineId : 1
     * width : 3
     * posPage : 1
     * posName : 开发商经办人
     * divisionId : 1
     * posy : 40
     * mergeType : 1
     * posRule :
     * height : 3
     * signType : seal
     */
    /**
     * 选择角色左边间隔
     */
    private boolean show;

    /**
     * selected and show are plain booleans that default to false; they are the only fields besides
     * bgImage with no counterpart in the sample listing above.
     */
    private boolean selected;

    private String bgImage;
    private int contractDefineId;
    /**
     * pdfHeight and pdfWidth are ints while posx and posy are floats, so coordinates may hold
     * fractions and the page size may not.
     */
    private int pdfHeight;
    private int pdfWidth;
    private float posx;
    private int roleId;
    private int signOrder;
    private int stepDefineId;
    /**
     * width, height and posPage are strings even though pdfWidth and pdfHeight are ints, so any
     * size calculation must parse them first; a non-numeric value fails at that parse.
     */
    private String width;
    private String posPage;
    private String posName;
    private int divisionId;
    private float posy;
    /**
     * mergeType is a primitive int that defaults to 0, so when it is copied into
     * CommitParams.setMergeType it autoboxes to a non-null Integer, even if it was never set here.
     */
    private int mergeType;
    private String posRule;
    private String height;
    private String signType;
    /**
     * posId is a String although the sample shows a number, matching CommitParams.posId, which is
     * also a String.
     */
    private String posId;

    public String getBgImage() {
        return bgImage;
    }

    public int getContractDefineId() {
        return contractDefineId;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public String getHeight() {
        return height;
    }

    public int getMergeType() {
        return mergeType;
    }

    public int getPdfHeight() {
        return pdfHeight;
    }

    public int getPdfWidth() {
        return pdfWidth;
    }

    public String getPosId() {
        return posId;
    }

    public String getPosName() {
        return posName;
    }

    public String getPosPage() {
        return posPage;
    }

    public String getPosRule() {
        return posRule;
    }

    public float getPosx() {
        return posx;
    }

    public float getPosy() {
        return posy;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getSignOrder() {
        return signOrder;
    }

    public String getSignType() {
        return signType;
    }

    public int getStepDefineId() {
        return stepDefineId;
    }

    public String getWidth() {
        return width;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShow() {
        return show;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setContractDefineId(int contractDefineId) {
        this.contractDefineId = contractDefineId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMergeType(int mergeType) {
        this.mergeType = mergeType;
    }

    public void setPdfHeight(int pdfHeight) {
        this.pdfHeight = pdfHeight;
    }

    public void setPdfWidth(int pdfWidth) {
        this.pdfWidth = pdfWidth;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setPosPage(String posPage) {
        this.posPage = posPage;
    }

    public void setPosRule(String posRule) {
        this.posRule = posRule;
    }

    public void setPosx(float posx) {
        this.posx = posx;
    }

    public void setPosy(float posy) {
        this.posy = posy;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSignOrder(int signOrder) {
        this.signOrder = signOrder;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setStepDefineId(int stepDefineId) {
        this.stepDefineId = stepDefineId;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
