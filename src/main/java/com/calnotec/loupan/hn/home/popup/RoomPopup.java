/*
 * Room-type filter popup that shows a working copy of the caller's items as toggleable chips in a
 * flexbox-laid-out list. Each tap flips one item's flag and redraws only that row. Cancel clears
 * flags in both lists, and submit copies the working elements into the caller's list, calls
 * ConfirmListener and closes.
 */
package com.calnotec.loupan.hn.home.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.BuildRoomCheckAdapter;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

import app.util.FlexboxUtils;
import app.util.JsonRequestUtils;

import java.util.Collections;
import java.util.List;

public class RoomPopup extends BaseTabPopup {
    public List<ConditionTabTwoItem> items;

    public RoomPopup(Context context) {
        super(context);
        setContentView(R.layout.home_popup_room);
        setBackgroundColor(0);
    }

    public void bind(List<ConditionTabTwoItem> items) {
        getContentView().findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
        // A null or empty list wires only the root tap and leaves cancel and submit unbound.
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items = JsonRequestUtils.deepCopy(items);
        RecyclerView rv = getContentView().findViewById(R.id.rv);
        FlexboxLayoutManager layoutManager = FlexboxUtils.createFlexboxLayoutManager(getContext());
        BuildRoomCheckAdapter adapter = new BuildRoomCheckAdapter();
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setNewData(this.items);
        adapter.setOnItemClickListener((a, view, position) -> onRoomItemClick(adapter, a, view, position));
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel(items, adapter, v));
        getContentView().findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit(items, v));
    }

    private void onRootClick(View v) {
        dismiss();
    }

    /**
     * Static, so it holds no popup state: it acts only on the adapter's data, toggling the flag at
     * position and refreshing that one item.
     */
    public static void onRoomItemClick(BuildRoomCheckAdapter adapter, BaseQuickAdapter a, View view, int position) {
        adapter.getData().get(position).setType(!adapter.getData().get(position).isType());
        adapter.notifyItemChanged(position);
    }

    private void onCancel(List<ConditionTabTwoItem> items, BuildRoomCheckAdapter adapter, View view) {
        clearTypes(items);
        clearTypes(this.items);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void onSubmit(List<ConditionTabTwoItem> items, View view) {
        // Copies each working element to the same index in the caller's list, which must be at
        // least as long.
        Collections.copy(items, this.items);
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }
}
