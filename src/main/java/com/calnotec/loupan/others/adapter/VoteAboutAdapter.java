/*
 * Binds only each VoteAbout item's title into the row's name view, using the
 * adapter_vote_info_item layout.
 */
package com.calnotec.loupan.others.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.beans.VoteAbout;

import java.util.List;

public class VoteAboutAdapter extends BaseAdapter<VoteAbout> {

    public VoteAboutAdapter(@Nullable List<VoteAbout> data) {
        super(R.layout.adapter_vote_info_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VoteAbout item) {
        helper.setText(R.id.name, item.getTitle());
    }
}
