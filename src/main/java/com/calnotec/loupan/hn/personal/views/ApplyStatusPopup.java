/*
 * Shows a transparent popup with four fixed apply-status labels. setupStatusList binds the views
 * and must be called before the list or the dismiss-on-tap root view works. Picking a row
 * highlights it, passes its label text to the listener and closes the popup.
 */
package com.calnotec.loupan.hn.personal.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.ApplyStatusAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ApplyStatusPopup extends BasePopupWindow {
    public StatusSelectListener listener;

    public ApplyStatusPopup(Context context) {
        super(context);
        setContentView(R.layout.personal_popup_apply_status);
        setBackgroundColor(0);
    }

    public interface StatusSelectListener {
        void onStatusSelected(String status);
    }

    public void setupStatusList(int selectedPosition) {
        getContentView().findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
        RecyclerView rv = getContentView().findViewById(R.id.rv);
        List<String> statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("待审核");
        statusList.add("通过");
        statusList.add("拒绝");
        ApplyStatusAdapter adapter = new ApplyStatusAdapter(statusList);
        // Index 0 is the "all" entry, so the caller's position is shifted by one: -1 highlights
        // "all", and 0 highlights the second entry.
        adapter.setSelectedPosition(selectedPosition + 1);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onStatusItemClick(adapter, quickAdapter, view, position));
        rv.setAdapter(adapter);
    }

    private void onRootClick(View view) {
        dismiss();
    }

    private void onStatusItemClick(ApplyStatusAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        String item = adapter.getItem(position);
        adapter.setSelectedPosition(position);
        // Every row is rebound, so the old highlight clears and the new one shows.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        // The listener gets the label string, not its index, and may be unset.
        if (listener != null) listener.onStatusSelected(item);
        dismiss();
    }

    public void setStatusListener(StatusSelectListener listener) {
        this.listener = listener;
    }
}
