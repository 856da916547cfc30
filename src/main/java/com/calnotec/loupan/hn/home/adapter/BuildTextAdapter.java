/*
 * Shows options as text rows and marks the row at selectedPosition as selected, ignoring the
 * items' type flags.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

public class BuildTextAdapter extends BaseAdapter<ConditionTabTwoItem> {

	public BuildTextAdapter() {
		super(R.layout.home_popup_item_text);
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, ConditionTabTwoItem item) {
		holder.setText(R.id.tv, item.getShowName());
		TextView tv = holder.getView(R.id.tv);
		tv.setSelected(selectedPosition == holder.getLayoutPosition());
	}

	/**
	 * Starts at 0, so the first row shows as selected before any choice; the setter only stores
	 * the index, and rows change on their next bind.
	 */
	public int selectedPosition = 0;

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
