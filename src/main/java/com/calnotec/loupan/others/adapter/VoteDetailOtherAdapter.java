/*
 * Renders each voting matter as a title, a choice-count hint and a nested option list. Each option
 * list gets its own VoteDetailOtherItemAdapter over the matter's option list. That adapter's
 * selected count is seeded from the options' current isSelect flags. When readOnly is false, taps
 * go to onSelectItem, which mutates the shared option objects directly. It enforces single choice
 * or the maximum count, and then refreshes the nested list.
 */
package com.calnotec.loupan.others.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.beans.SxmxListDTO;
import com.calnotec.loupan.others.beans.TpsxVoListDTO;

import app.util.ToastUtils;

import java.util.List;
import java.util.Locale;

public class VoteDetailOtherAdapter extends BaseAdapter<TpsxVoListDTO> {

    public VoteDetailOtherAdapter(@Nullable List<TpsxVoListDTO> data) {
        super(R.layout.adapter_vote_detail_other, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TpsxVoListDTO item) {

        int maxrs = item.getMaxrs();
        int minrs = item.getMinrs();
        String hint;

        // For example, min 2 and max 2 gives "选择2项", while min 1 and max 3 gives "选择1~3项".
        if (maxrs == minrs) {
            hint = String.format(Locale.CHINESE, "请从下列选项中，选择%d项进行投票", item.getMaxrs());
        } else {
            hint = String.format(Locale.CHINESE, "请从下列选项中，选择%d~%d项进行投票", item.getMinrs(), item.getMaxrs());
        }


        helper
                .setText(R.id.tvTitle, item.getSxmc())
                .setGone(R.id.tvHint, !readOnly)
                .setText(R.id.tvHint, hint);

        // Single choice applies only when both bounds are exactly 1; a range such as 1~1 set
        // through other values does not count.
        boolean singleChoice = item.getMaxrs() == 1 && item.getMinrs() == 1;

        RecyclerView rv = helper.getView(R.id.rv);
        // A new nested adapter is built on every bind, so its state comes from the option objects
        // and not from any earlier adapter.
        VoteDetailOtherItemAdapter voteDetailOtherItemAdapter = new VoteDetailOtherItemAdapter(item.getSxmxList());
        int alreadySelected = 0;
        // For example, two options already flagged isSelect seed a count of 2.
        if (item.getSxmxList() != null)
            for (SxmxListDTO option : item.getSxmxList())
                if (option.isSelect()) alreadySelected++;
        voteDetailOtherItemAdapter.setSelectedCount(alreadySelected);
        voteDetailOtherItemAdapter.setDisabled(readOnly);
        // No click listener is attached in read-only mode, so options cannot be toggled there.
        if (!readOnly)
            voteDetailOtherItemAdapter.setOnItemClickListener((adapter, view, position) -> onSelectItem(voteDetailOtherItemAdapter, singleChoice, item, adapter, view, position));

        rv.setAdapter(voteDetailOtherItemAdapter);

    }

    /**
     * The adapter passed in shares its data list with item.getSxmxList(), so setting flags on
     * either one affects the same objects.
     */
    public static void onSelectItem(VoteDetailOtherItemAdapter adapter, boolean singleChoice, TpsxVoListDTO item, BaseQuickAdapter adapter1, View view, int position) {
        SxmxListDTO sxmxListDTO = adapter.getItem(position);

        if (sxmxListDTO == null) return;

        // Clearing every option and then toggling the tapped one always leaves exactly that option
        // selected, even when it was selected before. This branch does not change selectedCount.
        if (singleChoice && item.getSxmxList() != null) {
            for (SxmxListDTO sxmxListDTO1 : item.getSxmxList())
                sxmxListDTO1.setSelect(false);
        } else {
            if (sxmxListDTO.isSelect()) {
                adapter.setSelectedCount(adapter.getSelectedCount() - 1);
            } else {
                int selectedCount = adapter.getSelectedCount();
                // For example, with maxrs 3 and a count of 3, choosing a fourth option shows a
                // toast and changes nothing; the minimum is not checked here.
                if (selectedCount >= item.getMaxrs()) {
                    ToastUtils.showToast(String.format(Locale.CHINESE, "最多只能选择%d项进行投票", item.getMaxrs()));
                    return;
                }
                adapter.setSelectedCount(selectedCount + 1);
            }
        }
        sxmxListDTO.setSelect(!sxmxListDTO.isSelect());
        // The whole range is refreshed because single choice can clear other rows as well.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    /**
     * Read during convert and not re-applied by setReadOnly, so a change takes effect on the next
     * bind.
     */
    public boolean readOnly;

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
