/*
 * Caps a RecyclerView's height at a pixel size read from an XML attribute. When the cap is
 * positive, onMeasure replaces the height spec with it.
 */
package com.calnotec.loupan.hn.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.R;

/**
 * 带最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 means no cap.
     */
    public int maxHeight;

    /**
     * Reads no attributes, so maxHeight stays 0 and measuring is unchanged.
     */
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * 初始化属性
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Falls back to the current value (0) when the attribute is absent. The negative
        // match_parent and wrap_content constants fail the > 0 test in onMeasure and so impose no
        // cap.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeightRecyclerView,
                maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // With maxHeight 600, the spec becomes AT_MOST 600: a short list shrinks to its content
        // and a longer one stops at 600 px and scrolls. The parent's height spec is not used in
        // this case.
        int max = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight,
                MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, max);
    }
}
