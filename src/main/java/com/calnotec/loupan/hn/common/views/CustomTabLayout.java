/*
 * Draws a bitmap indicator under the selected tab of a TabLayout and moves it with the tab during
 * swipes. Callers pass the tab position and swipe offset to setIndicatorPositionFromTabPosition,
 * which stores them and calls updateIndicator. updateIndicator reads the tab strip through
 * reflection, computes the indicator's left edge from the selected and next tabs, and triggers a
 * redraw through setIndicatorBounds. dispatchDraw then paints the bitmap at that x along the
 * bottom edge, before the tabs themselves.
 */
package com.calnotec.loupan.hn.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.calnotec.loupan.hn.common.R;

import java.lang.reflect.Field;

import app.util.DensityUtils;

public class CustomTabLayout extends TabLayout {

    /**
     * -1 means no position yet; dispatchDraw skips the bitmap while indicatorX is negative.
     */
    public float indicatorX = -1, positionOffset;
    public int indicatorWidth = -1, selectedPosition = -1;
    public Bitmap indicatorBitmap;
    public Paint indicatorPaint = new Paint();

    public CustomTabLayout(Context context) {
        super(context);

    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor loads the bitmap; with the one-argument constructor it stays null
        // and dispatchDraw draws just the tabs.
        indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_tip);
        int indicatorBitmapY = getBottom() - getTop() - indicatorBitmap.getHeight();
        setBackgroundResource(R.color.white);

    }

    public void setIndicatorBounds(int x, int width) {
        // A redraw is posted only when a value changes, which avoids repeated invalidation for the
        // same position.
        if (x != indicatorX || width != indicatorWidth) {
            this.indicatorX = x;
            this.indicatorWidth = width;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void updateIndicator() {
        LinearLayout mTabStrip = getTabStrip();
        if (null == mTabStrip) return;
        // getChildAt returns null for an out-of-range index such as the initial -1, which leaves
        // left at -1 so nothing is drawn.
        View selectedTitle = mTabStrip.getChildAt(selectedPosition);
        int left = -1;
        int right = -1;
        if (null != selectedTitle && selectedTitle.getWidth() > 0) {
            //计算指示器左上角的x坐标
            left = selectedTitle.getLeft() + selectedTitle.getWidth() / 2 - DensityUtils.dpToPx(14);
            //计算指示器右边界
            right = selectedTitle.getRight() - DensityUtils.dpToPx(20);
            if (positionOffset > 0 && selectedPosition < mTabStrip.getChildCount() - 1) {
                View nextTitle = mTabStrip.getChildAt(selectedPosition + 1);
                float nextLeft = nextTitle.getLeft() + nextTitle.getWidth() / 2 - DensityUtils.dpToPx(14);
                float nextRight = nextTitle.getRight() - DensityUtils.dpToPx(20);
                // A linear blend toward the next tab. Where dpToPx(14) is 14, with a selected tab
                // spanning 0 to 200 and the next spanning 200 to 400, left moves from 86 to 286,
                // so an offset of 0.5 gives 186.
                left = (int) (positionOffset * nextLeft + (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextRight + (1.0f - positionOffset) * right);
            }
        }
        setIndicatorBounds(left, right);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (indicatorBitmap == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // save and restore undo the translation, so the tabs drawn by super.dispatchDraw use the
        // normal origin; drawing the bitmap first places it beneath them.
        canvas.save();
        // 绘制Tab上的提示图标
        if (indicatorX >= 0) {
            //要注意，这里是坐标系原点的移动
            canvas.translate(indicatorX, getBottom() - getTop() - indicatorBitmap.getHeight());
            Matrix matrix = new Matrix();
            canvas.drawBitmap(indicatorBitmap, matrix, indicatorPaint);
        }
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Nullable
    public LinearLayout getTabStrip() {
        LinearLayout mTabStrip = null;
        Field mTabStripField = null;
        try {
            // Reads TabLayout's private tab strip field by name; if the field does not exist, the
            // method returns null and updateIndicator does nothing.
            mTabStripField = TabLayout.class.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            Log.e("CustomTabLayout", "NoSuchFieldException of mTabStrip");
        }
        if (null != mTabStripField) {
            mTabStripField.setAccessible(true);
            try {
                mTabStrip = (LinearLayout) mTabStripField.get(this);
                // 这一句很重要，子视图默认不允许超出父容器的边界
                if (null != mTabStrip) {
                    mTabStrip.setClipChildren(false);
                }
            } catch (IllegalAccessException e) {
                Log.e("CustomTabLayout", "IllegalAccessException");
            }
        }
        return mTabStrip;
    }


    public void setIndicatorPositionFromTabPosition(int position, float positionOffset, boolean updateSelectedText) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        updateIndicator();

    }
}
