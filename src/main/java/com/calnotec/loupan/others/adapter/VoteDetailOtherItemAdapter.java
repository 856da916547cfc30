/*
 * Binds one voting option as a text view that shows the option's name, a checkbox drawable and the
 * option's selected state. The drawable is the disabled or enabled selector depending on the
 * disabled flag. The selected count is not computed here; the owning adapter seeds it and
 * onSelectItem keeps it up to date.
 */
package com.calnotec.loupan.others.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.beans.SxmxListDTO;

import java.util.List;

public class VoteDetailOtherItemAdapter extends BaseAdapter<SxmxListDTO> {
    public VoteDetailOtherItemAdapter(@Nullable List<SxmxListDTO> data) {
        super(R.layout.adapter_vote_detail_other_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SxmxListDTO item) {

        TextView textView = helper.getView(R.id.tv);

        Drawable drawable;

        // Both branches load a selector drawable, and the option's isSelect value then picks its
        // state through setSelected.
        if (disabled) {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.selector_checkbox_disable_bgn, null);
        } else {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.selector_checkbox_enable_bgn, null);
        }

        textView.setText(item.getName());
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setSelected(item.isSelect());
    }


    /**
     * Read by onSelectItem to test the maximum before a new option is selected.
     */
    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * Set from the items' selection at each bind, then maintained by the caller through
     * onSelectItem.
     */
    public int selectedCount;

    /**
     * Read only in convert, so it has to be set before the adapter is attached for the first bind
     * to use it.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean disabled;
}
