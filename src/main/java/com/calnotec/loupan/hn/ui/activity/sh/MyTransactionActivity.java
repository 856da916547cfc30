/*
 * Hosts the signing screen chosen by the launch type, adding each fragment once to a single
 * container. Type 1 either passes a linked QR payload to the presenter or shows the scan fragment,
 * and type 0 shows the second-house fragment. A tab-and-pager mode in initViewPager starts two
 * presenter requests, one for contracts and one for second-house business records. Each callback
 * sets a done flag and a has-data flag, and setViewPagerItem moves to a tab only after both have
 * arrived. Presenter callbacks also handle logout, errors and the QR result.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.FragmentAdapter;
import com.calnotec.loupan.hn.contract.sh.MyTransactionContract;
import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.sh.MyTransactionPresenter;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.ui.fragment.sh.SHElecFragment;
import com.calnotec.loupan.hn.ui.fragment.sh.SecondHouseFragment;
import com.calnotec.loupan.hn.ui.view.SlidingTabLayout;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTransactionActivity extends MVPBaseActivity<MyTransactionContract.View, MyTransactionPresenter> implements MyTransactionContract.View {

    public SHBean shBean;
    private AlertDialog alertDialog;
    @Bind(R.id.iv_property_title_back)
    ImageView iv_property_title_back;
    @Bind(R.id.iv_property_title_back_white)
    ImageView iv_property_title_back_white;
    @Bind(R.id.tv_property_title_name)
    TextView tv_property_title_name;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.fragment_contain)
    FrameLayout fragment_contain;
    @Bind(R.id.ll_second_house)
    LinearLayout ll_second_house;
    private String noticeType;
    private String urlData;
    /**
     * The tab the pager is moved to; it is clamped to the last title before use.
     */
    private int index = 0;
    public int type = 0;
    private boolean newHouseFlag = false;
    private boolean secondHouseFlag = false;
    private boolean nHInterfaceFlag = false;
    /**
     * The nH and sH interface flags mark that each list callback has arrived. The other two flags
     * record whether that list had any entries.
     */
    private boolean sHInterfaceFlag = false;

    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, type stays 0 and the second-house fragment is shown.
        if (extras != null) {
            shBean = (SHBean) extras.getSerializable("shBean");
            type = extras.getInt("type");
            noticeType = extras.getString("noticeType");
            urlData = extras.getString("urlData");
        }
    }

    private void initView() {

        tv_property_title_name.setText("我的签署");
        iv_property_title_back.setVisibility(View.VISIBLE);
        iv_property_title_back_white.setVisibility(View.GONE);

        // Any type other than 0 or 1 only sets the title and back icons.
        if (type == 1) {
            fragment_contain.setVisibility(View.VISIBLE);
            ll_second_house.setVisibility(View.GONE);
            if ("contract".equals(noticeType)) {    //链接过来的数据
                // A contract link with no payload stops here, so the container stays empty.
                if (StringUtil.isNullOrEmpty(urlData)) return;
                mPresenter.dealQrCode(urlData);
            } else {
                scanElec();
            }
        } else if (type == 0) {
            fragment_contain.setVisibility(View.VISIBLE);
            ll_second_house.setVisibility(View.GONE);
            secondHouseElec();
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }

        final FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(viewpager);

        // Both requests start together. showContractList and secondHouseBizInfo can arrive in
        // either order, and setViewPagerItem waits for both.
        mPresenter.getContractList();
        getDataList();

        // The first tab is styled as selected by hand, because the tab listener below is not
        // attached yet.
        if (adapter.getCount() > 0) {
            TabLayout.Tab tab = mTabLayout.getTabAt(0);
            if (tab.getCustomView() == null) tab.setCustomView(R.layout.tab_text_layout);
            TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
            textView.setTextAppearance(mContext, R.style.TabLayoutTextSelected);
        }


        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Keeps the tab indicator following the finger during a swipe, on top of the base
                // class's tab syncing.
                mTabLayout.setIndicatorPositionFromTabPosition(position, positionOffset, false);
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom text view is created on first use, so a tab that was never styled
                // before gets tab_text_layout here.
                if (tab.getCustomView() == null) tab.setCustomView(R.layout.tab_text_layout);
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(mContext, R.style.TabLayoutTextSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) tab.setCustomView(R.layout.tab_text_layout);
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(mContext, R.style.TabLayoutTextUnSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Example: with three titles and index 5, the pager opens on tab 2.
        index = Math.min(index, titles.size() - 1);
        viewpager.setCurrentItem(index);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }


    @OnClick({R.id.iv_property_title_back})
    public void Onclick(View view) {
        onBackPressed();
    }


    /**
     * 扫一扫的电子房地
     */
    private void scanElec() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_contain) != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_contain, new SHElecFragment());
        // add, not replace; nothing is added when the container already holds a fragment.
        // commitAllowingStateLoss does not throw after state is saved, but the change may then be
        // lost.
        transaction.commitAllowingStateLoss();
    }

    private void secondHouseElec() {
        // Mirrors scanElec with SecondHouseFragment; nothing is added when the container already
        // holds a fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_contain) != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_contain, new SecondHouseFragment());
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void logout() {
        // Clears the stored user and opens LoginActivity; this activity is not finished here.
        SharePreferHelper.deleteUser();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * 提示错误信息
     */
    @Override
    public void showDialogError(String msg) {

        // The click handler reads the alertDialog field only when clicked, by which time
        // dialogShow has returned and the field is set. Confirming also finishes the activity.
        alertDialog = dialogShow(msg, 0, "确定", (view -> {
            alertDialog.dismiss();
            this.finish();
        }));

    }

    @Override
    public void go2Transaction(SHBean shBean) {
        // Stores the bean before adding the fragment. If the container already holds one, scanElec
        // adds nothing.
        this.shBean = shBean;
        scanElec();
    }

    @Override
    public void showContractList(List<ContractShowEntity> contractList) {
        nHInterfaceFlag = true;
        // A null list counts as no data, the same as an empty one.
        newHouseFlag = contractList != null && contractList.size() > 0;
        setViewPagerItem();
    }

    @Override
    public void secondHouseBizInfo(List<HouseResourceBean> list) {
        sHInterfaceFlag = true;
        secondHouseFlag = list != null && list.size() > 0;
        setViewPagerItem();
    }

    private void setViewPagerItem() {
        if (sHInterfaceFlag && nHInterfaceFlag) {
            // Example: no contracts but at least one second-house record selects tab 1. If
            // contracts are present, or neither list has data, the clamped current index is kept.
            if (!newHouseFlag && secondHouseFlag) {
                index = 1;
            } else {
                index = Math.min(index, titles.size() - 1);
            }
            viewpager.setCurrentItem(index);
        }
    }

    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("divisionId", SharePreferHelper.getdivisionId());
        // Requests the first page of 20 records for the stored division, sending the logged-in
        // user's zjhm value as licenseNumber.
        map.put("licenseNumber", SharePreferHelper.getUser().getZjhm());
        map.put("page", "1");
        map.put("rows", "20");
        mPresenter.secondHouseBizInfo(map);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_transaction;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
