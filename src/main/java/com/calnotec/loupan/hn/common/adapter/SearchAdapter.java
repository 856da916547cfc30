/*
 * Binds search keyword chips. Each chip shows its text, or empty text for a null or empty item, on
 * one of three background drawables picked at random.
 */
package com.calnotec.loupan.hn.common.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.R;

import java.util.Random;

public class SearchAdapter extends BaseAdapter<String> {
    public SearchAdapter() {
        super(R.layout.common_search_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        // Setting "" explicitly for empty items clears any text left over from a recycled row.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.tv, item);
        } else {
            helper.setText(R.id.tv, "");
        }

        // The background is rerolled on every bind, so a chip may change colour when it is
        // scrolled back into view. nextInt(3) yields only 0, 1 or 2, and each has a case.
        Random random = new Random();
        switch (random.nextInt(3)) {
            case 0: {
                helper.setBackgroundRes(R.id.tv, R.drawable.search_item_color_one);
                break;
            }
            case 1:
                helper.setBackgroundRes(R.id.tv, R.drawable.search_item_color_two);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv, R.drawable.search_item_color_three);
                break;
        }
    }
}
