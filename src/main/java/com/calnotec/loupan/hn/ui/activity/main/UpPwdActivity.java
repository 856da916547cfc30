/*
 * Lets the user whose phone is stored in SharePreferHelper set a new password with an SMS code
 * sent to that phone. The phone is shown masked by SystemUtil.phoneEncrypt. Tapping the code
 * button asks the presenter to send a code, and the countdown calls onTick and onFinish to disable
 * and re-enable that button. Submitting checks the code and the new password, shows loading and
 * sends both with the stored phone. updatepwd then hides loading, shows a toast and finishes,
 * while showError only hides loading.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.imagepicker.util.Utils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.PwdContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.PwdPresenter;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;
import java.util.Map;

//  修改密码
public class UpPwdActivity extends MVPBaseActivity<PwdContract.View, PwdPresenter> implements PwdContract.View {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_phone)
    TextView etPhone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_confirm_pwd)
    EditText etPwdNew;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {
        tvTitle.setText("设置密码");
        etPhone.setText(SystemUtil.phoneEncrypt(SharePreferHelper.getPhone()));


    }


    @Override
    public void updatepwd(BaseEntity list) {
        loadingHide();
        ToatUtils.getInstance().CenterShort("修改成功");
        finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // runOnUiThread runs the label update on the UI thread whichever thread calls onTick. For
        // example, 59000 ms left shows 59s后重新发送, since integer division drops the remainder.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The binder's unbind sets tvCode to null, and this check then skips the update.
                if (tvCode != null) {
                    tvCode.setText(millisUntilFinished / 1000 + "s后重新发送");
                tvCode.setTextColor(getResources().getColor(R.color.c_CECECE));
                tvCode.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onFinish() {
        if (tvCode != null) {
        tvCode.setText("获取验证码");
        tvCode.setTextColor(getResources().getColor(R.color.c_7999E1));
        // Restoring clickability lets the user request another code.
        tvCode.setClickable(true);
        }
    }

    @Override
    public void code(BaseEntity list) {
        ToatUtils.getInstance().CenterShort("获取验证码成功");
    }

    @Override
    public void showError(Throwable ex) {
        super.showError(ex);
        loadingHide();
    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // tvCode is made visible before the request, while the countdown callbacks control
                // its text and clickability.
                tvCode.setVisibility(View.VISIBLE);
                sendCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
    private void sendCode() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("phone", SharePreferHelper.getPhone());
        mPresenter.code(map);
    }

    private void submit() {
        String code = et_code.getText().toString().trim();
        // Validation stops at the first blank field and focuses it; the code is checked before the
        // new password.
        if (Utils.isEmpty(code)) {
            ToatUtils.getInstance().CenterShort("请输入验证码");
            et_code.requestFocus();
            return;
        }

        String pwdNew = etPwdNew.getText().toString().trim();
        if (Utils.isEmpty(pwdNew)) {
            ToatUtils.getInstance().CenterShort("请输入新密码");
            etPwdNew.requestFocus();
            return;
        }

        // The loading shown here is hidden by updatepwd on success or by showError on failure.
        showLoading("");
        updatepwd(code, pwdNew);

    }

    /**
     * 提交新密码
     */
    private void updatepwd(String code, String pwdNew) {
        // The request map carries the trimmed code and password, plus the phone read from
        // preferences rather than the masked text shown on screen.
        Map<String, String> map = new HashMap<>();
        map.put("smscode", code);
        map.put("phone", SharePreferHelper.getPhone());
        map.put("password", pwdNew);

        mPresenter.updatepwd(map);

    }
}
