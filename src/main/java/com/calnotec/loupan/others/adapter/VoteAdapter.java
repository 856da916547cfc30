/*
 * Binds vote list rows with a name, a date and a state label. The label reads "已结束" for ended
 * votes and "已投" for open votes the user has voted in, and it is hidden otherwise. The outer
 * adapter takes its layout from the caller. The nested VoteAdapterList binds rows the same way
 * with a fixed layout id.
 */
package com.calnotec.loupan.others.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.beans.VoteList;

import java.util.List;

public class VoteAdapter extends BaseAdapter<VoteList> {


    /**
     * Its binding logic matches the outer convert exactly, so a change to the label rules must be
     * made in both places.
     */
    public static class VoteAdapterList extends BaseAdapter<VoteList> {
        protected VoteAdapterList() {
            super(0);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, VoteList item) {
            helper.setText(R.id.name, item.getXmmc());
            helper.setText(R.id.time, item.getTpfqrq());

            // An ended vote shows "已结束" whether or not it was voted. Hiding the label first on the
            // open branch clears a label left on a recycled row.
            if (item.isEnd()) {
                helper.setVisible(R.id.state, true);
                helper.setText(R.id.state, "已结束");
            } else {
                helper.setVisible(R.id.state, false);
                if (item.isVote()) {
                    helper.setVisible(R.id.state, true);
                    helper.setText(R.id.state, "已投");
                }
            }
        }
    }

    /**
     * The layout resource must contain the name, time and state view ids that convert writes to.
     */
    public VoteAdapter(int layoutResId, @Nullable List<VoteList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VoteList item) {

        helper.setText(R.id.name, item.getXmmc());

        helper.setText(R.id.time, item.getTpfqrq());
        // The same precedence as in the nested class applies: isEnd is checked before isVote.
        if (item.isEnd()) {
            helper.setVisible(R.id.state, true);
            helper.setText(R.id.state, "已结束");
        } else {
            helper.setVisible(R.id.state, false);
            if (item.isVote()) {
                helper.setVisible(R.id.state, true);
                helper.setText(R.id.state, "已投");
            }
        }
    }
}
