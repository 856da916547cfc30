/*
 * Serializable data holder for one business record: its id, type, name, description and archive
 * flag. It nests a BizDataBean with display text, a list of ShowBean entries and house and project
 * fields. It also holds a list of contractBean entries describing each contract's signing state.
 * All three classes are plain getters and setters plus toString methods that nest, so
 * SHBean.toString also prints bizData and each contract.
 */
package com.calnotec.loupan.hn.modle.shbean;

import com.calnotec.loupan.hn.common.bean.BizData.ShowBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable together with its nested classes. The ShowBean elements held by BizDataBean must
 * also be Serializable, or writing the object throws NotSerializableException.
 */
public class SHBean implements Serializable {

    /**
     * Every field starts null and is only filled by the setters; nothing is validated or copied.
     */
    private String bizId;
    /**
     * bizType is a free String; nothing in these classes restricts its values.
     */
    private String bizType;
    private String bizName;
    private String bizDesc;
    /**
     * The archive flag is a String rather than a boolean, so it has to be compared as text.
     */
    private String isArcive;
    private BizDataBean bizData;
    /**
     * The setter stores the list reference it receives and the getter hands the same reference
     * back, so changes through either are shared with the caller.
     */
    private List<contractBean> contractResponses;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public String getIsArcive() {
        return isArcive;
    }

    public void setIsArcive(String isArcive) {
        this.isArcive = isArcive;
    }

    /**
     * Returns the nested object itself, so setters called on it change this record.
     */
    public BizDataBean getBizData() {
        return bizData;
    }

    public void setBizData(BizDataBean bizData) {
        this.bizData = bizData;
    }

    public List<contractBean> getContractResponses() {
        return contractResponses;
    }

    public void setContractResponses(List<contractBean> contractResponses) {
        this.contractResponses = contractResponses;
    }

    /**
     * The label printed is "SecondHouseBean", not the class name. A null bizData or list prints as
     * "null".
     */
    @Override
    public String toString() {
        return "SecondHouseBean{" +
                "bizId='" + bizId + '\'' +
                ", bizType='" + bizType + '\'' +
                ", bizName='" + bizName + '\'' +
                ", bizDesc='" + bizDesc + '\'' +
                ", isArcive='" + isArcive + '\'' +
                ", bizData=" + bizData +
                ", contractResponses=" + contractResponses +
                '}';
    }

    /**
     * Static nested and Serializable, so it can be written out with its outer SHBean; all its
     * fields, including the area figures, are kept as Strings.
     */
    public static class BizDataBean implements Serializable {

        private String title;
        private String content;
        /**
         * Holds the list it is given by reference, as contractResponses does.
         */
        private List<ShowBean> showArray;
        private String houseId;
        private String projectName;
        private String projectId;
        private String house;
        private String consInarea;
        private String building;
        private String consArea;

        /**
         * Returns the stored list itself, or null if nothing was set.
         */
        public List<ShowBean> getShowArray() {
            return showArray;
        }

        public void setShowArray(List<ShowBean> showArray) {
            this.showArray = showArray;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getConsInarea() {
            return consInarea;
        }

        public void setConsInarea(String consInarea) {
            this.consInarea = consInarea;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getConsArea() {
            return consArea;
        }

        public void setConsArea(String consArea) {
            this.consArea = consArea;
        }

        /**
         * title, content and showArray are left out, so they never appear in the printed form of
         * an SHBean.
         */
        @Override
        public String toString() {
            return "BizDataBean{" +
                    "houseId='" + houseId + '\'' +
                    ", projectName='" + projectName + '\'' +
                    ", projectId='" + projectId + '\'' +
                    ", house='" + house + '\'' +
                    ", consInarea='" + consInarea + '\'' +
                    ", building='" + building + '\'' +
                    ", consArea='" + consArea + '\'' +
                    '}';
        }
    }

    /**
     * One contract of the business record: the contract and its definition, a curr-prefixed step,
     * role and signer set, and a plain step, role and signer set. It also holds a signed flag and
     * time values kept as Strings.
     */
    public static class contractBean implements Serializable {

        private String contractId;
        /**
         * contractDefineId is a String here, while QueryContractPosBean keeps a contractDefineId
         * as an int.
         */
        private String contractDefineId;
        private String contractDefineName;
        /**
         * The curr-prefixed fields and the plain stepId, roleId and signerId fields are kept
         * separately, and nothing here relates them.
         */
        private String currStepId;
        private String currStepName;
        private String currRoleId;
        private String currSignerId;
        private String currSignerName;
        private String stepId;
        private String stepName;
        private String roleId;
        private String signerId;
        private String signerName;
        /**
         * Two accessor pairs, isSigned/setSigned and getIsSigned/setIsSigned, both read and write
         * this one field.
         */
        private boolean isSigned;
        /**
         * Times are stored as given; nothing here parses or orders them.
         */
        private String signTime;
        private String createTime;
        private String completeTime;

        /**
         * These four fields are set and read like the others but are left out of toString.
         */
        private boolean needPos;
        private String openType;
        /**
         * contractFileId, openType and needPos also appear with the same types on
         * SHElecSignConfrimStatusBean.
         */
        private String contractFileId;
        private String outContractId;

        public String getContractFileId() {
            return contractFileId;
        }

        public void setContractFileId(String contractFileId) {
            this.contractFileId = contractFileId;
        }

        public String getOpenType() {
            return openType;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public boolean isNeedPos() {
            return needPos;
        }

        public void setNeedPos(boolean needPos) {
            this.needPos = needPos;
        }

        /**
         * Same field as getIsSigned and setIsSigned further down.
         */
        public boolean isSigned() {
            return isSigned;
        }

        public void setSigned(boolean signed) {
            isSigned = signed;
        }

        public String getOutContractId() {
            return outContractId;
        }

        public void setOutContractId(String outContractId) {
            this.outContractId = outContractId;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getContractDefineId() {
            return contractDefineId;
        }

        public void setContractDefineId(String contractDefineId) {
            this.contractDefineId = contractDefineId;
        }

        public String getContractDefineName() {
            return contractDefineName;
        }

        public void setContractDefineName(String contractDefineName) {
            this.contractDefineName = contractDefineName;
        }

        public String getCurrStepId() {
            return currStepId;
        }

        public void setCurrStepId(String currStepId) {
            this.currStepId = currStepId;
        }

        public String getCurrStepName() {
            return currStepName;
        }

        public void setCurrStepName(String currStepName) {
            this.currStepName = currStepName;
        }

        public String getCurrRoleId() {
            return currRoleId;
        }

        public void setCurrRoleId(String currRoleId) {
            this.currRoleId = currRoleId;
        }

        public String getCurrSignerId() {
            return currSignerId;
        }

        public void setCurrSignerId(String currSignerId) {
            this.currSignerId = currSignerId;
        }

        public String getCurrSignerName() {
            return currSignerName;
        }

        public void setCurrSignerName(String currSignerName) {
            this.currSignerName = currSignerName;
        }

        public String getStepId() {
            return stepId;
        }

        public void setStepId(String stepId) {
            this.stepId = stepId;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getSignerId() {
            return signerId;
        }

        public void setSignerId(String signerId) {
            this.signerId = signerId;
        }

        public String getSignerName() {
            return signerName;
        }

        public void setSignerName(String signerName) {
            this.signerName = signerName;
        }

        /**
         * Duplicates isSigned(); both return the same field, so callers may use either name.
         */
        public boolean getIsSigned() {
            return isSigned;
        }

        public void setIsSigned(boolean signed) {
            isSigned = signed;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        /**
         * isSigned is printed in quotes, e.g. isSigned='true', though it is a boolean.
         */
        @Override
        public String toString() {
            return "contractBean{" +
                    "contractId='" + contractId + '\'' +
                    ", contractDefineId='" + contractDefineId + '\'' +
                    ", contractDefineName='" + contractDefineName + '\'' +
                    ", currStepId='" + currStepId + '\'' +
                    ", currStepName='" + currStepName + '\'' +
                    ", currRoleId='" + currRoleId + '\'' +
                    ", currSignerId='" + currSignerId + '\'' +
                    ", currSignerName='" + currSignerName + '\'' +
                    ", stepId='" + stepId + '\'' +
                    ", stepName='" + stepName + '\'' +
                    ", roleId='" + roleId + '\'' +
                    ", signerId='" + signerId + '\'' +
                    ", signerName='" + signerName + '\'' +
                    ", isSigned='" + isSigned + '\'' +
                    ", signTime='" + signTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", completeTime='" + completeTime + '\'' +
                    '}';
        }
    }
}
