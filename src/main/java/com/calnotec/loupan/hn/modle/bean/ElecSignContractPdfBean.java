/*
 * Serializable holder of ten fields: seven strings, a list of tag beans and two enterprise beans.
 * Each accessor reads or writes its field directly with no validation, defaults or copying, so
 * every field starts null and any value, including empty or null, is accepted.
 */
package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;
import java.util.List;

public class ElecSignContractPdfBean implements Serializable {

    private String bizId;
    private String area;
    private String fileKey;
    private String filePath;
    private String signServiceId;
    /**
     * signStep is free text; nothing here limits its values.
     */
    private String signStep;
    /**
     * The list is kept by reference, so changes the caller makes to it after setLstTags or through
     * getLstTags show up in this bean.
     */
    private List<ElecSignContractTagsBean> lstTags;
    private String signerType;
    /**
     * signLegal and signOrg share one type; Java serialization of this bean needs the tag and
     * enterprise objects held here to be serializable themselves.
     */
    private ElecSignEnterpriseBean signLegal;
    private ElecSignEnterpriseBean signOrg;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSignServiceId() {
        return signServiceId;
    }

    public void setSignServiceId(String signServiceId) {
        this.signServiceId = signServiceId;
    }

    public String getSignStep() {
        return signStep;
    }

    public void setSignStep(String signStep) {
        this.signStep = signStep;
    }

    public List<ElecSignContractTagsBean> getLstTags() {
        return lstTags;
    }

    public void setLstTags(List<ElecSignContractTagsBean> lstTags) {
        this.lstTags = lstTags;
    }

    public String getSignerType() {
        return signerType;
    }

    public void setSignerType(String signerType) {
        this.signerType = signerType;
    }

    public ElecSignEnterpriseBean getSignLegal() {
        return signLegal;
    }

    public void setSignLegal(ElecSignEnterpriseBean signLegal) {
        this.signLegal = signLegal;
    }

    public ElecSignEnterpriseBean getSignOrg() {
        return signOrg;
    }

    public void setSignOrg(ElecSignEnterpriseBean signOrg) {
        this.signOrg = signOrg;
    }
}
