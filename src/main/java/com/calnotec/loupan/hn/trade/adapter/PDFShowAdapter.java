package com.calnotec.loupan.hn.trade.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.trade.R;

import java.util.List;

/**
 * Items are page numbers. Only the row whose value equals selectedPosition is rendered, and only
 * through listener.
 */
public class PDFShowAdapter extends BaseAdapter<Integer> {
    public int selectedPosition=-1;
    public RenderListener listener;

    public PDFShowAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Integer item) {
        // The Integer is unboxed for the comparison. While selectedPosition is -1, no page matches
        // and nothing renders.
        if (item == selectedPosition) {
            if (listener != null) {
                listener.renderPage(holder.getView(R.id.pdfParent), holder.getView(R.id.pdfImage), item);
            }
        }
    }

    // 接口定义
    public interface RenderListener {
        /**
         * Receives the row's container, its image view and the page value.
         */
        void renderPage(RelativeLayout parentLayout, ImageView pageImage, int position);
    }
}
