/*
 * First step of the agent sale authorization: the user searches for an agent by phone number and
 * confirms the result. searchAgent asks HouseApiService for the agent. When data comes back, the
 * response fills the agent and store cards and marks the next button as selected. That selected
 * state is the only gate in onConfirmClick, which hands the found IntermediaryInfo to the
 * SelectListener. The API client is created in onViewCreated, so a search can run only after the
 * view exists.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.toast.TextViewUtils;
import app.util.ApiCallback;
import app.util.ToastUtils;

import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.personal.bean.IntermediaryInfo;

import api.HouseApiService;

import listener.SelectListener;

import personal.binding.IntermediaryStepOneBinding;

import request.RequestBuilder;

public class InterSellStepOneFragment extends BaseFragment<IntermediaryStepOneBinding> {
    /**
     * Created in onViewCreated from the base fragment's serviceLocator; it is null before then.
     */
    public HouseApiService agentApi;
    /**
     * Null until a search returns data, and set back to null when a later search returns none.
     */
    public IntermediaryInfo intermediaryInfo;//中介信息
    /**
     * Gets the confirmed agent; with no listener set, confirming does nothing.
     */
    public SelectListener selectListener;

    @Override
    public IntermediaryStepOneBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return IntermediaryStepOneBinding.inflate(getLayoutInflater());
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The API must be created before the search button can be used, because searchAgent calls
        // agentApi.
        agentApi = serviceLocator.create(HouseApiService.class);
        binding.flSearch.setOnClickListener(this::onSearchClick);
        binding.tvNext.setOnClickListener(this::onConfirmClick);
    }

    /***
     * 搜索
     */
    private void onSearchClick(View v) {
        // The phone text is sent exactly as typed; no format check is made here.
        searchAgent(TextViewUtils.getText(binding.etPhone));
    }

    /***
     * 确定
     */
    private void onConfirmClick(View v) {
        // tvNext's selected state is the flag for whether a usable search result exists.
        if (binding.tvNext.isSelected()) {
            if (null != selectListener) {
                // onSuccess selects tvNext only when getData() returned an agent.
                selectListener.onSelect(intermediaryInfo);
            }
        } else {
            ToastUtils.showToast("请先通过手机号搜索经纪人信息");
        }
    }

    /***
     * 查询经纪人
     * @param phone 手机号
     */
    public final void searchAgent(String phone) {
        // The request is registered with the base fragment and bound to this fragment's lifecycle;
        // only onSuccess is overridden here.
        addRequest(RequestBuilder.ApiRequestBuilder.create(agentApi.queryIntermediary(phone))
                .bindLifecycle(this)
                .callback(new ApiCallback<BaseEntity<IntermediaryInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<IntermediaryInfo> data) {
                        if (null != data.getData()) {
                            intermediaryInfo = data.getData();
                            // The agent part and the store part are each checked on their own.
                            // When one is missing, its text views keep the text from any earlier
                            // search, but the cards are still shown.
                            if (null != intermediaryInfo.getAgentEmployeeBase()) {
                                binding.tvIntermediaryName.setText(intermediaryInfo.getAgentEmployeeBase().getRymc());
                                binding.tvIntermediaryPhone.setText(intermediaryInfo.getAgentEmployeeBase().getLxdh());
                            }
                            if (null != intermediaryInfo.getInstitutionsInfo()) {
                                binding.tvStoreName.setText(intermediaryInfo.getInstitutionsInfo().getInstitutionsName());
                                binding.tvStoreLocation.setText(intermediaryInfo.getInstitutionsInfo().getDetailedAddress());
                            }
                            // Only a response with data shows the cards and enables confirm.
                            binding.cardIntermediary.setVisibility(View.VISIBLE);
                            binding.cardStore.setVisibility(View.VISIBLE);
                            binding.tvNext.setSelected(true);
                        } else {
                            // No agent found: drop the previous result so it cannot be confirmed.
                            intermediaryInfo = null;
                            binding.cardIntermediary.setVisibility(View.GONE);
                            binding.cardStore.setVisibility(View.GONE);
                            binding.tvNext.setSelected(false);
                        }
                    }
                }).build());
    }

}
