/*
 * Shows a contract's house details and the results of checking its electronic signatures.
 * getBundleExtras reads a type of 0 or 1 and, from it, the source beans plus the contract and
 * division ids. initViewsAndEvents then fills the details through setData and asks the presenter
 * to checkSign with those two ids. The presenter answers through onCheckSign, which rebuilds the
 * list of signature rows. setData chooses between the fixed text fields in ll_old and a
 * RecyclerView of title/content rows, depending on whether the source bean carries a non-empty
 * show array.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.sh.SHElecSignContractDetail;
import com.calnotec.loupan.hn.common.bean.BizData.ShowBean;
import com.calnotec.loupan.hn.modle.shbean.CheckBean;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.modle.shbean.SHStepBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.sh.SHElecSignDetailPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @className: SHElecSignContractInfoActivity
 * @classDescription: 电子签章-合同信息
 */
public class SHElecSignContractInfoActivity extends MVPBaseActivity<SHElecSignContractDetail.View, SHElecSignDetailPresenter> implements SHElecSignContractDetail.View {

    /**
     * The view fields below are filled by the generated ViewBinder and are package-visible so that
     * it can assign them.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    // todo 项目名称
    @Bind(R.id.contract_prjName_tv)
    TextView contract_prjName_tv;
    // todo 楼栋
    @Bind(R.id.contract_building_tv)
    TextView contract_building_tv;
    // todo 户号
    @Bind(R.id.contract_house_tv)
    TextView contract_house_tv;
    // todo 建筑面积
    @Bind(R.id.contract_consArea_tv)
    TextView contract_consArea_tv;
    // todo 套内面积
    @Bind(R.id.contract_consInarea_tv)
    TextView contract_consInarea_tv;
    // todo 合同编号
    @Bind(R.id.contract_contractId_tv)
    TextView contract_contractId_tv;
    /**
     * ll_old holds the fixed project, building, house, area and contract-number fields, used when
     * there is no show array.
     */
    @Bind(R.id.ll_old)
    LinearLayout ll_old;
    // todo 签名列表
    @Bind(R.id.contract_checks_layout)
    LinearLayout contract_checks_layout;

    /**
     * recyclerView lists the show array's title/content pairs and is visible only when that array
     * is non-empty.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * shBean and contractBean are filled only for type 0, and houseResourceBean only for type 1;
     * the other set stays null.
     */
    private SHBean shBean;
    private SHBean.contractBean contractBean;
    private MyAdapter adapter;

    private HouseResourceBean houseResourceBean;

    /**
     * contractId and divisionId are the two parameters of the checkSign request, so both must be
     * set before initViewsAndEvents runs.
     */
    private String contractId;
    private String divisionId;
    /**
     * Selects the data source: 0 for shBean plus a step bean, 1 for houseResourceBean. Any other
     * value leaves every bean null, so setData draws nothing.
     */
    private int type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras type stays 0 and all beans stay null, so setData shows no details and
        // checkSign receives null ids.
        if (null != extras) {
            type = extras.getInt("type");
            if (type == 0) {
                shBean = (SHBean) extras.getSerializable("shBean");
                SHStepBean shStepBean = (SHStepBean) extras.getSerializable("shStepBean");
                contractBean = (SHBean.contractBean) extras.getSerializable("contractBean");
                // Type 0 needs a shStepBean extra, because both ids are read from it without a
                // null check.
                contractId = shStepBean.getContractId();
                // Appending "" turns the division id into its string form, so a value of 12
                // becomes "12" for the request map.
                divisionId = shStepBean.getDivisionId() + "";
            } else if (type == 1) {
                houseResourceBean = (HouseResourceBean) extras.getSerializable("houseResourceBean");
                contractId = houseResourceBean.getContractId();
                // For type 1 the division id comes from its own string extra, not from the house
                // bean.
                divisionId = extras.getString("divisionId");
            }
        }
    }

    @SuppressLint("Range")
    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("查看签署信息");
        setData();
        // The request carries exactly two entries, divisionId and contractId, taken from the
        // values set in getBundleExtras.
        Map<String, String> map = new HashMap<>();
        map.put("divisionId", divisionId);
        map.put("contractId", contractId);
        mPresenter.checkSign(map);
    }

    private void setData() {
        if (type == 0) {
            if (shBean != null && contractBean != null) {
                // A null or empty show array selects the fixed fields; otherwise the list is used.
                // Each branch hides the other view, so exactly one of them is visible.
                if (shBean.getBizData().getShowArray() == null || shBean.getBizData().getShowArray().isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    ll_old.setVisibility(View.VISIBLE);
                    contract_prjName_tv.setText(shBean.getBizData().getProjectName());
                    contract_building_tv.setText(shBean.getBizData().getBuilding());
                    contract_house_tv.setText(shBean.getBizData().getHouse());
                    contract_consArea_tv.setText(shBean.getBizData().getConsArea());
                    contract_consInarea_tv.setText(shBean.getBizData().getConsInarea());
                    // The contract number comes from contractBean, while the other fields come
                    // from the business data.
                    contract_contractId_tv.setText(contractBean.getOutContractId());
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_old.setVisibility(View.GONE);
                    initAdapter(shBean.getBizData().getShowArray());
                }
            }
        } else if (type == 1) {
            if (houseResourceBean != null) {
                if (houseResourceBean.getBizData().getShowArray() == null || houseResourceBean.getBizData().getShowArray().isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    ll_old.setVisibility(View.VISIBLE);
                    contract_prjName_tv.setText(houseResourceBean.getBizData().getProjectName());
                    contract_building_tv.setText(houseResourceBean.getBizData().getBuilding());
                    contract_house_tv.setText(houseResourceBean.getBizData().getHouse());
                    contract_consArea_tv.setText(houseResourceBean.getBizData().getConsArea());
                    contract_consInarea_tv.setText(houseResourceBean.getBizData().getConsInarea());
                    // For type 1 the contract number is read from houseResourceBean itself, not
                    // from its business data.
                    contract_contractId_tv.setText(houseResourceBean.getOutContractId());
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_old.setVisibility(View.GONE);
                    initAdapter(houseResourceBean.getBizData().getShowArray());
                }
            }
        }
    }

    private void initAdapter(List<ShowBean> showArray) {
        // A new adapter is built on each call. The empty view appears only while its data list is
        // empty, and setData passes only non-empty lists.
        adapter = new MyAdapter(showArray);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    private void updataCheckSignView(List<CheckBean> checkBeans) {
        // todo 清除所有view
        contract_checks_layout.removeAllViews();
        if (checkBeans != null) {
            // Each CheckBean becomes one inflated row, titled with its 1-based position; the third
            // entry reads "签章信息(3)". A null list leaves the layout empty.
            for (int i = 0; i < checkBeans.size(); i++) {
                CheckBean checkBean = checkBeans.get(i);
                // With a null parent, the inflated root's own layout_ attributes are ignored, and
                // addView gives it the container's default parameters.
                View checkSeamButtonImageView = LayoutInflater.from(thisActivity).inflate(R.layout.activity_elec_sign_contract_info_item, null);
                TextView contract_item_title_tv = (TextView) checkSeamButtonImageView.findViewById(R.id.contract_item_title_tv);
                TextView contract_item_name_tv = (TextView) checkSeamButtonImageView.findViewById(R.id.contract_item_name_tv);
                TextView contract_item_check_result_tv = (TextView) checkSeamButtonImageView.findViewById(R.id.contract_item_check_result_tv);
                TextView contract_item_data_source_tv = (TextView) checkSeamButtonImageView.findViewById(R.id.contract_item_data_source_tv);
                TextView contract_item_sign_time_tv = (TextView) checkSeamButtonImageView.findViewById(R.id.contract_item_sign_time_tv);
                //内容设置
                contract_item_title_tv.setText("签章信息(" + (i + 1) + ")");
                contract_item_name_tv.setText(checkBean.getCn());
                // isValidate true shows "符合" and false shows "不符合".
                contract_item_check_result_tv.setText(checkBean.isValidate() ? "符合" : "不符合");
                contract_item_data_source_tv.setText(checkBean.getIssuerCN());
                contract_item_sign_time_tv.setText(checkBean.getSignDate());
                contract_checks_layout.addView(checkSeamButtonImageView);
            }
        }
    }

    @OnClick({R.id.rl_title_back})
    public void onClick(View v) {
        // Reports the click to the analytics agent before closing the screen.
        JMMIAgent.onClick(this, v);
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null means the base class gets no view to use as a loading target.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_sign_contract_info;
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onCheckSign(List<CheckBean> checkBeans) {
        // Presenter callback for checkSign; it simply rebuilds the signature rows.
        updataCheckSignView(checkBeans);
    }

    /**
     * Adapter for the show array. Each ShowBean becomes one contracinfo_item row showing its
     * title and content.
     */
    class MyAdapter extends BaseQuickAdapter<ShowBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<ShowBean> data) {
            // Each item is inflated from contracinfo_item.
            super(R.layout.contracinfo_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowBean item) {
            // The row's tv_title and tv_title_content take the bean's title and content.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_title_content, item.getContent());

        }
    }

    /**
     * Inflated with a null parent, as a standalone view for the adapter.
     */
    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

}
