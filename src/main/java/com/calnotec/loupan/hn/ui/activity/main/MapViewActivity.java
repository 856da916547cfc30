/*
 * Shows one location on a Baidu map. Coordinates, a detail address and a title come in through the
 * intent extras, and initViewsAndEvents centres the map on that point at zoom 16, drops a marker
 * there and fills the two address labels. Tapping the address row opens a MapPop whose buttons
 * hand the address text to an external map app through ToolUtils or just close the popup. The
 * MapView is driven from the activity's resume, pause and destroy callbacks.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.ui.popwindow.MapPop;
import com.calnotec.loupan.hn.util.ToolUtils;

/**
 * 百度地图
 */

public class MapViewActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mapview)
    MapView mMapView;
    @Bind(R.id.address_big_name)
    TextView address_big_name;
    @Bind(R.id.address_small_name)
    TextView address_small_name;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.ll_title_search)
    LinearLayout ll_title_search;

    private String address = "", bigTitle = "";
    private double jd, wd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mapview;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing coordinate keys read as 0.0 and missing string keys as null; the address key is
        // spelled "adress", so callers must put it under that exact name.
        jd = extras.getDouble("jd");
        wd = extras.getDouble("wd");
        address = extras.getString("adress");
        bigTitle = extras.getString("bigTitle");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("地图");
        // LatLng takes latitude first, so wd is used as latitude and jd as longitude; swapping
        // them moves the point.
        LatLng mapstart = new LatLng(wd, jd);
        //定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(mapstart).zoom(16.0f);
        MapStatusUpdate mmapStatus = MapStatusUpdateFactory.newMapStatus(builder.build());
        // 定义Maker坐标点
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);

        OverlayOptions option = new MarkerOptions()
                .position(mapstart)
                .icon(bitmap);
        // The camera and the marker both use mapstart, so the marker sits at the centre of the
        // initial view.
        mMapView.getMap().setMapStatus(mmapStatus);
        mMapView.getMap().addOverlay(option);
        address_big_name.setText(bigTitle);
        address_small_name.setText(address);
    }

    @OnClick({R.id.iv_back, R.id.ll_address})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_address:
                initPopWindows(view);
                break;
        }
    }

    private MapPop mapPop;

    /**
     * A new popup is built on every tap and replaces the field, so onKeyDown and the button
     * handlers always act on the most recent one.
     */
    private void initPopWindows(View v) {
        mapPop = new MapPop(mContext, onClickListener);
        JMMIAgent.showAtLocation(mapPop, v, Gravity.CENTER, 0, 0);

    }

    /**
     * 事件处理
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JMMIAgent.onClick(this, v);
            // Both map buttons pass only the address text, not jd and wd, to ToolUtils and then
            // hide the popup; ids outside the three cases are ignored.
            switch (v.getId()) {
                case R.id.btn_baidu:
                    ToolUtils.baiduditu(mContext, address);
                    mapPop.hiddPop();
                    break;
                case R.id.btn_gaode:
                    ToolUtils.gaodeditu(mContext, address);
                    mapPop.hiddPop();
                    break;
                case R.id.btn_cancel:
                    mapPop.hiddPop();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 键盘监听事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is handled here; all other keys go to the default handling. Back
        // closes an open popup, restoring window brightness and the search bar; otherwise it
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mapPop != null && mapPop.isShowing()) {
                mapPop.hiddPop();
                windowBight();
                ll_title_search.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is resumed after the activity, paused before it and destroyed before
        // super.onDestroy, so the map starts and stops with the screen.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
