/*
 * Shows contract signing details: a list of SignInfo rows fetched from the server, plus a header
 * built from the injected BizData. Before anything uses them, onCreate sets up the list, obtains
 * the EsignApi service, injects the intent fields and reads divisionId from shared preferences.
 * The fetch sends contractId and divisionId as a signed parameter map and puts the returned list
 * into the adapter. The header is a table of the show array when one is present; otherwise it is a
 * house detail block filled from BizData fields.
 */
package com.calnotec.loupan.hn.trade.acts.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ParamSigner;
import app.util.ApiCallback;
import app.util.ToastUtils;

import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BizData;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.adapter.SignInfoAdapter;
import com.calnotec.loupan.hn.trade.adapter.SignInfoTopAdapter;
import com.calnotec.loupan.hn.trade.bean.SignInfo;

import storage.SpUtils;

import router.ArouterInjector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.esign.EsignApi;

import request.RequestBuilder;

import trade.binding.ActivitySignInformationBinding;

public class SignInformationActivity extends BaseRecyclerView<SignInfo, ActivitySignInformationBinding> {

    public String contractId;

    /**
     * Not injected; read from shared preferences in onCreate, falling back to "1" when empty.
     */
    public String divisionId;

    public String outContractId;

    public BizData bizData;

    public EsignApi apiService;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up before the recyclerView settings below use it.
        initRecyclerView2();
        apiService = serviceLocator.get(EsignApi.class);
        initToolbar(binding.commonToolbar);
        // Must run before loadSignInfo and the header code, which read contractId, outContractId
        // and bizData.
        ArouterInjector.getInstance().inject(this);

        divisionId = SpUtils.getString("sp_division_id");
        if (TextUtils.isEmpty(divisionId)) divisionId = "1";

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);

        // Without bizData neither header can be filled, so the screen closes; the request is made
        // only after this check.
        if (bizData == null){
            ToastUtils.showToast("签署信息错误！");
            finish();
            return;
        }

        loadSignInfo();

        if (bizData.getShowArray() != null){ //有展示数据时显示表格，否则显示房屋信息
            binding.tableRecyclerView.setVisibility(View.VISIBLE);
            setupTopList();
        }else {
            binding.houseView.getRoot().setVisibility(View.VISIBLE);
            fillInfoFields();
        }
    }

    public final void setupTopList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.tableRecyclerView.setLayoutManager(layoutManager);
        // The show array is passed directly as this adapter's data.
        SignInfoTopAdapter infoTopAdapter = new SignInfoTopAdapter(R.layout.trade_adapter_sign_info_top, bizData.getShowArray());
        binding.tableRecyclerView.setAdapter(infoTopAdapter);
    }

    public final void fillInfoFields() {
        binding.houseView.projectName.setText(bizData.getProjectName());
        binding.houseView.building.setText(bizData.getBuilding());
        binding.houseView.house.setText(bizData.getHouse());
        binding.houseView.consArea.setText(bizData.getConsArea());
        binding.houseView.consInArea.setText(bizData.getConsInarea());
        // The contract number shown is outContractId, not the contractId sent in the request.
        binding.houseView.contractId.setText(outContractId);
    }

    public final void loadSignInfo() {
        addRequest(RequestBuilder.Builder.from(apiService.checkContract(buildRequestParams()))
                .bindTo(this)
                .subscribe(new ApiCallback<BaseEntity<List<SignInfo>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<SignInfo>> entity) {
                        // A null data payload leaves the current list unchanged.
                        if (entity.getData() != null) {
                            setData(entity.getData());
                        }
                    }
                }).execute());
    }

    public final Map<String, Object> buildRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", contractId);
        params.put("divisionId", divisionId);
        // Returns the map produced by ParamSigner.sign rather than the raw map, so the request
        // carries whatever the signer adds.
        return ParamSigner.sign(params);
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public BaseAdapter<SignInfo> createAdapter() {
        // Adapter for the fetched SignInfo rows; the header list uses its own adapter, set in
        // setupTopList.
        return new SignInfoAdapter(R.layout.trade_adapter_sign_info);
    }

    @Override
    public ActivitySignInformationBinding createBinding() {
        return ActivitySignInformationBinding.inflate(getLayoutInflater());
    }
}
