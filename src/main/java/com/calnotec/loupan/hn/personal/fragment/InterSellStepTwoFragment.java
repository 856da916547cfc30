/*
 * Second step of the agent sale authorization: the user picks a validity period from a dialog and
 * enters an expected price. Those values go to the SubmitListener, while the back button only
 * calls the CancelListener. The dialog writes the chosen label into tvDate, and onSubmitClick
 * turns that label back into a day count. Because of this, the dialog items and the switch cases
 * must use identical strings.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.toast.TextViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.views.ListSingleSelectDialog;
import com.calnotec.loupan.hn.personal.bean.AuthTimeBean;

import listener.CancelListener;
import listener.SubmitListener;

import personal.binding.IntermediaryStepTwoBinding;

import java.util.ArrayList;
import java.util.List;

public class InterSellStepTwoFragment extends BaseFragment<IntermediaryStepTwoBinding> {
    /**
     * Called by the back button; it is optional.
     */
    public CancelListener cancelListener;
    /**
     * Gets the chosen AuthTimeBean and the price; it is optional.
     */
    public SubmitListener submitListener;

    @Override
    public IntermediaryStepTwoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return IntermediaryStepTwoBinding.inflate(getLayoutInflater());
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cetExpectedPrice.setHint("0.00");
        binding.cetExpectedPrice.setMoneyInput(2);
        binding.tvLast.setOnClickListener(this::onCancelClick);
        binding.tvNext.setOnClickListener(this::onSubmitClick);
        binding.llCode.setOnClickListener(this::onMonthSelectClick);
    }

    /***
     * 取消
     */
    private void onCancelClick(View v) {
        if (null != cancelListener) {
            cancelListener.onCancel();
        }
    }

    /***
     * 提交
     */
    private void onSubmitClick(View v) {
        String date = TextViewUtils.getText(binding.tvDate);
        // Any text other than the three options keeps the 30-day default, while timeStr still
        // carries that raw text.
        int month = 30;
        // The labels map to 30, 60 and 90 days; they must match the dialog items exactly.
        switch (date) {
            case "一个月":
                month = 30;
                break;
            case "二个月":
                month = 60;
                break;
            case "三个月":
                month = 90;
                break;
        }
        AuthTimeBean authTimeBean = new AuthTimeBean();
        authTimeBean.setTimeInt(month);
        authTimeBean.setTimeStr(date);
        // The price text is read from the money input's inner EditText.
        String expectedPrice = TextViewUtils.getText(binding.cetExpectedPrice.getEditText());
        double price = 0.0;
        // Empty text gives 0.0, and other text is parsed, so "85.50" becomes 85.5.
        if (!TextUtils.isEmpty(expectedPrice)) {
            price = Double.parseDouble(expectedPrice);
        }
        // The time and the price are delivered together in a single callback.
        if (null != submitListener) {
            submitListener.onSubmit(authTimeBean, price);
        }
    }

    /***
     * 弹出时间选择框
     */
    private void onMonthSelectClick(View view) {
        ListSingleSelectDialog listSingleSelectDialog = new ListSingleSelectDialog();
        // The order of these labels sets the positions that onMonthSelected indexes.
        List<String> items = new ArrayList<>();
        items.add("一个月");
        items.add("二个月");
        items.add("三个月");
        listSingleSelectDialog.setItems(items);
        // The lambda adds the item list and the dialog to the click data, so the handler can read
        // the label and close the dialog.
        listSingleSelectDialog.setItemClickListener(((adapter, v, position) -> onMonthSelected(items, listSingleSelectDialog, adapter, v, position)));
        listSingleSelectDialog.show(getChildFragmentManager(), "");
    }

    /***
     * 选择月
     */
    private void onMonthSelected(List<String> items, ListSingleSelectDialog listSingleSelectDialog, BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // position is the index of the clicked row, which matches its index in items.
        String text = items.get(position);
        // The label stored in tvDate is what onSubmitClick later converts to days.
        binding.tvDate.setText(text);
        listSingleSelectDialog.dismiss();
    }
}
