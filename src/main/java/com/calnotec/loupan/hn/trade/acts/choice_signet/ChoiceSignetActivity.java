/*
 * Shows the seals an organisation signer can use in a three-column grid and returns the chosen one
 * through a navigation for result. onCreate injects the launch parameters, builds the recycler
 * view, attaches the click listener and then calls loadSeats, whose request is built from those
 * injected fields. setSeats filters a successful response by signType before handing it to
 * setData.
 */
package com.calnotec.loupan.hn.trade.acts.choice_signet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.adapter.ChoiceSignetAdapter;
import com.calnotec.loupan.hn.trade.bean.OrgSeats;
import com.calnotec.loupan.hn.trade.bean.SignetBean;

import app.util.ApiCallback;

import router.Router;

import router.ArouterInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import widget.SpaceItemDecoration;

import app.esign.EsignApi;

import http.HttpRequest;

import app.network.ParamSigner;

import trade.binding.ChoiceSignetBinding;

/**
 * 选择印章
 */
public class ChoiceSignetActivity extends BaseRecyclerView<SignetBean, ChoiceSignetBinding> {
    public int orgSignerId;
    public String divisionId;
    public int signType; // 2 公章 | 3 法人章，默认给列表

    //参数
    public int currStepId;
    public int currRoleId;
    public String currRoleCode;
    public int currSignerId;
    public EsignApi viewModel;
    public ChoiceSignetAdapter signetAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        viewModel = serviceLocator.get(EsignApi.class);
        // Injection has to come before loadSeats because buildParams reads the injected ids,
        // division and role code.
        ArouterInjector.getInstance().inject(this);
        initRecyclerView();
        // bindListeners uses signetAdapter, which createAdapter assigns, so it comes after
        // initRecyclerView.
        bindListeners();
        loadSeats();
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // Adds the spacing decoration on every call. GridLayoutManager extends
        // LinearLayoutManager, so the three-column grid satisfies the return type.
        recyclerView.addItemDecoration(new SpaceItemDecoration(30, 30));
        return new GridLayoutManager(this, 3);
    }

    private void onSignetClick(
            BaseQuickAdapter adapter,
            View v,
            int position
    ) {
        SignetBean signet = (SignetBean) adapter.getData().get(position);
        if (signet == null) {
            return;
        }
        // Navigates for result with request code 771, passing the tapped seal as the "signet"
        // parcelable.
        Router.getInstance().withDefaults().withOptions()
                .withParcelable("signet", signet).navigateForResult(context, 771);
    }

    @Override
    public ChoiceSignetBinding createBinding() {
        return ChoiceSignetBinding.inflate(getLayoutInflater());
    }

    public final void bindListeners() {
        signetAdapter.setOnItemClickListener(this::onSignetClick);
    }

    @Override
    public BaseAdapter<SignetBean> createAdapter() {
        signetAdapter = new ChoiceSignetAdapter(R.layout.trade_adapter_choice_signet);
        return signetAdapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    public final void loadSeats() {
        addRequest(HttpRequest.Builder.of(viewModel.getOrgSeats(buildParams()))
                .tag(this)
                .callback(new ApiCallback<BaseEntity<OrgSeats>>() {
                    @Override
                    public void onSuccess(BaseEntity<OrgSeats> obj) {
                        // Responses that are not flagged successful leave the grid unchanged.
                        if (obj.isSuccess()) {
                            setSeats(obj.getData());
                        }
                    }
                }).build());
    }

    public final void setSeats(OrgSeats seats) {
        // A null payload returns without calling setData, so any seals already shown stay.
        if (seats == null) {
            return;
        }

        List<SignetBean> data = new ArrayList<>();
        // signType 2 keeps only public seals and 3 keeps only legal ones. Any other value shows
        // both, with legal seals first: for example, 2 legal and 3 public seals with signType 0
        // give five items, with the legal ones at positions 0 and 1. Null lists are skipped.
        if (signType == 2) {//公章
            if (seats.getPublicSeats() != null) {
                data.addAll(seats.getPublicSeats());
            }
        } else if (signType == 3) {//法人章
            if (seats.getLegalSeats() != null) {
                data.addAll(seats.getLegalSeats());
            }
        } else {
            if (seats.getLegalSeats() != null) {
                data.addAll(seats.getLegalSeats());
            }
            if (seats.getPublicSeats() != null) {
                data.addAll(seats.getPublicSeats());
            }
        }
        setData(data);
    }

    public final Map<String, Object> buildParams() {
        final Map<String, Object> map = new HashMap<>();
        // divisionId and currRoleCode are null when their extras were missing, and scaleType is
        // always 1.
        map.put("divisionId", divisionId);
        map.put("scaleType", 1);
        map.put("orgSignerId", orgSignerId);
        map.put("currStepId", currStepId);
        map.put("currRoleId", currRoleId);
        map.put("currRoleCode", currRoleCode);
        map.put("currSignerId", currSignerId);
        return ParamSigner.sign(map);
    }
}
