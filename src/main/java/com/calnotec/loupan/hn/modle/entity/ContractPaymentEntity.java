/*
 * Defines a Parcelable value object that carries a main QR code string plus up to three nested
 * payment sections, HousePaymentInfo, TaxPaymentInfo and FundsPaymentInfo, so the whole set can
 * move between Android components in a Parcel. Each nested class is a plain field holder with
 * getters and setters and its own writeToParcel, Parcel constructor and CREATOR. The outer
 * writeToParcel writes the QR string and then hands each section to writeParcelable, and the outer
 * Parcel constructor reads them back in the same order using each section's class loader. No logic
 * links the sections or checks the amounts. Every value round-trips only because each write
 * sequence and its matching read sequence stay in step, field for field.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container: any of its three sections may be left unset, and it holds no rule tying the
 * sections or their amounts together, so callers decide which sections to fill.
 */
public class ContractPaymentEntity implements Parcelable {

    /**
     * Written first and read first in the outer parcel format, ahead of the three nested sections.
     */
    String mainQRCode;

    /**
     * Serialized through writeParcelable, so HousePaymentInfo's own writeToParcel and CREATOR
     * control its wire layout, not this outer class.
     */
    HousePaymentInfo housePayment;

    /**
     * Handled like housePayment, through TaxPaymentInfo's own Parcelable implementation, and read
     * back with that class's loader.
     */
    TaxPaymentInfo taxPayment;

    /**
     * Handled like the other two sections and written last, so it must also be read last in the
     * outer Parcel constructor.
     */
    FundsPaymentInfo fundsPayment;

    public String getMainQRCode() {
        return mainQRCode;
    }

    public void setMainQRCode(String mainQRCode) {
        this.mainQRCode = mainQRCode;
    }

    public HousePaymentInfo getHousePayment() {
        return housePayment;
    }

    public void setHousePayment(HousePaymentInfo housePayment) {
        this.housePayment = housePayment;
    }

    public TaxPaymentInfo getTaxPayment() {
        return taxPayment;
    }

    public void setTaxPayment(TaxPaymentInfo taxPayment) {
        this.taxPayment = taxPayment;
    }

    public FundsPaymentInfo getFundsPayment() {
        return fundsPayment;
    }

    public void setFundsPayment(FundsPaymentInfo fundsPayment) {
        this.fundsPayment = fundsPayment;
    }

    /**
     * Field holder for the house-payment section; besides its scalar fields it carries a detail
     * list hpdVo, which the other two sections lack.
     */
    public static class HousePaymentInfo implements Parcelable {
        /**
         * The default label applies only to objects made with the no-arg constructor; the Parcel
         * constructor overwrites it with whatever value the sender wrote, including null.
         */
        String paytype = "房款";
        String jyid;
        String qybh;
        String ywzh;
        String xmbh;
        String xmmc;
        String clh;
        String dbh;
        String dh;
        String sh;
        String zlms;
        String gfr;
        String gfrzjhm;
        String gfrzjlx;
        String jgyhmc;
        String jgyhzh;
        String bz;
        /**
         * The five amounts are independent doubles: no setter derives one from another or checks
         * that they add up, so callers must keep them consistent themselves.
         */
        double zje;
        double sfje;
        double dkje;
        double yjje;
        double sjje;
        /**
         * Kept as a separate string beside the numeric yjje; setYjje does not update it, so the
         * two can drift apart if only one is set.
         */
        String yjjedx;
        /**
         * Plain int with no range check here; it round-trips through writeInt and readInt
         * unchanged.
         */
        int jnbz;
        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getJyid() {
            return jyid;
        }

        public void setJyid(String jyid) {
            this.jyid = jyid;
        }

        public String getQybh() {
            return qybh;
        }

        public void setQybh(String qybh) {
            this.qybh = qybh;
        }

        public String getYwzh() {
            return ywzh;
        }

        public void setYwzh(String ywzh) {
            this.ywzh = ywzh;
        }

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getClh() {
            return clh;
        }

        public void setClh(String clh) {
            this.clh = clh;
        }

        public String getDbh() {
            return dbh;
        }

        public void setDbh(String dbh) {
            this.dbh = dbh;
        }

        public String getDh() {
            return dh;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public String getSh() {
            return sh;
        }

        public void setSh(String sh) {
            this.sh = sh;
        }

        public String getZlms() {
            return zlms;
        }

        public void setZlms(String zlms) {
            this.zlms = zlms;
        }

        public String getGfr() {
            return gfr;
        }

        public void setGfr(String gfr) {
            this.gfr = gfr;
        }

        public String getGfrzjhm() {
            return gfrzjhm;
        }

        public void setGfrzjhm(String gfrzjhm) {
            this.gfrzjhm = gfrzjhm;
        }

        public String getGfrzjlx() {
            return gfrzjlx;
        }

        public void setGfrzjlx(String gfrzjlx) {
            this.gfrzjlx = gfrzjlx;
        }

        public String getJgyhmc() {
            return jgyhmc;
        }

        public void setJgyhmc(String jgyhmc) {
            this.jgyhmc = jgyhmc;
        }

        public String getJgyhzh() {
            return jgyhzh;
        }

        public void setJgyhzh(String jgyhzh) {
            this.jgyhzh = jgyhzh;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public double getZje() {
            return zje;
        }

        public void setZje(double zje) {
            this.zje = zje;
        }

        public double getSfje() {
            return sfje;
        }

        public void setSfje(double sfje) {
            this.sfje = sfje;
        }

        public double getDkje() {
            return dkje;
        }

        public void setDkje(double dkje) {
            this.dkje = dkje;
        }

        public double getYjje() {
            return yjje;
        }

        public void setYjje(double yjje) {
            this.yjje = yjje;
        }

        public double getSjje() {
            return sjje;
        }

        public void setSjje(double sjje) {
            this.sjje = sjje;
        }

        public String getYjjedx() {
            return yjjedx;
        }

        public void setYjjedx(String yjjedx) {
            this.yjjedx = yjjedx;
        }

        public int getJnbz() {
            return jnbz;
        }

        public void setJnbz(int jnbz) {
            this.jnbz = jnbz;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        /**
         * Declared after the accessors, but only the writeToParcel and constructor sequences fix
         * its place in the parcel: 25th of the 28 values.
         */
        String qrcode;
        /**
         * urltype and url are stored and parcelled as given; nothing here reads urltype to choose
         * how url is used.
         */
        int urltype;
        String url;

        public int getUrltype() {
            return urltype;
        }

        public void setUrltype(int urltype) {
            this.urltype = urltype;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Parcelled with writeList and readList, so its elements go through Parcel's generic value
         * encoding and are read back with HousePaymentDetailEntity's class loader.
         */
        List<HousePaymentDetailEntity> hpdVo;

        public List<HousePaymentDetailEntity> getHpdVo() {
            return hpdVo;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list are visible
         * through getHpdVo and are included in the next writeToParcel.
         */
        public void setHpdVo(List<HousePaymentDetailEntity> hpdVo) {
            this.hpdVo = hpdVo;
        }

        /**
         * Returns 0 because nothing in this section holds file descriptors, so no
         * CONTENTS_FILE_DESCRIPTOR flag is needed.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.paytype);
            dest.writeString(this.jyid);
            dest.writeString(this.qybh);
            dest.writeString(this.ywzh);
            dest.writeString(this.xmbh);
            dest.writeString(this.xmmc);
            dest.writeString(this.clh);
            dest.writeString(this.dbh);
            dest.writeString(this.dh);
            dest.writeString(this.sh);
            dest.writeString(this.zlms);
            dest.writeString(this.gfr);
            dest.writeString(this.gfrzjhm);
            dest.writeString(this.gfrzjlx);
            dest.writeString(this.jgyhmc);
            dest.writeString(this.jgyhzh);
            dest.writeString(this.bz);
            dest.writeDouble(this.zje);
            dest.writeDouble(this.sfje);
            dest.writeDouble(this.dkje);
            dest.writeDouble(this.yjje);
            dest.writeDouble(this.sjje);
            dest.writeString(this.yjjedx);
            dest.writeInt(this.jnbz);
            dest.writeString(this.qrcode);
            dest.writeInt(this.urltype);
            dest.writeString(this.url);
            // The list is written last, so it is also the last thing read, after url.
            dest.writeList(this.hpdVo);
        }

        /**
         * No-arg constructor for callers that fill the object through setters; paytype keeps its
         * field default here.
         */
        public HousePaymentInfo() {
        }

        /**
         * Field initializers run before this body, so the paytype default is set first and then
         * replaced by the first value read. Each read below pairs one-for-one with a write in
         * writeToParcel.
         */
        protected HousePaymentInfo(Parcel in) {
            this.paytype = in.readString();
            this.jyid = in.readString();
            this.qybh = in.readString();
            this.ywzh = in.readString();
            this.xmbh = in.readString();
            this.xmmc = in.readString();
            this.clh = in.readString();
            this.dbh = in.readString();
            this.dh = in.readString();
            this.sh = in.readString();
            this.zlms = in.readString();
            this.gfr = in.readString();
            this.gfrzjhm = in.readString();
            this.gfrzjlx = in.readString();
            this.jgyhmc = in.readString();
            this.jgyhzh = in.readString();
            this.bz = in.readString();
            this.zje = in.readDouble();
            this.sfje = in.readDouble();
            this.dkje = in.readDouble();
            this.yjje = in.readDouble();
            this.sjje = in.readDouble();
            this.yjjedx = in.readString();
            this.jnbz = in.readInt();
            this.qrcode = in.readString();
            this.urltype = in.readInt();
            this.url = in.readString();
            // Creates a fresh list before readList fills it, so an object rebuilt from a parcel
            // always has a non-null hpdVo that it owns on its own.
            this.hpdVo = new ArrayList<HousePaymentDetailEntity>();
            in.readList(this.hpdVo, HousePaymentDetailEntity.class.getClassLoader());
        }

        /**
         * Required by the Parcelable contract; the outer class's readParcelable finds this field
         * through HousePaymentInfo's class loader to rebuild the section.
         */
        public static final Creator<HousePaymentInfo> CREATOR = new Creator<HousePaymentInfo>() {
            @Override
            public HousePaymentInfo createFromParcel(Parcel source) {
                return new HousePaymentInfo(source);
            }

            @Override
            public HousePaymentInfo[] newArray(int size) {
                // Lets the framework allocate typed arrays of this section; the slots start as
                // null.
                return new HousePaymentInfo[size];
            }
        };
    }

    /**
     * Field holder for the tax section. It parcels 40 values and has no list field; its amounts
     * come in groups that nothing here checks against each other.
     */
    public static class TaxPaymentInfo implements Parcelable {
        /**
         * Same rule as the other sections: this default survives only the no-arg constructor and
         * is replaced by whatever was parcelled.
         */
        String paytype = "契税";
        String zjid;
        String qybh;
        String ywzh;
        String xmbh;
        String xmmc;
        String clh;
        String dbh;
        String dh;
        String sh;
        String zlms;
        String nsrsbh;
        String nsrxm;
        String dzsphm;
        String swjgdm;
        String bz;
        String jkqx;
        String fwyt;
        /**
         * The only double among the leading descriptive fields; in the parcel it sits between fwyt
         * and htqdrq, 19th of 40.
         */
        double jzmj;
        /**
         * htqdrq and htqdsj are kept as raw strings; nothing here parses or validates them, so any
         * format the caller sets round-trips unchanged.
         */
        String htqdrq;
        String htqdsj;
        /**
         * Int count with no bounds check; a negative value would be stored and parcelled as is.
         */
        int jtyyzfts;
        String qszsmc;
        /**
         * qsjsje, qsjssl, qsyjje and qssjje form one group and are independent doubles; for
         * example, setting qsjsje and qsjssl does not compute qsyjje.
         */
        double qsjsje;
        double qsjssl;
        double qsyjje;
        double qssjje;
        String yhszsmc;
        /**
         * The yhs group mirrors the qs group field for field, and the same rule holds: no value is
         * derived from the others here.
         */
        double yhsjsje;
        double yhsjssl;
        double yhsyjje;
        double yhssjje;
        /**
         * hjyjje and hjsjje are stored, not summed from the two groups above, so they stay
         * whatever the caller last set even if the group amounts change.
         */
        double hjyjje;
        double hjsjje;
        String hjyjjedx;
        int jnbz;
        String qrcode;
        /**
         * Declared last among these fields, yet written right after qrcode and before urltype, as
         * the 38th of 40 values.
         */
        String skf;

        public String getSkf() {
            return skf;
        }

        public void setSkf(String skf) {
            this.skf = skf;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getZjid() {
            return zjid;
        }

        public void setZjid(String zjid) {
            this.zjid = zjid;
        }

        public String getQybh() {
            return qybh;
        }

        public void setQybh(String qybh) {
            this.qybh = qybh;
        }

        public String getYwzh() {
            return ywzh;
        }

        public void setYwzh(String ywzh) {
            this.ywzh = ywzh;
        }

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getClh() {
            return clh;
        }

        public void setClh(String clh) {
            this.clh = clh;
        }

        public String getDbh() {
            return dbh;
        }

        public void setDbh(String dbh) {
            this.dbh = dbh;
        }

        public String getDh() {
            return dh;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public String getSh() {
            return sh;
        }

        public void setSh(String sh) {
            this.sh = sh;
        }

        public String getZlms() {
            return zlms;
        }

        public void setZlms(String zlms) {
            this.zlms = zlms;
        }

        public String getNsrsbh() {
            return nsrsbh;
        }

        public void setNsrsbh(String nsrsbh) {
            this.nsrsbh = nsrsbh;
        }

        public String getNsrxm() {
            return nsrxm;
        }

        public void setNsrxm(String nsrxm) {
            this.nsrxm = nsrxm;
        }

        public String getDzsphm() {
            return dzsphm;
        }

        public void setDzsphm(String dzsphm) {
            this.dzsphm = dzsphm;
        }

        public String getSwjgdm() {
            return swjgdm;
        }

        public void setSwjgdm(String swjgdm) {
            this.swjgdm = swjgdm;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getJkqx() {
            return jkqx;
        }

        public void setJkqx(String jkqx) {
            this.jkqx = jkqx;
        }

        public String getFwyt() {
            return fwyt;
        }

        public void setFwyt(String fwyt) {
            this.fwyt = fwyt;
        }

        public double getJzmj() {
            return jzmj;
        }

        public void setJzmj(double jzmj) {
            this.jzmj = jzmj;
        }

        public String getHtqdrq() {
            return htqdrq;
        }

        public void setHtqdrq(String htqdrq) {
            this.htqdrq = htqdrq;
        }

        public String getHtqdsj() {
            return htqdsj;
        }

        public void setHtqdsj(String htqdsj) {
            this.htqdsj = htqdsj;
        }

        public int getJtyyzfts() {
            return jtyyzfts;
        }

        public void setJtyyzfts(int jtyyzfts) {
            this.jtyyzfts = jtyyzfts;
        }

        public String getQszsmc() {
            return qszsmc;
        }

        public void setQszsmc(String qszsmc) {
            this.qszsmc = qszsmc;
        }

        public double getQsjsje() {
            return qsjsje;
        }

        public void setQsjsje(double qsjsje) {
            this.qsjsje = qsjsje;
        }

        public double getQsjssl() {
            return qsjssl;
        }

        public void setQsjssl(double qsjssl) {
            this.qsjssl = qsjssl;
        }

        public double getQsyjje() {
            return qsyjje;
        }

        public void setQsyjje(double qsyjje) {
            this.qsyjje = qsyjje;
        }

        public double getQssjje() {
            return qssjje;
        }

        public void setQssjje(double qssjje) {
            this.qssjje = qssjje;
        }

        public String getYhszsmc() {
            return yhszsmc;
        }

        public void setYhszsmc(String yhszsmc) {
            this.yhszsmc = yhszsmc;
        }

        public double getYhsjsje() {
            return yhsjsje;
        }

        public void setYhsjsje(double yhsjsje) {
            this.yhsjsje = yhsjsje;
        }

        public double getYhsjssl() {
            return yhsjssl;
        }

        public void setYhsjssl(double yhsjssl) {
            this.yhsjssl = yhsjssl;
        }

        public double getYhsyjje() {
            return yhsyjje;
        }

        public void setYhsyjje(double yhsyjje) {
            this.yhsyjje = yhsyjje;
        }

        public double getYhssjje() {
            return yhssjje;
        }

        public void setYhssjje(double yhssjje) {
            this.yhssjje = yhssjje;
        }

        public double getHjyjje() {
            return hjyjje;
        }

        public void setHjyjje(double hjyjje) {
            this.hjyjje = hjyjje;
        }

        public double getHjsjje() {
            return hjsjje;
        }

        public void setHjsjje(double hjsjje) {
            this.hjsjje = hjsjje;
        }

        public String getHjyjjedx() {
            return hjyjjedx;
        }

        public void setHjyjjedx(String hjyjjedx) {
            this.hjyjjedx = hjyjjedx;
        }

        public int getJnbz() {
            return jnbz;
        }

        public void setJnbz(int jnbz) {
            this.jnbz = jnbz;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        /**
         * urltype and url are the final two values in this section's parcel format (39th and
         * 40th).
         */
        int urltype;
        String url;

        public int getUrltype() {
            return urltype;
        }

        public void setUrltype(int urltype) {
            this.urltype = urltype;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.paytype);
            dest.writeString(this.zjid);
            dest.writeString(this.qybh);
            dest.writeString(this.ywzh);
            dest.writeString(this.xmbh);
            dest.writeString(this.xmmc);
            dest.writeString(this.clh);
            dest.writeString(this.dbh);
            dest.writeString(this.dh);
            dest.writeString(this.sh);
            dest.writeString(this.zlms);
            dest.writeString(this.nsrsbh);
            dest.writeString(this.nsrxm);
            dest.writeString(this.dzsphm);
            dest.writeString(this.swjgdm);
            dest.writeString(this.bz);
            dest.writeString(this.jkqx);
            dest.writeString(this.fwyt);
            dest.writeDouble(this.jzmj);
            dest.writeString(this.htqdrq);
            dest.writeString(this.htqdsj);
            dest.writeInt(this.jtyyzfts);
            dest.writeString(this.qszsmc);
            dest.writeDouble(this.qsjsje);
            dest.writeDouble(this.qsjssl);
            dest.writeDouble(this.qsyjje);
            dest.writeDouble(this.qssjje);
            dest.writeString(this.yhszsmc);
            dest.writeDouble(this.yhsjsje);
            dest.writeDouble(this.yhsjssl);
            dest.writeDouble(this.yhsyjje);
            dest.writeDouble(this.yhssjje);
            dest.writeDouble(this.hjyjje);
            dest.writeDouble(this.hjsjje);
            dest.writeString(this.hjyjjedx);
            dest.writeInt(this.jnbz);
            dest.writeString(this.qrcode);
            // Its position right after qrcode is part of the wire format, so moving this line
            // requires moving the matching read in the constructor as well.
            dest.writeString(this.skf);
            dest.writeInt(this.urltype);
            dest.writeString(this.url);
        }

        public TaxPaymentInfo() {
        }

        /**
         * Mirrors writeToParcel read for read; the paytype field default is overwritten by the
         * first readString.
         */
        protected TaxPaymentInfo(Parcel in) {
            this.paytype = in.readString();
            this.zjid = in.readString();
            this.qybh = in.readString();
            this.ywzh = in.readString();
            this.xmbh = in.readString();
            this.xmmc = in.readString();
            this.clh = in.readString();
            this.dbh = in.readString();
            this.dh = in.readString();
            this.sh = in.readString();
            this.zlms = in.readString();
            this.nsrsbh = in.readString();
            this.nsrxm = in.readString();
            this.dzsphm = in.readString();
            this.swjgdm = in.readString();
            this.bz = in.readString();
            this.jkqx = in.readString();
            this.fwyt = in.readString();
            this.jzmj = in.readDouble();
            this.htqdrq = in.readString();
            this.htqdsj = in.readString();
            this.jtyyzfts = in.readInt();
            this.qszsmc = in.readString();
            this.qsjsje = in.readDouble();
            this.qsjssl = in.readDouble();
            this.qsyjje = in.readDouble();
            this.qssjje = in.readDouble();
            this.yhszsmc = in.readString();
            this.yhsjsje = in.readDouble();
            this.yhsjssl = in.readDouble();
            this.yhsyjje = in.readDouble();
            this.yhssjje = in.readDouble();
            this.hjyjje = in.readDouble();
            this.hjsjje = in.readDouble();
            this.hjyjjedx = in.readString();
            this.jnbz = in.readInt();
            this.qrcode = in.readString();
            // Must stay between the qrcode read and the urltype read to match the write sequence.
            this.skf = in.readString();
            this.urltype = in.readInt();
            this.url = in.readString();
        }

        /**
         * Entry point the outer readParcelable uses, through TaxPaymentInfo's class loader, to
         * rebuild this section.
         */
        public static final Creator<TaxPaymentInfo> CREATOR = new Creator<TaxPaymentInfo>() {
            @Override
            public TaxPaymentInfo createFromParcel(Parcel source) {
                return new TaxPaymentInfo(source);
            }

            @Override
            public TaxPaymentInfo[] newArray(int size) {
                return new TaxPaymentInfo[size];
            }
        };
    }

    /**
     * Field holder for the funds section: 32 parcelled values, no list, and a write order that
     * departs from the order the fields are declared in.
     */
    public static class FundsPaymentInfo implements Parcelable {
        /**
         * Default label for objects built through setters; replaced on unparcelling like in the
         * other sections.
         */
        String paytype = "维修资金";
        String zjid;
        String qybh;
        String ywzh;
        String xmbh;
        String xmmc;
        String clh;
        String dbh;
        String dh;
        String sh;
        String zlms;
        String gfr;
        String gfrzjhm;
        String gfrzjlx;
        String wylx;
        String wxjjzh;
        String hrzhmc;//转入账户名称

        public String getHrzhmc() {
            return hrzhmc;
        }

        public void setHrzhmc(String hrzhmc) {
            this.hrzhmc = hrzhmc;
        }

        public String getHrzhkhh() {
            return hrzhkhh;
        }

        public void setHrzhkhh(String hrzhkhh) {
            this.hrzhkhh = hrzhkhh;
        }

        /**
         * Declared between accessors, but its parcel slot comes from writeToParcel, where it
         * follows hrzhmc and precedes hryhzh.
         */
        String hrzhkhh;

        public String getHryhzh() {
            return hryhzh;
        }

        public void setHryhzh(String hryhzh) {
            this.hryhzh = hryhzh;
        }

        String hryhzh;
        String fhr;
        String kfdw;
        /**
         * fkzje, yjje and sjje are independent doubles; nothing here derives one from another or
         * from yjjedx.
         */
        double fkzje;
        double yjje;
        double sjje;
        String yjjedx;
        /**
         * jjbz and jzmj are declared after the other amounts but are written earlier, directly
         * after hryhzh, as values 20 and 21 read in the order jzmj then jjbz.
         */
        double jjbz;
        double jzmj;

        public double getJzmj() {
            return jzmj;
        }

        public void setJzmj(double jzmj) {
            this.jzmj = jzmj;
        }

        public double getJjbz() {
            return jjbz;
        }

        public void setJjbz(double jjbz) {
            this.jjbz = jjbz;
        }

        /**
         * Written near the end, 30th of 32, right before urltype and url.
         */
        String qrcode;

        int jnbz;

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getZjid() {
            return zjid;
        }

        public void setZjid(String zjid) {
            this.zjid = zjid;
        }

        public String getQybh() {
            return qybh;
        }

        public void setQybh(String qybh) {
            this.qybh = qybh;
        }

        public String getYwzh() {
            return ywzh;
        }

        public void setYwzh(String ywzh) {
            this.ywzh = ywzh;
        }

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getClh() {
            return clh;
        }

        public void setClh(String clh) {
            this.clh = clh;
        }

        public String getDbh() {
            return dbh;
        }

        public void setDbh(String dbh) {
            this.dbh = dbh;
        }

        public String getDh() {
            return dh;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public String getSh() {
            return sh;
        }

        public void setSh(String sh) {
            this.sh = sh;
        }

        public String getZlms() {
            return zlms;
        }

        public void setZlms(String zlms) {
            this.zlms = zlms;
        }

        public String getGfr() {
            return gfr;
        }

        public void setGfr(String gfr) {
            this.gfr = gfr;
        }

        public String getGfrzjhm() {
            return gfrzjhm;
        }

        public void setGfrzjhm(String gfrzjhm) {
            this.gfrzjhm = gfrzjhm;
        }

        public String getGfrzjlx() {
            return gfrzjlx;
        }

        public void setGfrzjlx(String gfrzjlx) {
            this.gfrzjlx = gfrzjlx;
        }

        public String getWylx() {
            return wylx;
        }

        public void setWylx(String wylx) {
            this.wylx = wylx;
        }

        public String getWxjjzh() {
            return wxjjzh;
        }

        public void setWxjjzh(String wxjjzh) {
            this.wxjjzh = wxjjzh;
        }

        public String getFhr() {
            return fhr;
        }

        public void setFhr(String fhr) {
            this.fhr = fhr;
        }

        public String getKfdw() {
            return kfdw;
        }

        public void setKfdw(String kfdw) {
            this.kfdw = kfdw;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        /**
         * Declared late, but written as the 24th value, between kfdw and fkzje.
         */
        String bz;

        public double getFkzje() {
            return fkzje;
        }

        public void setFkzje(double fkzje) {
            this.fkzje = fkzje;
        }

        public double getYjje() {
            return yjje;
        }

        public void setYjje(double yjje) {
            this.yjje = yjje;
        }

        public double getSjje() {
            return sjje;
        }

        public void setSjje(double sjje) {
            this.sjje = sjje;
        }

        public String getYjjedx() {
            return yjjedx;
        }

        public void setYjjedx(String yjjedx) {
            this.yjjedx = yjjedx;
        }

        public int getJnbz() {
            return jnbz;
        }

        public void setJnbz(int jnbz) {
            this.jnbz = jnbz;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        int urltype;
        String url;

        public int getUrltype() {
            return urltype;
        }

        public void setUrltype(int urltype) {
            this.urltype = urltype;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.paytype);
            dest.writeString(this.zjid);
            dest.writeString(this.qybh);
            dest.writeString(this.ywzh);
            dest.writeString(this.xmbh);
            dest.writeString(this.xmmc);
            dest.writeString(this.clh);
            dest.writeString(this.dbh);
            dest.writeString(this.dh);
            dest.writeString(this.sh);
            dest.writeString(this.zlms);
            dest.writeString(this.gfr);
            dest.writeString(this.gfrzjhm);
            dest.writeString(this.gfrzjlx);
            dest.writeString(this.wylx);
            dest.writeString(this.wxjjzh);
            dest.writeString(this.hrzhmc);
            dest.writeString(this.hrzhkhh);
            dest.writeString(this.hryhzh);
            // jzmj comes before jjbz here; the constructor reads them in the same order.
            dest.writeDouble(this.jzmj);
            dest.writeDouble(this.jjbz);
            dest.writeString(this.fhr);
            dest.writeString(this.kfdw);
            dest.writeString(this.bz);
            dest.writeDouble(this.fkzje);
            dest.writeDouble(this.yjje);
            dest.writeDouble(this.sjje);
            dest.writeString(this.yjjedx);
            dest.writeInt(this.jnbz);
            dest.writeString(this.qrcode);
            dest.writeInt(this.urltype);
            dest.writeString(this.url);
        }

        public FundsPaymentInfo() {
        }

        /**
         * Reads the 32 values in the same order writeToParcel writes them, not in field
         * declaration order.
         */
        protected FundsPaymentInfo(Parcel in) {
            this.paytype = in.readString();
            this.zjid = in.readString();
            this.qybh = in.readString();
            this.ywzh = in.readString();
            this.xmbh = in.readString();
            this.xmmc = in.readString();
            this.clh = in.readString();
            this.dbh = in.readString();
            this.dh = in.readString();
            this.sh = in.readString();
            this.zlms = in.readString();
            this.gfr = in.readString();
            this.gfrzjhm = in.readString();
            this.gfrzjlx = in.readString();
            this.wylx = in.readString();
            this.wxjjzh = in.readString();
            this.hrzhmc = in.readString();
            this.hrzhkhh = in.readString();
            this.hryhzh = in.readString();
            // Must follow the hryhzh read and keep jzmj ahead of jjbz to mirror the write
            // sequence.
            this.jzmj = in.readDouble();
            this.jjbz = in.readDouble();
            this.fhr = in.readString();
            this.kfdw = in.readString();
            this.bz = in.readString();
            this.fkzje = in.readDouble();
            this.yjje = in.readDouble();
            this.sjje = in.readDouble();
            this.yjjedx = in.readString();
            this.jnbz = in.readInt();
            this.qrcode = in.readString();
            this.urltype = in.readInt();
            this.url = in.readString();
        }

        /**
         * Lets the outer readParcelable rebuild this section through FundsPaymentInfo's class
         * loader.
         */
        public static final Creator<FundsPaymentInfo> CREATOR = new Creator<FundsPaymentInfo>() {
            @Override
            public FundsPaymentInfo createFromParcel(Parcel source) {
                return new FundsPaymentInfo(source);
            }

            @Override
            public FundsPaymentInfo[] newArray(int size) {
                return new FundsPaymentInfo[size];
            }
        };
    }

    /**
     * Returns 0; the sections written below hold only strings, numbers and, in HousePaymentInfo, a
     * list.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mainQRCode);
        dest.writeParcelable(this.housePayment, flags);
        dest.writeParcelable(this.taxPayment, flags);
        dest.writeParcelable(this.fundsPayment, flags);
    }

    public ContractPaymentEntity() {
    }

    /**
     * Reads in write order: the QR string, then house, tax and funds. Each call passes the
     * matching nested class's loader so readParcelable can resolve the class name written for that
     * section.
     */
    protected ContractPaymentEntity(Parcel in) {
        this.mainQRCode = in.readString();
        this.housePayment = in.readParcelable(HousePaymentInfo.class.getClassLoader());
        this.taxPayment = in.readParcelable(TaxPaymentInfo.class.getClassLoader());
        this.fundsPayment = in.readParcelable(FundsPaymentInfo.class.getClassLoader());
    }

    /**
     * Framework entry point for rebuilding the whole container, for example when it is read back
     * out of an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<ContractPaymentEntity> CREATOR = new Parcelable.Creator<ContractPaymentEntity>() {
        @Override
        public ContractPaymentEntity createFromParcel(Parcel source) {
            return new ContractPaymentEntity(source);
        }

        @Override
        public ContractPaymentEntity[] newArray(int size) {
            // Allocates an array of the requested size for the framework; the elements start as
            // null until filled.
            return new ContractPaymentEntity[size];
        }
    };
}
