/*
 * Runs runtime permission requests for ChangeCityActivity: when every permission is already held
 * it calls onPermissionGranted2 at once, otherwise it asks the system with request code 666. The
 * result handler calls the same method when every grant passes. When the rationale should no
 * longer be shown, it instead gives the activity an AppSettingsLauncher that opens this app's
 * system settings page. The permission array is kept in a static field between request and result,
 * so the result check uses the array requested last.
 */
package com.calnotec.loupan.hn.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import permission.PermissionCallback;
import permission.PermissionHandler;
import permissionutil.PermissionUtils;

import java.lang.ref.WeakReference;

public final class ChangeCityActivity_Permissions implements PermissionHandler<ChangeCityActivity> {
	/**
	 * Static and shared by every instance; it is null until requestPermissions first runs.
	 */
	private static String[] PERMISSIONS;

	private static final int REQUEST_CODE = 666;

	@Override
	public void requestPermissions(@NonNull ChangeCityActivity target, String[] permissions) {
		PERMISSIONS = permissions;
		if (PermissionUtils.hasPermissions(target, PERMISSIONS)) {
			// PERMISSION GRANTED
			target.onPermissionGranted2();
			return;
		}
		// NOT PERMISSION GRANTED
		FragmentActivity activity = PermissionUtils.getActivity(target);
		if (activity == null) {
			return;
		}
		ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
	}

	@Override
	public void onRequestPermissionsResult(@NonNull ChangeCityActivity target, int requestCode, @NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CODE:
			if (PermissionUtils.isAllGranted(grantResults)) {
				// PERMISSION GRANTED
				target.onPermissionGranted2();
				return;
			}
			// A denial for which no rationale should be shown is treated as "never ask again", so
			// the user is sent toward settings instead of being asked again.
			if (!PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {
				// NEVER ASK AGAIN
				target.showPermissionRationale(new AppSettingsLauncher(target));
			}
			break;
			default:
			break;
		}
	}

	public static final class AppSettingsLauncher implements PermissionCallback {
		/**
		 * Held weakly so the pending dialog callback does not keep the host alive.
		 */
		public final WeakReference<Object> hostRef;

		public AppSettingsLauncher(@NonNull Object host) {
			this.hostRef = new WeakReference<>(host);
		}

		@Override
		public void openAppSettings(int requestCode) {
			Object host = hostRef.get();
			Activity activity = PermissionUtils.getActivity(host);
			if (activity == null) {
				return;
			}
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
			intent.setData(uri);
			// Launches from the host itself so the result comes back to that activity or fragment
			// with the given request code; any other host type opens nothing.
			if (host instanceof Activity) {
				((Activity) host).startActivityForResult(intent, requestCode);
			} else if (host instanceof Fragment) {
				((Fragment) host).startActivityForResult(intent, requestCode);
			}
		}
	}
}
