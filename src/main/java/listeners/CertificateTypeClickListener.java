package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnotec.loupan.hn.identity.activity.IdentityActivity;
import com.calnotec.loupan.hn.identity.activity.LMSActivity;

/**
 * Click on a row of the certificate type screen that opens a certification screen:
 * 0 = identity card (IdentityActivity), 1 = Hong Kong/Macao/Taiwan permit (LMSActivity).
 */
public class CertificateTypeClickListener implements View.OnClickListener {

    private final Activity activity;
    private final int type;

    public CertificateTypeClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        Class<?> target = type == 0 ? IdentityActivity.class : LMSActivity.class;
        activity.startActivity(new Intent(activity, target));
    }
}
