/*
 * Drives the home screen: it fetches user info, an ad banner, a service-entry grid, a strip of
 * policy articles and a recommendation list, and renders each part as its response arrives.
 * onViewCreated wires the views and then calls loadAllData, which starts four independent requests
 * through addRequest; pull-to-refresh and startRefresh rerun that same method. Each success
 * handler calls stopRefreshing, so the refresh spinner and loading overlay hide as soon as any one
 * of the requests succeeds. Taps become Router navigations, and the camera scan goes through
 * PermissionChecker, with openScanPage and showCameraPermissionDialog called back by
 * HomeFragment_Permissions.
 */
package com.calnotec.loupan.hn.home.fragment;

import app.home.HomeConfigAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import api.ApiService;

import app.banner.BannerHelper;

import chain.RequestChain;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HomeTopVO;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.GovInfoAdapter;
import com.calnotec.loupan.hn.home.adapter.HomeRecommendAdapter;
import com.calnotec.loupan.hn.home.bean.BannerBean;
import com.calnotec.loupan.hn.home.bean.HomeConfigs;

import net.ellazo.ApiConfig;

import app.home.binding.HomeNewFragmentBinding;

import app.util.DensityUtils;

import app.identity.AppDialogs;
import app.identity.PermissionChecker;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.listener.OnClickCallback;

import app.network.ParamSigner;

import permission.PermissionCallback;

import storage.SpUtils;

import request.ApiRequest;

import router.Router;

import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.AuthStatusUtils;
import app.util.DialogBuilder;
import app.util.GridSpacingDecoration;
import app.util.StatusBarUtils;

public class HomeFragment extends BaseFragment<HomeNewFragmentBinding> {

    /**
     * Created in onViewCreated before any load method runs; every request builder in this class
     * reads it, so calling loadAllData earlier would throw a NullPointerException.
     */
    public ApiService apiService;
    public HomeRecommendAdapter recommendAdapter;
    /**
     * Supplied from outside through setLocationCallback; it must be set before onViewCreated for
     * the missing-city prompt there to fire, and while it is null the city button does nothing.
     */
    public OnClickCallback locationCallback;
    /**
     * Holds the last policy-article list received by loadGovInfo, replaced on each successful
     * load; it is null when the response carried no data.
     */
    public List<ArticleBean> articles;

    /**
     * Fades the top bar in over the first 100 px of scroll: alpha is scrollY / 100, so scrollY 50
     * gives 0.5 and a white background with alpha byte 127, while scrollY 0 leaves it fully
     * transparent. Below 100 the address text and icons use the white resources; from 100 on, the
     * bar is opaque white and switches to the other color and icon set.
     */
    private void updateTitleBar(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < 100) {
            float alpha = (float) scrollY / 100;
            int colorAlpha = Color.argb((int) (alpha * 255), 255, 255, 255);
            binding.llTopS.setBackgroundColor(colorAlpha);
            binding.tvAddress.setTextColor(getResources().getColor(R.color.white));
            binding.btnHomeScan.setImageResource(R.mipmap.icon_scan_white);
            binding.ivDown.setImageResource(R.mipmap.icon_down_white);
            Log.e("scrollView", alpha + "");
        } else {
            binding.llTopS.setBackgroundColor(Color.WHITE);
            binding.tvAddress.setTextColor(getResources().getColor(R.color.color_222222));
            binding.btnHomeScan.setImageResource(R.mipmap.icon_home_scan);
            binding.ivDown.setImageResource(R.mipmap.pulldown);
        }

    }

    /**
     * Delegates city selection to the host-provided callback; nothing happens if none was set.
     */
    private void onLocationClick(View view) {
        if (locationCallback != null) {
            locationCallback.onClick();
        }
    }

    private void onSearchBuildingClick(View view) {
        Router.getInstance().build("/buildings/BuildSearchActivity").navigate(this);
    }

    /**
     * Starts a camera permission request; the scanner itself is only opened from openScanPage.
     */
    private void onScanClick(View view) {
        PermissionChecker.request(this, new String[]{Manifest.permission.CAMERA}, getChildFragmentManager());
    }

    /**
     * Looks up the tapped recommendation by position and hands it to onTopItemClick; a null item
     * is skipped.
     */
    private void onRecommendItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HomeTopVO item = recommendAdapter.getItem(position);
        if (item != null) {
            onTopItemClick(item);
        }
    }

    /**
     * Static so it can be passed as HomeFragment::saveUserInfo to the merged request; it stores
     * the user only when the response reports success and carries data, casting that data to
     * UserEntity, and otherwise leaves the stored user untouched.
     */
    public static void saveUserInfo(BaseEntity entity) {
        if (entity.isSuccess() && entity.getData() != null) {
            AppPrefs.saveUserInfo((UserEntity) entity.getData());
        }
    }

    /**
     * Receives the banner half of the merged user-info/banner request. A missing entity or missing
     * data makes the banner INVISIBLE, which keeps its layout space, rather than GONE; the refresh
     * indicators stop in both cases.
     */
    private void handleBannerResult(BaseEntity entity) {
        if (entity == null || entity.getData() == null) {
            binding.banner.setVisibility(View.INVISIBLE);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            showBanner((BannerBean) entity.getData());
        }
        stopRefreshing();
    }

    /**
     * Maps a service code from the grid adapter to a screen, reading the stored user once up
     * front; codes other than the four listed are ignored.
     */
    private void handleServiceClick(String code) {
        UserEntity userEntity = AppPrefs.getUserEntity();
        switch (code) {
            case "smrz":
                // No stored user or an empty rzzt value leads to IdentityAboutActivity; any
                // non-empty rzzt, whether passed or not, opens CertificateDetailActivityNew.
                if (userEntity == null || TextUtils.isEmpty(userEntity.getRzzt())) {
                    Router.getInstance().build("/identity/IdentityAboutActivity").navigate(this);
                } else {
                    Router.getInstance().build("/identity/CertificateDetailActivityNew").navigate(this);
                }
                break;
            case "wdqs":
                // Stricter than the smrz case: rzzt must satisfy AuthStatusUtils.isPassed,
                // otherwise a one-button dialog is shown instead of opening MySignActivity.
                if (userEntity == null || !AuthStatusUtils.isPassed(userEntity.getRzzt())) {
                    DialogBuilder.obtain().setTitle("请先完成实名认证。")
                            .setCancelOnTouchOutside(true)
                            .setCancelable(false)
                            .setRightButton("确定", DialogFragment::dismiss)
                            .show(getChildFragmentManager());
                } else {
                    Router.getInstance().build("/trade/MySignActivity").navigate(this);
                }
                break;
            case "yzbj":
                Router.getInstance().build("/others/OwnersVoteActivity").navigate(this);
                break;
            case "wxzjcq":
                Router.getInstance().build("/others/PMCInquiryActivity").navigate(this);
                break;
        }
    }

    /**
     * Called by HomeFragment_Permissions once the camera permission is already held or has just
     * been granted.
     */
    public void openScanPage() {
        Router.getInstance().build("/home/ScanActivity").navigate(this);
    }

    /**
     * Called by HomeFragment_Permissions when camera access is denied and no rationale is due; the
     * callback lets the dialog open the app's system settings page.
     */
    public void showCameraPermissionDialog(PermissionCallback callback) {
        AppDialogs.showPermissionDialog(getChildFragmentManager(),
                "此应用程序可能无法正常工作，没有相机的权限。打开应用程序设置修改应用程序权限。",
                callback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initRefresh and loadAllData, which both lead to requests built on
        // apiService.
        apiService = serviceLocator.create(ApiService.class);
        ((FrameLayout.LayoutParams) binding.llTop.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(requireContext());
        initRefresh();
        initScrollListener();
        String cityName = SpUtils.getString("sp_city_name");
        // With no saved city, the host's location callback runs immediately; refreshCityName below
        // still reads the same preference key for the address text.
        if (TextUtils.isEmpty(cityName)){
            if (locationCallback != null) {
                locationCallback.onClick();
            }
        }
        refreshCityName();
        binding.rlChangeCity.setOnClickListener(this::onLocationClick);
        binding.tvSearch.setOnClickListener(this::onSearchBuildingClick);
        binding.btnHomeScan.setOnClickListener(this::onScanClick);
        // Starts with no data; the top-list response fills it through setNewData, so it must exist
        // before loadAllData is called.
        recommendAdapter = new HomeRecommendAdapter(null);
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);
        // Two-column vertical staggered grid; the spacing decoration gets 14 dp converted to
        // pixels.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        GridSpacingDecoration decoration = new GridSpacingDecoration(DensityUtils.dpToPx(14));
        binding.homeRecyclerView.addItemDecoration(decoration);
        binding.homeRecyclerView.setLayoutManager(layoutManager);
        binding.homeRecyclerView.setAdapter(recommendAdapter);
        loadAllData();
    }


    /**
     * Starts four requests with no ordering between them: service configs, policy articles, the
     * user-info/banner pair and the recommendation list. Each one registers through addRequest
     * and, on success, updates only its own part of the screen and calls stopRefreshing;
     * pull-to-refresh calls this directly, while startRefresh shows the loading overlay and
     * rereads the city first.
     */
    public void loadAllData() {
        // 加载服务配置
        loadServiceConfigs();
        //加载政策资讯
        loadGovInfo();
        // 加载用户信息和轮播图数据
        Map<String, String> adBannerParams = new HashMap<>();
        adBannerParams.put("adType", "R");
        adBannerParams.put("code", "indexAd");

        // getUserInfo's result goes to saveUserInfo and the banner's result to handleBannerResult,
        // as wired by onFirst and onSecond; this banner uses code indexAd, whereas InfoFragment
        // asks for attractAd.
        addRequest(
                RequestChain.Builder.merge(
                                apiService.getUserInfo(),
                                apiService.getAdBanner(adBannerParams))
                        .onFirst(HomeFragment::saveUserInfo)
                        .onSecond(this::handleBannerResult)
                        .execute()
        );

        // 加载推荐列表
        addRequest(
                ApiRequest.Builder.request(apiService.getTopList())
                        .callback(new ApiCallback<BaseEntity<List<HomeTopVO>>>() {
                            @Override
                            public void onSuccess(BaseEntity<List<HomeTopVO>> entity) {
                                // Null or empty data hides the recommendation header and list and
                                // shows the empty-state block with an image loaded by Glide;
                                // otherwise the adapter's whole content is replaced with the new
                                // list.
                                if (entity.getData() != null && entity.getData().size() != 0) {
                                    binding.ivRecommend.setVisibility(View.VISIBLE);
                                    binding.homeRecyclerView.setVisibility(View.VISIBLE);
                                    binding.flEmpty.setVisibility(View.GONE);
                                    recommendAdapter.setNewData(entity.getData());
                                } else {
                                    binding.ivRecommend.setVisibility(View.GONE);
                                    binding.homeRecyclerView.setVisibility(View.GONE);
                                    binding.flEmpty.setVisibility(View.VISIBLE);
                                    Glide.with(requireContext())
                                            .load(R.mipmap.home_empty_gif)
                                            .into(binding.ivEmpty);
                                }
                                stopRefreshing();
                            }
                        })
                        .build()
        );
    }

    public final void onTopItemClick(HomeTopVO vo) {
       // "A" opens an article by its id. "P" opens a building, passing the same id as a String
       // under "saleId". Empty or other types are ignored.
       if(!TextUtils.isEmpty(vo.getType())){
           switch (vo.getType()){
               case "A":
                   Router.getInstance()
                           .build("/article/ArticleDetailActivity")
                           .withInt("articleId", (int) vo.getId())
                           .navigate(this);
                   break;
               case "P":
                   Router.getInstance()
                           .build("/buildings/BuildDetailActivity")
                           .withString("saleId", String.valueOf(vo.getId()))
                           .navigate(this);
               default:
                   break;
           }
       }
    }


    /**
     * Builds the service-entry grid with one column for a single entry and two for any larger
     * list; for example, 5 configs give 2 columns and 3 rows. loadServiceConfigs only calls this
     * with a non-empty list, which keeps the span count at least 1, as GridLayoutManager requires.
     * A fresh HomeConfigAdapter replaces the previous one on every load, and each tapped entry's
     * code string goes to handleServiceClick.
     */
    public final void setupServiceGrid(List<HomeConfigs> configs) {
        int columns = Math.min(configs.size(), 2);
        GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(), columns, GridLayoutManager.VERTICAL, false);
        binding.rvFunction.setLayoutManager(layoutManager);

        HomeConfigAdapter adapter = new HomeConfigAdapter(configs);
        binding.rvFunction.setAdapter(adapter);
        adapter.setListener(s -> {
            handleServiceClick(s);
        });

    }

    /**
     * Sends an empty parameter map; the refresh indicators stop on success, and a null or empty
     * list leaves the existing grid as it was.
     */
    public final void loadServiceConfigs() {
        addRequest(
                ApiRequest.Builder.request(apiService.getServiceConfigs(new HashMap<>()))
                        .callback(new ApiCallback<BaseEntity<List<HomeConfigs>>>() {
                            @Override
                            public void onSuccess(BaseEntity<List<HomeConfigs>> data) {
                                stopRefreshing();
                                if (data.getData() != null && data.getData().size() > 0) {
                                    setupServiceGrid(data.getData());
                                }
                            }
                        })
                        .build()
        );
    }

    /**
     * Inflates with the fragment's own layout inflater and no parent; the inflater and container
     * parameters are not used.
     */
    @Override
    public HomeNewFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeNewFragmentBinding.inflate(getLayoutInflater());
    }

    /**
     * Refresh entry for callers outside this class: it shows the loading overlay, rereads the city
     * name and then reloads everything; the overlay is hidden again by the first stopRefreshing
     * call from a response.
     */
    public void startRefresh() {
        binding.loadingFragment.setVisibility(View.VISIBLE);
        refreshCityName();
        loadAllData();
    }

    /**
     * Shared by every response handler here; calling it more than once has no further effect.
     */
    public final void stopRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.loadingFragment.setVisibility(View.GONE);
    }

    /**
     * Binds only when both the bean and its data are present; otherwise the banner keeps whatever
     * it showed before.
     */
    public void showBanner(BannerBean bannerBean) {
        if (bannerBean != null && bannerBean.getData() != null) {
            BannerHelper.bindBanner(this, binding.banner, bannerBean);
        }
    }


    public final void initRefresh() {
        setRefreshColors(binding.swipeRefreshLayout);
        // A swipe reloads data without showing loadingFragment, unlike startRefresh.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadAllData);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initScrollListener() {
        // The cast selects NestedScrollView's own listener type for the method reference to
        // updateTitleBar.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::updateTitleBar);
    }

    public void setLocationCallback(OnClickCallback callback) {
        this.locationCallback = callback;
    }

    //刷新城市
    public final void refreshCityName() {
        // Reads the city from the sp_city_name preference, the same key onViewCreated checks when
        // deciding whether to prompt for a location.
        String cityName = SpUtils.getString("sp_city_name");
        binding.tvAddress.setText(cityName);
    }


    /**
     * 政策资讯
     */

    public final void loadGovInfo() {
        // Requests the first page of policy articles with the signed parameters from
        // buildArticleParams.
        addRequest(
                ApiRequest.Builder.request(apiService.getArticles(buildArticleParams()))
                        .callback(new ApiCallback<BaseEntity<List<ArticleBean>>>() {
                            @Override
                            public void onSuccess(BaseEntity<List<ArticleBean>> entity) {
                                // Stored before the views are updated, so the field reflects the
                                // latest response even when that response is empty.
                                articles = entity.getData();
                                stopRefreshing();
                                if (articles == null || articles.isEmpty()) {
                                    binding.cvInfo.setVisibility(View.GONE);
                                } else {
                                    binding.cvInfo.setVisibility(View.VISIBLE);
                                    // A new adapter and horizontal LinearLayoutManager are created
                                    // on each successful load; tapping an item opens that
                                    // article's page, and tapping the surrounding card opens the
                                    // list page.
                                    GovInfoAdapter govInfoAdapter = new GovInfoAdapter(articles);
                                    govInfoAdapter.setOnItemClickListener((adapter, view, position) -> openArticle(govInfoAdapter, adapter, view, position));
                                    binding.rvInfo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                    binding.rvInfo.setAdapter(govInfoAdapter);
                                    binding.cvInfo.setOnClickListener(this::openArticleList);
                                }

                            }

                            // Builds the article page address from the base URL; for example,
                            // article id 42 gives base + "#/news/details/42". It opens the address
                            // in WebViewActivity with an empty title and isHeader false, and a
                            // null item at the tapped position stops here.
                            private void openArticle(GovInfoAdapter govInfoAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                ArticleBean item = govInfoAdapter.getItem(position);
                                if (item == null) return;
                                String webUrl = ApiConfig.getBaseUrl() + "#/news/details/" + item.getArticleId();
                                Router.getInstance().build("/common/WebViewActivity")
                                        .withString("title", "")
                                        .withBoolean("isHeader", false)
                                        .withString("url", webUrl)
                                        .launch(requireContext());
                            }

                            // Same WebViewActivity setup as openArticle, pointed at the base URL
                            // plus "#/news".
                            private void openArticleList(View view) {
                                String webUrl = ApiConfig.getBaseUrl() + "#/news";
                                Router.getInstance().build("/common/WebViewActivity")
                                        .withString("title", "")
                                        .withBoolean("isHeader", false)
                                        .withString("url", webUrl)
                                        .launch(requireContext());

                            }
                        })
                        .build()
        );
    }

    /**
     * Asks for the first page of ten items, with articleType "G" and cate2 "14"; the map is passed
     * through ParamSigner.sign, and its return value, not the original map, is what the request
     * receives.
     */
    public final Map<String, Object> buildArticleParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("articleType", "G");
        params.put("page", 1);
        params.put("pageSize", 10);
        params.put("cate2", "14");
        return ParamSigner.sign(params);
    }
}
