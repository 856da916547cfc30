/*
 * Draws one option cell of a multi-choice group: the text view shows the item's name, and its
 * selected state mirrors the type flag that BuildMoreAdapter's tap handler flips.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

public class BuildMoreCheckAdapter extends BaseAdapter<ConditionTabTwoItem> {

	public BuildMoreCheckAdapter() {
		super(R.layout.home_popup_more_item_check);
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, ConditionTabTwoItem item) {
		TextView tv = holder.getView(R.id.tv);
		tv.setText(item.getShowName());
		tv.setSelected(item.isType());
	}
}
