package identityaction;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnotec.loupan.hn.buildings.bean.ZSTBean;
import com.calnotec.loupan.hn.common.bean.UserInfoEntity;
import com.calnotec.loupan.hn.identity.activity.CertificateDetailActivity;

import java.util.ArrayList;

import databinding.CertificateDetailsBinding;
import router.Router;

/**
 * Clicks of CertificateDetailActivity: 0 = the submit text, which opens the about page to start
 * the verification again and closes this screen; 1 = the back image, which is previewed.
 */
public class ActionClickListener implements View.OnClickListener {

    private final CertificateDetailActivity activity;
    private final int action;

    public ActionClickListener(CertificateDetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            Router.getInstance().build("/identity/IdentityAboutActivity").prepare().navigation(activity);
            activity.finish();
        } else {
            previewImage(activity, false);
        }
    }

    /**
     * Opens the shown front or back image full screen (a one-image list at index 0, titled with
     * the image's label). Nothing opens before the information arrived or when that side has no
     * image.
     */
    public static void previewImage(CertificateDetailActivity activity, boolean front) {
        UserInfoEntity userInfo = activity.userInfo;
        if (userInfo == null) {
            return;
        }
        String url;
        if ("身份证".equals(userInfo.getZjlx())) {
            url = front ? userInfo.getSfzzm() : userInfo.getSfzfm();
        } else if ("护照".equals(userInfo.getZjlx())) {
            url = front ? userInfo.getHz() : userInfo.getHzqzy();
        } else {
            url = front ? userInfo.getTxzzm() : userInfo.getTxzfm();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CertificateDetailsBinding binding = (CertificateDetailsBinding) activity.binding;
        TextView hint = front ? binding.tvFrontHint : binding.tvContraryHint;
        ZSTBean image = new ZSTBean();
        image.setImgfile(url);
        image.setCatalog(hint.getText().toString());
        ArrayList<ZSTBean> images = new ArrayList<>();
        images.add(image);
        Router.getInstance().build("/buildings/BuildPreviewImageActivity")
                .withSerializable("totalList", images)
                .withInt("index", 0)
                .navigation(activity);
    }
}
