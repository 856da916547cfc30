/*
 * Shows a read-only title and value pair with an optional divider. The constructor reads from XML
 * the title, the content, a vertical margin in dp (default 23), the divider flag (default true)
 * and the content gravity (default START). initViews then inflates the layout and applies these
 * values. The setters later change the text or margin on the existing views and return early if
 * the views are missing.
 */
package com.calnotec.loupan.hn.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnotec.loupan.hn.common.R;

import app.util.DisplayUtils;
import app.util.TextFormatUtils;

import app.toast.TextViewUtils;

public class CommonShowText extends FrameLayout {
    public TextView titleView;
    public TextView contentView;
    public String title;
    public String content;
    public int margin;
    public int gravity;
    public boolean showDivider;

    public CommonShowText(Context context) {
        this(context, null);
    }

    public CommonShowText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonShowText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonShowText, defStyleAttr, 0);
        title = a.getString(R.styleable.CommonShowText_showCommonTitle);
        content = a.getString(R.styleable.CommonShowText_showCommonContent);
        // The margin is read in dp and converted to pixels once in initViews, which overwrites
        // this field with the pixel value.
        margin = a.getInteger(R.styleable.CommonShowText_showCommonMargin, 23);
        showDivider = a.getBoolean(R.styleable.CommonShowText_showDiv, true);
        gravity = a.getInt(R.styleable.CommonShowText_showCommonGravity, Gravity.START);
        a.recycle();
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_show_layout, this, false);
        addView(view);
        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tv);
        View div = findViewById(R.id.div);
        TextViewUtils.setTextOrDefault(titleView, title);
        TextViewUtils.setTextOrDefault(contentView, content);
        // The cast requires the title view to sit directly in a ConstraintLayout in the inflated
        // layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        margin = DisplayUtils.dpToPx(getContext(), margin);
        // The same gap is applied above and below the title.
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = margin;
        titleView.setLayoutParams(layoutParams);
        contentView.setGravity(gravity);
        div.setVisibility(showDivider ? VISIBLE : GONE);
    }

    /**
     * 设置内容
     * @param content 内容
     */
    public void setContent(String content){
        if (contentView == null) return;
        // setContent and setText differ in how they handle empty text: this one uses
        // setTextOrDefault, while setText uses TextFormatUtils.orDash.
        TextViewUtils.setTextOrDefault(contentView, content);
    }

    /**
     * 设置文字
     * @param text 文字
     */
    public void setText(String text) {
        if (contentView == null)return;
        this.contentView.setText(TextFormatUtils.orDash(text));
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title) {
        if (titleView == null)return;
        TextViewUtils.setTextOrDefault(titleView, title);
    }

    /**
     * 设置边距
     * @param margin 边距
     */
    public void setVerticaMargin(int margin){
        if (titleView == null)return;
        // The argument is taken as dp and converted here; the margin field itself is not updated.
        int i = DisplayUtils.dpToPx(getContext(), margin);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = i;
        // The parameters are changed in place and set back on the view so the new margins apply.
        layoutParams.bottomMargin = i;
        titleView.setLayoutParams(layoutParams);
    }
}
