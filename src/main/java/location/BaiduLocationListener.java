package location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import listener.LocationResultListener;

/**
 * Registered on the Baidu location client; hands each result to the screen's listener.
 */
public class BaiduLocationListener extends BDAbstractLocationListener {

    public final LocationResultListener listener;

    public BaiduLocationListener(LocationResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        listener.onLocation(location);
    }
}
