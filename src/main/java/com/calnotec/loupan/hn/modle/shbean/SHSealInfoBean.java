/*
 * Holds the seal records a signing flow works with, in two lists that share one nested seal type:
 * one list under publicSeats and one under legalSeats. The class is a plain getter and setter
 * container with no checks, so a list that was never set reads null and callers must test for that
 * before iterating.
 */
package com.calnotec.loupan.hn.modle.shbean;

import java.io.Serializable;
import java.util.List;

public class SHSealInfoBean implements Serializable {
    /**
     * Both lists use the same inner element type, so code that reads a seal's fields can treat
     * entries from either list alike.
     */
    private List<publicSeatBean> publicSeats;
    private List<publicSeatBean> legalSeats;

    public List<publicSeatBean> getPublicSeats() {
        return publicSeats;
    }

    public void setPublicSeats(List<publicSeatBean> publicSeats) {
        this.publicSeats = publicSeats;
    }

    public List<publicSeatBean> getLegalSeats() {
        return legalSeats;
    }

    public void setLegalSeats(List<publicSeatBean> legalSeats) {
        this.legalSeats = legalSeats;
    }

    /**
     * This is a non-static inner class, so each instance must be created through an enclosing
     * SHSealInfoBean instance.
     */
    public class publicSeatBean implements Serializable {
        /* sealId	int 		印章ID,仅限英文+数字,于系统内唯一
        sealName	String 	签章名称
        data	String	签章图片
        sealType	String 	证件类型    E：电子印章"D"：按指纹
        signerId	String	用户id
        height	String	单位，是像素
        width	String 	宽 单位，是像素
        rotAngle	String	对应原图角度
                "0:原始
                1:顺时针90
		2:顺时针180
		3:顺时针270"
        divisionId	String 	区划id 表示对哪个区县签出
        */
        private int sealId;
        private String sealName;
        private String data;
        /**
         * Kept as a free string; the class itself does not limit it to the codes listed above.
         */
        private String sealType;
        private String signerId;
        /**
         * Height and width are strings here, unlike the int sizes in TagElecSignBean, so callers
         * must parse them before doing pixel arithmetic.
         */
        private String height;
        private String width;
        private String rotAngle;
        private String divisionId;

        public int getSealId() {
            return sealId;
        }

        public void setSealId(int sealId) {
            this.sealId = sealId;
        }

        public String getSealName() {
            return sealName;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getSealType() {
            return sealType;
        }

        public void setSealType(String sealType) {
            this.sealType = sealType;
        }

        public String getSignerId() {
            return signerId;
        }

        public void setSignerId(String signerId) {
            this.signerId = signerId;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getRotAngle() {
            return rotAngle;
        }

        public void setRotAngle(String rotAngle) {
            this.rotAngle = rotAngle;
        }

        public String getDivisionId() {
            return divisionId;
        }

        public void setDivisionId(String divisionId) {
            this.divisionId = divisionId;
        }
    }


}
