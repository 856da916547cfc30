package listener;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.calnotec.loupan.hn.identity.activity.IdentityActivity;

import app.identity.PermissionChecker;

/**
 * Clicks on the front side of the ID card screen: 0 = add the front photo, 1 = take it again
 * (both scan the front with the OCR camera once camera permission is held), 2 = birth date,
 * 3 = expiry date (both open the date picker on the clicked text).
 */
public class IdentityViewClickListener implements View.OnClickListener {

    private final IdentityActivity activity;
    private final int type;

    public IdentityViewClickListener(IdentityActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0 || type == 1) {
            activity.clickAction = "CLICK_FRONT";
            PermissionChecker.request(activity, new String[]{Manifest.permission.CAMERA}, activity.getSupportFragmentManager());
        } else {
            activity.showDatePicker((TextView) view);
        }
    }
}
