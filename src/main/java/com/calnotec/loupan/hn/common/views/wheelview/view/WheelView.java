package com.calnotec.loupan.hn.common.views.wheelview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.calnotec.loupan.hn.common.views.wheelview.adapter.WheelAdapter;
import com.calnotec.loupan.hn.common.views.wheelview.listener.OnItemSelectedListener;

/**
 * Scroll wheel picking one item of an adapter, built on the framework's NumberPicker. Current
 * item and cyclic mode may be set before the adapter; they apply once it is there.
 */
public class WheelView extends NumberPicker {

    public WheelAdapter<?> adapter;
    public int currentItem;
    public boolean cyclic = true;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] items = new String[Math.max(count, 1)];
        items[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            items[i] = item == null ? "" : item.toString();
        }
        // The displayed values must never be shorter than the range, so they are cleared first.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setWrapSelectorWheel(cyclic);
        setCurrentItem(currentItem);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Out-of-range indexes are clamped to the items.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        if (adapter != null) {
            setValue(Math.max(getMinValue(), Math.min(currentItem, getMaxValue())));
        }
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> {
            currentItem = newVal;
            listener.onItemSelected(newVal);
        });
    }
}
