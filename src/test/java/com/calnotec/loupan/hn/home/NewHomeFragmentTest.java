package com.calnotec.loupan.hn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.LocationClient;
import com.calnotec.loupan.hn.common.bean.HomeTopVO;
import com.calnotec.loupan.hn.home.fragment.NewHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.home.binding.HomeNewFragmentBinding;
import storage.SpUtils;
import testing.AppTestBase;

/**
 * The home variant NewHomeFragment, which no activity of this version hosts, in a plain
 * FragmentActivity against the stand-in server (HomeModule, NewHomeModule): a first start shows
 * the default city as not open; once the host starts location (as it does when location is allowed) the
 * located city's info, banners, news and recommendations come from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest extends AppTestBase {

    @After
    public void noLocation() {
        System.clearProperty(LocationClient.PROP_CITY);
        System.clearProperty(LocationClient.PROP_ADCODE);
    }

    @Test
    public void locatedInSanyaShowsItsCityBannersAndRecommendations() {
        SpUtils.put("sp_city_name", "");
        System.setProperty(LocationClient.PROP_CITY, "三亚市");
        System.setProperty(LocationClient.PROP_ADCODE, "460204");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewHomeFragment f = new NewHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        HomeNewFragmentBinding b = (HomeNewFragmentBinding) f.binding;
        TextView city = f.getView().findViewById(R.id.tvAddressS);
        // the default city, not served here, shows the not-open notice
        assertEquals("长沙市", city.getText().toString());
        assertEquals(View.VISIBLE, f.cityNotOpenView.getVisibility());

        f.startLocation();
        waitUntil(() -> f.recommendAdapter.getData().size() > 0 && f.articles != null
                && b.banner.getRealCount() > 0 && b.loadingFragment.getVisibility() == View.GONE
                && texts(f.getView()).contains("实名认证"));
        idle();

        assertEquals("三亚市", city.getText().toString());
        assertEquals("460200", SpUtils.getString("sp_division_id"));
        // 三亚 is open: the notice is hidden
        assertEquals(View.GONE, f.cityNotOpenView.getVisibility());
        // banners: 三亚's top project, then the index ad's slides for every city and for 三亚
        assertEquals(3, b.banner.getRealCount());
        // recommendations of 三亚, not of 海口
        List<String> titles = new ArrayList<>();
        for (HomeTopVO vo : f.recommendAdapter.getData()) titles.add(vo.getTitle());
        assertTrue(titles.toString(), titles.contains("三亚湾一号") && !titles.contains("椰海花园"));
        assertEquals(View.VISIBLE, b.homeRecyclerView.getVisibility());
    }
}
