/*
 * Binds periphery category rows: each TextView shows the item's name with its icon on the left.
 * The row at selectedPosition is marked selected and tinted color_517FFE; every other row uses
 * color_222222.
 */
package com.calnotec.loupan.hn.buildings.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.bean.PeripheryBean;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;

import app.toast.TextViewUtils;

public class BuildPeripheryAdapter extends BaseAdapter<PeripheryBean> {

    /**
     * Defaults to 0, so the first row starts highlighted; a new value only shows on rows bound
     * after it is set.
     */
    public int selectedPosition;

    public BuildPeripheryAdapter() {
        super(R.layout.build_periphery_address_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PeripheryBean item) {
        TextView textView = helper.getView(R.id.tv);
        textView.setSelected(selectedPosition == helper.getLayoutPosition());
        textView.setTextColor(selectedPosition == helper.getLayoutPosition() ? mContext.getResources().getColor(R.color.color_517FFE)
                : mContext.getResources().getColor(R.color.color_222222));
        // getResourceId must name an existing drawable, since ResourcesCompat.getDrawable throws
        // Resources.NotFoundException for an unknown id.
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), item.getResourceId(), null);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        TextViewUtils.setTextOrDefault(textView, item.getName());
    }
}
