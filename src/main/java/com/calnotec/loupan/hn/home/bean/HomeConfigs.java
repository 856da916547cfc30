/*
 * Holds one configuration entry as mutable fields with plain accessors. Every field is an object
 * type, so an unset field reads as null rather than as a default value.
 */
package com.calnotec.loupan.hn.home.bean;

public class HomeConfigs {
    private String area;
    private String icon;
    private String key;
    private String name;
    /**
     * px and valid are boxed, so they stay null when absent instead of defaulting to 0 or false.
     * Unboxing getPx or getValid into an int or boolean while the value is null throws
     * NullPointerException.
     */
    private Integer px;
    private String server;
    private Boolean valid;
    private String version;

    public String getArea() {
        return area;
    }

    public String getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Integer getPx() {
        return px;
    }

    public String getServer() {
        return server;
    }

    public Boolean getValid() {
        return valid;
    }

    public String getVersion() {
        return version;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPx(Integer px) {
        this.px = px;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
