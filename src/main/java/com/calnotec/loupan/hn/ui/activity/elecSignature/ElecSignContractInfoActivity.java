/*
 * Shows a read-only summary of a contract and the results of checking its signatures.
 * getBundleExtras stores the bean passed by the caller. initViewsAndEvents fills the header text
 * views from that bean and then asks the presenter to check the signing with area, bizId and
 * idCard. The presenter answers through onCheckSign, which rebuilds one row per check inside
 * contract_checks_layout. Without a bean the header stays empty and no check request is sent.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.elecsign.ElecSignContractDetail;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractCheckBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractDetailBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.elecsign.ElecSignDetailPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElecSignContractInfoActivity extends MVPBaseActivity<ElecSignContractDetail.View, ElecSignDetailPresenter> implements ElecSignContractDetail.View {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.contract_prjName_tv)
    TextView contract_prjName_tv;
    @Bind(R.id.contract_building_tv)
    TextView contract_building_tv;
    @Bind(R.id.contract_house_tv)
    TextView contract_house_tv;
    @Bind(R.id.contract_consArea_tv)
    TextView contract_consArea_tv;
    @Bind(R.id.contract_consInarea_tv)
    TextView contract_consInarea_tv;
    @Bind(R.id.contract_contractId_tv)
    TextView contract_contractId_tv;
    @Bind(R.id.contract_checks_layout)
    LinearLayout contract_checks_layout;


    /**
     * The single source for both the header fields and the check request. It stays null when
     * extras are absent or lack the key.
     */
    private ElecSignConfrimBean elecSignConfrimBean;


    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // The key must match the one the opening screen used, or the cast yields null and the
            // screen shows nothing.
            elecSignConfrimBean = (ElecSignConfrimBean) extras.getSerializable("elecSignConfrimBean");
        }

    }


    @SuppressLint("Range")
    @Override
    protected void initViewsAndEvents() {
        // Fixed title text meaning "view signing information".
        tvTitle.setText("查看签署信息");
        if (elecSignConfrimBean != null) {
            contract_prjName_tv.setText(elecSignConfrimBean.getPrjName());
            contract_building_tv.setText(elecSignConfrimBean.getBuilding());
            contract_house_tv.setText(elecSignConfrimBean.getHouse());
            contract_consArea_tv.setText(elecSignConfrimBean.getConsArea());
            contract_consInarea_tv.setText(elecSignConfrimBean.getConsInarea());
            contract_contractId_tv.setText(elecSignConfrimBean.getContractId());
        }

        // A second guard, so the request below is never built from a null bean even though the
        // header block above already skipped.
        if (elecSignConfrimBean == null) {
            return;
        }
        // Any getter may return null, and HashMap accepts null values, so the presenter can
        // receive null entries.
        Map<String, String> params = new HashMap<>();
        params.put("area", elecSignConfrimBean.getArea());
        params.put("bizId", elecSignConfrimBean.getBizId());
        params.put("idCard", elecSignConfrimBean.getIdCard());

        // The reply comes back asynchronously through onCheckSign rather than as a return value.
        mPresenter.checkSign(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves every @Bind field against this activity's views. A required view that is
        // missing throws here.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_title_back})
    public void onClick(View v) {
        // The click is reported to the analytics agent before it is handled.
        JMMIAgent.onClick(this, v);
        // Only the back row is routed here, and it simply closes the screen.
        if (v.getId() == R.id.rl_title_back) {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_sign_contract_info;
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


    /**
     * Callback from the presenter with the check result.
     */
    @Override
    public void onCheckSign(ElecSignContractDetailBean result) {
        updataCheckSignView(result);
    }


    private void updataCheckSignView(ElecSignContractDetailBean bean) {
        // Old rows are cleared first, so a repeated callback replaces the list instead of
        // appending to it, and a null bean or null list leaves it empty.
        contract_checks_layout.removeAllViews();
        if (bean == null) {
            return;
        }
        List<ElecSignContractCheckBean> mList = bean.getChecks();
        if (null == mList) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            ElecSignContractCheckBean conCheck = mList.get(i);
            // With a null parent the item's root layout_* attributes are ignored, so the rows get
            // the defaults chosen by addView.
            @SuppressLint("InflateParams") View v = LayoutInflater.from(thisActivity).inflate(R.layout.activity_elec_sign_contract_info_item, null);
            TextView contract_item_title_tv = v.findViewById(R.id.contract_item_title_tv);
            TextView contract_item_name_tv = v.findViewById(R.id.contract_item_name_tv);
            TextView contract_item_check_result_tv = v.findViewById(R.id.contract_item_check_result_tv);
            TextView contract_item_data_source_tv = v.findViewById(R.id.contract_item_data_source_tv);
            TextView contract_item_sign_time_tv = v.findViewById(R.id.contract_item_sign_time_tv);
            // Rows are numbered from one: i = 0 gives "签章信息(1)".
            contract_item_title_tv.setText("签章信息(" + (i + 1) + ")");
            contract_item_name_tv.setText(conCheck.getCn());
            // The text reads "符合" (matches) when isValidate is true and "不符合" otherwise.
            contract_item_check_result_tv.setText(conCheck.isValidate() ? "符合" : "不符合");
            contract_item_data_source_tv.setText(conCheck.getIssuerCN());
            contract_item_sign_time_tv.setText(conCheck.getSignDate());
            contract_checks_layout.addView(v);
        }
    }
}
