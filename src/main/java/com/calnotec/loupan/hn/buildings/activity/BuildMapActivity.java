/*
 * Centers a Baidu map on one development's coordinates with a marker, and passes the activity
 * lifecycle on to the MapView. BuildMapActivity_Permissions delivers the location-permission
 * outcome through showRationale, showLocationDenied and onPermissionsGranted.
 */
package com.calnotec.loupan.hn.buildings.activity;

import android.os.Bundle;

import app.buildings.databinding.MapViewActivityBinding;
import app.identity.AppDialogs;
import app.util.ToastUtils;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.bean.BuildLPBean;
import com.calnotec.loupan.hn.common.base.BaseActivity;

import permission.PermissionCallback;
import router.ArouterInjector;

/**
 * 地图页面
 * <p>
 * 定位权限的申请结果由 {@link BuildMapActivity_Permissions} 分发到本页面的回调方法。
 */
public class BuildMapActivity extends BaseActivity<MapViewActivityBinding> {

    /**
     * Filled by injection; onCreate reads its coordinates right after injecting, so the extra must
     * be present.
     */
    public BuildLPBean buildLPBean;

    @Override
    public MapViewActivityBinding createBinding() {
        return MapViewActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * 地图以楼盘坐标为中心并标注：by 为纬度，bx 为经度
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArouterInjector.getInstance().inject(this);
        // LatLng takes latitude first, hence by before bx.
        LatLng point = new LatLng(buildLPBean.getBy(), buildLPBean.getBx());
        MapStatus.Builder builder = new MapStatus.Builder();
        // The marker uses the same point, so at zoom 16 it sits at the map's centre.
        builder.target(point).zoom(16.0f);
        binding.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        binding.mapView.getMap().addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs onResume, onPause and onDestroy calls that match the activity's own.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses before the superclass call, the reverse of onResume, where it resumes
        // after.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 权限被拒绝且不再提示时的说明
     * <p>
     * 展示确认对话框，确认后通过 callback 引导用户前往系统设置。
     */
    public void showRationale(PermissionCallback callback) {
        // Confirming the dialog uses this callback to open the app's system settings page.
        AppDialogs.showConfirmDialog(getSupportFragmentManager(), getString(R.string.permission_write_noask), callback);
    }

    /**
     * 定位权限被拒绝回调
     * <p>
     * 当用户拒绝定位权限时，显示提示 Toast 告知用户。
     */
    public void showLocationDenied() {
        ToastUtils.showToast(getResources().getString(R.string.permission_location));
    }

    /**
     * 定位权限授予成功回调
     */
    public void onPermissionsGranted() {
        // 权限授予后无额外操作
    }

}
