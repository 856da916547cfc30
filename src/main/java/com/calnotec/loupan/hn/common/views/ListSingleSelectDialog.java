/*
 * Shows a bottom sheet with a string list and a cancel button. items and itemClickListener are
 * read once, in onViewCreated, so both must be set before the dialog is shown. Taps on an item go
 * only to the given listener. The dialog closes only through the cancel text.
 */
package com.calnotec.loupan.hn.common.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.adapter.ListDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部列表单选弹窗
 */
public class ListSingleSelectDialog extends CustomBottomSheetDialogFragment {
    /**
     * 选项数据
     */
    public List<String> items;
    /**
     * 选项条目点击事件
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener;

    /**
     * 设置选项数据
     *
     * @param items 选项数据
     */
    public void setItems(List<String> items) {
        // The list reference is stored as given and handed to the adapter when the view is
        // created.
        this.items = items;
    }

    /**
     * 设置选项条目的点击事件
     *
     * @param listener 选项条目点击事件
     */
    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // Setting this after the view exists does not reach the adapter, which received the
        // listener during onViewCreated.
        this.itemClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog_list_single_choice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView rv = view.findViewById(R.id.rv);

        // A missing list becomes an empty one, so the adapter always gets a non-null list and
        // shows no rows.
        if (items == null) {
            items = new ArrayList<>();
        }

        // ListDialogAdapter is typed here as BaseQuickAdapter<String, BaseViewHolder>.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new ListDialogAdapter(items);
        adapter.setOnItemClickListener(itemClickListener);
        rv.setAdapter(adapter);
        tvCancel.setOnClickListener(this::onCancelClicked);
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }
}
