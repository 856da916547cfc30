/*
 * Activity that requests the camera permission in onCreate through PermissionChecker and provides
 * the hooks PermissionDemo_Permissions calls back: a granted hook that only logs, a rationale
 * dialog and a dialog for the case where the user can no longer be asked. Both dialogs are shown
 * on the support fragment manager.
 */
package com.calnotec.loupan.hn.demo;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.identity.AppDialogs;
import app.identity.PermissionChecker;
import log.Logger;
import app.binding.ButtonPanelBinding;
import permission.PermissionCallback;
import permission.RationaleCallback;

import com.calnotec.loupan.hn.common.base.BaseActivity;

public class PermissionDemo extends BaseActivity<ButtonPanelBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionChecker.request(this, new String[]{"android.permission.CAMERA"}, getSupportFragmentManager());
    }

    @Override
    public ButtonPanelBinding createBinding() {
        return ButtonPanelBinding.inflate(getLayoutInflater());
    }

    /**
     * Called by PermissionDemo_Permissions both when the permission is already held and when the
     * request result verifies.
     */
    public void onPermissionsGranted() {
        Logger.d("all permission pass");
    }

    /**
     * The callback is a RetryRequestCallback, whose onProceed sends the system permission request
     * again.
     */
    public void showRationaleDialog(RationaleCallback callback) {
        AppDialogs.showAlertDialog(getSupportFragmentManager(), "提示用户为何要开启权限", callback);
    }

    /**
     * The callback is an OpenSettingsCallback, which opens this app's system settings page.
     */
    public void showNeverAskAgainDialog(final PermissionCallback callback) {
        AppDialogs.showConfirmDialog(getSupportFragmentManager(), "用户选择不再询问后的提示", callback);
    }
}
