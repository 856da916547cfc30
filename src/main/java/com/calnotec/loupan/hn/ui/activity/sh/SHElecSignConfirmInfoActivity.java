/*
 * Shows a second-hand housing contract's signer details for confirmation before electronic
 * signing, and drives the confirm step through the presenter. Data arrives either as a detail bean
 * in the extras or, when the intent carries a URI, through a link check whose reply decides
 * whether to fill the form or open the PDF viewer. After layout, initViewsAndEvents also requests
 * the step timeline, and the presenter answers through secondHouseStep, secondHouseCode, onTick,
 * onTimeFinish, secondHouseConfirm and the error methods. Confirming needs a typed code and the
 * agreement toggle, then opens one of two PDF editing screens depending on needPos.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.sh.SHElecSignConfirmContract;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.shbean.SHDetailBean;
import com.calnotec.loupan.hn.modle.shbean.SHElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.shbean.SHStepBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.sh.SHElecSignConfrimPresenter;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignAgreementActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.common.views.TimeLineView;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SHElecSignConfirmInfoActivity extends MVPBaseActivity<SHElecSignConfirmContract.View, SHElecSignConfrimPresenter>
        implements SHElecSignConfirmContract.View {
    @Bind(R.id.tv_property_title_name)
    TextView tv_property_title_name;

    @Bind(R.id.signature_confrim_name_tv)
    TextView signNametv;
    @Bind(R.id.signature_confrim_cardtype_tv)
    TextView signCardType;
    @Bind(R.id.signature_confrim_cardno_tv)
    TextView signCardNo;
    @Bind(R.id.signature_confrim_contract_no_tv)
    TextView signContractNo;
    @Bind(R.id.signature_confrim_project_name_tv)
    TextView signProjectName;
    @Bind(R.id.signature_confrim_building_no_tv)
    TextView signBuildingNo;
    @Bind(R.id.signature_confrim_house_tv)
    TextView signHouse;
    @Bind(R.id.signature_confrim_consArea_tv)
    TextView signConsArea;
    @Bind(R.id.signature_confrim_consInarea_tv)
    TextView signConsInarea;
    @Bind(R.id.signature_confrim_phone_tv)
    TextView signPhone;
    @Bind(R.id.iv_agree)
    ImageView ivAgree;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.timeline)
    TimeLineView timeLineView;

    /**
     * Source of every displayed value and of the ids sent with the step, code and confirm
     * requests. When it is null the form stays empty, and confirm and send-code only show a toast.
     */
    private SHDetailBean secondHouseDetailBean;
    /**
     * Toggled by the iv_agree click; confirm is refused while it is false. It starts false on
     * every launch.
     */
    private boolean agree;
    private String divisionId;
    private String bizType;
    /**
     * The true default only survives when no extras bundle arrives. With a bundle, getBoolean
     * yields false if the key is missing.
     */
    private boolean needPos = true;
    private String[] strSteps;

    /**
     * Progress passed to the timeline. A whole number marks step i, and i + 0.5 lies between step
     * i and the next one. It stays 0 if no step in the list matches.
     */
    private float step = 0.0f;
    private String contractType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            secondHouseDetailBean = (SHDetailBean) extras.getSerializable("secondHouseDetailBean");
            divisionId = extras.getString("divisionId");
            bizType = extras.getString("bizType");
            needPos = extras.getBoolean("needPos");
            contractType = extras.getString("contractType");
        }
    }

    @SuppressLint("Range")
    @Override
    protected void initViewsAndEvents() {
        tv_property_title_name.setText("确认信息");
        timeLineView.setVisibility(View.GONE);
        checkSmsIn(getIntent());
        getStepData();
        ivAgree.setImageResource(agree ? R.mipmap.icon_agree_sele : R.mipmap.icon_agree);
    }

    /**
     * Sends the step request only when a detail bean exists. The loading indicator shown here is
     * hidden again in secondHouseStep or showError.
     */
    private void getStepData() {
        if (secondHouseDetailBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("contractId", secondHouseDetailBean.getContractId());
            map.put("divisionId", divisionId);
            loadingShow("加载中...");
            mPresenter.secondHouseStep(map);
        }

    }

    /**
     * Copies the bean's values into the text views. It is called from checkSmsIn when there is no
     * link data, and from onElecSignConfrimBean when the link check reports step "0".
     */
    private void updateView() {
        if (secondHouseDetailBean != null) {
            signNametv.setText(secondHouseDetailBean.getName());
            signCardType.setText(secondHouseDetailBean.getLicenseType());
            signCardNo.setText(secondHouseDetailBean.getLicenseNumber());
            signContractNo.setText(secondHouseDetailBean.getOutContractId());
            signProjectName.setText(secondHouseDetailBean.getProjectName());
            signBuildingNo.setText(secondHouseDetailBean.getBuilding());
            signHouse.setText(secondHouseDetailBean.getHouse());
            signConsArea.setText(secondHouseDetailBean.getConsArea());
            signConsInarea.setText(secondHouseDetailBean.getConsInarea());
            signPhone.setText(secondHouseDetailBean.getMobile());
        }
    }

    /**
     * A URI in the intent means the screen was opened from a link. In that case the form is filled
     * only after the presenter's onElecSignConfrimBean reply, not here.
     */
    private void checkSmsIn(Intent smsintent) {
        if (smsintent == null) {
            updateView();
            return;
        }
        Uri uri = smsintent.getData();
        if (uri != null) {
            Map<String, String> map = new HashMap<>();
            // Every query parameter is required. A link without any of them is reported as
            // invalid before a request is sent.
            map.put("type", uri.getQueryParameter("type"));
            map.put("area", uri.getQueryParameter("area"));
            map.put("bizId", uri.getQueryParameter("bizId"));
            map.put("contractId", uri.getQueryParameter("contractId"));
            map.put("idCard", uri.getQueryParameter("idCard"));
            map.put("uuid", uri.getQueryParameter("uuid"));
            if (map.containsValue(null)) {
                showDialogError("链接无效");
                return;
            }
            mPresenter.checkSignEntrance(map);
        } else {
            updateView();
        }
    }

    /**
     * Held so the dialog's own button handler can dismiss it. The button lambda reads this field
     * at click time, after the assignment below has completed.
     */
    private AlertDialog alertDialog;

    @Override
    public void showDialogError(String errMsg) {
        alertDialog = dialogShow(errMsg, 0, "确定", (view) -> {
            alertDialog.dismiss();
            ActivityColletor.finishElecSignEditActivity();
        });
    }

    @Override
    public void secondHouseStep(List<SHStepBean> data) {
        loadingHide();
        // A null or empty list leaves the timeline hidden; the loading indicator is hidden either
        // way.
        if (data != null && data.size() > 0) {
            timeLineView.setVisibility(View.VISIBLE);
            strSteps = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                strSteps[i] = data.get(i).getStepName();
                if ("1".equals(data.get(i).getCompleteStatus())) {
                    if (i < data.size() - 1) {
                        step = i + 0.5f;
                    } else {
                        step = i;
                    }
                } else {
                    // A step with no begin time leaves step unchanged. Later matches overwrite
                    // earlier ones, so only the furthest qualifying step counts.
                    if (data.get(i).getBeginTime() != null) {
                        if (data.get(i).getCompleteTime() == null) {
                            if (i < data.size() - 1) {
                                step = i + 0.5f;
                            } else {
                                step = i;
                            }
                        }
                    }
                }
            }
            timeLineView.setPointStrings(strSteps, step);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        runOnUiThread(() -> {
            if (tvCode != null) {
                long time = millisUntilFinished / 1000;
                tvCode.setText(time + "s");
                tvCode.setClickable(false);
            }
        });
    }

    @Override
    public void onTimeFinish() {
        if (tvCode != null) {
            tvCode.setText("发送验证码");
            tvCode.setClickable(true);
        }
    }

    @Override
    public void secondHouseCode(String code) {
        etCode.setText(code);
        ToatUtils.getInstance().CenterShort("获取验证码成功");
    }

    @Override
    public void secondHouseConfirm(SHElecSignConfrimStatusBean confrimStatusBean) {
        Intent intent;
        if (!needPos) {
            intent = new Intent(thisActivity, SHElecSignaturePdfEditAllActivity.class);
        } else {
            intent = new Intent(thisActivity, SHElecSignaturePdfEditActivity.class);
        }
        confrimStatusBean.setSecondHouseDetailBean(secondHouseDetailBean);
        confrimStatusBean.setNeedPos(needPos);
        intent.putExtra("divisionId", divisionId);
        intent.putExtra("bizType", bizType);
        intent.putExtra("secondHouseElecSignConfrimStatusBean", confrimStatusBean);
        intent.putExtra("contractType", contractType);
        // the list's contract, which the signing screens read for their menu
        intent.putExtra("houseResourceBean", getIntent().getSerializableExtra("houseResourceBean"));
        startActivity(intent);
    }

    @Override
    public void logout() {
        SharePreferHelper.deleteUser();
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        ActivityColletor.finishAllActivity();
    }

    @Override
    public void onElecSignConfrimBean(ElecSignConfrimBean elecSignConfrimBean) {
        if ("0".equals(elecSignConfrimBean.getSignStep())) {
            updateView();
        } else {
            Intent showPdfIntent = new Intent(getContext(), SHElecSignaturePdfShowActivity.class);
            showPdfIntent.putExtra("elecSignConfrimBean", elecSignConfrimBean);
            showPdfIntent.putExtra("needPos", needPos);
            startActivity(showPdfIntent);
            onBackPressed();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick({R.id.iv_property_title_back, R.id.btn_confirm, R.id.tv_agree, R.id.iv_agree, R.id.tv_code})
    public void onClick(View v) {
        // Reports the click to the analytics agent before it is handled.
        JMMIAgent.onClick(this,v);
        // Filled only by the confirm and send-code cases; the other cases ignore it.
        Map<String, String> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.iv_property_title_back:
                finish();
                break;
            case R.id.iv_agree:
                agree = !agree;
                ivAgree.setImageResource(agree ? R.mipmap.icon_agree_sele : R.mipmap.icon_agree);
                break;
            case R.id.btn_confirm:
                // The checks run in order: code present, agreement ticked, bean present. The first
                // failure shows a toast and returns, so no request is sent.
                String strcode = etCode.getText().toString();
                if (StringUtil.isNullOrEmpty(strcode)) {
                    ToatUtils.getInstance().CenterShort("请输入验证码信息");
                    return;
                }
                if (!agree) {
                    ToatUtils.getInstance().CenterShort("请仔细阅读网签电子合同签署协议");
                    return;
                }
                if (secondHouseDetailBean == null) {
                    ToatUtils.getInstance().CenterShort("合同信息缺失");
                    return;
                }
                map.put("bizId", secondHouseDetailBean.getBizId());
                map.put("contractId", secondHouseDetailBean.getContractId());
                map.put("code", strcode);
                map.put("divisionId", divisionId);
                map.put("signerId", secondHouseDetailBean.getSignerId());
                map.put("stepId", secondHouseDetailBean.getStepId());
                map.put("roleId", secondHouseDetailBean.getRoleId());

                mPresenter.secondHouseConfirm(map);
                break;
            // Send-code needs the same ids as confirm, except bizId and the code itself.
            case R.id.tv_code:
                if (secondHouseDetailBean == null) {
                    ToatUtils.getInstance().CenterShort("合同信息缺失");
                    return;
                }
                map.put("divisionId", divisionId);
                map.put("contractId", secondHouseDetailBean.getContractId());
                map.put("signerId", secondHouseDetailBean.getSignerId());
                map.put("stepId", secondHouseDetailBean.getStepId());
                map.put("roleId", secondHouseDetailBean.getRoleId());
                mPresenter.secondHouseCode(map);
                break;
            case R.id.tv_agree:
                //签署协议
                Intent agreeIntent = new Intent(thisActivity, ElecSignAgreementActivity.class);
                startActivity(agreeIntent);
                break;
        }
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Hides the indicator started by getStepData when a request fails.
        loadingHide();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_sign_confirm;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
