/*
 * Region filter popup with up to three columns over a working copy of the caller's tree:
 * first-level entries, an optional second level, and checkable leaves. selectFirst decides for
 * each first-level entry whether the middle column is shown or its children go straight into the
 * third column, and a second-level click loads that entry's leaves. Cancel clears flags in both
 * lists, while submit copies the working elements into the caller's list, notifies ConfirmListener
 * and closes.
 */
package com.calnotec.loupan.hn.home.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.BuildMultiCheckAdapter;
import com.calnotec.loupan.hn.home.adapter.BuildTextAdapter;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

import app.util.JsonRequestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegionPopup extends BaseTabPopup {
    public List<ConditionTabTwoItem> items;
    public View div;
    public RecyclerView rv2;
    public BuildTextAdapter firstAdapter;
    public BuildTextAdapter secondAdapter;
    public BuildMultiCheckAdapter thirdAdapter;

    public RegionPopup(Context context) {
        super(context);
        setContentView(R.layout.home_popup_region);
        setBackgroundColor(0);
    }

    /**
     * Must run before any click, because selectFirst and the handlers use rv2, div and the three
     * adapters assigned here. A null list only wires the root tap.
     */
    public void bind(List<ConditionTabTwoItem> items) {
        getContentView().findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
        if (items == null) {
            return;
        }
        this.items = JsonRequestUtils.deepCopy(items);
        RecyclerView rv1 = getContentView().findViewById(R.id.rv_first);
        rv2 = getContentView().findViewById(R.id.rv_second);
        div = getContentView().findViewById(R.id.div);
        RecyclerView rv3 = getContentView().findViewById(R.id.rv_third);
        firstAdapter = new BuildTextAdapter();
        secondAdapter = new BuildTextAdapter();
        thirdAdapter = new BuildMultiCheckAdapter();
        rv1.setAdapter(firstAdapter);
        firstAdapter.setNewData(items);
        firstAdapter.setOnItemClickListener(this::onFirstItemClick);
        rv2.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(this::onSecondItemClick);
        rv3.setAdapter(thirdAdapter);
        thirdAdapter.setOnItemClickListener(this::onThirdItemClick);
        if (!items.isEmpty()) {
            // Opens on entry 0, which fills or hides the middle column and loads the third.
            selectFirst(0);
        }
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel(items, v));
        getContentView().findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit(items, v));
    }

    private void onRootClick(View v) {
        dismiss();
    }

    private void onFirstItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectFirst(position);
        firstAdapter.setSelectedPosition(position);
        firstAdapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void onSecondItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Leaves are looked up through the first column's selected position in the working copy,
        // as items[selected].showArray[position].showArray, so the middle column must be showing
        // that entry's children.
        List<ConditionTabTwoItem> array = this.items.get(firstAdapter.getSelectedPosition()).getShowArray().get(position).getShowArray();
        thirdAdapter.setNewData(array);
        secondAdapter.setSelectedPosition(position);
        secondAdapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void onThirdItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the clicked leaf's flag.
        thirdAdapter.getData().get(position).setType(!thirdAdapter.getData().get(position).isType());
    }

    private void onCancel(List<ConditionTabTwoItem> items, View view) {
        // Flags are cleared in the caller's list as well, so the reset reaches it even without a
        // submit.
        clearTypes(items);
        clearTypes(this.items);
        firstAdapter.notifyItemRangeChanged(0, firstAdapter.getItemCount());
        secondAdapter.notifyItemRangeChanged(0, secondAdapter.getItemCount());
        thirdAdapter.notifyItemRangeChanged(0, thirdAdapter.getItemCount());
    }

    private void onSubmit(List<ConditionTabTwoItem> items, View view) {
        Collections.copy(items, this.items);
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    // Shows the second column only when the first-level item has two more levels below it.
    public final void selectFirst(int position) {
        List<ConditionTabTwoItem> arr;
        // position indexes the working copy, so it must lie in 0..items.size()-1.
        ConditionTabTwoItem first = this.items.get(position);
        // Only this entry is flagged. Flags set on other first-level entries by earlier clicks
        // are cleared, along with the flag on their first second-level entry.
        for (ConditionTabTwoItem other : this.items) {
            if (other == first) {
                continue;
            }
            other.setType(false);
            List<ConditionTabTwoItem> subs = other.getShowArray();
            if (subs != null && !subs.isEmpty() && subs.get(0).getShowArray() != null
                    && !subs.get(0).getShowArray().isEmpty()) {
                subs.get(0).setType(false);
            }
        }
        first.setType(true);
        // An entry with no children empties the second and third columns and returns early.
        if (first.getShowArray() == null || first.getShowArray().isEmpty()) {
            secondAdapter.setNewData(new ArrayList<>());
            thirdAdapter.setNewData(new ArrayList<>());
            rv2.setVisibility(View.GONE);
            div.setVisibility(View.GONE);
            return;
        }
        boolean hasSub2 = false;
        // Only the first child is examined: if it has children, the whole entry is treated as
        // having two levels.
        ConditionTabTwoItem f = first.getShowArray().get(0);
        if (f.getShowArray() != null && !f.getShowArray().isEmpty()) {
            hasSub2 = true;
        }
        // Example: an entry with children [A, B], where A has children [a1, a2], shows [A, B] in
        // the middle column, flags A and puts [a1, a2] in the third column; if A had no children,
        // the middle column is hidden and [A, B] go straight to the third.
        if (hasSub2) {
            arr = first.getShowArray();
            secondAdapter.setNewData(arr);
            rv2.setVisibility(View.VISIBLE);
            div.setVisibility(View.VISIBLE);
            arr = f.getShowArray();
            f.setType(true);
        } else {
            arr = first.getShowArray();
            rv2.setVisibility(View.GONE);
            div.setVisibility(View.GONE);
        }
        // arr holds either the first child's leaves or the entry's own children, as chosen above.
        thirdAdapter.setNewData(arr);
    }
}
