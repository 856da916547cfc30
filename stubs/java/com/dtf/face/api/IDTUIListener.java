// Stand-in for the DTF face SDK (com.dtf.face): lets the app adjust the face check's screens: the
// close button image and side, the alert texts, and the permission request prompt.
package com.dtf.face.api;

import android.app.Activity;

import java.util.List;

public interface IDTUIListener {

    int onPageScanCloseImage();

    boolean onIsPageScanCloseImageLeft();

    String onAlertTitle(String title);

    String onAlertMessage(String message);

    String onAlertCancelButton(String cancel);

    String onAlertOKButton(String ok);

    boolean onPermissionRequest(Activity activity, List<String> permissions, String rationale);
}
