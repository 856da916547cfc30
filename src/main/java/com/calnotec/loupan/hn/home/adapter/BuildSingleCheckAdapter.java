/*
 * Draws options as checkboxes where only the row at selectedPosition is checked, so at most one is
 * checked whatever the items' type flags say.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

public class BuildSingleCheckAdapter extends BaseAdapter<ConditionTabTwoItem> {

	public BuildSingleCheckAdapter() {
		super(R.layout.home_popup_item_checkbox);
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, ConditionTabTwoItem item) {
		CheckBox checkBox = holder.getView(R.id.checkbox);
		checkBox.setText(item.getShowName());
		checkBox.setChecked(selectedPosition == holder.getLayoutPosition());
	}

	/**
	 * The default -1 matches no layout position, so nothing is checked until a position is set;
	 * the setter does not refresh rows.
	 */
	public int selectedPosition = -1;

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
