/*
 * Draws one room option as a text view whose selected state follows the item's type flag; it reads
 * that flag and never changes it.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

public class BuildRoomCheckAdapter extends BaseAdapter<ConditionTabTwoItem> {

	public BuildRoomCheckAdapter() {
		super(R.layout.home_popup_room_item);
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, ConditionTabTwoItem item) {
		TextView tv = holder.getView(R.id.tv);
		tv.setText(item.getShowName());
		tv.setSelected(item.isType());
	}
}
