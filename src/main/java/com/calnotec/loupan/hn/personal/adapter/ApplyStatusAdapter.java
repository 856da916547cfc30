package com.calnotec.loupan.hn.personal.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.personal.R;

import java.util.List;

public class ApplyStatusAdapter extends BaseAdapter<String> {
    /**
     * Index of the highlighted row, starting at the first.
     */
    public int selectedPosition = 0;

    public ApplyStatusAdapter(@Nullable List<String> datas) {
        super(R.layout.personal_popup_apply_status_item, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        TextView tv = holder.getView(R.id.tv);
        tv.setText(s);
        // The text view is selected only when the holder's layout position equals
        // selectedPosition.
        tv.setSelected(holder.getLayoutPosition()==selectedPosition);
    }

    /**
     * Only stores the index. Rows already bound change only when they are bound again, so the
     * caller must notify the adapter.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition=selectedPosition;
    }
}
