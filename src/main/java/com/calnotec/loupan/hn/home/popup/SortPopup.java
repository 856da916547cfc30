/*
 * Single-choice sort popup whose selection lives in the adapter's selected position while it is
 * open. bind reads the first flagged item as the initial choice, and submit writes the choice back
 * as flags before copying the working elements into the caller's list and calling ConfirmListener.
 */
package com.calnotec.loupan.hn.home.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.BuildSingleCheckAdapter;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

import app.util.JsonRequestUtils;

import java.util.Collections;
import java.util.List;

public class SortPopup extends BaseTabPopup {
    public List<ConditionTabTwoItem> items;

    public SortPopup(Context context) {
        super(context);
        setContentView(R.layout.home_popup_sort);
        setBackgroundColor(0);
    }

    public void bind(List<ConditionTabTwoItem> items) {
        getContentView().findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items = JsonRequestUtils.deepCopy(items);
        RecyclerView rv = getContentView().findViewById(R.id.rv);
        BuildSingleCheckAdapter adapter = new BuildSingleCheckAdapter();
        // The first flagged item becomes the selection, so flags [false, true, true] give position
        // 1. With none flagged the adapter keeps its default.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).isType()) {
                adapter.setSelectedPosition(i);
                break;
            }
        }
        rv.setAdapter(adapter);
        adapter.setNewData(this.items);
        adapter.setOnItemClickListener((a, view, position) -> onSortItemClick(adapter, a, view, position));
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel(items, adapter, v));
        getContentView().findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit(adapter, items, v));
    }

    private void onRootClick(View v) {
        dismiss();
    }

    public static void onSortItemClick(BuildSingleCheckAdapter adapter, BaseQuickAdapter a, View view, int position) {
        // Moving the selection redraws every row so the previous choice appears unchecked.
        adapter.setSelectedPosition(position);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void onCancel(List<ConditionTabTwoItem> items, BuildSingleCheckAdapter adapter, View view) {
        clearTypes(items);
        // Only the caller's list is cleared here; onSubmit rewrites every working flag from the
        // selected position.
        adapter.setSelectedPosition(-1);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void onSubmit(BuildSingleCheckAdapter adapter, List<ConditionTabTwoItem> items, View view) {
        // Exactly the selected index is flagged, and after cancel the position is -1, so every
        // flag becomes false.
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setType(i == adapter.getSelectedPosition());
        }
        Collections.copy(items, this.items);
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }
}
