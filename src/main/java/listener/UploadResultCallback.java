package listener;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.identity.activity.IdentityActivity;

import app.util.ApiCallback;

/**
 * Result of uploading one ID card photo: the address the server gives is kept for the side the
 * upload was tagged with (CLICK_FRONT or CLICK_BACK); any other tag keeps nothing.
 */
public class UploadResultCallback extends ApiCallback<BaseEntity<String>> {

    private final IdentityActivity activity;
    private final String action;

    public UploadResultCallback(IdentityActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(BaseEntity<String> result) {
        if ("CLICK_FRONT".equals(action)) {
            activity.frontImageUrl = result.getData();
        } else if ("CLICK_BACK".equals(action)) {
            activity.backImageUrl = result.getData();
        }
    }
}
