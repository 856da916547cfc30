/*
 * Lists the contracts reached by a scanned code and lets the user open one for viewing or signing.
 * The scanned text is parsed as query parameters, extended with the user's licence number and sent
 * signed to getScanSignEntrance. The returned ScanSignBean is kept in scanSign, and only then is
 * the recycler view built, because the adapter is constructed from it. A tapped contract is
 * converted with scanSign into a MySignBean and routed the same way as in MySignActivity.
 */
package com.calnotec.loupan.hn.trade.acts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.adapter.ContractsInfoAdapter;
import com.calnotec.loupan.hn.trade.bean.ContractsInfo;
import com.calnotec.loupan.hn.trade.bean.ScanSignBean;

import storage.SpUtils;

import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.TextFormatUtils;

import app.network.ParamSigner;

import router.ArouterInjector;
import router.Router;

import converter.ContractsConverter;

import http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import app.esign.EsignApi;

import trade.binding.MySignBinding;

public class ScanSignListActivity extends BaseRecyclerView<ContractsInfo, MySignBinding> {

    public EsignApi viewModel;

    public String scanResult;

    public ScanSignBean scanSign;

    @Override
    public void loadData() {
        loadScanSigns(false);
    }

    @Override
    public MySignBinding createBinding() {
        return MySignBinding.inflate(getLayoutInflater());
    }

    public final void loadScanSigns(boolean loading) {
        // The parsed query is copied into a new HashMap so licenseNumber can be added. Its
        // divisionId is also stored under "sp_division_id", which MySignActivity.buildParams later
        // reads.
        Map<String, Object> paramsMap = new HashMap<>(TextFormatUtils.parseQuery(scanResult));
        paramsMap.put("licenseNumber", AppPrefs.getUserEntity().getZjhm());
        SpUtils.putString("sp_division_id", (String) paramsMap.get("divisionId"));
        // Only the initial load from onCreate passes true and tags the request with this activity;
        // loadData passes false.
        addRequest(HttpRequest.Builder.of(viewModel.getScanSignEntrance(ParamSigner.sign(paramsMap)))
                .tag(loading ? this : null)
                .callback(new ApiCallback<BaseEntity<ScanSignBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ScanSignBean> e) {
                        if (e.getData() != null) {
                            scanSign = e.getData();
                            // The recycler view and its adapter are created here, after scanSign
                            // is set, since createAdapter passes scanSign to ContractsInfoAdapter.
                            initRecyclerView();
                        }
                    }
                }).build());
    }
    /**
     * Same routing as MySignActivity.openSign: "detail" with isNeedPos goes to SignHouseActivity,
     * "detail" without it goes to SignTableActivity, and anything else goes to StartSignActivity.
     */
    public final void openSign(MySignBean sign) {
        if ("detail".equals(sign.getOpenType())) {
            if (sign.isNeedPos()) {
                Router.getInstance().build("/trade/SignHouseActivity").withParcelable("sign", sign).open(this);
            } else {
              Router.getInstance().build("/trade/SignTableActivity").withParcelable("sign", sign).open(this);
            }
        } else {
            Router.getInstance().build("/trade/StartSignActivity").withParcelable("sign", sign).open(this);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        initToolbar(binding.toolbar);
        viewModel = serviceLocator.get(EsignApi.class);
        // Injection fills scanResult and must come before loadScanSigns, which parses it.
        ArouterInjector.getInstance().inject(this);
        loadScanSigns(true);
    }

    private void onContractClick(ContractsInfoAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ContractsInfo contractsInfo = adapter.getItem(position);
        // Combines the shared scan data with the tapped contract into the MySignBean that the sign
        // screens receive.
        MySignBean sign = ContractsConverter.convert(scanSign, contractsInfo);
        if (sign.isSigned()) {
            Router.getInstance().build("/trade/SignPDFShowActivity").withParcelable("sign", sign).navigate(context);
        } else {
            openSign(sign);
        }
    }

    @Override
    public BaseAdapter<ContractsInfo> createAdapter() {
        ContractsInfoAdapter adapter = new ContractsInfoAdapter(scanSign);
        // The listener closes over the typed adapter so onContractClick can call getItem without
        // casting.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onContractClick(adapter, baseQuickAdapter, view, position));
        return adapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

}
