/*
 * Draws a horizontal row of numbered step circles joined by lines, with a caption under each.
 * Steps up to the current step value use the complete colors and later ones the incomplete colors.
 * Step texts come from setPointStrings (three defaults otherwise), and the step from setStep or
 * the start position; both clamp the step to the number of texts and request a new layout and
 * draw. Measuring and drawing both call computeStepPositions, which fills stepPositions and
 * stepSpacing from the screen width. Each draw rebuilds points with the circle centers, and a tap
 * that ends inside one reports that circle's index to the listener.
 */
package com.calnotec.loupan.hn.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.calnotec.loupan.hn.common.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.DensityUtils;

public class TimeLineView extends View {

    public Paint circlePaint;
    public Paint progressPaint;
    public Paint stepTextPaint;
    public Paint descriptionPaint;

    public float textMargin;
    public float textSize;
    public float stepTextSize;
    public float lineWidth;
    public float radius;
    public int completeColor;
    public int noCompleteColor;
    public int pointStepColor;
    public int noPointStepColor;
    /**
     * Fractional step value; steps whose index is greater than it draw in the incomplete colors,
     * so 1.5 marks indices 0 and 1 as complete.
     */
    public float step = 0;

    public BigDecimal stepDecimal;
    public float stepSpacing;
    public List<String> stepTexts;
    /**
     * Center x of each step circle, rebuilt by computeStepPositions on every measure and every
     * draw.
     */
    public Float[] stepPositions;

    /**
     * Circle centers from the latest onDraw in step order, so an index here is the step index that
     * findTouchedPoint reports.
     */
    public List<Point2> points;

    public OnTimeLineStepChangeListener listener;

    public void setOnTimeLineStepChangeListener(OnTimeLineStepChangeListener listener) {
        this.listener = listener;
    }

    public void setStep(@FloatRange(from = 0f) float step) {
        // Clamped to the step count, not the last index; any value at or above the last index
        // draws every step complete and no partial line.
        this.step = Math.min(step, stepTexts.size());
        requestLayout();
        invalidate();
    }

    /**
     * Draws one circle outline centered at (x, paddingTop + radius), the label inside it and the
     * caption below, and records the center for touch tests; the label is "0" plus the 1-based
     * index, so index 0 gives "01".
     */
    public final void drawStep(Canvas canvas, int index, String stepText, float x) {
        float y = getPaddingTop();
        String s = "0" + (index + 1);

        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y + radius, radius, circlePaint);
        // The label is shifted left by two thirds of its width as measured with circlePaint, and
        // its baseline sits stepTextSize / 1.5 minus lineWidth below the circle center.
        canvas.drawText(s, x - (circlePaint.measureText(s) / 1.5f), y + radius + stepTextSize / 1.5f - lineWidth, stepTextPaint);
        points.add(new Point2(x, y + radius));
        // The caption is centered on x, with its baseline textSize plus textMargin below the
        // bottom of the circle.
        canvas.drawText(stepText, x - (circlePaint.measureText(stepText) / 2), y + radius * 2 + textSize + textMargin, descriptionPaint);
    }

    /**
     * Center of a drawn step circle as stored in points.
     */
    public static class Point2 {
        public float x;
        public float y;

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

    }

    /**
     * Joins two neighboring circles along their center line, starting and stopping one radius from
     * each center so the line meets the outlines; it uses circlePaint, so it takes the color
     * already set for the later step.
     */
    public final void drawSegment(Canvas canvas, float fromX, float toX) {
        float y = getPaddingTop();

        canvas.drawLine(fromX + radius, y + radius, toX - radius, y + radius, circlePaint);
    }

    /**
     * Paints the first half of the segment leaving the step at index (int) step in completeColor,
     * over the incomplete segment already drawn there.
     */
    public final void drawCompletedLine(Canvas canvas) {
        float y = getPaddingTop();
        // onDraw calls this only when some index exceeds step, so (int) step is below the last
        // index and this lookup stays in range.
        float x = stepPositions[(int) step];

        //画深色区域
        progressPaint.setColor(completeColor);
        progressPaint.setStrokeWidth(lineWidth);

        canvas.drawLine(x + radius, y + radius, x + stepSpacing / 2, y + radius, progressPaint);
    }

    public final void initAttributes(AttributeSet attrs) {
        // Without an AttributeSet, as with the one-argument constructor, nothing is read here and
        // all sizes and colors stay 0.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TimeLineView);
            // Defaults are pixel values: 20 for the text sizes and the radius, 5 for the line
            // width, 0 for the caption margin.
            textSize = typedArray.getDimension(R.styleable.TimeLineView_textSize, 20);
            stepTextSize = typedArray.getDimension(R.styleable.TimeLineView_stepTextSize, 20);
            radius = typedArray.getDimension(R.styleable.TimeLineView_tlradius, 20);
            lineWidth = typedArray.getDimension(R.styleable.TimeLineView_lineWidth, 5);
            textMargin = typedArray.getDimension(R.styleable.TimeLineView_textMarginPoint, 0);
            completeColor = typedArray.getColor(R.styleable.TimeLineView_CompleteColor, Color.GREEN);
            noCompleteColor = typedArray.getColor(R.styleable.TimeLineView_NoCompleteColor, Color.GRAY);
            pointStepColor=typedArray.getColor(R.styleable.TimeLineView_PointStepColor,Color.WHITE);
            noPointStepColor=typedArray.getColor(R.styleable.TimeLineView_NoPointStepColor,Color.WHITE);
            typedArray.recycle();
        }
    }

    /**
     * Must run after initAttributes, because the paint sizes and the step label color are copied
     * from the attribute fields at this point; later changes to those fields don't reach the
     * paints.
     */
    public final void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setTextSize(textSize);
        circlePaint.setStrokeWidth(lineWidth);

        descriptionPaint=new Paint();
        descriptionPaint.setAntiAlias(true);
        descriptionPaint.setTextSize(textSize);
        descriptionPaint.setStrokeWidth(lineWidth);

        stepTextPaint=new Paint();
        stepTextPaint.setTextSize(stepTextSize);
        stepTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        stepTextPaint.setAntiAlias(true);
        stepTextPaint.setColor(pointStepColor);

        // Its color and stroke width are set only in drawCompletedLine.
        progressPaint=new Paint();

        circlePaint.descent();
        circlePaint.ascent();

        // These three default steps show until setPointStrings replaces the list.
        stepTexts = new ArrayList<>();
        stepTexts.add("第一步");
        stepTexts.add("第二步");
        stepTexts.add("第三步");

        points = new ArrayList<>();
    }

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);

        initPaints();
    }

    /**
     * 计算每一个步骤的坐标
     */
    public final float computeStepPositions() {
        int stepSize = stepTexts.size();
        stepPositions = new Float[stepSize];

        // Edge padding is the larger of the radius and half the first or last caption's width, so
        // the outer captions, centered on their circles, stay inside the content width.
        float startPadding = Math.max(radius, (circlePaint.measureText(stepTexts.get(0)) / 2));
        float endPadding = Math.max(radius, (circlePaint.measureText(stepTexts.get(stepTexts.size() - 1)) / 2));
        // Spacing divides the screen width, less 42dp and both paddings, into stepSize - 1 gaps
        // for fewer than four steps and into three gaps otherwise, so only four steps fit and more
        // run past that width. Example: screen 1080, 42dp as 126 and paddings of 40 give three
        // steps a spacing of (1080 - 126 - 80) / 2 = 437 and positions 40, 477, 914.
        if (stepSize<4) {
            stepSpacing = (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(42) - startPadding - endPadding) / (stepSize - 1);
        }else {
            stepSpacing = (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(42) - startPadding - endPadding) / 3f;
        }

        for (int i = 0; i < stepSize; i++) {
            if (i == 0) {
                stepPositions[i] = startPadding;
            } else if (i == stepSize - 1) {
                // The last step is offset by startPadding like the others.
                stepPositions[i] = startPadding + stepSpacing * i;
            } else {
                stepPositions[i] = startPadding + stepSpacing * i;
            }
        }

        // Content width is the last center plus the end padding, 914 + 40 = 954 in the example
        // above.
        return stepPositions[stepPositions.length - 1] + endPadding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An empty list draws only the red notice near the bottom, since computeStepPositions
        // reads the first and last text.
        if (stepTexts.size() > 0) {
            // Set once any step index exceeds step, meaning at least one step is incomplete and
            // the partial progress line is needed.
            boolean completed = false;
            // Colors start as complete and switch once, at the first index above step; every later
            // step and its incoming segment keep the incomplete colors.
            circlePaint.setColor(completeColor);
            stepTextPaint.setColor(pointStepColor);
            descriptionPaint.setColor(pointStepColor);
            computeStepPositions();
            // Rebuilt in the loop below so its order matches the step indices.
            points.clear();

            for (int i = 0; i < stepPositions.length; i++) {
                if (i > step) {
                    circlePaint.setColor(noCompleteColor);
                    stepTextPaint.setColor(noPointStepColor);
                    descriptionPaint.setColor(noPointStepColor);
                    completed = true;
                }
                drawStep(canvas, i, stepTexts.get(i), stepPositions[i]);
                if (i >= 1) {
                    drawSegment(canvas, stepPositions[i - 1], stepPositions[i]);
                }
            }

            // Example with three steps and step 1: indices 0 and 1 draw complete, index 2 draws
            // incomplete with a noCompleteColor segment from 1 to 2, and then the first half of
            // that segment is redrawn in completeColor.
            if (completed) {
                stepDecimal = new BigDecimal(step);
                stepDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                drawCompletedLine(canvas);
            }
        } else {
            circlePaint.setColor(Color.RED);
            canvas.drawText("传入步骤为0，请重新传入数据", getWidth() / 2 - circlePaint.measureText("传入步骤为0，请重新传入数据") / 2, getHeight() - radius - 1, circlePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureWidth(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = measureHeight(getSuggestedMinimumHeight(), heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so that the gesture's ACTION_UP arrives here; only the up event
        // is acted on.
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // x and y are view-local, so this checks that the release point lies left of the
                // view's width and above its height.
                if (getLeft() + x < getRight() && getTop() + y < getBottom()) {
                    int touchedPosition = findTouchedPoint(x, y);
                    if (touchedPosition >= 0) {
                        if (listener != null) {
                            // The listener receives the circle index as a float.
                            listener.onStepChanged(touchedPosition);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Returns the index of the first recorded center whose distance to (x, y), truncated to an
     * int, is at most radius, or -1 if none is; before the first draw points is empty. Example:
     * radius 20 with offsets 12 and 16 gives distance 20, a hit.
     */
    public final int findTouchedPoint(float x, float y) {
        for (int i = 0; i < points.size(); i++) {
            Point2 point = points.get(i);
            float l = point.getX();
            float xOf = Math.abs(l - x);
            float xOf1 = point.getY();
            float yOf = Math.abs(xOf1 - y);
            int ss = (int) (Math.sqrt(Math.pow(xOf, 2) + Math.pow(yOf, 2)));
            if (ss <= radius) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置步骤
     */
    public void setPointStrings(@Size(min = 0) String[] step, float startPosition) {
        // An empty array clears the texts and points and resets step to 0, so the next draw shows
        // the notice.
        if (step.length==0){
            stepTexts.clear();
            points.clear();
            this.step=0;
            requestLayout();
            invalidate();
        }else {
            // The array is copied into a new list, so later writes to it don't change the steps;
            // the start position is clamped as in setStep.
            stepTexts = new ArrayList<>(Arrays.asList(step));
            this.step = Math.min(startPosition, stepTexts.size());
            requestLayout();
            invalidate();
        }
    }

    /**
     * 测量高度
     */
    public final int measureHeight(int defaultHeight, int heightMeasureSpec) {
        int result = defaultHeight;

        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(result, (int) (textMargin + textSize + radius * 2 + lineWidth + getPaddingTop() + getPaddingBottom()));
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = (int) (textMargin + textSize + radius * 2 + lineWidth + getPaddingTop() + getPaddingBottom());
                break;
        }

        return result;
    }

    /**
     * EXACTLY returns the computed content width, not the spec size. AT_MOST returns the content
     * width capped at the spec size.
     */
    public final int measureWidth(int defaultWidth, int widthMeasureSpec) {
        int result = defaultWidth;
        int contentWidth = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);

        // Without steps the content width falls back to the spec size; computeStepPositions also
        // refreshes stepPositions and stepSpacing as it runs.
        if (stepTexts.size() > 0) {
            contentWidth = (int) computeStepPositions();
        } else {
            contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(result, contentWidth);
                break;
            case MeasureSpec.EXACTLY:
                result = contentWidth;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(contentWidth, MeasureSpec.getSize(widthMeasureSpec));
                break;
        }

        return result;
    }

    /**
     * Notified with the index of a tapped step circle once a touch ends on it.
     */
    public interface OnTimeLineStepChangeListener {

        void onStepChanged(float newStep);

    }
}
