/*
 * Binds each status string directly to the row's text view.
 */
package com.calnotec.loupan.hn.personal.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.personal.R;

import java.util.List;

public class HouseDetailStatusAdapter extends BaseAdapter<String> {

    public HouseDetailStatusAdapter(List<String> datas) {
        super(R.layout.personal_adapter_house_status_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }

}
