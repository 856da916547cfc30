/*
 * Holds one search entry with its name, area code, order and project id, bound to JSON by fastjson
 * under the same key names. Unlike the other beans here it does not implement Serializable, so
 * putting it in a Java-serialized object graph throws NotSerializableException.
 */
package com.calnotec.loupan.hn.buildings.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class HotBuildSearchBean {

    @JSONField(name = "areaCode")
    private String areaCode;
    /**
     * houseOrder and searchProjectId are boxed types, so they are null rather than 0 when the key
     * is absent.
     */
    @JSONField(name = "houseOrder")
    private Integer houseOrder;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "searchProjectId")
    private Long searchProjectId;

    public String getAreaCode() {
        return areaCode;
    }

    public Integer getHouseOrder() {
        return houseOrder;
    }

    public String getName() {
        return name;
    }

    public Long getSearchProjectId() {
        return searchProjectId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setHouseOrder(Integer houseOrder) {
        this.houseOrder = houseOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchProjectId(Long searchProjectId) {
        this.searchProjectId = searchProjectId;
    }
}
