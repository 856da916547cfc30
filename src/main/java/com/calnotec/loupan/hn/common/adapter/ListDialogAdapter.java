/*
 * Binds each string of a single-choice list dialog to the row's text view through
 * TextViewUtils.setTextOrDefault.
 */
package com.calnotec.loupan.hn.common.adapter;

import androidx.annotation.Nullable;

import app.toast.TextViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.R;

import java.util.List;

public class ListDialogAdapter extends BaseAdapter<String> {


    public ListDialogAdapter(@Nullable List<String> data) {
        super(R.layout.common_dialog_list_single_choice_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String s) {
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv), s);
    }
}
