package listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calnotec.loupan.hn.identity.activity.ForeignActivity;

import dialog.TipDialog;

/**
 * Click on the soldier (0) or foreign (1) row of the certificate type screen. Soldier
 * certification is closed, so that row only shows a notice; the foreign row opens ForeignActivity.
 */
public class CertificateTypeSelectListener implements View.OnClickListener {

    private final FragmentActivity activity;
    private final int type;

    public CertificateTypeSelectListener(FragmentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            TipDialog.newInstance().setTitleVisible(false)
                    .setContent("依照相关政策，军人实名认证和购房审查功能暂时关闭，请至楼盘线下认筹！").setButtonText("好的")
                    .setCancelButtonVisible(false).setImageVisible(false).setDismissOnConfirm(true).show(activity);
        } else {
            activity.startActivity(new Intent(activity, ForeignActivity.class));
        }
    }
}
