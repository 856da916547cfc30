/*
 * Holds four text fields stored exactly as set, each null until its setter is called.
 * IntermediaryInfo carries one instance next to an AgentEmployeeBaseBean. No validation or
 * formatting takes place here.
 */
package com.calnotec.loupan.hn.personal.bean;

public class InstitutionsInfo {

    private String bodyId;
    private String brandName;
    private String detailedAddress;
    private String institutionsName;

    public String getBodyId() {
        return bodyId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getInstitutionsName() {
        return institutionsName;
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setInstitutionsName(String institutionsName) {
        this.institutionsName = institutionsName;
    }
}
