/*
 * Draws a rounded horizontal bar whose filled part, painted with a two-color gradient, covers
 * currentCount / maxCount of the width, with the whole-number percentage written near the right
 * end of the fill. Attributes set the counts, colors and text size in the constructor. onMeasure
 * fixes width and height and rebuilds the gradient for that size, and onDraw reads both fields.
 * setCurrentCount clamps to maxCount and redraws.
 */
package com.calnotec.loupan.hn.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.calnotec.loupan.hn.common.R;

import app.util.DensityUtils;

public class UpdateProgressBar extends View {

    public int width;
    public int height;

    public float maxCount;
    public float currentCount;

    public Paint progressPaint;
    public Paint backgroundPaint;
    public Paint textPaint;

    public RectF backgroundRect;
    public RectF progressRect;
    public RectF overflowRect;

    public Rect textBounds;

    public LinearGradient linearGradient;

    /**
     * Static, so every instance shares it: each initAttributes call overwrites both colors, and
     * any gradient built afterwards reads them.
     */
    public static final int[] gradientColors = new int[2];

    /**
     * Cached after the first call, so the bounds come from the sizes at that moment. The cache
     * is cleared and rebuilt after each measurement.
     */
    private LinearGradient getLinearGradient() {
        if (linearGradient == null) {
            // Runs from the top-left to the bottom-right corner of the current size and clamps
            // beyond them; before the first measurement both are 0.
            linearGradient = new LinearGradient(0, 0, width, height, gradientColors, null, Shader.TileMode.CLAMP);
        }
        return linearGradient;
    }

    public final int dpToPx(int dp) {
        // Rounds half away from zero; 18dp at density 2.75 is 49.5 + 0.5, truncated to 50.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UpdateProgressBar);
        int backColor;
        int textColor;
        float textSize;

        try {
            // Defaults are progress 0 of 100 and 12sp text, with colors from the app's color
            // resources.
            currentCount = ta.getFloat(R.styleable.UpdateProgressBar_progress, 0);
            maxCount = ta.getFloat(R.styleable.UpdateProgressBar_max, 100);
            backColor = ta.getColor(R.styleable.UpdateProgressBar_backgroundColor, getResources().getColor(R.color.c_F5F5F5));
            textColor = ta.getColor(R.styleable.UpdateProgressBar_textColor, getResources().getColor(R.color.white));
            textSize = ta.getDimension(R.styleable.UpdateProgressBar_pTextSize, DensityUtils.spToPx(12));
            gradientColors[0] = ta.getColor(R.styleable.UpdateProgressBar_startColor, context.getResources().getColor(R.color.progress_color_1));
            gradientColors[1] = ta.getColor(R.styleable.UpdateProgressBar_endColor, context.getResources().getColor(R.color.progress_color_2));
        } finally {
            ta.recycle();
        }

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getResources().getColor(R.color.white));

        // Width and height are still 0 here, so onMeasure replaces this shader.
        progressPaint.setShader(getLinearGradient());

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backColor);

        backgroundRect = new RectF();
        progressRect = new RectF();
        overflowRect = new RectF();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        textBounds = new Rect();
    }

    public UpdateProgressBar(Context context) {
        this(context, null);
    }

    public UpdateProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A corner radius of half the height gives fully round ends.
        int radius = height / 2;
        backgroundRect.set(0, 0, width, height);
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);

        // Fraction of the bar to fill; it stays at most 1 when setCurrentCount ran after the last
        // setMaxCount.
        float progress = currentCount / maxCount;

        progressRect.set(0, 0, width * progress, height);
        Log.e("UpdateProgressBar",currentCount+"");
        Log.e("UpdateProgressBar",progress+"");
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint);

        // When not full, a square block over the last radius of the fill covers its rounded right
        // end so the fill ends flat. Example: width 300, height 18 and 50 of 100 give a fill from
        // 0 to 150 and a block from 141 to 150.
        if (maxCount != currentCount) {
            overflowRect.set(width * progress - radius, 0, width * progress, height);
            canvas.drawRect(overflowRect, progressPaint);
        }

        // The percentage is truncated, so 0.999 shows 99%.
        String content = (int) (progress * 100) + "%";
        textPaint.getTextBounds(content, 0, content.length(), textBounds);

        // Puts the baseline where the text bounds would end if their height were centered in the
        // bar.
        float boundsY = height - (height - textBounds.height()) / 2f;

        int padding=dpToPx(4);

        // The text ends one padding before the right edge of the fill. If that puts its start
        // below padding, as with 5 of 100 on a 300-wide bar and 30-pixel text, it is pinned at
        // padding.
        float cal = width * progress - textBounds.width() - padding;

        int boundsX1 = (int) cal;
        if (boundsX1<padding){
            boundsX1=padding;
        }
        canvas.drawText(content, boundsX1, boundsY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the spec size unless unspecified, where it is 0; height is 18dp unless the
        // spec is exact.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            default:
                width = 0;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                height = dpToPx(18);
                break;
            case MeasureSpec.EXACTLY:
            default:
                height = heightSize;
                break;
        }

        // Clearing the cache forces a gradient that spans the new width and height.
        linearGradient = null;
        progressPaint.setShader(getLinearGradient());

        setMeasuredDimension(width, height);
    }

    public void setCurrentCount(float currentCount) {
        // Clamped against the current maxCount, so call setMaxCount first when changing both.
        this.currentCount = Math.min(currentCount, maxCount);
        this.invalidate();
    }

    public void setMaxCount(float maxCount) {
        // Neither redraws nor re-clamps currentCount; the new ratio shows on the next draw.
        this.maxCount = maxCount;
    }
}
