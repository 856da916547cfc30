package listener;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.calnotec.loupan.hn.home.fragment.NewHomeFragment;

import app.util.AppPrefs;

/**
 * Location result of NewHomeFragment: asks for the located city's info. A result without a city
 * asks for the stored city instead (or the default one when none is stored).
 */
public class LocationResultListener {

    private final NewHomeFragment fragment;

    public LocationResultListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onLocation(BDLocation location) {
        String code = TextUtils.isEmpty(location.getCity()) ? AppPrefs.getCityCode() : location.getAdCode();
        NewHomeFragment.loadDataForCity(fragment, code);
    }
}
