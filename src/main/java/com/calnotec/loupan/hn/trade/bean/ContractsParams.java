/*
 * Collects what is needed to edit a contract PDF: the division, contract file and file ids, the
 * PDF name and path, an EsignApi reference and an H5 address. It is a holder with no logic; each
 * setter stores its value and each getter returns it unchanged.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

import app.esign.EsignApi;

/**
 * .Description: 编辑PDF 所需要的参数
 */
public class ContractsParams implements Serializable {

    /**
     * divisionId is a String, like ContractConfirm.divisionId but unlike the int in ContractStep
     * and ContractPosBean.
     */
    private String divisionId;
    /**
     * 合同文件标识
     */
    private String contractFileId;
    /**
     * 文件标识
     */
    private String fileId;
    /**
     * PDF文件名称
     */
    private String pdfName;
    /**
     * pdf 文件路径
     */
    private String pdfPath;
    /**
     * 服务标识
     */
    private EsignApi service;
    /**
     * H5 地址
     */
    private String url;

    public String getContractFileId() {
        return contractFileId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getPdfName() {
        return pdfName;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    /**
     * Returns the stored EsignApi reference itself, so every caller of this getter uses the same
     * instance that was passed to setService.
     */
    public EsignApi getService() {
        return service;
    }

    public String getUrl() {
        return url;
    }

    public void setContractFileId(String contractFileId) {
        this.contractFileId = contractFileId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setService(EsignApi service) {
        this.service = service;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
