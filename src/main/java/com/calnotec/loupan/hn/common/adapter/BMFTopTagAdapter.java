/*
 * Binds the tag strip. The first tag is drawn in white on the selected background, and every other
 * tag uses the default colour and background.
 */
package com.calnotec.loupan.hn.common.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.R;

import java.util.List;

public class BMFTopTagAdapter extends BaseAdapter<String> {


    public BMFTopTagAdapter(@Nullable List<String> data) {
        super(R.layout.common_adapter_bmf_horizontal_tag_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String s) {
        TextView textView = helper.getView(R.id.tv);
        // The style depends on layout position, not on the tag text, so the highlight goes to
        // whichever tag is first. Both branches set both the colour and the background, so a
        // recycled view never keeps the other style.
        if (helper.getLayoutPosition() == 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.common_bmf_horizontal_text_select);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_657699));
            textView.setBackgroundResource(R.drawable.common_bmf_horizontal_text_default);
        }
        textView.setText(s);
    }
}
