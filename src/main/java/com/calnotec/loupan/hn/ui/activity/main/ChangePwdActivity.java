/*
 * Lets a user set a new password for the phone number passed in the starting extras, confirmed by
 * an SMS code. The code button sends phone and type "3" to the presenter's code request. Submit,
 * once both inputs are non-empty, sends phone, smscode and password to updatePwd, and success
 * closes the screen. onTick and onFinish drive the code button's countdown label, color and
 * clickability.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.ChangePwdContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.ChangePwdPresenter;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends MVPBaseActivity<ChangePwdContract.View, ChangePwdPresenter> implements ChangePwdContract.View {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_code)
    TextView tvCode;
    private String phone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "phone" key leaves phone null, and that null then goes into both request maps
        // and the label.
        phone = extras.getString("phone");
    }


    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_submit})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // Focus moves to the code field as the request goes out. The button is disabled
                // later, by the countdown reported through onTick.
                et_code.requestFocus();
                //获取验证码
                Map<String, String> codeMap = new HashMap<>();
                codeMap.put("phone", phone);
                codeMap.put("type", "3");
                mPresenter.code(codeMap);
                break;
            case R.id.tv_submit:
                //修改密码
                if (isPwdAndCodeNo()) {
                    // Values are sent exactly as typed, with no trimming; only emptiness has been
                    // checked.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("phone", phone);
                    map.put("smscode", et_code.getText().toString());
                    map.put("password", et_confirm_pwd.getText().toString());
                    mPresenter.updatePwd(map);
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        tv_title.setText("忘记密码");
        tv_phone.setText(phone);
    }


    /**
     * 验证码倒计时刷新
     */
    @Override
    public void onTick(final long millisUntilFinished) {
        // runOnUiThread runs the update on the main thread whatever thread calls onTick, and the
        // null check skips ticks after the views are unbound. Integer division truncates, so 4999
        // ms shows as "4s".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
        // Restores the default label and color and makes the button clickable again. Unlike
        // onTick, it touches the views on the calling thread.
        if (tvCode != null) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(getResources().getColor(R.color.c_7999E1));
            tvCode.setClickable(true);
        }
    }


    @Override
    public void code(BaseEntity entity) {
        ToatUtils.getInstance().CenterShort("获取验证码成功");
    }

    @Override
    public void updatePwd(BaseEntity entity) {
        ToatUtils.getInstance().CenterShort("修改密码成功！");
        finish();
    }


    private boolean isPwdAndCodeNo() {
        // The checks run in order, code first, so when both fields are empty only the code prompt
        // shows and the code field takes focus.
        if (et_code.length() < 1) {
            ToatUtils.getInstance().CenterShort("请输入验证码");
            et_code.requestFocus();
            return false;
        }
        if (et_confirm_pwd.length() < 1) {
            ToatUtils.getInstance().CenterShort("请输入密码");
            et_confirm_pwd.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
