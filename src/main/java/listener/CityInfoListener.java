package listener;

import com.calnotec.loupan.hn.common.bean.AreaBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.home.fragment.NewHomeFragment;

import app.util.ApiCallback;
import app.util.AppPrefs;
import storage.SpUtils;

/**
 * Answer of NewHomeFragment's city info request: stores the city (name, code, division id and
 * whether it is open), shows it in the header and loads the home data of that city.
 */
public class CityInfoListener extends ApiCallback<BaseEntity<AreaBean>> {

    private final NewHomeFragment fragment;

    public CityInfoListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseEntity<AreaBean> entity) {
        AreaBean city = entity.getData();
        SpUtils.putString(AppPrefs.KEY_CITY_NAME, city.getName());
        SpUtils.putString(AppPrefs.KEY_CITY_CODE, city.getXzq());
        SpUtils.putString(AppPrefs.KEY_AREA, city.getXzq());
        // The division id goes out as a header on every request, so the home data below is the
        // new city's.
        SpUtils.putString(AppPrefs.KEY_DIVISION_ID, String.valueOf(city.getDivisionId()));
        SpUtils.putBoolean("sp_open_status", city.isOpenStatus());
        fragment.updateCityView();
        fragment.loadHomeData();
    }
}
