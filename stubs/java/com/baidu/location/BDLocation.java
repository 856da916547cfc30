// Stand-in for the Baidu location SDK (com.baidu.location): one location result. A result without
// a position carries no city (see LocationClient).
package com.baidu.location;

public class BDLocation {

    private String city;
    private String adCode;

    public BDLocation() {
    }

    /** The city name, or null when no address was found or asked for. */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /** The administrative division code of the district, or null. */
    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
