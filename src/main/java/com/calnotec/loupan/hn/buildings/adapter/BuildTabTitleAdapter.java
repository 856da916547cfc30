/*
 * Binds tab titles given as plain strings. The row at selectedPosition gets TabLayoutTextSelected
 * and an icon_tab_tip drawable below the text; the others get TabLayoutTextUnSelected and no
 * drawable.
 */
package com.calnotec.loupan.hn.buildings.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;

import java.util.List;

public class BuildTabTitleAdapter extends BaseAdapter<String> {

    public int selectedPosition = 0;

    public BuildTabTitleAdapter(@Nullable List<String> data) {
        super(R.layout.build_tab_title_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv);
        textView.setText(item);
        textView.setTextAppearance(
                mContext,
                selectedPosition == helper.getLayoutPosition() ?
                        R.style.TabLayoutTextSelected : R.style.TabLayoutTextUnSelected
        );
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_tab_tip, null);
        // Only the bottom slot is used; passing null for unselected rows removes an indicator left
        // on a recycled view from an earlier bind.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null,
                selectedPosition == helper.getLayoutPosition() ? drawable : null
        );
    }

    /**
     * Only records the position; rows change appearance when they are bound again, so the caller
     * must refresh the adapter.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
