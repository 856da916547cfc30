package listener;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnotec.loupan.hn.identity.activity.IdentityActivity;

import app.identity.PermissionChecker;
import app.util.DateUtils;
import app.util.ToastUtils;
import databinding.IdentityActivityIdentityBinding;

/**
 * Clicks on the back side of the ID card screen and its submit button: 0 = add the back photo,
 * 1 = take it again (both scan the back with the OCR camera once camera permission is held),
 * 2 = start date (opens the date picker on the clicked text), 3 = submit (checks the fields, then
 * shows the confirm dialog).
 */
public class IdentityActionClickListener implements View.OnClickListener {

    private final IdentityActivity activity;
    private final int type;

    public IdentityActionClickListener(IdentityActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0 || type == 1) {
            activity.clickAction = "CLICK_BACK";
            PermissionChecker.request(activity, new String[]{Manifest.permission.CAMERA}, activity.getSupportFragmentManager());
        } else if (type == 2) {
            activity.showDatePicker((TextView) view);
        } else if (verification()) {
            activity.showConfirmDialog();
        }
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast. Both photos must be
     * uploaded. Dates are re-formatted from yyyyMMdd to yyyy.MM.dd; an end date that is no date
     * (长期) is kept as written.
     */
    private boolean verification() {
        IdentityActivityIdentityBinding binding = (IdentityActivityIdentityBinding) activity.binding;
        if (TextUtils.isEmpty(activity.frontImageUrl)) {
            ToastUtils.show("请点击扫描本人身份证正面");
            return false;
        }
        activity.name = binding.etName.getText().toString();
        if (TextUtils.isEmpty(activity.name)) {
            ToastUtils.show("请输入名字");
            return false;
        }
        activity.sex = binding.etSex.getText().toString();
        if (TextUtils.isEmpty(activity.sex) || (!activity.sex.equals("男") && !activity.sex.equals("女"))) {
            ToastUtils.show("请输入性别");
            return false;
        }
        activity.nation = binding.etNation.getText().toString();
        if (TextUtils.isEmpty(activity.nation)) {
            ToastUtils.show("请输入民族");
            return false;
        }
        activity.birthdate = DateUtils.formatDate("yyyy.MM.dd", DateUtils.parseDate("yyyyMMdd", binding.tvBirthdate.getText().toString()));
        if (TextUtils.isEmpty(activity.birthdate)) {
            ToastUtils.show("请选择出生日期");
            return false;
        }
        activity.address = binding.etAddress.getText().toString();
        if (TextUtils.isEmpty(activity.address)) {
            ToastUtils.show("请输入地址");
            return false;
        }
        activity.passportNumber = binding.etPassportNumber.getText().toString();
        if (TextUtils.isEmpty(activity.passportNumber)) {
            ToastUtils.show("请输入身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(activity.backImageUrl)) {
            ToastUtils.show("请点击扫描本人身份证反面");
            return false;
        }
        activity.visaOffice = binding.etVisaOffice.getText().toString();
        if (TextUtils.isEmpty(activity.visaOffice)) {
            ToastUtils.show("请输入公安机关");
            return false;
        }
        activity.startDate = DateUtils.formatDate("yyyy.MM.dd", DateUtils.parseDate("yyyyMMdd", binding.tvStartDate.getText().toString()));
        if (TextUtils.isEmpty(activity.startDate)) {
            ToastUtils.show("请选择开始日期");
            return false;
        }
        activity.endDate = DateUtils.formatDate("yyyy.MM.dd", DateUtils.parseDate("yyyyMMdd", binding.tvEndDate.getText().toString()));
        if (TextUtils.isEmpty(binding.tvEndDate.getText().toString())) {
            ToastUtils.show("请选择结束日期");
            return false;
        }
        if (TextUtils.isEmpty(activity.endDate)) {
            activity.endDate = binding.tvEndDate.getText().toString();
        }
        return true;
    }
}
