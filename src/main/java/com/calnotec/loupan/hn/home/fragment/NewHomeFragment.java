/*
 * Home screen fragment that builds the home list UI, tracks location through a shared Baidu
 * location client, and loads the page's content. onViewCreated wires the views and listeners,
 * registers a listener on the shared client, and starts the client early if startLocation ran
 * before the view existed. startLocation and the pendingLocationStart flag let the permission
 * handler ask for location before or after view creation. loadHomeData queues four separate
 * requests whose listeners fill the page. updateCityView shows the stored city and a lazily
 * inflated not-open notice, and onDestroyView stops the client and drops per-view references.
 */
package com.calnotec.loupan.hn.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBinding;

import api.HomeApi;

import app.request.ObservableRequest;

import call.ApiCall;

import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.calnotec.loupan.hn.common.base.BaseApplication;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.VersionEntity;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.HomeRecommendAdapter;

import config.SpConfig;

import app.home.binding.HomeNewFragmentBinding;

import app.util.DensityUtils;

import java.util.HashMap;
import java.util.List;

import listener.ArticleListListener;
import listener.BannerAndScrollListener;
import listener.CityInfoListener;
import listener.HomeClickListener;
import listener.HomeInfoListener;
import listener.LocationResultListener;
import listener.RefreshAndItemClickListener;

import location.BaiduLocationListener;

import maps.MapUtils;

import app.network.ParamSigner;

import storage.SpUtils;

import request.RequestBuilder;

import utils.LocationClientHolder;
import app.util.ApiCallback;
import app.util.GridSpacingDecoration;
import app.util.StatusBarUtils;
import utils.UserManager;

public class NewHomeFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public HomeRecommendAdapter recommendAdapter;
    public List<ArticleBean> articles;
    /**
     * Cached result of inflating the not-open ViewStub. It stays null until the notice is first
     * needed and is reset in onDestroyView, because the next view has a fresh stub.
     */
    public View cityNotOpenView;
    public LocationClient locationClient;
    public BaiduLocationListener locationListener;
    /**
     * Created in onViewCreated; loadDataForCity and loadHomeData both dereference it, so neither
     * may run before the view exists.
     */
    public HomeApi repository;

    // 标记：权限异步处理完成前，onViewCreated 是否已请求过定位
    public boolean pendingLocationStart = false;

    /**
     * Static helper that takes the fragment explicitly. An empty or null city code falls back to a
     * fixed default code before the city info request is queued, and CityInfoListener receives the
     * reply.
     */
    public static void loadDataForCity(NewHomeFragment fragment, String localCity) {
        if (TextUtils.isEmpty(localCity)) {
            // 默认城市编码
            localCity = "430100";
        }
        ApiCall realmLiveObject = fragment.repository.getCityInfo(localCity);
        RequestBuilder builder = new RequestBuilder<>(realmLiveObject);
        builder.callback = new CityInfoListener(fragment);
        fragment.addRequest(builder.build());
    }

    @Override
    public ViewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeNewFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = serviceFactory.create(HomeApi.class);
        // 适配刘海手机
        FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) ((HomeNewFragmentBinding) binding).llTop.getLayoutParams());
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(requireContext());
        // 1、初始化下拉刷新
        setRefreshColors(((HomeNewFragmentBinding) binding).swipeRefreshLayout);
        // 2、设置刷新监听
        ((HomeNewFragmentBinding) binding).swipeRefreshLayout.setOnRefreshListener(new RefreshAndItemClickListener(this, 1));
        // 3、设置滑动监听
        ((HomeNewFragmentBinding) binding).scrollView.setOnScrollChangeListener(new BannerAndScrollListener(this, 1));
        // 4、设置切换城市点击事件
        ((HomeNewFragmentBinding) binding).rlChangeCity.setOnClickListener(new HomeClickListener(this, 1));
        // 5、启动定位
        locationClient = LocationClientHolder.getInstance().client;
        // The client comes from a shared holder and can outlive this view, so the listener
        // registered here is removed again in onDestroyView.
        locationListener = new BaiduLocationListener(new LocationResultListener(this));
        locationClient.registerLocationListener(locationListener);
        // 若 onViewCreated 之前权限异步处理已回调改变量（如快速授权场景），补调定位
        if (pendingLocationStart) {
            // Covers the case where startLocation ran while locationClient was still null: the
            // flag was set, but nothing could be started then. The flag is never cleared, so a
            // recreated view starts the client again.
            locationClient.start();
        }

        // 第一次进入应用首页页面 || 手动删除缓存城市数据，需要手动检测城市信息
        if (TextUtils.isEmpty(SpUtils.getString("sp_city_name"))) {
            // Runs before updateCityView, so the header reads the stored name only after the
            // default city has been set up.
            UserManager.initDefaultCity();
        }

        // 更新头部城市显示
        updateCityView();
        // 6、搜索与扫码点击事件
        ((HomeNewFragmentBinding) binding).tvSearch.setOnClickListener(new HomeClickListener(this, 0));
        ((HomeNewFragmentBinding) binding).btnHomeScan.setOnClickListener(new HomeClickListener(this, 2));
        // 7、初始化适配器
        recommendAdapter = new HomeRecommendAdapter(null);
        // 8、为适配器添加点击事件
        recommendAdapter.setOnItemClickListener(new RefreshAndItemClickListener(this, 0));
        // 9、初始化布局管理器
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // 设置间距
        int spaceOffset = DensityUtils.dpToPx(14.0F);
        // 14 dp converted to pixels for the current screen density, passed as the single spacing
        // value for the two-column staggered grid.
        GridSpacingDecoration spacesItemDecoration = new GridSpacingDecoration(spaceOffset);
        ((HomeNewFragmentBinding) binding).homeRecyclerView.addItemDecoration(spacesItemDecoration);
        // 10、设置布局管理器给适配器
        ((HomeNewFragmentBinding) binding).homeRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((HomeNewFragmentBinding) binding).homeRecyclerView.setAdapter(recommendAdapter);
    }

    public VersionEntity versionSubBean;

    /**
     * 启动百度定位；定位客户端尚未初始化时，由 onViewCreated 根据 pendingLocationStart 补充启动
     */
    public void startLocation() {
        // The flag is set before the null check, so a call made before onViewCreated is remembered
        // and replayed there.
        pendingLocationStart = true;
        // Starts an idle client or restarts one that is already running; with no client yet, only
        // the flag records the request.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        } else if (locationClient != null) {
            locationClient.restart();
        }
    }

    public final void updateCityView() {
        // 设置当前所在城市信息
        String cityName = SpUtils.getString("sp_city_name");
        ((HomeNewFragmentBinding) binding).tvAddress.setText(cityName);

        // 根据数据设置城市开通状态信息展示逻辑
        boolean openStatus = BaseApplication.getInstance().getSharedPreferences(SpConfig.FILE_NAME, Context.MODE_PRIVATE).getBoolean("sp_open_status", false);
        if (openStatus) {
            if (cityNotOpenView != null) {
                cityNotOpenView.setVisibility(View.GONE);
            }
        } else {
            if (cityNotOpenView != null) {
                cityNotOpenView.setVisibility(View.VISIBLE);
            } else if (binding != null) {
                ViewStub viewStub = (ViewStub) ((HomeNewFragmentBinding) binding).getRoot().findViewById(R.id.cityNotOpen);
                if (viewStub != null) {
                    cityNotOpenView = viewStub.inflate();
                }
            }
        }
    }

    /**
     * Queues four requests through addRequest, none waiting on another. Within this method, only
     * the recommend-list callback calls hideRefreshing.
     */
    public void loadHomeData() {

        // 首页数据
        HashMap<String, Object> params = new HashMap<>();
        ApiCall realmLiveObject = repository.getHomeInfo(params);
        RequestBuilder builder = new RequestBuilder<>(realmLiveObject);
        builder.callback = new HomeInfoListener(this);
        addRequest(builder.build());

        // 资讯列表
        HashMap<String, Object> params2 = MapUtils.newMap("articleType", "G");
        params2.put("page", 1);
        params2.put("pageSize", 10);
        params2.put("cate2", "14");
        // The signer's output is merged into the same map it was computed from, so the signature
        // fields travel with the type, page, size and category parameters.
        params2.putAll(ParamSigner.sign(params2));
        realmLiveObject = repository.getArticles(params2);
        RequestBuilder articleBuilder = new RequestBuilder<>(realmLiveObject);
        articleBuilder.callback = new ArticleListListener(this);
        addRequest(articleBuilder.build());

        // 轮播图
        HashMap<String, Object> bannerParams = new HashMap<>();
        bannerParams.put("adType", "R");
        bannerParams.put("code", "indexAd");
        ApiCall bannerCall = repository.getBanners();
        ApiCall findAdCall = repository.findAd(bannerParams);
        // The banner list and the ad lookup are issued as a pair; the COMBINE combiner receives
        // both results, and the callback receives the combined value.
        ObservableRequest.Builder combineBuilder = new ObservableRequest.Builder<>(bannerCall, findAdCall, BaseEntity.class);
        combineBuilder.combiner = BannerAndScrollListener.COMBINE;
        combineBuilder.callback = new BannerAndScrollListener(this, 0);
        addRequest(combineBuilder.start());

        // 首页推荐列表
        realmLiveObject = repository.getRecommendList();
        RequestBuilder recommendBuilder = new RequestBuilder<>(realmLiveObject);
        recommendBuilder.callback = new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                // Null data and an empty list both lead to the empty state. For example, a reply
                // whose data is [] hides the recommend header and the list and shows the animated
                // empty image. Non-null data is assumed to be a List.
                if (baseEntity.getData() == null || ((List) baseEntity.getData()).size() == 0) {
                    ((HomeNewFragmentBinding) binding).ivRecommend.setVisibility(View.GONE);
                    ((HomeNewFragmentBinding) binding).homeRecyclerView.setVisibility(View.GONE);
                    ((HomeNewFragmentBinding) binding).flEmpty.setVisibility(View.VISIBLE);
                    Glide.with(requireContext()).load(R.mipmap.home_empty_gif).into(((HomeNewFragmentBinding) binding).ivEmpty);
                } else {
                    ((HomeNewFragmentBinding) binding).ivRecommend.setVisibility(View.VISIBLE);
                    ((HomeNewFragmentBinding) binding).homeRecyclerView.setVisibility(View.VISIBLE);
                    ((HomeNewFragmentBinding) binding).flEmpty.setVisibility(View.GONE);
                    recommendAdapter.setNewData((List) baseEntity.getData());
                }
                // Runs on both branches, so the refresh spinner stops once the recommendations
                // arrive, even when the list is empty.
                hideRefreshing();
            }
        };
        addRequest(recommendBuilder.build());
    }

    /**
     * 隐藏刷新控件
     */
    public final void hideRefreshing() {
        ((HomeNewFragmentBinding) binding).swipeRefreshLayout.setRefreshing(false);
        ((HomeNewFragmentBinding) binding).loadingFragment.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared client is stopped and this fragment's listener removed, so no location result
        // reaches a destroyed view. The listener and the cached notice are then cleared for the
        // next view.
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationListener);
        locationListener = null;
        cityNotOpenView = null;
    }

}
