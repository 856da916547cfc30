/*
 * A RecyclerView that can cap its measured height. When maxHeight is positive, onMeasure replaces
 * the parent's height spec with an AT_MOST limit; zero or less leaves measuring unchanged.
 */
package com.calnotec.loupan.hn.trade.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight = 0;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // AT_MOST keeps short lists short and stops long ones at maxHeight. The parent's own
            // height spec is discarded, e.g. with maxHeight 600 the list may measure up to 600 px
            // even if the parent offered 400.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 设置最大的高度
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // invalidate() schedules a redraw; the new cap takes effect at the next measure pass.
        invalidate();
    }

}
