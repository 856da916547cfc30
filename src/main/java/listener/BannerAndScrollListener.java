package listener;

import android.graphics.Color;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.bean.BannerBean;
import com.calnotec.loupan.hn.home.bean.BannerItemBean;
import com.calnotec.loupan.hn.home.fragment.NewHomeFragment;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerHelper;
import app.home.binding.HomeNewFragmentBinding;
import app.util.ApiCallback;
import rx.functions.Func2;

/**
 * NewHomeFragment's banner (type 0: the answer of the combined banners and ad request) and the
 * top bar's fade while the page scrolls (type 1).
 */
public class BannerAndScrollListener extends ApiCallback<BaseEntity<BannerBean>> implements NestedScrollView.OnScrollChangeListener {

    /**
     * Puts the home banners' slides and then the ad's slides into the ad's BannerBean, so one
     * banner shows both. The ad's answer carries the result.
     */
    public static final Func2<BaseEntity<List<BannerItemBean>>, BaseEntity<BannerBean>, BaseEntity<BannerBean>> COMBINE = (banners, ad) -> {
        List<BannerItemBean> items = new ArrayList<>();
        if (banners.getData() != null) {
            items.addAll(banners.getData());
        }
        BannerBean bean = ad.getData() == null ? new BannerBean() : ad.getData();
        if (bean.getData() != null) {
            items.addAll(bean.getData());
        }
        bean.setData(items);
        ad.setData(bean);
        return ad;
    };

    private final NewHomeFragment fragment;

    /**
     * type only names the role the instance is made for; each instance serves its own role.
     */
    public BannerAndScrollListener(NewHomeFragment fragment, int type) {
        this.fragment = fragment;
    }

    /**
     * Without slides the banner turns INVISIBLE, keeping its space so the content below does not
     * jump.
     */
    @Override
    public void onSuccess(BaseEntity<BannerBean> entity) {
        HomeNewFragmentBinding binding = (HomeNewFragmentBinding) fragment.binding;
        BannerBean bean = entity.getData();
        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
            binding.banner.setVisibility(View.INVISIBLE);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            BannerHelper.bindBanner(fragment, binding.banner, bean);
        }
    }

    /**
     * Fades the top bar in over the first 100 px of scroll; from 100 on it is opaque white with
     * dark text and icons.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomeNewFragmentBinding binding = (HomeNewFragmentBinding) fragment.binding;
        if (scrollY < 100) {
            binding.llTopS.setBackgroundColor(Color.argb((int) (scrollY / 100f * 255), 255, 255, 255));
            binding.tvAddress.setTextColor(fragment.getResources().getColor(R.color.white));
            binding.btnHomeScan.setImageResource(R.mipmap.icon_scan_white);
            binding.ivDown.setImageResource(R.mipmap.icon_down_white);
        } else {
            binding.llTopS.setBackgroundColor(Color.WHITE);
            binding.tvAddress.setTextColor(fragment.getResources().getColor(R.color.color_222222));
            binding.btnHomeScan.setImageResource(R.mipmap.icon_home_scan);
            binding.ivDown.setImageResource(R.mipmap.pulldown);
        }
    }
}
