/*
 * Shows the user settings screen and wires each row of the view binding to an action: push on or
 * off, changing the password, a recommendation preference, clearing the cache, and opening web
 * lists, permissions and the green channel. onCreate must run first, because it creates viewModel
 * from apiClient, which every request method below needs. Logout is a chain: confirm dialog, then
 * the server logout call, then the device unbind call, then the return to login, each step
 * starting only in the success callback of the one before. The green channel row shows only after
 * loadGreenChannelStatus returns a permission with the flag set, and that permission is stored in
 * greenChannelPermission.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;
import com.calnotec.loupan.hn.personal.bean.GCPermissionBean;

import storage.SpUtils;

import app.util.ApiCallback;
import app.util.ApiCallback2;
import app.util.DialogBuilder;
import app.util.LogoutHelper;
import app.util.ToastUtils;

import router.Router;

import personal.binding.SettingBinding;

import file.CacheUtils;
import file.FileUtils;

import app.config.AppPaths;
import app.network.ParamSigner;
import net.ellazo.ApiConfig;
import preference.PreferenceHelper;
import request.RequestBuilder;
import api.HouseApiService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends BaseActivity<SettingBinding> {
    /**
     * Mirrors JPushInterface.isPushStopped. It is read at start-up and again after each toggle.
     */
    public boolean pushStopped;
    public HouseApiService viewModel;
    /**
     * Stays null until loadGreenChannelStatus gets a permission whose green channel flag is true.
     */
    public GCPermissionBean greenChannelPermission;

    /**
     * A selected switch means push is on, as set in onCreate. If the switch is unselected, push is
     * resumed; if selected, it is stopped. The selection is then flipped to match, and the real
     * state is read back into pushStopped.
     */
    private void togglePush(View view) {
        if (!binding.tvNoticeSwitch.isSelected()) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
        }
        binding.tvNoticeSwitch.setSelected(!binding.tvNoticeSwitch.isSelected());
        pushStopped = JPushInterface.isPushStopped(this);
    }

    /**
     * Opens the password route with the phone number stored under client_phone and a fixed title.
     */
    private void openChangePassword(View view) {
        Router.getInstance().build("/app/ForgetPwdActivity")
                .withString("phone", SpUtils.getString("client_phone"))
                .withString("title", "设置密码")
                .navigation(context);
    }

    /**
     * Shows the combined size of the cache root and the files root, summed before formatting, so
     * the label is one total.
     */
    public final void refreshCacheSize() {
        String folderPath = AppPaths.cacheRoot;
        String filesPath = AppPaths.filesRoot;
        String size = FileUtils.formatSize(FileUtils.getFileSize(new File(folderPath)) + FileUtils.getFileSize(new File(filesPath)));
        binding.tvCache.setText(size);
    }

    private void toggleRecommend(View view) {
        // The negated value is written before the selection flips, so the stored preference and
        // the new selection always agree. For example, selected true stores false and then shows
        // false.
        PreferenceHelper.putBoolean("recommend", !binding.tvQuestionTitle.isSelected());
        binding.tvQuestionTitle.setSelected(!binding.tvQuestionTitle.isSelected());
    }

    /**
     * Clears only when both roots exist. If either one is missing, nothing is cleared, no toast
     * appears and the size label stays as it was.
     */
    private void clearCacheConfirmed(CommonDialogFragment dialogFragment) {
        boolean folderExist = FileUtils.isExist(AppPaths.cacheRoot);
        boolean filesExist = FileUtils.isExist(AppPaths.filesRoot);
        if (folderExist && filesExist) {
            CacheUtils.clearImageCache();
            CacheUtils.clearTempCache();
            CacheUtils.clearDir("pdf");
            CacheUtils.clearCacheDir("pdf_cache");
            ToastUtils.showToast("清理缓存成功！");
            // Recomputes the label so it reflects the cleared directories.
            refreshCacheSize();
        }
    }

    /**
     * Only the right button runs the clear. The left button, a touch outside or a back press just
     * closes the dialog.
     */
    private void showClearCacheDialog(View view) {
        DialogBuilder.obtain()
                .setTitle("确定清理所有缓存？")
                .setCancelOnTouchOutside(true)
                .setRightButton("确定", t -> clearCacheConfirmed(t)).setCancelable(true).setLeftText("否")
                .show(getSupportFragmentManager());
    }

    /**
     * Called only from the logout dialog's confirm button.
     */
    private void logoutConfirmed(CommonDialogFragment dialogFragment) {
        requestLogout();
    }

    private void showLogoutDialog(View view) {
        DialogBuilder.obtain()
                .setTitle("确认注销？").setContent("我们将清除您的数据和信息，清除后无法恢复，请慎重！")
                .setCancelOnTouchOutside(true)
                .setRightButton("确定", t -> logoutConfirmed(t)).setCancelable(true).setLeftText("否")
                .show(getSupportFragmentManager());
    }

    private void openPermissionSetting(View view) {
        Router.getInstance().build("/personal/PermissionSettingActivity").navigation(context);
    }

    /**
     * The personal-info and third-party rows both open the shared web view route with a title and
     * a page address, using start instead of navigation.
     */
    private void openPersonalInfoList(View view) {
        Router.getInstance().build("/common/WebViewActivity")
                .withString("title", "个人信息采集清单")
                .withString("url", "http://app.housing.example:18000/storage/app/personInfo_hn.html")
                .start(this);
    }

    private void openThirdPartyList(View view) {
        Router.getInstance().build("/common/WebViewActivity")
                .withString("title", "第三方信息共享清单")
                .withString("url", "http://app.housing.example:18000/storage/app/third_parties_sdk_hn.html")
                .start(this);
    }

    /**
     * Passes greenChannelPermission, which is set by the time the row is visible, since the row is
     * shown only in the status callback.
     */
    private void openGreenChannel(View view) {
        Router.getInstance().build("/personal/GreenChannelActivity")
                .withObject("permission", greenChannelPermission).navigation(context);
    }

    /**
     * Unbinding the device starts only after the server confirms the logout, so a failed logout
     * leaves the push binding in place.
     */
    public final void requestLogout() {
        addRequest(RequestBuilder.ApiRequestBuilder.request(viewModel.logout()).bindTo(this).subscribe(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> response) {
                ToastUtils.showToast("注销成功，请重新登录！");
                unbindDevice();
            }
        }).execute());
    }

    public final void loadGreenChannelStatus() {
        // This request has no bindTo(this), unlike the logout and unbind requests.
        addRequest(RequestBuilder.ApiRequestBuilder.request(viewModel.greenChannelStatus()).subscribe(new ApiCallback<BaseEntity<GCPermissionBean>>() {
            @Override
            public void onSuccess(BaseEntity<GCPermissionBean> entity) {
                // A null entity, null data or a false flag leaves the green channel row and its
                // divider as they are in the layout.
                if (entity != null && entity.getData() != null) {
                    if (entity.getData().getGreenChannel()) {
                        greenChannelPermission = entity.getData();
                        binding.tvGreen.setVisibility(View.VISIBLE);
                        binding.divGreen.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).execute());
    }

    @Override
    public SettingBinding createBinding() {
        // Inflates the layout whose views the rest of the class reaches through binding.
        return SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the listeners and loadGreenChannelStatus, which call methods on
        // viewModel.
        viewModel = apiClient.create(HouseApiService.class);
        initToolbar(binding.toolbar);
        pushStopped = JPushInterface.isPushStopped(this);
        // Selection tracks push being active, which is the inverse of the stopped flag.
        binding.tvNoticeSwitch.setSelected(!pushStopped);
        binding.tvNoticeSwitch.setOnClickListener(v -> togglePush(v));
        binding.tvPwd.setOnClickListener(v -> openChangePassword(v));
        refreshCacheSize();
        binding.llCache.setOnClickListener(v -> showClearCacheDialog(v));
        binding.tvLogout.setOnClickListener(v -> showLogoutDialog(v));
        binding.tvPermission.setOnClickListener(v -> openPermissionSetting(v));
        binding.tvPersonInfo.setOnClickListener(v -> openPersonalInfoList(v));
        // tvRecommend opens the third-party list. The recommendation toggle is bound to
        // tvQuestionTitle below.
        binding.tvRecommend.setOnClickListener(v -> openThirdPartyList(v));
        binding.tvGreen.setOnClickListener(v -> openGreenChannel(v));
        loadGreenChannelStatus();
        // With no saved value, the recommendation preference defaults to on.
        boolean status = PreferenceHelper.getBoolean("recommend", true);
        binding.tvQuestionTitle.setSelected(status);
        binding.tvQuestionTitle.setOnClickListener(v -> toggleRecommend(v));
    }

    public final void unbindDevice() {
        // Only a successful unbind takes the user back to login. The parameters are signed first
        // and then wrapped by ApiConfig.
        addRequest(RequestBuilder.ApiRequestBuilder.request(viewModel.unbindDevice(ApiConfig.wrap(buildUnbindParams()))).bindTo(this).subscribe(new ApiCallback2<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> response) {
                LogoutHelper.logoutToLogin(SettingsActivity.this.context);
            }
        }).execute());
    }

    /**
     * Sends the JPush registration ID under jgDeviceNo. The returned map is the one
     * ParamSigner.sign produces, not the raw map.
     */
    public final Map<String, Object> buildUnbindParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("jgDeviceNo", JPushInterface.getRegistrationID(context));
        return ParamSigner.sign(params);
    }

}
