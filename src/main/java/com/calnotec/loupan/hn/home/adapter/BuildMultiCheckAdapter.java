/*
 * Draws one checkbox per option, checked exactly when the item's type flag is true, so several
 * rows can be checked at once; the adapter keeps no selection index of its own.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

public class BuildMultiCheckAdapter extends BaseAdapter<ConditionTabTwoItem> {

	public BuildMultiCheckAdapter() {
		super(R.layout.home_popup_item_checkbox);
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, ConditionTabTwoItem item) {
		CheckBox checkBox = holder.getView(R.id.checkbox);
		checkBox.setText(item.getShowName());
		checkBox.setChecked(item.isType());
	}
}
