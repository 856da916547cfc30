/*
 * Groups three lists under one serializable object: price entries (jgqj), house-type entries (hx)
 * and area entries (quyu), each typed by one of the three nested classes declared below. The
 * nested classes hold plain values with getters and setters. Every class here overrides toString,
 * so printing the outer object also prints each list element through List.toString.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.io.Serializable;
import java.util.List;

public class AreaPriceHouseTypeBean implements Serializable{

    /**
     * Prints fields in the order hx, quyu, jgqj rather than in declaration order, and a list that
     * was never set prints as null.
     */
    @Override
    public String toString() {
        return "AreaPriceHouseTypeBean{" +
                "hx=" + hx +
                ", quyu=" + quyu +
                ", jgqj=" + jgqj +
                '}';
    }

    private List<PriceBean> jgqj;
    private List<HouseTypeBean> hx;
    private List<AreaBean> quyu;

    public List<PriceBean> getJgqj() {
        return jgqj;
    }

    public void setJgqj(List<PriceBean> jgqj) {
        this.jgqj = jgqj;
    }

    public List<HouseTypeBean> getHx() {
        return hx;
    }

    public void setHx(List<HouseTypeBean> hx) {
        this.hx = hx;
    }

    public List<AreaBean> getQuyu() {
        return quyu;
    }

    public void setQuyu(List<AreaBean> quyu) {
        this.quyu = quyu;
    }

    /**
     * Declared as a non-static inner class, so every instance needs an enclosing
     * AreaPriceHouseTypeBean (created as outer.new PriceBean()) and keeps a hidden reference to
     * it. Serializing an element therefore also serializes that enclosing object.
     */
    public class PriceBean implements Serializable{
        @Override
        public String toString() {
            return "PriceBean{" +
                    "detail='" + detail + '\'' +
                    ", ejgqj=" + ejgqj +
                    ", sjgqj=" + sjgqj +
                    '}';
        }

        private String detail;
        /**
         * ejgqj and sjgqj are ints, so a price entry whose values were never set reports 0 for
         * both rather than null.
         */
        private int ejgqj;
        private int sjgqj;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getEjgqj() {
            return ejgqj;
        }

        public void setEjgqj(int ejgqj) {
            this.ejgqj = ejgqj;
        }

        public int getSjgqj() {
            return sjgqj;
        }

        public void setSjgqj(int sjgqj) {
            this.sjgqj = sjgqj;
        }
    }

    /**
     * Also an inner class tied to an enclosing instance, like PriceBean; both of its fields are
     * Strings and default to null.
     */
    public class HouseTypeBean implements Serializable{
        @Override
        public String toString() {
            return "HouseTypeBean{" +
                    "detail='" + detail + '\'' +
                    ", hx='" + hx + '\'' +
                    '}';
        }

        private String detail;
        private String hx;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getHx() {
            return hx;
        }

        public void setHx(String hx) {
            this.hx = hx;
        }
    }

    public class AreaBean implements Serializable{
        @Override
        public String toString() {
            return "AreaBean{" +
                    "name='" + name + '\'' +
                    ", citycode='" + citycode + '\'' +
                    ", adcode='" + adcode + '\'' +
                    ", center='" + center + '\'' +
                    ", level='" + level + '\'' +
                    ", districts=" + districts +
                    '}';
        }

        private String name;
        private String citycode;
        private String adcode;
        private String center;
        private String level;
        /**
         * districts is a list of plain strings, not of nested AreaBean objects, so only one level
         * of area data can be held here.
         */
        private List<String> districts;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getCenter() {
            return center;
        }

        public void setCenter(String center) {
            this.center = center;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public List<String> getDistricts() {
            return districts;
        }

        public void setDistricts(List<String> districts) {
            this.districts = districts;
        }
    }
}
