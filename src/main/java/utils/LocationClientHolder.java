package utils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calnotec.loupan.hn.common.base.BaseApplication;

/**
 * The app's one Baidu location client, made on first use with the application context and asking
 * for the address, so results carry the city and its district code.
 */
public class LocationClientHolder {

    private static LocationClientHolder instance;

    public final LocationClient client;

    private LocationClientHolder() {
        client = new LocationClient(BaseApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);
    }

    public static synchronized LocationClientHolder getInstance() {
        if (instance == null) {
            instance = new LocationClientHolder();
        }
        return instance;
    }
}
