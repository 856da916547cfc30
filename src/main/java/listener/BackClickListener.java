package listener;

import android.view.View;

import com.calnotec.loupan.hn.identity.activity.CertificateDetailActivity;

import identityaction.ActionClickListener;

/**
 * Click on the front image of CertificateDetailActivity: previews that image full screen.
 */
public class BackClickListener implements View.OnClickListener {

    private final CertificateDetailActivity activity;

    public BackClickListener(CertificateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActionClickListener.previewImage(activity, true);
    }
}
