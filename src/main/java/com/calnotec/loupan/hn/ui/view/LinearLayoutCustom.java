package com.calnotec.loupan.hn.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 自动换行的布局: the added views (search words) are laid out left to right and wrap onto a new
 * line when the row is full, with a 10dp gap between them.
 */
public class LinearLayoutCustom extends FlexboxLayout {

    public LinearLayoutCustom(Context context) {
        this(context, null);
    }

    public LinearLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(gap, gap);
        setDividerDrawable(divider);
        setShowDivider(SHOW_DIVIDER_MIDDLE);
    }
}
