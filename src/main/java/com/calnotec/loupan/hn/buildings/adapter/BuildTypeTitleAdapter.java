/*
 * Binds house-type filter chips showing a room count with its total. The chip at selectedPosition
 * is marked selected with white text; the rest use color_222222.
 */
package com.calnotec.loupan.hn.buildings.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.bean.HouseTypeBean;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;

import app.toast.TextViewUtils;

import java.util.List;

public class BuildTypeTitleAdapter extends BaseAdapter<HouseTypeBean> {

    public int selectedPosition = 0;

    public BuildTypeTitleAdapter(@Nullable List<HouseTypeBean> data) {
        super(R.layout.build_type_title_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HouseTypeBean item) {
        TextView textView = helper.getView(R.id.tv);
        // Parts in order: typeIndex 3 with typeTotal 5 gives "3", "室(" and "5)".
        TextViewUtils.setCombinedText(
                textView,
                item.getTypeIndex(),
                "室(",
                item.getTypeTotal() + ")"
        );
        // Selected state and text color come from the same comparison, so they always change
        // together.
        textView.setSelected(selectedPosition == helper.getLayoutPosition());
        textView.setTextColor(
                selectedPosition == helper.getLayoutPosition() ?
                        mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_222222)
        );
    }

    /**
     * Only stores the value; rows already on screen keep their old look until they are bound
     * again.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
