/*
 * Feedback form for one sale. The user types a message and a contact phone, a counter follows the
 * message length, and submit checks both fields before passing a map to the presenter's correct
 * call. The presenter replies through correct(BaseEntity), which shows a toast and closes the
 * screen. The sale id from the launching intent is the only state carried into the request.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.RecognitionFeedbackContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.RecognitionFeedbackPresenter;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;

public class RecognitionFeedbackActivity extends MVPBaseActivity<RecognitionFeedbackContract.View, RecognitionFeedbackPresenter> implements RecognitionFeedbackContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.et_phone)
    EditText etPhone;
    /**
     * Read once in getBundleExtras and sent under the saleid key; it is empty when the extra is
     * absent.
     */
    private String saleid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        saleid = extras.getString("saleid", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recognition_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("反馈纠错");
        // Fills in the stored phone so the user need not retype it; it still goes through
        // detection on submit.
        etPhone.setText(SharePreferHelper.getPhone());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 300, e.g. 12 typed characters give 12/300; this
                // listener only updates the label.
                tvNumber.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        // Reports the click to JMMIAgent before acting, so both back and submit taps are recorded.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Stops before building the request when a check fails; detection has already
                // shown the reason.
                if (!detection()) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("saleid", saleid);
                // The keys nr and lxsj carry the message and the contact phone; both values are
                // sent exactly as typed, without trimming.
                map.put("nr", etContent.getText().toString());
                map.put("lxsj", etPhone.getText().toString());
                mPresenter.correct(map);
                break;
        }
    }

    private boolean detection() {
        // Rejects an empty message; a message of only spaces still passes, since length counts
        // them.
        if (etContent.length() < 1) {
            ToatUtils.getInstance().CenterShort("反馈信息不能为空");
            return false;
        }
        // Needs exactly 11 characters and a pass from SystemUtil.isMobileNO; the length test runs
        // first and short-circuits the other.
        if (etPhone.length() != 11 || !SystemUtil.isMobileNO(etPhone.getText().toString())) {
            ToatUtils.getInstance().CenterShort("手机号码不正确");
            return false;
        }
        return true;
    }

    @Override
    public void correct(BaseEntity s) {
        // Called by the presenter after a successful submit; closing the screen here ends the
        // form.
        ToatUtils.getInstance().CenterShort("反馈已提交");
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        // Null means no view is given to the base class as a loading target.
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
