/*
 * Home screen fragment that finds a city, loads that city's module configuration and then its home
 * content, and renders it. initViewsAndEvents builds the views and starts location; the first
 * location result either prompts to switch city or asks the presenter for configs. The configs
 * callback fills the module grid, stores URL configs and the server path, and requests cover data.
 * cover saves user and qualification state to SharePreferHelper and fills the banner, top three
 * cards, house list and topic flipper. Pull-to-refresh, tapping the empty layout, a city change
 * and a scan result all feed back into this presenter cycle.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.meltavo.scanqrlib.CaptureActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.util.Utils;
import com.calnotec.basics.util.StatusBarUtil;
import com.calnotec.basics.view.MyScrollView;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.HomeModelAdapter;
import com.calnotec.loupan.hn.adapter.HotHouseAdapter;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.HomeContract;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.entity.BannerEntity;
import com.calnotec.loupan.hn.modle.entity.ConfigsBean;
import com.calnotec.loupan.hn.modle.entity.CoverEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.modle.entity.SpecialEntity;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.modle.entity.ZgscEntity;
import com.calnotec.loupan.hn.modle.entity.ZhuanTiEntity;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.HomePresenter;
import com.calnotec.loupan.hn.ui.activity.certification.AboutCertificationActivity;
import com.calnotec.loupan.hn.ui.activity.certification.CertificateDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.certification.InformationServiceActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignConfirmInfoActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignaturePdfShowActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.AboutEntitledActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledStateActivity;
import com.calnotec.loupan.hn.ui.activity.main.AllBuildActivity;
import com.calnotec.loupan.hn.ui.activity.main.ChangeCityActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.ui.activity.main.NewsMarketActivity;
import com.calnotec.loupan.hn.ui.activity.main.SerachActivity;
import com.calnotec.loupan.hn.ui.activity.main.WebViewActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PurchaseActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.sh.MyTransactionActivity;
import com.calnotec.loupan.hn.ui.view.NetImageHolderView;
import com.calnotec.loupan.hn.ui.view.RecyclerViewHeader;
import com.calnotec.loupan.hn.util.AppPermissionUtil;
import com.calnotec.loupan.hn.util.GlideRoundTransform;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MVP view for the home page; also receives module-grid taps from HomeModelAdapter through
 * onItemClick.
 */
public class HomeFragment extends MVPBaseFragment<HomeContract.View, HomePresenter> implements
        HomeContract.View, HomeModelAdapter.OnItemClickListtener {
    /**
     * Request code for ChangeCityActivity; onActivityResult compares against it to reload the new
     * city.
     */
    public static final int RESULT_HOME_CHANGE_CITY = 1;
    /**
     * Request code for the QR scan page; its "result" extra is sent to the presenter.
     */
    private static final int REQUST_HOME_SCAN = 0;
    @Bind(R.id.barView)
    View barView;
    @Bind(R.id.home_recyclerView)
    RecyclerView home_recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.scrollable)
    MyScrollView scrollable;

    @Bind(R.id.im_recommend_one)
    ImageView im_recommend_one;
    @Bind(R.id.im_recommend_two)
    ImageView im_recommend_two;
    @Bind(R.id.im_recommend_three)
    ImageView im_recommend_three;
    @Bind(R.id.rl_recommend_one)
    RelativeLayout rl_recommend_one;
    @Bind(R.id.rl_recommend_two)
    RelativeLayout rl_recommend_two;
    @Bind(R.id.rl_recommend_three)
    RelativeLayout rl_recommend_three;
    @Bind(R.id.tv_recommend_one)
    TextView tv_recommend_one;
    @Bind(R.id.tv_recommend_two)
    TextView tv_recommend_two;
    @Bind(R.id.tv_recommend_three)
    TextView tv_recommend_three;
    //定位
    public LocationClient mLocationClient = null;
    /**
     * Pull header views created in createHeaderView and updated by the pull listener; they must
     * exist before ititEvent registers that listener.
     */
    ProgressBar progressBar;
    TextView textView;
    ImageView imageView;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.im_recommend)
    ImageView im_recommend;
    @Bind(R.id.tv_more_house)
    TextView tv_more_house;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Topic entries shown in houseFlipper; cover replaces the whole reference, and flipper clicks
     * and labels index into it.
     */
    private List<SpecialEntity> list;
    /**
     * Recommended houses after the first three; houseAdapter is constructed with this same list,
     * and item clicks read saleid from it.
     */
    private List<HouseEntity> houseEntityList;
    /**
     * Up to three recommended houses for the fixed cards; also used as the list source when cover
     * gets three or fewer.
     */
    private List<HouseEntity> houseEntityTopList;
    private UserEntity userEntity;
    /**
     * Qualification record from the last cover; null sends the "gfzg" module to
     * AboutEntitledActivity.
     */
    private ZgscEntity zgscEntity;
    /**
     * Shared Intent reused by several click handlers, including the certification dialog's
     * listener.
     */
    private Intent intent;
    private HotHouseAdapter houseAdapter;
    private String cityName = "";
    /**
     * Copy of the loaded banners; onResume and onPause start and stop auto-turning only when it is
     * non-empty.
     */
    private List<BannerEntity> bannerEntityList;
    private MyLocationListener myListener;
    /**
     * Set back to false on the first location callback, so later fixes never reload or prompt
     * again.
     */
    private boolean isFirst = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * myListener must exist before initView, because initLocationOption registers it. ititEvent
     * runs afterwards because it uses houseAdapter and the header views created during initView.
     */
    @Override
    protected void initViewsAndEvents() {
        myListener = new MyLocationListener();
        initView();
        ititEvent();
    }

    /**
     * The base class overlays its loading state on the refresh layout.
     */
    @Override
    protected View getLoadingTargetView() {
        return swipeRefreshLayout;
    }

    /**
     * Presenter callback for configs. A non-empty model list builds the grid, stores the URL
     * configs and the server path, and then requests cover data. An empty or null list shows the
     * city-not-open page. A null configsBean only hides the loading state.
     */
    @Override
    public void getConfigs(ConfigsBean configsBean) {
        loadingHide();
        if (configsBean != null) {
            List<ConfigsBean.ModelConfigs> modelConfigs = configsBean.getModelConfigs();
            if (modelConfigs != null && modelConfigs.size() > 0) {
                if (modelConfigs != null && modelConfigs.size() > 0) {
                    setModelView(modelConfigs);
                } else {
                    hideLoading();
                    replaceData();
                }
                List<ConfigsBean.UrlConfigs> urlConfigs = configsBean.getUrlConfigs();
                if (modelConfigs != null && modelConfigs.size() > 0) {
                    BaseApplication.setUrlConfigs(urlConfigs);
                    // The path wraps the first model's server in slashes; for example, a server of
                    // "abc" gives "/abc/".
                    BaseApplication.mServer = "/" + modelConfigs.get(0).getServer() + "/";
                    mPresenter.cover(SharePreferHelper.getUser().getYhbh());
                }
            } else {
                // The configs came back with no modules, so the content and error views are hidden
                // and the city-not-open page is shown.
                hideLoading();
                layout_city_not_open.setVisibility(View.VISIBLE);
                layout_empty.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created once in setModelView and then fed new data; replaceData detaches it, so the next
     * configs call builds a new one.
     */
    HomeModelAdapter modelAdapter;

    /**
     * Uses 4 columns only when there are exactly 4 modules, and 3 otherwise; for example, 5
     * modules give rows of 3 and 2. The layout manager is replaced on every call, but the adapter
     * is reused while it is still attached.
     */
    private void setModelView(List<ConfigsBean.ModelConfigs> modelConfigs) {
        int size = 3;
        if (modelConfigs.size() != 4) {
            size = 3;
        } else {
            size = 4;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), size, GridLayoutManager.VERTICAL, false));
        if (recyclerView.getAdapter() == null) {
            modelAdapter = new HomeModelAdapter(modelConfigs);
            recyclerView.setAdapter(modelAdapter);
            modelAdapter.setOnItemClickListtener(this);
        } else {
            modelAdapter.setData(modelConfigs);
        }

    }

    @Bind(R.id.layout_empty)
    View layout_empty;
    @Bind(R.id.layout_city_not_open)
    View layout_city_not_open;
    @Bind(R.id.view_recommend)
    View view_recommend;

    /**
     * Stores an empty value through saveGgzg and detaches the grid adapter, so stale modules
     * disappear until configs load again.
     */
    private void replaceData() {
        SharePreferHelper.saveGgzg("");
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
    }

    /**
     * Shows the tappable empty layout, which retries through requestData, and stops both the
     * loading and pull-refresh indicators.
     */
    @Override
    public void showError(Throwable msg) {
        super.showError(msg);
        layout_empty.setVisibility(View.VISIBLE);
        layout_city_not_open.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        loadingHide();
        replaceData();
        hideLoading();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Deletes the stored user, opens login, and finishes the host activity so the user cannot go
     * back to home.
     */
    @Override
    public void logout() {
        SharePreferHelper.deleteUser();
        //跳转到登录页面
        startActivity(new Intent(BaseApplication.mContext, LoginActivity.class));
        finish(getActivity());
    }

    /**
     * Resets visibility first, so nothing stale shows while loading. Restores the stored city
     * name; with no stored name it saves a fixed default area code before location starts. The
     * lists are created before setRecommendHouseAdapter, because the adapter is handed
     * houseEntityList.
     */
    private void initView() {
        initVisible();
        cityName = SharePreferHelper.getCityName();
        if (!StringUtil.isNullOrEmpty(cityName)) {
            tvAdress.setText(cityName);
        } else {
            SharePreferHelper.setArea("430100");
        }
        showLoading("");
        initLocationOption();
        list = new ArrayList<>();
        houseEntityList = new ArrayList<>();
        houseEntityTopList = new ArrayList<>();
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffeeeeee);
        swipeRefreshLayout.setHeaderView(createHeaderView());//设置头部布局
        //设置沉浸式状态栏
        ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
        // The status-bar spacer takes the real status bar height, so content starts below the bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext);
        barView.setLayoutParams(layoutParams);
        setRecommendHouseAdapter();
    }

    @Bind(R.id.header)
    RecyclerViewHeader header;

    /**
     * The adapter shares houseEntityList with the fragment. The header is attached to the list
     * when it was bound, so it scrolls as part of the list.
     */
    private void setRecommendHouseAdapter() {
        bannerEntityList = new ArrayList<>();
        houseAdapter = new HotHouseAdapter(houseEntityList, 1);
        home_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        home_recyclerView.setAdapter(houseAdapter);
        if (header != null) {
            header.attachTo(home_recyclerView);
        }
    }

    /**
     * The scanned text comes back in onActivityResult under REQUST_HOME_SCAN.
     */
    @Override
    public void go2scanPage() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, REQUST_HOME_SCAN);
    }

    /**
     * The confirm-info screen receives the bean under the "elecSignConfrimBean" key.
     */
    @Override
    public void go2signContractConfrim(ElecSignConfrimBean elecSignConfrimBean) {
        Intent intent = new Intent(getContext(), ElecSignConfirmInfoActivity.class);
        intent.putExtra("elecSignConfrimBean", elecSignConfrimBean);
        startActivity(intent);
    }

    /**
     * The PDF viewer receives the same bean under the same key.
     */
    @Override
    public void go2signContractShow(ElecSignConfrimBean elecSignConfrimBean) {
        Intent intent = new Intent(getContext(), ElecSignaturePdfShowActivity.class);
        intent.putExtra("elecSignConfrimBean", elecSignConfrimBean);
        startActivity(intent);
    }

    /**
     * Skips straight to cover when URL configs are already held by BaseApplication. Otherwise it
     * fetches configs first, and their callback then requests cover.
     */
    private void requestData() {
        loadingShow("正在加载...");
        if (BaseApplication.getUrlConfigs().size() > 0) {
            mPresenter.cover(SharePreferHelper.getUser().getYhbh());
        } else {
            mPresenter.getConfigs();
        }
    }

    /**
     * Each listed id is bound to this method by the generated binder; JMMIAgent records the click
     * before routing.
     */
    @OnClick({R.id.tv_search, R.id.rl_change_city, R.id.btn_home_scan, R.id.tv_more_house,
            R.id.rl_recommend_one, R.id.rl_recommend_two, R.id.rl_recommend_three, R.id.layout_empty})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_search:
                //跳转到搜索页面
                intent = new Intent(BaseApplication.mContext, SerachActivity.class);
                startActivity(getActivity(), intent);
                break;
            case R.id.rl_change_city:
                //地址切换
                intent = new Intent(BaseApplication.mContext, ChangeCityActivity.class);
                startActivityForResult(intent, RESULT_HOME_CHANGE_CITY);
                break;
            case R.id.btn_home_scan:
                // Scanning needs the camera permission; a denial only shows a toast asking to
                // enable it.
                AppPermissionUtil.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"},
                        new AppPermissionUtil.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                go2scanPage();
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToatUtils.getInstance().CenterShort("请开启相机权限");
                            }
                        });
                break;
            case R.id.tv_more_house:
                //全部楼盘
                intent = new Intent(BaseApplication.mContext, AllBuildActivity.class);
                startActivity(getActivity(), intent);
                break;
            // The three cards map to indices 0, 1 and 2 of houseEntityTopList, in the order
            // threeRecommendData filled them.
            case R.id.rl_recommend_one:
                setThreeRemStartActivity(0);
                break;
            case R.id.rl_recommend_two:
                setThreeRemStartActivity(1);
                break;
            case R.id.rl_recommend_three:
                setThreeRemStartActivity(2);
                break;
            case R.id.layout_empty:
                requestData();
                break;
        }
    }

    /**
     * The house id travels as a String built by concatenation. Card n is only visible when the top
     * list has more than n entries.
     */
    private void setThreeRemStartActivity(int position) {
        Intent intent = new Intent(getActivity(), RecognitionDetailsActivity.class);
        intent.putExtra("saleid", "" + houseEntityTopList.get(position).getSaleid());
        startActivity(intent);
    }

    /**
     * Routes a module tap by its key; unknown keys do nothing. "wdgf" and "wdqs" open only when
     * cover has loaded a user whose stored state is "2"; otherwise the certification prompt
     * appears.
     */
    @Override
    public void onItemClick(ConfigsBean.ModelConfigs configs) {
        switch (configs.getKey()) {
            case "gfzg":
                Intent intent = new Intent(BaseApplication.mContext, zgscEntity == null ? AboutEntitledActivity.class : EntitledStateActivity.class);
                startActivity(getActivity(), intent);
                break;
            case "qblp":
                //全部楼盘
                this.intent = new Intent(BaseApplication.mContext, AllBuildActivity.class);
                startActivity(getActivity(), this.intent);
                break;
            case "lsyw":
                this.intent = new Intent(BaseApplication.mContext, NewsMarketActivity.class);
                startActivity(getActivity(), this.intent);
                break;
            case "wdgf":
                if (userEntity != null && SharePreferHelper.getUserState().equals("2")) {
                    this.intent = new Intent(BaseApplication.mContext, PurchaseActivity.class);
                    startActivity(getActivity(), this.intent);
                } else {
                    check();
                }
                break;
            case "lprc":
                //楼盘认筹
                this.intent = new Intent(BaseApplication.mContext, RecognitionActivity.class);
                startActivity(getActivity(), this.intent);
                break;
            case "wdqs":
                if (userEntity != null && SharePreferHelper.getUserState().equals("2")) {
                    this.intent = new Intent(BaseApplication.mContext, MyTransactionActivity.class);
                    startActivity(getActivity(), this.intent);
                } else {
                    check();
                }
                break;
            case "xxcx":
                //信息查询
                this.intent = new Intent(BaseApplication.mContext, InformationServiceActivity.class);
                startActivity(getActivity(), this.intent);
                break;
        }
    }

    /**
     * Any button in the dialog dismisses it. The submit button opens AboutCertificationActivity
     * when no user state is stored, and CertificateDetailsActivity otherwise.
     */
    private void check() {
        dialog = dialogShow("您尚未进行实名认证，请先认证！", 0,
                "稍后认证", "去认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMMIAgent.onClick(this, v);
                        if (v.getId() == R.id.tv_submit) {
                            if (TextUtils.isEmpty(SharePreferHelper.getUserState())) {
                                intent = new Intent(BaseApplication.mContext, AboutCertificationActivity.class);
                            } else {
                                intent = new Intent(BaseApplication.mContext, CertificateDetailsActivity.class);
                            }
                            startActivity(getActivity(), intent);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    private AlertDialog dialog;

    /**
     * Inflates the pull header in its idle state, with the down arrow shown and the progress bar
     * hidden. The views are kept in fields for the pull listener.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.down_arrow);
        progressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * On refresh the arrow is swapped for progress and cover is requested directly; configs are
     * not fetched again. onPullEnable rotates the arrow 180 degrees when releasing would refresh.
     */
    private void ititEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                mPresenter.cover(SharePreferHelper.getUser().getYhbh());
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        houseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_recognition:
                        Intent intent = new Intent(getActivity(), RecognitionDetailsActivity.class);
                        // houseEntityList is non-empty exactly when cover gave the adapter the
                        // split list; otherwise the adapter shows houseEntityTopList, so the
                        // position indexes that list.
                        if (houseEntityList != null && houseEntityList.size() > 0) {
                            intent.putExtra("saleid", "" + houseEntityList.get(position).getSaleid());
                        } else {
                            intent.putExtra("saleid", "" + houseEntityTopList.get(position).getSaleid());
                        }
                        startActivity(intent);
                        break;
                }
            }
        });
        // Pull-to-refresh is enabled only at scrollY 0, so a downward drag mid-page scrolls
        // instead of refreshing.
        scrollable.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipeRefreshLayout.setEnabled(scrollable.getScrollY() == 0);
            }
        });
    }

    @Bind(R.id.house_flipper)
    ViewFlipper houseFlipper;
    @Bind(R.id.home_gfzc)
    LinearLayout homeGfzc;

    /**
     * Each block shows its own card and hides later ones, so cards appear progressively; for
     * example, two entries leave card three hidden. The first card uses a different placeholder
     * image.
     */
    private void threeRecommendData() {
        if (houseEntityTopList.size() > 0) {
            rl_recommend_one.setVisibility(View.VISIBLE);
            rl_recommend_two.setVisibility(View.GONE);
            rl_recommend_three.setVisibility(View.GONE);
            Glide.with(BaseApplication.mContext).load(houseEntityTopList.get(0).getImg())
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.height_empty, R.mipmap.height_empty, 5))
                    .transform(new GlideRoundTransform(2))
                    .into(im_recommend_one);
            tv_recommend_one.setText(houseEntityTopList.get(0).getLpmc());
        }
        if (houseEntityTopList.size() > 1) {
            rl_recommend_two.setVisibility(View.VISIBLE);
            rl_recommend_three.setVisibility(View.GONE);
            Glide.with(BaseApplication.mContext).load(houseEntityTopList.get(1).getImg())
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                    .transform(new GlideRoundTransform(2))
                    .into(im_recommend_two);
            tv_recommend_two.setText(houseEntityTopList.get(1).getLpmc());
        }
        if (houseEntityTopList.size() > 2) {
            rl_recommend_three.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.mContext).load(houseEntityTopList.get(2).getImg())
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                    .transform(new GlideRoundTransform(2))
                    .into(im_recommend_three);
            tv_recommend_three.setText(houseEntityTopList.get(2).getLpmc());
        }
    }

    /**
     * Only the first callback is handled. One that carries a non-empty city goes to changeTip;
     * otherwise configs load for the stored or default area. isFirst is cleared first, so at most
     * one prompt or city change comes from location.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (isFirst) {
                isFirst = false;
                if (bdLocation != null && !StringUtil.isNullOrEmpty(bdLocation.getCity())) {
                    changeTip(bdLocation);
                } else {
                    mPresenter.getConfigs();
                }
            }
        }
    }

    /**
     * Address data is requested because changeTip reads the city and ad code. The listener is
     * registered before start; the client is stopped in onDestroy or when the user switches city.
     */
    private void initLocationOption() {
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * The city-switch dialog, kept so its own buttons can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * A city change is ignored when data is null. Otherwise the grid is cleared, the returned name
     * is shown, and configs are reloaded for the stored area.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HomeFragment.RESULT_HOME_CHANGE_CITY) {
            if (data != null) {
                replaceData();
                tvAdress.setText(data.getStringExtra("result"));
                showLoading("");
                initVisible();
                mPresenter.getConfigs();
            }
        }
        if (requestCode == REQUST_HOME_SCAN) {
            // Only a non-empty "result" string is sent to the presenter.
            if (data != null && data.hasExtra("result")) {
                String qrcode = data.getStringExtra("result");
                if (!StringUtil.isNullOrEmpty(qrcode)) {
                    mPresenter.dealQrCode(qrcode);
                }
            }
        }
    }

    /**
     * With a stored city the located city is tested with contains; for example, stored "Foo" with
     * located "Foo City" matches. On a match, or with no stored city, the location's ad code and
     * name are saved and configs load. On a mismatch the prompt time is saved and a dialog asks.
     */
    private void changeTip(BDLocation bdLocation) {
        if (!StringUtil.isNullOrEmpty(SharePreferHelper.getCityName())) {
            if (!bdLocation.getCity().contains(SharePreferHelper.getCityName())) {
                SharePreferHelper.setCityTime("" + System.currentTimeMillis());
                alertDialog = dialogShow("当前定位为" + bdLocation.getCity() + "，是否切换？", 0, "取消",
                        "切换", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMMIAgent.onClick(this, v);
                                switch (v.getId()) {
                                    // Cancel keeps the stored area and loads its configs.
                                    case R.id.tv_back:
                                        mPresenter.getConfigs();
                                        alertDialog.dismiss();
                                        break;
                                    // Switch saves the located area, stops location updates, and
                                    // reloads configs for it.
                                    case R.id.tv_submit:
                                        SharePreferHelper.setArea(bdLocation.getAdCode());
                                        SharePreferHelper.setCityName(bdLocation.getCity());
                                        tvAdress.setText(bdLocation.getCity());
                                        showLoading("");
                                        initVisible();
                                        mLocationClient.stop();
                                        alertDialog.dismiss();
                                        mPresenter.getConfigs();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            } else {
                initVisible();
                SharePreferHelper.setArea(bdLocation.getAdCode());
                SharePreferHelper.setCityName(bdLocation.getCity());
                tvAdress.setText(bdLocation.getCity());
                mPresenter.getConfigs();
            }
        } else {
            initVisible();
            SharePreferHelper.setArea(bdLocation.getAdCode());
            SharePreferHelper.setCityName(bdLocation.getCity());
            tvAdress.setText(bdLocation.getCity());
            mPresenter.getConfigs();
        }
    }

    /**
     * Main render of the home content, which also ends the loading and refresh states. The
     * qualification state becomes "1" when there is no result text and "0" when there is no
     * record; other result texts leave it unchanged. A missing user stores an empty state, which
     * sends the gated modules to the certification prompt.
     */
    @Override
    public void cover(CoverEntity recommendEntity) {
        layout_empty.setVisibility(View.GONE);
        if (swipeRefreshLayout.getVisibility() == View.GONE) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        loadingHide();
        hideLoading();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (recommendEntity != null) {
            zgscEntity = recommendEntity.getZgsc();
            if (zgscEntity != null) {
                if (zgscEntity.getHzbz() == null) {
                    SharePreferHelper.setHouseState("1");
                } else {
                    String hzbz =zgscEntity.getHzbz();
                    switch (hzbz){
                        case "通过":
                            //0默认未提交 1待审核 2已通过 3未通过
                            SharePreferHelper.setHouseState("2");
                            break;
                        case "不通过":
                            SharePreferHelper.setHouseState("3");
                            break;
                    }
                }
            } else {
                SharePreferHelper.setHouseState("0");
            }
            userEntity = recommendEntity.getNewuser();
            if (userEntity != null) {
                SharePreferHelper.setUser(userEntity);
                SharePreferHelper.setUserState(userEntity.getRzzt());
                SharePreferHelper.setPhone(userEntity.getSjhm());
            } else {
                SharePreferHelper.setUserState("");
            }
            List<BannerEntity> bannerList = recommendEntity.getBanner();
            // bannerEntityList is cleared first, so the size comparison below only passes for a
            // non-empty bannerList.
            bannerEntityList.clear();
            if (bannerList != null && bannerList.size() != bannerEntityList.size() && bannerList.size() > 0) {
                for (int i = 0; i < bannerList.size(); i++) {
                    BannerEntity bannerEntity = bannerList.get(i);
                    bannerEntityList.add(bannerEntity);
                }
                initBanner(bannerList);
            }
            // When there are no recommendations, the previous lists and cards are left as they
            // were.
            if (recommendEntity.getRecommend() != null && recommendEntity.getRecommend().size() > 0) {
                im_recommend.setVisibility(View.VISIBLE);
                tv_more_house.setVisibility(View.VISIBLE);
                if (houseEntityList != null && houseEntityList.size() > 0) {
                    houseEntityList.clear();
                }
                if (houseEntityTopList != null && houseEntityTopList.size() > 0) {
                    houseEntityTopList.clear();
                }
                // More than three: the first three fill the cards and the rest fill the list; for
                // example, 5 items give top 0..2 and list 3..4. The "more" row is 20dp tall with a
                // 24.5dp bottom margin.
                if (recommendEntity.getRecommend().size() > 3) {
                    houseEntityTopList.addAll(recommendEntity.getRecommend().subList(0, 3));
                    houseEntityList.addAll(recommendEntity.getRecommend().subList(3, recommendEntity.getRecommend().size()));
                    tv_more_house.setLayoutParams(HomeFragment.setDynamicSize(mContext, 20, 24.5f));
                    threeRecommendData();
                    houseAdapter.setNewData(houseEntityList);
                } else {
                    // Three or fewer: the cards stay hidden and these items are shown in the list
                    // instead, with a 60dp "more" row and no margin.
                    houseEntityTopList.addAll(recommendEntity.getRecommend());
                    rl_recommend_one.setVisibility(View.GONE);
                    rl_recommend_two.setVisibility(View.GONE);
                    rl_recommend_three.setVisibility(View.GONE);
                    tv_more_house.setLayoutParams(HomeFragment.setDynamicSize(mContext, 60, 0));
                    houseAdapter.setNewData(houseEntityTopList);
                }
            }
        }
        if (recommendEntity != null && recommendEntity.getZt() != null && recommendEntity.getZt().size() > 0) {
            //添加专题banner
            if (list != null && list.size() > 0) {
                list.clear();
            }
            // Old flipper children are removed before viewFillper adds one per topic, so refreshes
            // do not duplicate entries.
            if (houseFlipper != null && houseFlipper.getChildCount() > 0) {
                houseFlipper.removeAllViews();
            }
            list = recommendEntity.getZt();
            viewFillper();
            homeGfzc.setVisibility(View.VISIBLE);
            view_recommend.setVisibility(View.VISIBLE);
        } else {
            homeGfzc.setVisibility(View.GONE);
            view_recommend.setVisibility(View.GONE);
        }
        convenientBanner.setFocusable(true);
        convenientBanner.setFocusableInTouchMode(true);
        convenientBanner.requestFocus();
    }

    /**
     * Opens the topic's content URL in a web view, with its time and name as extras.
     */
    @Override
    public void getUrl(ZhuanTiEntity zhuanTiEntity) {
        Intent intent = new Intent(BaseApplication.mContext, WebViewActivity.class);
        intent.putExtra("title", "专题详情");
        intent.putExtra("url", zhuanTiEntity.getZt().getZtnr());
        intent.putExtra("time", zhuanTiEntity.getZt().getTjsj());
        intent.putExtra("biaoti", zhuanTiEntity.getZt().getZtmc());
        startActivity(getActivity(), intent);
    }

    @Bind(R.id.home_gfzc_title)
    TextView home_gfzc_title;

    /**
     * Adds one child per topic showing its title. A click on an entry with an empty id does
     * nothing; otherwise the id is sent to the presenter as "ztbh", and the answer arrives in
     * getUrl.
     */
    private void viewFillper() {
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            final int finalI = i;
            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_viewflipper, null);
            TextView tv = (TextView) v.findViewById(R.id.flipper_content);
            tv.setText(list.get(i).getTitle());
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMMIAgent.onClick(this, v);
                    SpecialEntity specialEntity = list.get(finalI);
                    if (StringUtil.isNullOrEmpty(specialEntity.getId())) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("ztbh", specialEntity.getId());
                    mPresenter.getUrl(map);
                }
            });
            houseFlipper.addView(v);
        }
        // After each layout, the label shows the type_id of the displayed topic, falling back to
        // index 0 when the index exceeds the list.
        houseFlipper.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int index = houseFlipper.getDisplayedChild();
                if (index >= list.size()) {
                    index = 0;
                }
                home_gfzc_title.setText(list.get(index).getType_id());
            }
        });
    }

    @Override
    public void showDialogError(String error) {
        ToatUtils.getInstance().CenterShort(error);
    }

    /**
     * A null bean is ignored; otherwise it opens the transaction page with type 1.
     */
    @Override
    public void go2Transaction(SHBean shBean) {
        if (shBean != null) {
            Intent intent = new Intent(getContext(), MyTransactionActivity.class);
            intent.putExtra("shBean", shBean);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Builds looping banner pages with centered indicators. A tap on a "houseDetail" item opens
     * house details with type_id as the saleid; a "link" item opens a web view with type_id as the
     * URL; other types do nothing. Pages turn every 3000 ms.
     */
    private void initBanner(List<BannerEntity> bannerList) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new NetImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, bannerList)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(true);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if("houseDetail".equals(bannerList.get(position).getType())){
                    Intent intent = new Intent(getActivity(), RecognitionDetailsActivity.class);
                    intent.putExtra("saleid", bannerList.get(position).getType_id());
                    startActivity(intent);
                }else if("link".equals(bannerList.get(position).getType())){
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", bannerList.get(position).getType_id());
                    intent.putExtra("title","内容详情");
                    startActivity(intent);
                }
            }
        });
        convenientBanner.startTurning(3000);
        convenientBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Auto-turning resumes only when banners have been loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (bannerEntityList != null && bannerEntityList.size() > 0) {
            convenientBanner.startTurning(3000);
        }
    }

    /**
     * Stops turning while the fragment is paused, matching onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (bannerEntityList != null && bannerEntityList.size() > 0) {
            convenientBanner.stopTurning();
        }
    }

    /**
     * Stops location updates and drops the client and listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = null;
        myListener=null;
    }

    /**
     * Full-width params that are centered, with the height and bottom margin converted from dp;
     * for example, (20, 24.5f) gives a 20dp height and a 24.5dp margin.
     */
    public static LinearLayout.LayoutParams setDynamicSize(Context mContext, int size, float bottom) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, size));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = Utils.dp2px(mContext, bottom);
        return layoutParams;
    }

    /**
     * Hides every content section and empties the house list. Each section reappears only when a
     * later getConfigs or cover callback fills it.
     */
    private void initVisible() {
        rl_recommend_one.setVisibility(View.GONE);
        rl_recommend_two.setVisibility(View.GONE);
        rl_recommend_three.setVisibility(View.GONE);
        layout_empty.setVisibility(View.GONE);
        layout_city_not_open.setVisibility(View.GONE);
        convenientBanner.setVisibility(View.GONE);
        homeGfzc.setVisibility(View.GONE);
        im_recommend.setVisibility(View.GONE);
        tv_more_house.setVisibility(View.GONE);
        if (houseAdapter != null) {
            houseAdapter.setNewData(null);
        }
    }
}
