/*
 * Renders one filter group per row: the group's name and its options in a wrapping flexbox list.
 * Each time the row binds, a fresh BuildMoreCheckAdapter is filled from getShowArray.
 */
package com.calnotec.loupan.hn.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FlexboxUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

public class BuildMoreAdapter extends BaseAdapter<ConditionTabTwoItem> {
	public BuildMoreAdapter() {
		super(R.layout.home_popup_more_item);
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, ConditionTabTwoItem item) {
		holder.setText(R.id.tv_name, item.getShowName());
		RecyclerView recyclerView = holder.getView(R.id.rv_more_item);
		FlexboxLayoutManager flexboxLayoutManager = FlexboxUtils.createFlexboxLayoutManager(mContext);
		BuildMoreCheckAdapter adapter = new BuildMoreCheckAdapter();
		recyclerView.setLayoutManager(flexboxLayoutManager);
		recyclerView.setAdapter(adapter);
		adapter.setNewData(item.getShowArray());

		// A tap flips the tapped option's type flag and redraws only that cell.
		// BuildMoreCheckAdapter shows this flag as the selected state, so several options in one
		// group can be on at once.
		adapter.setOnItemClickListener((adapter1, view, position) -> {
			adapter.getData().get(position).setType(!adapter.getData().get(position).isType());
			adapter.notifyItemChanged(position);
		});
	}


}
