/*
 * Implements the SDK's UI listener. The alert callbacks hand back their text unchanged, and the
 * close-image callbacks return 0 and false. onPermissionRequest builds a title and message,
 * preferring override strings read by key through ResourceHelper and otherwise filling resource
 * templates with the labels of the requested permissions. It then lays a PermissionToastView over
 * the activity window, hides it after UiConfig.toastDelayMillis and records the shown text. It
 * reads session state from SessionManager and the on/off switch from UiConfig.
 */
package app.verify.ui;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.baseverify.R;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.PermissionToastView;

import java.util.List;

import helper.AppNameHelper;
import helper.ResourceHelper;
import session.SessionManager;

/**
 * SDK 权限申请回调监听器。
 * <p>
 * 监听人脸识别过程中的权限申请，显示自定义 Toast 提示。
 */
public class PermissionToastListener implements IDTUIListener {

    @Override
    public int onPageScanCloseImage() {
        return 0;
    }

    @Override
    public boolean onIsPageScanCloseImageLeft() {
        return false;
    }

    /**
     * Each alert callback returns its argument as is, so the text the SDK passes in is kept.
     */
    @Override
    public String onAlertTitle(String s) {
        return s;
    }

    @Override
    public String onAlertMessage(String s) {
        return s;
    }

    @Override
    public String onAlertCancelButton(String s) {
        return s;
    }

    @Override
    public String onAlertOKButton(String s) {
        return s;
    }

    /**
     * 权限申请回调处理。
     * <p>
     * 当 SDK 需要申请权限时会回调此方法，在此显示自定义 Toast 提示用户。
     *
     * @param activity     当前 Activity
     * @param permissions  需要申请的权限列表（如 RECORD_AUDIO, CAMERA 等）
     * @param rationale    权限用途说明（未使用）
     * @return true 表示已显示提示，false 表示未处理
     */
    @Override
    public boolean onPermissionRequest(Activity activity, List<String> permissions, String rationale) {
        // Nothing is shown and false is returned when there is no activity, when the session is
        // stopped, or when the toast switch is off, which is the UiConfig default.
        if (activity == null || SessionManager.getInstance().isStopped()
                || !UiConfig.permissionToastEnabled) {
            return false;
        }
        // The name derived from the app key is replaced by the authPermissionAPPName override only
        // if that override is non-empty and at most 10 characters long. For example, a
        // 12-character override is ignored.
        String appName = AppNameHelper.fromKey(SessionManager.getInstance().getAppKey());
        String authPermissionAPPName = ResourceHelper.getString(activity,
                -1, "authPermissionAPPName");
        if (!TextUtils.isEmpty(authPermissionAPPName)
                && authPermissionAPPName.length() <= 10) {
            appName = authPermissionAPPName;
        }

        // Each matched label is followed by "、". Labels A and B give "A、B、", and substring(0,
        // length - 1) trims this to "A、B". If none of the three permissions is listed, the builder
        // is empty and the end index is held at 0, giving an empty string.
        StringBuilder authPermissionsToast = new StringBuilder();
        // Labels are always added in the order audio, camera, screen record, whatever the order of
        // the incoming list. "media_projection" is matched as a plain string, not as a manifest
        // constant.
        if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
            String permissionRecordAuioText = ResourceHelper.getString(activity,
                    R.string.dtf_permission_audio, "authPermissionAudio");
            authPermissionsToast.append(permissionRecordAuioText).append("、");
        }
        if (permissions.contains(Manifest.permission.CAMERA)) {
            String permissionCameraText = ResourceHelper.getString(activity,
                    R.string.dtf_permission_camera, "authPermissionCamera");
            authPermissionsToast.append(permissionCameraText).append("、");
        }
        if (permissions.contains("media_projection")) {
            String permissionScreenEvidenceText = ResourceHelper.getString(activity,
                    R.string.dtf_permission_screen_record, "authPermissionScreenEvidence");
            authPermissionsToast.append(permissionScreenEvidenceText).append("、");
        }

        // A non-empty custom title is used as is. Otherwise the title template is filled with the
        // joined permission labels.
        String toastTitle = ResourceHelper.getString(activity, -1, "authPermissionToastTitle");
        if (TextUtils.isEmpty(toastTitle)) {
            toastTitle = String.format(activity.getString(R.string.dtf_permission_title),
                    authPermissionsToast.substring(0, Math.max(0, authPermissionsToast.length() - 1)));
        }
        // The fallback message template receives the SDK name, the app name and the joined labels,
        // in that order.
        String msg = ResourceHelper.getString(activity, -1, "authPermissionToastMsg");
        if (TextUtils.isEmpty(msg)) {
            String sdkName = ResourceHelper.getString(activity, R.string.dtf_permission_sdk_name, "authPermissionSDKName");
            msg = String.format(activity.getString(R.string.dtf_permission_content),
                    sdkName, appName,
                    authPermissionsToast.substring(0, Math.max(0, authPermissionsToast.length() - 1)));
        }

        PermissionToastView permissionToastView = new PermissionToastView(activity, toastTitle, msg);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The view is added on top of the existing content, full width and as tall as its content.
        activity.getWindow().addContentView(permissionToastView, layoutParams);
        // Toast 停留 UiConfig.toastDelayMillis 毫秒后自动消失。
        permissionToastView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view is only set to GONE and stays attached to the window.
                permissionToastView.setVisibility(View.GONE);
            }
        }, UiConfig.toastDelayMillis);
        // Title and message are logged as key/value pairs, so the record holds the final text,
        // whether it came from an override or a template.
        RecordService.getInstance().recordEvent(2, "showPermission", "title", toastTitle, "msg", msg);

        return true;
    }
}
