/*
 * Shows a city picker. It asks the presenter for the area list, sorts it by first letter, and
 * shows the open areas in a three-column grid and all areas in an alphabetic list with a letter
 * side bar. At the same time it runs a location request that fills in the current city. initView
 * starts both the location client and the getAreas request, and aeraList or showError ends the
 * loading state. Choosing an open area goes through setCity, which returns its name with result
 * code 1 and stores the area, division id and name through SharePreferHelper.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.ContactsAdapter;
import com.calnotec.loupan.hn.adapter.ContactsCityAdapter;
import com.calnotec.loupan.hn.contract.AreaContract;
import com.calnotec.loupan.hn.modle.bean.ContactModel;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.AreaPresenter;
import com.calnotec.loupan.hn.ui.view.WaveSideBar;
import com.calnotec.loupan.hn.util.LetterComparator;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 切换城市
 */

public class ChangeCityActivity extends MVPBaseActivity<AreaContract.View, AreaPresenter>
        implements AreaContract.View, ContactsAdapter.OnItemClickListtener {

    @Bind(R.id.iv_cancel)
    ImageView iv_cancel;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerViewo)
    RecyclerView recyclerViewo;


    @Bind(R.id.main_side_bar)
    WaveSideBar main_side_bar;
    @Bind(R.id.tv_default_location)
    TextView tv_default_location;
    @Bind(R.id.tv_location_fail)
    TextView tv_location_fail;

    @Bind(R.id.rl_layout)
    View rl_layout;

    @Bind(R.id.layout_empty)
    View layout_empty;


    /**
     * Only the first fix that carries a city name updates tv_default_location. A retry tap sets
     * this flag back to true.
     */
    private boolean isFirst = true;//是否第一次定位

    /**
     * This client is replaced on each retry and stopped in onDestroy.
     */
    private LocationClient locationClient;


    /**
     * 城市列表
     */
    private List<ContactModel> mContactModels = new ArrayList<>();
    /**
     * Backs the full list adapter, so positions reported by onItemClick index into this list.
     */
    private List<ContactModel> mShowModels = new ArrayList<>();
    /**
     * Holds only the areas whose open flag is "1", in input order. It backs the grid adapter and
     * is the list onItemClick matches against.
     */
    private List<ContactModel> mContactModelsok = new ArrayList<>();


    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_city;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    @Override
    protected View getLoadingTargetView() {
        return rl_layout;
    }

    private void initView() {
        layout_empty.setVisibility(View.GONE);
        tv_title.setText("切换城市");

        initLocationOption();


        // The loading view covers rl_layout, the target returned above, until aeraList or
        // showError hides it.
        showLoading("");
        mPresenter.getAreas();
    }

    @OnClick({R.id.iv_cancel, R.id.iv_back, R.id.tv_location_fail, R.id.layout_empty})
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            // iv_cancel has no break, so it falls through to the iv_back case and both close the
            // screen the same way.
            case R.id.iv_cancel:
                //关闭
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_location_fail:
                //重新定位
                isFirst = true;
                // Resetting isFirst lets the next fix overwrite the label again.
                // initLocationOption stops the previous client before starting a new one.
                initLocationOption();
                break;
            case R.id.layout_empty:
                // Tapping the empty layout after a failure repeats the same request, and aeraList
                // or showError clears the loading text again.
                loadingShow("正在加载...");
                mPresenter.getAreas();
                break;
            default:
                break;
        }
    }

    @Override
    public void aeraList(List<ContactModel> data) {
        hideLoading();
        layout_empty.setVisibility(View.GONE);
        loadingHide();
        // A null list only clears the loading and empty views and leaves the adapters untouched.
        if (data != null) {
            //根据a-z进行排序源数据
            suspensionLetter(data);
            setNewAdapter();
        }
    }

    /**
     * 调取对应接口失败
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hideLoading();
        loadingHide();
        layout_empty.setVisibility(View.VISIBLE);
    }

    /**
     * 首字母a-z排序
     */
    private void suspensionLetter(List<ContactModel> cons) {
        // Each model gets its index from setFirstIndex(name) before it is added, and data is
        // sorted with LetterComparator. The sorted result is then appended to both mContactModels
        // and mShowModels, so they hold the same order and the side bar's positions line up with
        // the list adapter's positions.
        List<ContactModel> data = new ArrayList<>();
        for (int i = 0, len = cons.size(); i < len; i++) {
            ContactModel model = cons.get(i);
            // Only models whose open flag is "1" can be picked from the grid or matched in
            // onItemClick.
            if (model.getOpen().equals("1") || model.getOpen() == "1") {
                mContactModelsok.add(model);
            }
            model.setFirstIndex(model.getName());
            data.add(model);
            Collections.sort(data, new LetterComparator());
        }
        mContactModels.addAll(data);
        mShowModels.addAll(mContactModels);
    }

    private void setNewAdapter() {
        /**
         * 添加可选择城市
         */
        if (!mContactModelsok.isEmpty()) {
            // Three spans, orientation 1 (vertical), not reversed. When no area is open, the grid
            // gets no layout manager or adapter.
            recyclerViewo.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
            ContactsCityAdapter adapterIngNo = new ContactsCityAdapter(mContactModelsok);
            recyclerViewo.setAdapter(adapterIngNo);
            adapterIngNo.setOnItemClickListtener(new ContactsCityAdapter.OnItemClickListtener() {
                @Override
                public void onItemClick(int position) {
                    // Grid positions index mContactModelsok directly, because that list backs the
                    // grid adapter.
                    setCity(mContactModelsok.get(position));
                }
            });
        }

        // The list shows every area, open or not, and its clicks come back to this activity's
        // onItemClick.
        ContactsAdapter adapter = new ContactsAdapter(mShowModels, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListtener(this);
        recyclerView.setAdapter(adapter);

        //右侧点击相应的字母 左侧列表就会滚到对应的位置
        main_side_bar.setLazyRespond(false);
        main_side_bar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Picks the first model whose index equals the selected letter and scrolls it to
                // the top with zero offset. For example, with sorted indices A, A, B, choosing B
                // scrolls to position 2. A letter with no match leaves the list where it is.
                for (int i = 0, len = mContactModels.size(); i < len; i++) {
                    if (mContactModels.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Returns the name under the "result" extra with result code 1, which is not RESULT_OK (-1),
     * so the caller has to test for 1.
     */
    private void payturn(String guid) {
        Intent intent = new Intent();
        intent.putExtra("result", guid);
        setResult(1, intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and handed to onBackPressed, so no result is set on this
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onItemClick(int pos) {
        // A click in the full list is matched to an open area by its Xzq value rather than by
        // position, because mShowModels and mContactModelsok differ in content and order. The
        // first match wins.
        ContactModel model = mShowModels.get(pos);
        boolean isbo = false;
        if (!mContactModelsok.isEmpty()) {
            for (ContactModel contactModel : mContactModelsok) {
                if (contactModel.getXzq().equals(model.getXzq())) {
                    setCity(contactModel);
                    isbo = true;
                    break;
                }
            }
        }

        //暂不开通区域提示
        if (!isbo) {
            // An area with no open match only gets a toast, and the screen stays open.
            ToatUtils.getInstance().CenterShort("暂未开通" + model.getName());
        }
    }

    /**
     * payturn runs first, so finish() is requested before the three preferences are written. The
     * writes still happen in this same call, because finish() does not return early.
     */
    private void setCity(ContactModel contactModel) {
        if (contactModel != null) {
            payturn(contactModel.getName());
        }
        SharePreferHelper.setArea(contactModel.getXzq());
        SharePreferHelper.setDivisionId(contactModel.getDivisionId());
        SharePreferHelper.setCityName(contactModel.getName());
    }


    /**
     * Each call stops any earlier client and builds a new one with its own listener, so only the
     * newest client keeps running. Address info is requested because the listener reads getCity().
     */
    private void initLocationOption() {
        //定位服务的客户端
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //需要地址信息
        locationOption.setIsNeedAddress(true);
        locationOption.setNeedNewVersionRgc(true);
        //将配置好的LocationClientOption对象传递给LocationClient对象使用
        locationClient.setLocOption(locationOption);
        //开始定位
        locationClient.start();
    }


    @Override
    protected void onDestroy() {
        // Stopping the client ends location callbacks, so the listener stops writing to the label
        // once the activity is destroyed.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so it can read isFirst and write tv_default_location on the
     * enclosing activity.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes and fixes without a city name are skipped, so the label keeps its old
            // text until a fix with a city arrives. After one success, later fixes are ignored
            // until a retry.
            if (isFirst && location != null && !StringUtil.isNullOrEmpty(location.getCity())) {
                isFirst = false;
                tv_default_location.setText(location.getCity());
            }
        }
    }





}
