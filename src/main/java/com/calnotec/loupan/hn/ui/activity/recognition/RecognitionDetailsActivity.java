/*
 * Shows one property listing, identified by the saleid extra, and lets the user act on it.
 * initViewsAndEvents prepares the views, the three list adapters and their listeners, then asks
 * the presenter for the details. The presenter answers through newhousedetail, which fills every
 * section via setHouseDetail, or through showError, which shows a tap-to-retry empty view. Taps
 * reach onClick and lead to sub-screens, follow or unfollow requests, a contact form, or a phone
 * call gated by the CALL_PHONE permission. A floating title bar appears once the scroll offset
 * passes the cover area.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.util.LogUtils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.MyScrollView;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.HotHouseAdapter;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.RecognitionDetailsContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.BuildingEntity;
import com.calnotec.loupan.hn.modle.entity.HouseDetailsEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseTypeEntity;
import com.calnotec.loupan.hn.modle.entity.PlotEntity;
import com.calnotec.loupan.hn.modle.entity.ZbListEntity;
import com.calnotec.loupan.hn.modle.entity.ZstListEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.RecognitionDetailsPresenter;
import com.calnotec.loupan.hn.ui.activity.main.MapViewActivity;
import com.calnotec.loupan.hn.ui.activity.main.PreviewImageActivity;
import com.calnotec.loupan.hn.ui.activity.main.RecognitionAlbumJPDetailActivity;
import com.calnotec.loupan.hn.ui.view.NetImageHolderView1;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RecognitionDetailsActivity extends MVPBaseActivity<RecognitionDetailsContract.View, RecognitionDetailsPresenter> implements RecognitionDetailsContract.View {

    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    @Bind(R.id.rl_cover)
    RelativeLayout rlCover;
    @Bind(R.id.rl_video)
    RelativeLayout rlVideo;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.tv_video)
    TextView tvVideo;
    @Bind(R.id.tv_picture)
    TextView tvPicture;
    @Bind(R.id.tv_picture_number)
    TextView tvPictureNumber;
    @Bind(R.id.iv_back_title)
    ImageView ivBackTitle;
    @Bind(R.id.tv_house_title)
    TextView tvHouseTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.tv_house_type)
    TextView tvHouseType;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_building)
    TextView tvBuilding;
    @Bind(R.id.iv_building)
    ImageView ivBuilding;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.mMapView)
    MapView mMapView;
    @Bind(R.id.tv_recommend)
    TextView tvRecommend;
    @Bind(R.id.recyclerView_recommend)
    RecyclerView recyclerViewRecommend;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.ll_attention)
    LinearLayout llAttention;
    @Bind(R.id.tv_telephone)
    TextView tvTelephone;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.scrollable)
    MyScrollView scrollable;
    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.iv_attention)
    ImageView ivAttention;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.layout_recognition_details)
    RelativeLayout layoutRecognitionDetails;
    @Bind(R.id.tv_nearby)
    TextView tvNearby;
    @Bind(R.id.recyclerView_nearby)
    RecyclerView recyclerViewNearby;
    @Bind(R.id.layout_empty)
    View layout_empty;

    /**
     * hxAdapter is built on hxlistVoList, so house types are shown by adding to that same list and
     * notifying the adapter. The same list is later handed to the house-type screen.
     */
    private MyHouseAdapter hxAdapter;//户型展示
    private ArrayList<HouseTypeEntity> hxlistVoList;
    /**
     * Both HotHouseAdapter instances are built on their own lists with the same second argument,
     * 1. Their click handlers index these same lists by position.
     */
    private HotHouseAdapter recommendAdapter;
    private List<HouseEntity> recommendList;
    private HotHouseAdapter nearbyAdapter;
    private List<HouseEntity> nearbyList;
    private HouseDetailsEntity detailsEntity;
    private Activity mActivity;
    private AlertDialog dialots;
    /**
     * titleTop is the scroll offset, in pixels, at which the floating title bar appears. 300 is
     * only a starting value: it is replaced by the cover's measured height, and then by its bottom
     * edge once details load.
     */
    private float titleTop = 300;
    /**
     * saleid identifies the property for every request and sub-screen; it is empty when the
     * launching intent carries none.
     */
    private String saleid = "";
    /**
     * intent is shared by the click handlers, each of which overwrites it before starting a
     * screen.
     */
    private Intent intent;
    private String address;
    private ArrayList<ZstListEntity> zstList;
    /**
     * slclxdh is the contact number from the plot record. It stays empty when no plot data came
     * back, and it feeds the disclaimer text, the call confirmation dialog and the tel: URI.
     */
    private String slclxdh = "";
    /**
     * isfollow mirrors the server's follow state. It decides whether tapping ll_attention follows
     * or unfollows, and it changes when details load or in the presenter's follow and unfollow
     * callbacks.
     */
    private boolean isfollow;//成员变量 是否关注
    /**
     * jd and wd keep their default of 0 unless the plot has both coordinates above zero. They are
     * the values the address tap hands to the map screen.
     */
    private double jd;//经度
    private double wd;//纬度
    private String nickname = "";//楼盘名称

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing saleid falls back to an empty string, which is still sent to the server as is.
        saleid = extras.getString("saleid", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
        initEvent();
    }

    /**
     * Starts in the content state. rlCover.post defers reading the cover's height until after
     * layout, giving a first measured titleTop before any data arrives.
     */
    private void initView() {
        layout_empty.setVisibility(View.GONE);
        scrollable.setVisibility(View.VISIBLE);
        mActivity = this;
        tvTitle.setText("楼盘详情");

        rlCover.post(new Runnable() {
            @Override
            public void run() {
                titleTop = rlCover.getHeight();
                LogUtils.i("---------titleTop--------:" + titleTop);
            }
        });
    }

    /**
     * Each list is handed to its adapter by reference, and setHouseDetail later fills the lists in
     * place and notifies. Replacing a list object here would disconnect it from its adapter.
     */
    private void initData() {
        hxlistVoList = new ArrayList<>();//户型展示
        hxAdapter = new MyHouseAdapter(hxlistVoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(hxAdapter);
        recommendList = new ArrayList<>();//推荐
        recommendAdapter = new HotHouseAdapter(recommendList, 1);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewRecommend.setAdapter(recommendAdapter);
        nearbyList = new ArrayList<>();//附近
        nearbyAdapter = new HotHouseAdapter(nearbyList, 1);
        recyclerViewNearby.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewNearby.setAdapter(nearbyAdapter);
    }

    private void initEvent() {
        layoutTitle.setVisibility(View.GONE);
        // Hides the title bar while the scroll offset is below titleTop and shows it from there
        // on. With titleTop 300, scrollY 299 keeps the bar hidden and scrollY 300 shows it.
        scrollable.setOnScrollListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
                LogUtils.i("---------titleTop--------:" + titleTop);
                LogUtils.i("---------scrollY--------:" + scrollY);
                if (scrollY < titleTop) {
                    layoutTitle.setVisibility(View.GONE);
                } else {
                    layoutTitle.setVisibility(View.VISIBLE);
                }
            }

        });
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early for a position beyond the list. Only taps on the
                // layout_recognition child open another instance of this screen, for the tapped
                // property's saleid.
                if (position >= recommendList.size())
                    return;

                if (view.getId() == R.id.layout_recognition) {
                    intent = new Intent(BaseApplication.mContext, RecognitionDetailsActivity.class);
                    intent.putExtra("saleid", recommendList.get(position).getSaleid());
                    startActivity(mActivity, intent);
                }
            }
        });

        nearbyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= nearbyList.size())
                    return;

                if (view.getId() == R.id.layout_recognition) {
                    intent = new Intent(BaseApplication.mContext, RecognitionDetailsActivity.class);
                    intent.putExtra("saleid", nearbyList.get(position).getSaleid());
                    startActivity(mActivity, intent);
                }
            }
        });

        // The request goes out before the loading indicator is shown. The result arrives in
        // newhousedetail or showError, both of which hide the indicators again.
        getNewhousedetail();
        showLoading("");
    }

    @Override
    protected View getLoadingTargetView() {
        return scrollable;
    }

    /**
     * Swaps the content for layout_empty; its click handler in onClick re-issues the detail
     * request.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hideLoading();
        loadingHide();
        layout_empty.setVisibility(View.VISIBLE);
        scrollable.setVisibility(View.GONE);
    }

    /**
     * The MapView gets the activity's lifecycle passed on: it is resumed after super.onResume here
     * and paused before super.onPause below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Destroys the map before the activity itself and drops the reference, so mMapView is null
     * from here on.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
        System.gc();
    }

    /**
     * 获取楼盘详情
     */
    void getNewhousedetail() {
        // The only parameter is saleid. The presenter answers through this view's newhousedetail
        // or showError.
        HashMap<String, String> params = new HashMap<>();
        params.put("saleid", saleid);
        LogUtils.i("-----------getNewhousedetail------------");
        mPresenter.newhousedetail(params);
    }

    /**
     * Success callback: shows the content, hides both loaders and fills every section. After the
     * next layout pass it moves titleTop to the bottom of rlCover, so the bar appears once the
     * cover has scrolled away.
     */
    @Override
    public void newhousedetail(HouseDetailsEntity detailsEntity) {
        layout_empty.setVisibility(View.GONE);
        scrollable.setVisibility(View.VISIBLE);
        loadingHide();
        hideLoading();
        this.detailsEntity = detailsEntity;
        setHouseDetail();

        rlCover.post(new Runnable() {
            @Override
            public void run() {
                titleTop = rlCover.getBottom();
                LogUtils.i("---------titleTop--------:" + titleTop);
            }
        });
    }

    @Override
    public void userLxw(BaseEntity data) {
        ToatUtils.getInstance().CenterShort("已提交");
    }

    /**
     * The icon, label, colour and isfollow switch to the followed state only in this callback,
     * after the presenter reports success; quexiaoguznzhu below does the reverse.
     */
    @Override
    public void guznzhu(BaseEntity data) {
        ToatUtils.getInstance().CenterShort("关注成功");
        isfollow = true;
        ivAttention.setImageResource(R.mipmap.icon_recognition_attention_sele);
        tvAttention.setText("已关注");
        tvAttention.setTextColor(getResources().getColor(R.color.c_8A8AE7));
    }

    @Override
    public void quexiaoguznzhu(BaseEntity data) {
        ToatUtils.getInstance().CenterShort("取消关注成功");
        isfollow = false;
        ivAttention.setImageResource(R.mipmap.icon_recognition_attention);
        tvAttention.setText("关注");
        tvAttention.setTextColor(getResources().getColor(R.color.c_98999F));
    }


    /**
     * Binds each house type as a horizontal card showing the name, the area with a ㎡ suffix, and
     * the sale price. The image is loaded through Glide, with width_empty given as both drawable
     * arguments of applyRequestOptions.
     */
    class MyHouseAdapter extends BaseQuickAdapter<HouseTypeEntity, BaseViewHolder> {

        public MyHouseAdapter(@Nullable List<HouseTypeEntity> data) {
            super(R.layout.layout_recognition_house_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseTypeEntity item) {
            helper.setText(R.id.tv_title, item.getHxmc())
                    .setText(R.id.tv_area, item.getHxmj() + "㎡")
                    .setText(R.id.tv_price, item.getXsdj());

            Glide.with(BaseApplication.mContext)
                    .load(item.getImg())
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                    .into((ImageView) helper.getView(R.id.iv_image));

        }
    }

    /**
     * Fills each section from detailsEntity and hides the sections whose data is missing or empty;
     * it does nothing when no details are stored. The house-type, recommended and nearby lists are
     * appended to, not replaced.
     */
    private void setHouseDetail() {
        if (detailsEntity == null) {
            return;
        }

//        显示图片相册
        zstList = detailsEntity.getZstList();
        // The banner and the count label appear only when there is at least one image; for
        // example, 5 images give the label 共5张.
        if (zstList != null && zstList.size() > 0) {
            convenientBanner.setVisibility(View.VISIBLE);
            tvPictureNumber.setText("共" + zstList.size() + "张");
            initBanner();
        }

//        显示视频相册
        List<ZstListEntity> vedio = detailsEntity.getVedio();
        // Only absence is handled here: with no videos, the video block and its tab are hidden;
        // otherwise they keep the layout's default visibility.
        if (vedio == null || vedio.size() == 0) {
            rlVideo.setVisibility(View.GONE);
            tvVideo.setVisibility(View.GONE);
        }


        PlotEntity plotEntity = detailsEntity.getLp();
        if (plotEntity != null) {
            tvHouseTitle.setText(plotEntity.getXmmc());
            tvIntroduce.setText(plotEntity.getBq());
            tvPrice.setText(plotEntity.getXsqj());
            tvAdress.setText(plotEntity.getXmdz());
            address = plotEntity.getXmdz();
            nickname = plotEntity.getXmmc();

            // A marker and an info window are drawn only when both coordinates are above zero.
            // LatLng takes latitude (wd) first, then longitude (jd).
            if (plotEntity.getJd() > 0 && plotEntity.getWd() > 0) {
                LatLng latLng = new LatLng(plotEntity.getWd(), plotEntity.getJd());
                jd = plotEntity.getJd();
                wd = plotEntity.getWd();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
                MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
                mMapView.getMap().setMapStatus(mapStatusUpdate);
                mMapView.getMap().addOverlay(overlayOptions);

                // The info window's content is a plain TextView that shows the address; it is
                // built with the application context.
                TextView textView = new TextView(getApplicationContext());//创建InfoWindow
                textView.setBackgroundResource(R.mipmap.icon_marka_bg);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.DKGRAY);
                textView.setText(plotEntity.getXmdz());
                //定义InfoWindow
                InfoWindow infoWindow = new InfoWindow(textView, latLng, -60);
                mMapView.getMap().showInfoWindow(infoWindow);
            }

            slclxdh = plotEntity.getSlclxdh();
        }

        tvStartDate.setText(detailsEntity.getKprq());
        tvStatus.setText(detailsEntity.getLpzt());


        //户型
        List<HouseTypeEntity> hxlistVoList = detailsEntity.getHxlistVo();
        // With N house types, the header reads 主力户型（N）; for example, 3 types give 主力户型（3）. With
        // none, the header and its list are hidden.
        if (hxlistVoList != null && hxlistVoList.size() > 0) {
            tvHouseType.setText("主力户型（" + hxlistVoList.size() + "）");
            this.hxlistVoList.addAll(hxlistVoList);
            hxAdapter.notifyDataSetChanged();
        } else {
            tvHouseType.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }


        //楼栋信息
        BuildingEntity buildingEntity = detailsEntity.getLdxx();
        if (buildingEntity != null) {
            Glide.with(BaseApplication.mContext)
                    .load(buildingEntity.getImg())
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                    .into(ivBuilding);

            // Tapping the building image opens the previewer with a one-item list holding that
            // image, starting at index 0.
            ivBuilding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMMIAgent.onClick(this, v);
                    ArrayList<String> photoList = new ArrayList<>();
                    photoList.add(buildingEntity.getImg());

                    Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                    intent.putStringArrayListExtra("data", photoList);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            });
        } else {
            tvBuilding.setVisibility(View.GONE);
            ivBuilding.setVisibility(View.GONE);
        }

        //推荐信息
        List<HouseEntity> list = detailsEntity.getList();
        if (list != null && list.size() > 0) {
            recommendList.addAll(list);
            recommendAdapter.notifyDataSetChanged();
        } else {
            tvRecommend.setVisibility(View.GONE);
            recyclerViewRecommend.setVisibility(View.GONE);
        }

        //附近楼盘信息
        List<HouseEntity> near = detailsEntity.getNear();
        if (near != null && near.size() > 0) {
            nearbyList.addAll(near);
            nearbyAdapter.notifyDataSetChanged();
        } else {
            tvNearby.setVisibility(View.GONE);
            recyclerViewNearby.setVisibility(View.GONE);
        }

        //关注
        isfollow = detailsEntity.getIsfollow().equals("1");
        ivAttention.setImageResource(isfollow ? R.mipmap.icon_recognition_attention_sele : R.mipmap.icon_recognition_attention);
        tvAttention.setText(isfollow ? "已关注" : "关注");

        //免责申明
        String about = "免责申明：楼盘信息来源开发商，最终以政府部门备案 为准，请谨慎核查！如楼盘信息有误或其他疑义，请点击<font color=#56A0E7>反馈纠错</font>，或拨打联系电话" + slclxdh;
        tvAbout.setText(Html.fromHtml(about));
    }

    /**
     * Loops over zstList with centred page dots. A tap on any page opens the album screen with the
     * whole list, not at the tapped position.
     */
    private void initBanner() {
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new NetImageHolderView1(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner;
                    }
                }, zstList)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(true)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (zstList == null || zstList.size() == 0) {
                            ToatUtils.getInstance().CenterShort("暂无相册信息");
                            return;
                        }

                        intent = new Intent(BaseApplication.mContext, RecognitionAlbumJPDetailActivity.class);
                        intent.putExtra("data", zstList);
                        startActivity(mActivity, intent);
                    }
                });
    }

    /**
     * All bound clicks land here. Back controls call finish(), and the empty view retries the
     * request; both then continue to the switch. The switch only acts once details exist, since
     * every remaining action reads detailsEntity or data taken from it.
     */
    @OnClick({R.id.rl_title_back, R.id.iv_back_title, R.id.tv_location, R.id.tv_more, R.id.ll_attention, R.id.tv_adress, R.id.tv_building, R.id.tv_house_type, R.id.tv_contact, R.id.tv_picture_number, R.id.tv_about, R.id.tv_telephone, R.id.layout_empty})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        if (view.getId() == R.id.rl_title_back || view.getId() == R.id.iv_back_title) {
            finish();
        }

        if (view.getId() == R.id.layout_empty) {
            getNewhousedetail();
            loadingShow("正在加载...");
        }

        if (detailsEntity == null) return;
        switch (view.getId()) {

            case R.id.tv_picture_number: //相册详情
                if (zstList == null || zstList.size() == 0) {
                    ToatUtils.getInstance().CenterShort("暂无相册信息");
                    return;
                }

                intent = new Intent(BaseApplication.mContext, RecognitionAlbumJPDetailActivity.class);
                intent.putExtra("data", zstList);
                startActivity(mActivity, intent);
                break;

            case R.id.tv_more://更多详情
                // Hands the plot record, the sale status and the opening date to the more-details
                // screen as separate extras.
                intent = new Intent(BaseApplication.mContext, RecognitionMoreDetailsActivity.class);
                intent.putExtra("data", detailsEntity.getLp());
                intent.putExtra("status", detailsEntity.getLpzt());
                intent.putExtra("time", detailsEntity.getKprq());
                startActivity(mActivity, intent);
                break;

            case R.id.tv_house_type://整体户型图
                intent = new Intent(BaseApplication.mContext, RecognitionHouseActivity.class);
                intent.putExtra("saleid", saleid);
                // hxlistVoList is sent as a Parcelable list, so HouseTypeEntity has to stay
                // Parcelable for this extra to compile.
                intent.putParcelableArrayListExtra("showinfo", hxlistVoList);
                startActivity(mActivity, intent);
                break;

            case R.id.tv_building://整体楼栋图
                intent = new Intent(BaseApplication.mContext, RecognitionBuildingActivity.class);
                intent.putExtra("saleid", saleid);
                startActivity(mActivity, intent);
                break;

            case R.id.tv_location://周边配套
                // The nearby facilities come from the loaded details; an empty or missing list
                // only shows a toast.
                ArrayList<ZbListEntity> data = detailsEntity.getZb();
                if (data == null || data.size() == 0) {
                    ToatUtils.getInstance().CenterShort("暂无周边信息");
                    return;
                }

                intent = new Intent(BaseApplication.mContext, RecognitionNearbyActivity.class);
                intent.putExtra("data", data);
                startActivity(mActivity, intent);
                break;

            case R.id.tv_adress://位置
                // Sends the stored coordinates, which are still 0 when the plot had none, together
                // with the address and the property name.
                intent = new Intent(BaseApplication.mContext, MapViewActivity.class);
                intent.putExtra("jd", jd);
                intent.putExtra("wd", wd);
                intent.putExtra("adress", address);
                intent.putExtra("bigTitle", nickname);
                startActivity(mActivity, intent);
                break;

            case R.id.tv_about://反馈
                intent = new Intent(BaseApplication.mContext, RecognitionFeedbackActivity.class);
                intent.putExtra("saleid", saleid);
                startActivity(mActivity, intent);
                break;

            case R.id.ll_attention://关注
                // Chooses unfollow or follow from the current isfollow. The flag itself changes
                // only in the presenter's success callbacks.
                if (isfollow) {
                    mPresenter.quexiaoguznzhu(saleid);
                } else {
                    mPresenter.guznzhu(saleid);
                }
                break;

            case R.id.tv_contact://联系商务人员
                dialogContact();
                break;
            case R.id.tv_telephone://电话咨询
                // The dialog is kept in the field dialots because its button listener needs it,
                // and it exists only once dialogShow returns. Confirm starts the
                // permission-checked call; cancel just closes the dialog.
                dialots = dialogShow("电话咨询",
                        "<font color=#51A0E5 >是否拨打  </font><font color=#868585 >" + slclxdh + "</font>",
                        "取消", "确认",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMMIAgent.onClick(this, v);
                                switch (v.getId()) {
                                    case R.id.tv_back:
                                        dialots.dismiss();
                                        break;
                                    case R.id.tv_submit:
                                        RecognitionDetailsActivityPermissionsDispatcher.playCallWithCheck(RecognitionDetailsActivity.this);
                                        dialots.dismiss();
                                        break;
                                }
                            }
                        }
                );
                break;

        }
    }

    /**
     * Reached through playCallWithCheck and runs only once CALL_PHONE is granted; it dials slclxdh
     * directly with ACTION_CALL. It is left non-private so the dispatcher class can call it.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void playCall() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + slclxdh));
        startActivity(intent);
    }

    /**
     * Shown when the system wants a rationale. The dialog can't be dismissed without a choice, and
     * the choice either continues or cancels the pending request.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRationaleForRecord(final PermissionRequest request) {
        JMMIAgent.showAlertDialogBuilder(new AlertDialog.Builder(this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JMMIAgent.onClick(this, dialog, which);
                        request.proceed();
                    }
                })
                .setNegativeButton("不给", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JMMIAgent.onClick(this, dialog, which);
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("为了您能和楼盘联系，应用将要打电话权限"));
    }

    /**
     * Called when the user refuses the permission; the call is not placed.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showRecordDenied() {
        ToatUtils.getInstance().CenterShort("拒绝打打电话权限无法联系");
    }

    /* 处理请求权限的响应
      内部调用了PermissionsDispatcher.onRequestPermissionsResult(this, requestcode, grantResults); */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to the dispatcher after the base class; the dispatcher then runs
        // playCall or showRecordDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RecognitionDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Builds the contact form. The user's stored phone is prefilled, a message is required, and
     * the phone must pass the mobile-number check before the presenter is asked to submit. The
     * local dialots shadows the field used by the call dialog.
     */
    private void dialogContact() {
        final AlertDialog dialots = new AlertDialog.Builder(mActivity).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_contact_show, null);

        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        final EditText et_news = (EditText) view.findViewById(R.id.et_news);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);

        dialots.setCanceledOnTouchOutside(false);

        tv_phone.setText(SharePreferHelper.getPhone());
        // The dialog is shown before its window content is replaced, because showing an
        // AlertDialog installs its own content view, which would overwrite a custom one set
        // earlier.
        JMMIAgent.showDialog(dialots);

        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);

        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                tv_phone.requestFocus();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                // The checks run in order: empty message first, then the phone format through
                // SystemUtil.isMobileNO. Either failure keeps the dialog open.
                if (et_news.length() == 0) {
                    ToatUtils.getInstance().CenterShort("请输入您想咨询的内容");
                    return;
                }

                if (!SystemUtil.isMobileNO(tv_phone.getText().toString())) {
                    ToatUtils.getInstance().CenterShort("请输入正确的手机号码");
                    return;
                }

                // Sends saleid, sjhm (the phone) and nr (the message). The dialog closes right
                // away; the 已提交 toast comes later from userLxw.
                Map<String, String> params = new HashMap<>();
                params.put("saleid", saleid);
                params.put("sjhm", tv_phone.getText().toString());
                params.put("nr", et_news.getText().toString());

                mPresenter.userLxw(params);
                dialots.dismiss();
            }
        });

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the message EditText raise the soft keyboard inside
        // this AlertDialog.
        dialots.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recognition_details;
    }

    /**
     * Network changes trigger nothing here; reloading happens only through the empty view's retry.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
