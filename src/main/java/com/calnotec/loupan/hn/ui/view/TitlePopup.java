/*
 * A drop-down menu built in code. addAction appends one text row per item to a white vertical
 * column and records the item in mActionItems, so each row's index matches its item's index. A
 * row's click first closes the popup, then passes the item and its index to whatever listener is
 * set at that moment. The popup is focusable and outside-touchable with a transparent background,
 * so a tap outside or the back key closes it.
 */
package com.calnotec.loupan.hn.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏右上角的下拉菜单: one line per ActionItem (icon and title) under the anchor view. A tap
 * closes the popup and reports the item with its index.
 */
public class TitlePopup extends PopupWindow {

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private final Context mContext;
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private final LinearLayout mListView;
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(width, height);
        this.mContext = context;
        mListView = new LinearLayout(context);
        mListView.setOrientation(LinearLayout.VERTICAL);
        mListView.setBackgroundColor(Color.WHITE);
        setContentView(mListView);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addAction(ActionItem action) {
        if (action == null) {
            return;
        }
        // The index is taken before the add. Null actions return above, so rows and list entries
        // stay in step.
        final int position = mActionItems.size();
        mActionItems.add(action);
        // 12dp, e.g. 24px at density 2, and rows get twice that (48px) on the left and right.
        int padding = dp(12);
        TextView line = new TextView(mContext);
        line.setText(action.mTitle);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        line.setTextColor(Color.parseColor("#333333"));
        line.setGravity(Gravity.CENTER_VERTICAL);
        if (action.mDrawable != null) {
            // setCompoundDrawables draws at the drawable's own bounds, so the icon needs this 20dp
            // box to show. The bounds are set on the drawable the caller passed in.
            action.mDrawable.setBounds(0, 0, dp(20), dp(20));
            line.setCompoundDrawables(action.mDrawable, null, null, null);
            line.setCompoundDrawablePadding(padding / 2);
        }
        line.setPadding(padding * 2, padding, padding * 2, padding);
        line.setOnClickListener(v -> {
            dismiss();
            if (mItemOnClickListener != null) {
                // The listener is read at tap time, so one set after addAction still gets the
                // clicks.
                mItemOnClickListener.onItemClick(mActionItems.get(position), position);
            }
        });
        mListView.addView(line);
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    /**
     * 显示在anchor下方, aligned to its right edge.
     */
    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
