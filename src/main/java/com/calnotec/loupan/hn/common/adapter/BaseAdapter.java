/*
 * Thin base over BaseQuickAdapter that fixes the holder type to BaseViewHolder and supplies an
 * empty convert, so subclasses override only the binding they need.
 */
package com.calnotec.loupan.hn.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Binds nothing by default, so a subclass that does not override this shows the layout exactly
     * as inflated.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {

    }
}
