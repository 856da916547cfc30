/*
 * Shows selectable options stored as maps, drawing a selected or unselected icon from each map's
 * choose flag.
 */
package com.calnotec.loupan.hn.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;

import java.util.List;
import java.util.Map;

public class PopWindowAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public PopWindowAdapter(@Nullable List<Map<String, Object>> data) {
        super(R.layout.popwindow_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Each map needs a non-null "name" entry, whose toString() becomes the title.
        helper.setText(R.id.item_title, item.get("name").toString());
        // The cast unboxes, so a missing or null "choose" throws NullPointerException and a
        // non-Boolean value throws ClassCastException.
        boolean b=(boolean)item.get("choose");
        if (b){
            helper.setBackgroundRes(R.id.is_show,R.mipmap.icon_all_build_choose_sele);
        }else {
            helper.setBackgroundRes(R.id.is_show,R.mipmap.icon_all_build_choose);
        }
    }

}
