package app.identity;

import androidx.fragment.app.FragmentManager;

import app.util.DialogBuilder;

import permission.PermissionCallback;
import permission.RationaleCallback;

/**
 * Dialogs of the permission flows: after a permanent denial they explain what is missing and offer
 * the app's settings page.
 */
public class AppDialogs {

    /**
     * The code the settings page returns under; BaseActivity.onActivityResult knows it as the
     * return from the permission settings.
     */
    public static final int SETTINGS_REQUEST_CODE = 666;

    /**
     * "去设置" dismisses the dialog and opens the settings through callback; "取消" only dismisses.
     */
    public static void showPermissionDialog(FragmentManager fragmentManager, String message, PermissionCallback callback) {
        DialogBuilder.obtain().setTitle(message)
                .setCancelable(true)
                .setCancelOnTouchOutside(false)
                .setLeftText("取消")
                .setRightButton("去设置", dialog -> {
                    dialog.dismiss();
                    callback.openAppSettings(SETTINGS_REQUEST_CODE);
                })
                .show(fragmentManager);
    }

    /**
     * The same dialog for flows that hand a PermissionCallback.
     */
    public static void showConfirmDialog(FragmentManager fragmentManager, String message, PermissionCallback callback) {
        showPermissionDialog(fragmentManager, message, callback::openAppSettings);
    }

    /**
     * Explains why a permission is needed before it is asked for again: "确定" dismisses the dialog
     * and lets the flow ask (callback.onProceed); "取消" only dismisses.
     */
    public static void showAlertDialog(FragmentManager fragmentManager, String message, RationaleCallback callback) {
        DialogBuilder.obtain().setTitle(message)
                .setCancelable(true)
                .setCancelOnTouchOutside(false)
                .setLeftText("取消")
                .setRightButton("确定", dialog -> {
                    dialog.dismiss();
                    callback.onProceed();
                })
                .show(fragmentManager);
    }
}
