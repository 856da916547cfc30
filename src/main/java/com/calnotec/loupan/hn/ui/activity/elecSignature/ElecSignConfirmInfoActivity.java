/*
 * Lets the user check the details of an electronic contract signing, request a verification code
 * and submit it. The sign data comes either as a serialized ElecSignConfrimBean from the extras,
 * or, when the intent carries a URI, from its query parameters, which are passed to the
 * presenter's checkSignEntrance; the result returns through onElecSignConfrimBean. The contract
 * View callbacks handle the resend countdown (onTick, onTimeFinish), the delivered code
 * (sendCodeSuccess), a confirmed submission (onConfirmInfo, which opens the PDF edit screen),
 * errors and logout. elecSignConfrimBean and agree are the state that onClick reads to build each
 * request map.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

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
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.constant.ConstantData;
import com.calnotec.loupan.hn.contract.elecsign.ElecSignConfirmContract;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.elecsign.ElecSignConfrimPresenter;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.common.views.TimeLineView;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;
import java.util.Map;

public class ElecSignConfirmInfoActivity extends MVPBaseActivity<ElecSignConfirmContract.View,
        ElecSignConfrimPresenter> implements ElecSignConfirmContract.View {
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
    /**
     * Null until the extras or onElecSignConfrimBean supply it. While it is null, a tv_code click
     * sends no request.
     */
    private ElecSignConfrimBean elecSignConfrimBean;
    /**
     * Starts false and changes only when iv_agree is toggled. btn_confirm will not submit while it
     * is false.
     */
    private boolean agree;
    private TimeLineView timeLineView;
    private float step = 0.5f;
    /**
     * Kept in a field so the dialog's own click listener can dismiss or hide it. Each
     * showDialogError call replaces it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras leave the bean null, so the screen then depends on the URI path in
        // checkSmsIn.
        if (extras != null) {
            elecSignConfrimBean = (ElecSignConfrimBean) extras.getSerializable("elecSignConfrimBean");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_sign_confirm;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @SuppressLint("Range")
    @Override
    protected void initViewsAndEvents() {
        tv_property_title_name.setText("确认信息");
        // Either fills the views from the bean in the extras right away, or, for a URI intent,
        // leaves them empty until the presenter answers.
        checkSmsIn(getIntent());
        timeLineView = (TimeLineView) findViewById(R.id.timeline);
        timeLineView.setPointStrings(ConstantData.pointNoteArr, step);
        // Puts the checkbox image in step with agree before the first toggle.
        ivAgree.setImageResource(agree ? R.mipmap.icon_agree_sele : R.mipmap.icon_agree);
    }

    private void updateView() {
        // With a null bean the text views keep whatever text the layout gives them.
        if (elecSignConfrimBean != null) {
            signNametv.setText(elecSignConfrimBean.getName());
            signCardType.setText(elecSignConfrimBean.getIdType());
            signCardNo.setText(elecSignConfrimBean.getIdCard());
            signContractNo.setText(elecSignConfrimBean.getContractId());
            signProjectName.setText(elecSignConfrimBean.getPrjName());
            signBuildingNo.setText(elecSignConfrimBean.getBuilding());
            signHouse.setText(elecSignConfrimBean.getHouse());
            signConsArea.setText(elecSignConfrimBean.getConsArea());
            signConsInarea.setText(elecSignConfrimBean.getConsInarea());
            signPhone.setText(elecSignConfrimBean.getMobile());
        }
    }

    // When opened through a link, the sign data is loaded from its query parameters
    private void checkSmsIn(Intent intent) {
        // A null intent falls back to the bean from the extras, the same as an intent without
        // data.
        if (intent == null) {
            updateView();
            return;
        }
        Uri data = intent.getData();
        // All six parameters are forwarded as they are. A parameter missing from the URI becomes a
        // null value in the map, because getQueryParameter returns null for an absent key and
        // HashMap accepts null values.
        if (data != null) {
            String type = data.getQueryParameter("type");
            String area = data.getQueryParameter("area");
            String bizId = data.getQueryParameter("bizId");
            String contractId = data.getQueryParameter("contractId");
            String idCard = data.getQueryParameter("idCard");
            String uuid = data.getQueryParameter("uuid");
            Map<String, String> map = new HashMap<>();
            map.put("type", type);
            map.put("area", area);
            map.put("bizId", bizId);
            map.put("contractId", contractId);
            map.put("idCard", idCard);
            map.put("uuid", uuid);
            mPresenter.checkSignEntrance(map);
        } else {
            updateView();
        }
    }

    /**
     * Network state changes are not acted on by this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    public void showDialogError(String info) {
        // Any of the three ids iv_cancel, tv_submit and tv_back dismisses the dialog and calls
        // ActivityColletor.finishElecSignEditActivity. Any other click only hides the dialog and
        // keeps the instance.
        alertDialog = dialogShow(info, 0, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                switch (v.getId()) {
                    case R.id.iv_cancel:
                    case R.id.tv_submit:
                    case R.id.tv_back:
                        alertDialog.dismiss();
                        ActivityColletor.finishElecSignEditActivity();
                        break;
                    default:
                        alertDialog.hide();
                        break;
                }
            }


        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) finds views in the activity's content, so it must run after the
        // layout has been set.
        ButterKnife.bind(this);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // The tick is posted to the UI thread so it may be called from any thread. The null check
        // skips updates once the views have been unbound. Integer division truncates: 59500 ms
        // shows as "59s".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvCode != null) {
                    tvCode.setText((millisUntilFinished / 1000) + "s");
                    tvCode.setClickable(false);
                }
            }
        });

    }

    @Override
    public void onTimeFinish() {
        // Makes tvCode clickable again so another code can be requested. The null check covers a
        // countdown that ends after unbind.
        if (tvCode != null) {
            tvCode.setText("发送验证码");
            tvCode.setClickable(true);
        }
    }

    @Override
    public void sendCodeSuccess(String text) {
        // Writes the received code straight into the input field, so the user does not have to
        // type it.
        etCode.setText(text);
        ToatUtils.getInstance().CenterShort("获取验证码成功");
    }

    @Override
    public void onConfirmInfo(ElecSignConfrimStatusBean elecSignConfrimStatusBean) {
        // Attaches the current bean to the status bean so the next screen gets both in a single
        // extra.
        Intent intent = new Intent(thisActivity, ElecSignaturePdfEditActivity.class);
        elecSignConfrimStatusBean.setElecSignConfrimBean(elecSignConfrimBean);
        intent.putExtra("elecSignConfrimStatusBean", elecSignConfrimStatusBean);
        startActivity(intent);
    }

    @Override
    public void logout() {
        // Clears the stored user, opens login from the application context, and closes this
        // screen.
        SharePreferHelper.deleteUser();
        startActivity(new Intent(BaseApplication.mContext, LoginActivity.class));
        finish(thisActivity);
    }

    @Override
    public void onElecSignConfrimBean(ElecSignConfrimBean elecSignConfrimBean) {
        this.elecSignConfrimBean = elecSignConfrimBean;
        // Calling equals on the literal means a null signStep does not throw. Only "0" keeps the
        // user on this form. Any other value, null included, opens the PDF show screen and backs
        // out of this one.
        if ("0".equals(elecSignConfrimBean.getSignStep())) {
            updateView();
        } else {
            Intent intent = new Intent(getContext(), ElecSignaturePdfShowActivity.class);
            intent.putExtra("elecSignConfrimBean", elecSignConfrimBean);
            startActivity(intent);
            onBackPressed();
        }
    }

    @OnClick({R.id.iv_agree, R.id.tv_code, R.id.btn_confirm, R.id.tv_agree, R.id.iv_property_title_back})
    public void onClick(View v) {
        // The map is built once per click but filled only by the tv_code and btn_confirm cases.
        JMMIAgent.onClick(this, v);
        Map<String, String> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.iv_property_title_back:
                finish();
                break;
            case R.id.tv_agree:
                startActivity(new Intent(thisActivity, ElecSignAgreementActivity.class));
                break;
            case R.id.tv_code:
                // Without sign data there is no bizId, area or idCard to send, so the click does
                // nothing.
                if (elecSignConfrimBean == null) {
                    break;
                }
                map.put("bizId", elecSignConfrimBean.getBizId());
                map.put("area", elecSignConfrimBean.getArea());
                map.put("idCard", elecSignConfrimBean.getIdCard());
                mPresenter.sendSignCode(map);
                break;
            case R.id.iv_agree:
                agree = !agree;
                ivAgree.setImageResource(agree ? R.mipmap.icon_agree_sele : R.mipmap.icon_agree);
                break;
            case R.id.btn_confirm:
                // The empty-code check comes before the agreement check. A user missing both
                // therefore sees the code prompt first, and no request is sent until both checks
                // pass.
                String s = etCode.getText().toString();
                if (StringUtil.isNullOrEmpty(s)) {
                    ToatUtils.getInstance().CenterShort("请输入验证码信息");
                    return;
                }
                if (!agree) {
                    ToatUtils.getInstance().CenterShort("请仔细阅读网签电子合同签署协议");
                    return;
                }
                // The code request sends only bizId, area and idCard. Confirmation also sends
                // contractId and the entered code.
                map.put("area", elecSignConfrimBean.getArea());
                map.put("bizId", elecSignConfrimBean.getBizId());
                map.put("contractId", elecSignConfrimBean.getContractId());
                map.put("idCard", elecSignConfrimBean.getIdCard());
                map.put("code", s);
                mPresenter.confirmInfo(map);
                break;
        }
    }
}
