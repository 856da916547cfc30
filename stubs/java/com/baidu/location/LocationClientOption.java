// Stand-in for the Baidu location SDK (com.baidu.location): the options of a LocationClient. Only
// whether the address (city, district code) is wanted changes what the stand-in reports.
package com.baidu.location;

public class LocationClientOption {

    private boolean isNeedAddress;
    private boolean needNewVersionRgc;

    public LocationClientOption() {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
        this.needNewVersionRgc = needNewVersionRgc;
    }
}
