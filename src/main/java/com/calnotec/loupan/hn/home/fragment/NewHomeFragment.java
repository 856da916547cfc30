package com.calnotec.loupan.hn.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.utils.futures.a_2;
import androidx.camera.core.s_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBinding;

import api.HomeApi;

import app.AppContext;

import combined.CombineRequest;

import com.baidu.location.LocationClient;
import com.luck.picture.lib.e_2;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.HomeRecommendAdapter;

import config.SpConfig;

import databinding.HomeFragmentHomeNewBinding;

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

import network.UserRepository;

import params.ParamsUtils;

import storage.SpUtils;

import request.ResultRequest;

import utils.LocationClientHolder;
import utils.ResultListener;
import utils.SpacesItemDecoration;
import app.util.StatusBarUtils;
import utils.UserManager;

/**
 * Home screen with the city header, location, banners, articles and a two-column recommended list.
 */
public class NewHomeFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public HomeRecommendAdapter recommendAdapter;
    public List<ArticleBean> articles;
    public View cityNotOpenView;
    public LocationClient locationClient;
    public BaiduLocationListener locationListener;
    public HomeApi repository;

    // 标记：权限异步处理完成前，onViewCreated 是否已请求过定位
    public boolean pendingLocationStart = false;

    /**
     * Requests city info for the given code. A null or empty code falls back to a fixed default
     * code. The fragment's repository must already be set, which happens in onViewCreated.
     */
    public static void loadDataForCity(NewHomeFragment fragment, String localCity) {
        if (TextUtils.isEmpty(localCity)) {
            // 默认城市编码
            localCity = "430100";
        }
        UserRepository realmLiveObject = fragment.repository.getCityInfo(localCity);
        ResultRequest.Builder builder = new ResultRequest.Builder<>(realmLiveObject);
        builder.mListener = new CityInfoListener(fragment);
        fragment.addRequest(builder.build());
    }

    @Override
    public ViewBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeFragmentHomeNewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = serviceFactory.create(HomeApi.class);
        // 适配刘海手机
        FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) ((HomeFragmentHomeNewBinding) viewBinding).llTop.getLayoutParams());
        // Pushes the top bar down by the status bar height so it sits below it.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(requireContext());
        // 1、初始化下拉刷新
        initRefreshLayout(((HomeFragmentHomeNewBinding) viewBinding).swipeRefreshLayout);
        // 2、设置刷新监听
        ((HomeFragmentHomeNewBinding) viewBinding).swipeRefreshLayout.setOnRefreshListener(new RefreshAndItemClickListener(this, 1));
        // 3、设置滑动监听
        ((HomeFragmentHomeNewBinding) viewBinding).scrollView.setOnScrollChangeListener(new BannerAndScrollListener(this, 1));
        // 4、设置切换城市点击事件
        ((HomeFragmentHomeNewBinding) viewBinding).rlChangeCity.setOnClickListener(new HomeClickListener(this, 1));
        // 5、启动定位
        locationClient = (LocationClient) LocationClientHolder.getInstance().client;
        locationListener = new BaiduLocationListener(new LocationResultListener(this));
        // The listener is registered before any start call below, so the first location result has
        // a receiver.
        locationClient.registerLocationListener(locationListener);
        // 若 onViewCreated 之前权限异步处理已回调改变量（如快速授权场景），补调定位
        if (pendingLocationStart) {
            locationClient.start();
        }

        // 第一次进入应用首页页面 || 手动删除缓存城市数据，需要手动检测城市信息
        if (TextUtils.isEmpty(SpUtils.getString("sp_city_name"))) {
            // Must run before updateCityView, which reads the same stored city name.
            UserManager.initDefaultCity();
        }

        // 更新头部城市显示
        updateCityView();
        // 6、搜索与扫码点击事件
        ((HomeFragmentHomeNewBinding) viewBinding).tvSearchS.setOnClickListener(new HomeClickListener(this, 0));
        ((HomeFragmentHomeNewBinding) viewBinding).btnHomeScanS.setOnClickListener(new e_2(this));
        // 7、初始化适配器
        recommendAdapter = new HomeRecommendAdapter(null);
        // 8、为适配器添加点击事件
        recommendAdapter.setOnItemClickListener(new RefreshAndItemClickListener(this, 0));
        // 9、初始化布局管理器
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // 设置间距
        int spaceOffset = DensityUtils.dpToPx(14.0F);
        // Converts 14 dp to pixels, which is about 42 px at density 3.0.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(spaceOffset);
        ((HomeFragmentHomeNewBinding) viewBinding).homeRecyclerView.addItemDecoration(spacesItemDecoration);
        // 10、设置布局管理器给适配器
        ((HomeFragmentHomeNewBinding) viewBinding).homeRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((HomeFragmentHomeNewBinding) viewBinding).homeRecyclerView.setAdapter(recommendAdapter);
    }

    public a_2 versionSubBean;

    /**
     * 启动百度定位；定位客户端尚未初始化时，由 onViewCreated 根据 pendingLocationStart 补充启动
     */
    public void startLocation() {
        // Set before the null check. If the client does not exist yet, onViewCreated sees this
        // flag and starts it. The flag is never cleared, so each new view also starts location.
        pendingLocationStart = true;
        // A client that is already running is restarted rather than started a second time.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        } else if (locationClient != null) {
            locationClient.restart();
        }
    }

    /**
     * Reads the city name and the open flag from preferences. Call only while the view binding
     * exists.
     */
    public final void updateCityView() {
        // 设置当前所在城市信息
        String cityName = SpUtils.getString("sp_city_name");
        ((HomeFragmentHomeNewBinding) viewBinding).tvAddressS.setText(cityName);

        // 根据数据设置城市开通状态信息展示逻辑
        boolean openStatus = AppContext.get().getSharedPreferences(SpConfig.FILE_NAME, 0).getBoolean("sp_open_status", false);
        if (openStatus) {
            if (cityNotOpenView != null) {
                cityNotOpenView.setVisibility(View.GONE);
            }
        } else {
            if (cityNotOpenView != null) {
                cityNotOpenView.setVisibility(View.VISIBLE);
            } else if (viewBinding != null) {
                // The stub is inflated once and the resulting view is kept. After inflation the
                // stub leaves the layout, so later calls only toggle the kept view, which starts
                // out visible.
                ViewStub viewStub = (ViewStub) ((HomeFragmentHomeNewBinding) viewBinding).getRoot().findViewById(R.id.cityNotOpen);
                if (viewStub != null) {
                    cityNotOpenView = viewStub.inflate();
                }
            }
        }
    }

    /**
     * Fires four independent requests. Only the recommended list callback hides the refresh
     * indicator.
     */
    public void loadHomeData() {

        // 首页数据
        HashMap<String, Object> params = new HashMap<>();
        UserRepository realmLiveObject = repository.getHomeInfo(params);
        ResultRequest.Builder builder = new ResultRequest.Builder<>(realmLiveObject);
        builder.mListener = new HomeInfoListener(this);
        addRequest(builder.build());

        // 资讯列表
        HashMap<String, Object> params2 = MapUtils.newMap("articleType", "G");
        params2.put("page", 1);
        params2.put("pageSize", 10);
        params2.put("cate2", "14");
        // Common parameters are added after the article filters.
        ParamsUtils.appendCommon(params2);
        realmLiveObject = repository.getArticles(params2);
        ResultRequest.Builder articleBuilder = new ResultRequest.Builder<>(realmLiveObject);
        articleBuilder.mListener = new ArticleListListener(this);
        addRequest(articleBuilder.build());

        // 轮播图
        HashMap<String, Object> bannerParams = new HashMap<>();
        bannerParams.put("adType", "R");
        bannerParams.put("code", "indexAd");
        UserRepository bannerCall = repository.getBanners();
        UserRepository findAdCall = repository.findAd(bannerParams);
        // The banner call and the ad call are combined into a single listener callback.
        CombineRequest.Builder combineBuilder = new CombineRequest.Builder<>(bannerCall, findAdCall);
        combineBuilder.combineFunction = s_2.m;
        combineBuilder.mListener = new BannerAndScrollListener(this, 0);
        addRequest(combineBuilder.build());

        // 首页推荐列表
        realmLiveObject = repository.getRecommendList();
        ResultRequest.Builder recommendBuilder = new ResultRequest.Builder<>(realmLiveObject);
        recommendBuilder.mListener = new ResultListener() {
            @Override
            public void onSuccess(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                // Null or empty data shows the empty state. Otherwise the data is assumed to be a
                // List.
                if (baseEntity.getData() == null || ((List) baseEntity.getData()).size() == 0) {
                    ((HomeFragmentHomeNewBinding) viewBinding).ivRecommend.setVisibility(View.GONE);
                    ((HomeFragmentHomeNewBinding) viewBinding).homeRecyclerView.setVisibility(View.GONE);
                    ((HomeFragmentHomeNewBinding) viewBinding).flEmpty.setVisibility(View.VISIBLE);
                    y.c_2.d(requireContext()).m(R.mipmap.home_empty_gif).B(((HomeFragmentHomeNewBinding) viewBinding).ivEmpty);
                } else {
                    ((HomeFragmentHomeNewBinding) viewBinding).ivRecommend.setVisibility(View.VISIBLE);
                    ((HomeFragmentHomeNewBinding) viewBinding).homeRecyclerView.setVisibility(View.VISIBLE);
                    ((HomeFragmentHomeNewBinding) viewBinding).flEmpty.setVisibility(View.GONE);
                    recommendAdapter.setNewData((List) baseEntity.getData());
                }
                hideRefreshing();
            }
        };
        addRequest(recommendBuilder.build());
    }

    /**
     * 隐藏刷新控件
     */
    public final void hideRefreshing() {
        ((HomeFragmentHomeNewBinding) viewBinding).swipeRefreshLayout.setRefreshing(false);
        ((HomeFragmentHomeNewBinding) viewBinding).loadingFragment.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the client before unregistering. The listener is dropped so the next onViewCreated
        // registers a fresh one.
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationListener);
        locationListener = null;
    }

}
