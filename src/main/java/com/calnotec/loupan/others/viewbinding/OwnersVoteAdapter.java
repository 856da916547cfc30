/*
 * Binds each OwnersVoteBean to a row of adapter_owners_vote_item: convert puts the business type's
 * name in the name view and its vote count in the state view.
 */
package com.calnotec.loupan.others.viewbinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.beans.OwnersVoteBean;

import java.util.List;

/**
 * One row per vote business type: its name and how many votes it holds.
 */
public class OwnersVoteAdapter extends BaseAdapter<OwnersVoteBean> {

    public OwnersVoteAdapter(@Nullable List<OwnersVoteBean> data) {
        super(R.layout.adapter_owners_vote_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OwnersVoteBean item) {
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // taken as a string resource id.
        helper.setText(R.id.name, item.getYwmc())
                .setText(R.id.state, String.valueOf(item.getVoteNum()));
    }
}
