/*
 * Gates the phone-call action of RecognitionDetailsActivity behind the CALL_PHONE runtime
 * permission. playCallWithCheck either calls playCall at once, hands a PlayCallPermissionRequest
 * to the activity's rationale, or asks the system. The system's answer must be forwarded by the
 * activity to onRequestPermissionsResult. Each denial path ends in showRecordDenied.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RecognitionDetailsActivityPermissionsDispatcher {
  /**
   * Links the system's permission answer back to the call action; onRequestPermissionsResult
   * ignores any other code.
   */
  private static final int REQUEST_PLAYCALL = 27;

  private static final String[] PERMISSION_PLAYCALL = new String[] {"android.permission.CALL_PHONE"};

  private RecognitionDetailsActivityPermissionsDispatcher() {
  }

  static void playCallWithCheck(RecognitionDetailsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PLAYCALL)) {
      target.playCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PLAYCALL)) {
        target.showRationaleForRecord(new PlayCallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_PLAYCALL, REQUEST_PLAYCALL);
      }
    }
  }

  static void onRequestPermissionsResult(RecognitionDetailsActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PLAYCALL:
        // Below target SDK 23 permissions are granted at install, so grantResults is not relied on
        // and the live permission check decides instead.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_PLAYCALL)) {
          target.showRecordDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.playCall();
        } else {
          target.showRecordDenied();
        }
        break;
      default:
        break;
    }
  }

  private static final class PlayCallPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog that outlives the activity does not keep it in memory;
     * proceed and cancel do nothing once it is collected.
     */
    private final WeakReference<RecognitionDetailsActivity> weakTarget;

    private PlayCallPermissionRequest(RecognitionDetailsActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      RecognitionDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PLAYCALL, REQUEST_PLAYCALL);
    }

    @Override
    public void cancel() {
      RecognitionDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.showRecordDenied();
    }
  }
}
