/*
 * Popup that edits filter items on a working copy and hands the result back to the caller's list
 * on submit. showItems must be called before use: it wires the outside-tap dismissal, copies the
 * items, fills the list through BuildMoreAdapter and binds cancel and submit. Cancel clears flags
 * in place, while submit copies the working elements into the caller's list, notifies the
 * ConfirmListener and closes.
 */
package com.calnotec.loupan.hn.home.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonRequestUtils;

import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.BuildMoreAdapter;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

import java.util.Collections;
import java.util.List;

public class MorePopup extends BaseTabPopup {
    public List<ConditionTabTwoItem> items;

    public MorePopup(Context context) {
        super(context);
        setContentView(R.layout.home_popup_more);
        setBackgroundColor(0);
    }

    public void showItems(List<ConditionTabTwoItem> items) {
        getContentView().findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
        // With a null or empty list only the root-tap dismissal is wired, and cancel and submit
        // stay unbound.
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items = JsonRequestUtils.deepCopy(items);
        RecyclerView rv = getContentView().findViewById(R.id.rv);
        BuildMoreAdapter adapter = new BuildMoreAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(this.items);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel(items, adapter, v));
        getContentView().findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit(items, v));
    }

    private void onRootClick(View v) {
        dismiss();
    }

    private void onCancel(List<ConditionTabTwoItem> items, BuildMoreAdapter adapter, View view) {
        // Both lists are cleared, so the caller's flags are reset at once, not only on a later
        // submit.
        clearTypes(items);
        clearTypes(this.items);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void onSubmit(List<ConditionTabTwoItem> items, View view) {
        Collections.copy(items, this.items);
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }
}
