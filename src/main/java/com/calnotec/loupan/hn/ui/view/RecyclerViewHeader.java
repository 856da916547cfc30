package com.calnotec.loupan.hn.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表头部: a header laid over the top of a vertical RecyclerView (both in one FrameLayout or
 * RelativeLayout). attachTo leaves room for the header above the first item and moves the header
 * with the list, so it scrolls away as the list scrolls.
 */
public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView recyclerView;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachTo(RecyclerView recycler) {
        this.recyclerView = recycler;
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = getHeight();
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                setTranslationY(-recyclerView.computeVerticalScrollOffset());
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A new header height changes the room left above the first item.
        if (changed && recyclerView != null) {
            recyclerView.post(recyclerView::invalidateItemDecorations);
        }
    }
}
