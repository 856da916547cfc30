/*
 * Shows each UserEntity's getYhxm value in the userName view and registers that view for child
 * clicks, so the host's child-click listener, not the item listener, gets taps on the name.
 */
package com.calnotec.loupan.hn.demo.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.demo.R;

public class DemoAdapter extends BaseAdapter<UserEntity> {

    public DemoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserEntity item) {
        helper.setText(R.id.userName, item.getYhxm());
        helper.addOnClickListener(R.id.userName);
    }
}
