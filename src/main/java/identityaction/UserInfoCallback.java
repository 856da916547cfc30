package identityaction;

import android.text.TextUtils;
import android.view.View;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserInfoEntity;
import com.calnotec.loupan.hn.identity.activity.CertificateDetailActivity;

import app.util.ApiCallback;
import databinding.CertificateDetailsBinding;

/**
 * Answer of the real-name information request of CertificateDetailActivity: keeps the entity on
 * the screen (the image taps read it) and fills the fields and images by ID type. Only "身份证"
 * shows the address and visa office rows; other types show the region or nationality instead and
 * their own images.
 */
public class UserInfoCallback extends ApiCallback<BaseEntity<UserInfoEntity>> {

    private final CertificateDetailActivity activity;

    public UserInfoCallback(CertificateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEntity<UserInfoEntity> result) {
        activity.userInfo = result.getData();
        // A null entity leaves the layout's default texts and images.
        UserInfoEntity userInfo = activity.userInfo;
        if (userInfo == null) {
            return;
        }
        CertificateDetailsBinding binding = (CertificateDetailsBinding) activity.binding;
        binding.tvName.setText(userInfo.getXm());
        binding.tvSex.setText(userInfo.getXb());
        binding.tvBirthdate.setText(userInfo.getCsrq());
        binding.tvPassportNumber.setText(userInfo.getZjhm());
        binding.tvDate.setText(userInfo.getYxq());
        if ("身份证".equals(userInfo.getZjlx())) {
            binding.tvNation.setText(userInfo.getMz());
            binding.tvAdress.setText(userInfo.getZz());
            binding.tvVisaOffice.setText(userInfo.getQfjg());
            activity.loadImage(userInfo.getSfzzm(), binding.ivFront);
            activity.loadImage(userInfo.getSfzfm(), binding.ivContrary);
            return;
        }
        boolean passport = "护照".equals(userInfo.getZjlx());
        // The nation row is relabelled "国籍" for "护照" and "地区" otherwise, and shows getZz.
        binding.tvNationHint.setText(passport ? "国籍" : "地区");
        binding.tvNation.setText(userInfo.getZz());
        binding.llAdress.setVisibility(View.GONE);
        binding.llVisaOffice.setVisibility(View.GONE);
        binding.tvPassportNumberHint.setText(passport ? "护照号码" : "通行证号码");
        binding.tvFrontHint.setText(passport ? "护照正面" : "通行证正面");
        activity.loadImage(passport ? userInfo.getHz() : userInfo.getTxzzm(), binding.ivFront);
        String contrary = passport ? userInfo.getHzqzy() : userInfo.getTxzfm();
        // Without a second image its label and view are hidden, so no blank placeholder shows.
        if (TextUtils.isEmpty(contrary)) {
            binding.tvContraryHint.setVisibility(View.GONE);
            binding.ivContrary.setVisibility(View.GONE);
        } else {
            binding.tvContraryHint.setText(passport ? "护照反面" : "通行证反面");
            activity.loadImage(contrary, binding.ivContrary);
        }
    }
}
