/*
 * Holds one parsed result made of a single ZTDetail record and a list of LPList records, each a
 * plain bean of private fields with getters, setters and a toString. The outer toString prints
 * both parts. It delegates to ZTDetail.toString and to the list's own toString, which in turn
 * calls LPList.toString on each element. Both nested types are inner (non-static) classes, so
 * every instance is tied to an enclosing ZhuanTiEntity.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.io.Serializable;
import java.util.List;

public class ZhuanTiEntity implements Serializable {
    private ZTDetail zt;
    /**
     * May be null until set; getLplist returns this same list object, so changes made through it
     * alter this entity.
     */
    private List<LPList> lplist;

    @Override
    public String toString() {
        // Null fields print as the text null rather than throwing, because string concatenation
        // converts them.
        return "ZhuanTiEntity{" +
                "zt=" + zt +
                ", lplist=" + lplist +
                '}';
    }

    public ZTDetail getZt() {
        return zt;
    }

    public void setZt(ZTDetail zt) {
        this.zt = zt;
    }

    public List<LPList> getLplist() {
        return lplist;
    }

    public void setLplist(List<LPList> lplist) {
        this.lplist = lplist;
    }


    /**
     * As an inner class, an LPList can only be created from an enclosing ZhuanTiEntity instance,
     * and Java serialization of an LPList also writes that enclosing object, which is why the
     * outer class must be Serializable too.
     */
    public class LPList implements Serializable {
        private String saleid;
        private String xmmc;
        private String xsqj;
        private String ztxj;
        private String tjly;
        private String img;

        public String getSaleid() {
            return saleid;
        }

        public void setSaleid(String saleid) {
            this.saleid = saleid;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getXsqj() {
            return xsqj;
        }

        public void setXsqj(String xsqj) {
            this.xsqj = xsqj;
        }

        public String getZtxj() {
            return ztxj;
        }

        public void setZtxj(String ztxj) {
            this.ztxj = ztxj;
        }

        public String getTjly() {
            return tjly;
        }

        public void setTjly(String tjly) {
            this.tjly = tjly;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        @Override
        public String toString() {
            return "LPList{" +
                    "saleid='" + saleid + '\'' +
                    ", xmmc='" + xmmc + '\'' +
                    ", xsqj='" + xsqj + '\'' +
                    ", ztxj='" + ztxj + '\'' +
                    ", tjly='" + tjly + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }
    }

    /**
     * Same inner-class rule as LPList: construction needs an outer instance and serialization
     * carries the outer object along.
     */
    public class ZTDetail implements Serializable {

        /**
         * id and sfsc are primitive longs, so a record that never sets them reads back 0 rather
         * than null, while the String fields stay null.
         */
        private long id;
        private String img;
        private String xmbh;
        private long sfsc;
        private String tjsj;
        private String tgbt;
        private String ztmc;
        private String ztnr;
        private String fbt;
        private String ztpx;
        private String zd;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public long getSfsc() {
            return sfsc;
        }

        public void setSfsc(long sfsc) {
            this.sfsc = sfsc;
        }

        public String getTjsj() {
            return tjsj;
        }

        public void setTjsj(String tjsj) {
            this.tjsj = tjsj;
        }

        public String getTgbt() {
            return tgbt;
        }

        public void setTgbt(String tgbt) {
            this.tgbt = tgbt;
        }

        public String getZtmc() {
            return ztmc;
        }

        public void setZtmc(String ztmc) {
            this.ztmc = ztmc;
        }

        public String getZtnr() {
            return ztnr;
        }

        public void setZtnr(String ztnr) {
            this.ztnr = ztnr;
        }

        public String getFbt() {
            return fbt;
        }

        public void setFbt(String fbt) {
            this.fbt = fbt;
        }

        public String getZtpx() {
            return ztpx;
        }

        public void setZtpx(String ztpx) {
            this.ztpx = ztpx;
        }

        public String getZd() {
            return zd;
        }

        public void setZd(String zd) {
            this.zd = zd;
        }

        @Override
        public String toString() {
            // id and sfsc print without quotes because they are numbers; every String field is
            // wrapped in single quotes, so an unset one shows as 'null'.
            return "ZTDetail{" +
                    "id=" + id +
                    ", img='" + img + '\'' +
                    ", xmbh='" + xmbh + '\'' +
                    ", sfsc=" + sfsc +
                    ", tjsj='" + tjsj + '\'' +
                    ", tgbt='" + tgbt + '\'' +
                    ", ztmc='" + ztmc + '\'' +
                    ", ztnr='" + ztnr + '\'' +
                    ", fbt='" + fbt + '\'' +
                    ", ztpx='" + ztpx + '\'' +
                    ", zd='" + zd + '\'' +
                    '}';
        }
    }

}
