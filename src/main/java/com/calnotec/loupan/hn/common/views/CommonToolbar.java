/*
 * Provides the 56 dp top bar used on pages. The constructor reads the title attribute, and
 * initViews inflates the bar layout, adds it at full width and looks up the frame, the left and
 * right icons, the cancel icon and the title view. The setters then change the icons, click
 * handlers, title text and color, and the frame's background; most of them return early when the
 * looked-up view is null. Setting an icon resource or a cancel handler also makes that icon
 * visible.
 */
package com.calnotec.loupan.hn.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.calnotec.loupan.hn.common.R;

import app.util.DisplayUtils;

/**
 * 页面顶部添加 Toolbar 工具栏
 */
public class CommonToolbar extends FrameLayout {

    public FrameLayout frame;
    public ImageView leftImage;
    public ImageView rightImage;
    public ImageView cancelImage;
    public TextView titleView;
    public String title;

    public FrameLayout getFrame() {
        return frame;
    }

    //设置标题栏的取消按钮
    public void setCancelButton(View.OnClickListener clickListener) {
        if (cancelImage == null) return;
        cancelImage.setVisibility(VISIBLE);
        cancelImage.setOnClickListener(clickListener);
    }

    public void setLeftImageButtonClick(@NonNull OnClickListener click) {
        if (leftImage != null) {
            leftImage.setOnClickListener(click);
        }
    }

    /**
     * 设置左边图标是否可见
     */
    public void setLeftImageButtonVisible(boolean isVisibility) {
        if (leftImage == null) return;
        if (isVisibility) {
            leftImage.setVisibility(View.VISIBLE);
        } else {
            leftImage.setVisibility(View.GONE);
        }
    }

    public void setLeftImageResource(@DrawableRes int resourceId) {
        if (leftImage == null) return;
        leftImage.setVisibility(VISIBLE);
        leftImage.setImageResource(resourceId);
    }

    public void setRightImageButtonClick(@NonNull OnClickListener click) {
        if (rightImage != null) {
            rightImage.setOnClickListener(click);
        }
    }

    public void setRightImageResource(@DrawableRes int resourceId) {
        if (null == rightImage) return;
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(resourceId);
    }

    /**
     * 通用标题
     */
    public void setTitleBarDefualt() {
        // This selector background is what lets setTitleBarShaper switch the look through the
        // frame's selected state.
        getFrame().setBackgroundResource(R.drawable.title_selector);
    }

    /**
     * 修改通用标题 为不透明
     */
    public void setTitleBarShaper(boolean isshaper) {
        if (getFrame() == null) return;
        // The flag is inverted: true clears the selected state and false sets it, which picks the
        // matching state of the frame's background drawable.
        getFrame().setSelected(!isshaper);
    }

    /**
     * 透明背景标题栏背景
     */
    public void setTitleBarTransparent() {
        getFrame().setBackgroundResource(R.drawable.title_transparent);
    }

    /**
     * 设置标题文字颜色
     */
    public void setTitleColor(@ColorRes int ResourceId) {
        if (titleView == null) return;
        titleView.setTextColor(getResources().getColor(ResourceId));
    }


    /**
     * 设置标题文字
     */
    public void setTitleContent(@StringRes int resourceId) {
        if (titleView == null) return;
        titleView.setSelected(true);
        titleView.setText(resourceId);
    }

    /**
     * 设置标题文字
     */
    public void setTitleContent(@NonNull String text) {
        if (titleView == null) return;
        titleView.setSelected(true);
        titleView.setText(text);
    }

    // 背景透明
    public void setTitleTransparent(@ColorRes int color, @DrawableRes int img) {
        // Combines three setters: a transparent background, a title color from a resource, and a
        // left icon that setLeftImageResource also makes visible.
        setTitleBarTransparent();
        setTitleColor(color);
        setLeftImageResource(img);
    }

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar, defStyleAttr, 0);
        // The title must be read before initViews runs, because initViews puts it on the title
        // view.
        title = a.getString(R.styleable.CommonToolbar_title);
        a.recycle();
        initViews();
    }

    @SuppressLint("InflateParams")
    public final void initViews() {
        // The layout is inflated without a parent, so its root params are ignored and the explicit
        // MATCH_PARENT by 56 dp params below set the bar's size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_common_title, null);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(getContext(), 56));
        addView(view, layoutParams);
        frame = findViewById(R.id.toolbar);
        leftImage = findViewById(R.id.leftImg);
        rightImage = findViewById(R.id.rightImg);
        cancelImage = findViewById(R.id.iv_cancel);
        titleView = findViewById(R.id.titleTv);
        // An empty or missing title attribute leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
    }
}
