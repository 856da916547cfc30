/*
 * Pages a PDF horizontally in a ViewPager2, with one item per page index. showPages fills an
 * adapter with indices and attaches it. On each page selection it reports the position and loads
 * that page from the URL into the visible page's image view. Binding itself hands the page views
 * to a RenderListener, but only for the item equal to selectedPosition.
 */
package com.calnotec.loupan.hn.trade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.trade.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import bitmap.PageTransform;
import loader.ImageLoader;

public class PDFShowAdapter extends BaseAdapter<Integer> {
    /**
     * The page index whose bind calls the listener. The initial -1 matches no index, so binds draw
     * nothing until a caller sets it.
     */
    public int selectedPosition=-1;
    public RenderListener listener;

    public PDFShowAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Integer item) {
        // The Integer item is unboxed for this comparison, so indices compare by value rather than
        // by object identity.
        if (item == selectedPosition) {
            if (listener != null) {
                listener.renderPage(holder.getView(R.id.pdfParent), holder.getView(R.id.pdfImage), item);
            }
        }
    }

    /**
     * Shows pages 0..count-1 of the PDF at url in the pager (a count of 0 leaves it empty): the
     * selected page is drawn from url, and onSelected hears its position.
     */
    public static void showPages(ViewPager2 pager, int count, String url, IntConsumer onSelected) {
        //设置数量
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            pages.add(i);
        }
        PDFShowAdapter adapter = new PDFShowAdapter(R.layout.trade_adapter_pdf_show_center, pages);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        pager.setAdapter(adapter);
        //ViewPager2内部承载页面的RecyclerView
        RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onSelected.accept(position);
                // The page view is looked up only when the page is selected; when no ImageView is
                // found at that position, the load is skipped.
                View view = adapter.getViewByPosition(recyclerView, position, R.id.pdfImage);
                if (view instanceof ImageView) {
                    ImageLoader.with().load(url)
                            .into((ImageView) view)
                            .index(position)
                            .transform(new PageTransform() {
                            }).submit();
                }
            }
        });
    }

    // 接口定义
    public interface RenderListener {
        void renderPage(RelativeLayout parentLayout, ImageView pageImage, int position);
    }
}
