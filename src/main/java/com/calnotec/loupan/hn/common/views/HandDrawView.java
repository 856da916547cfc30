/*
 * Captures a handwritten signature: touch events build a smoothed Path, and each finished stroke
 * is drawn into an offscreen bitmap that onDraw shows. Every sampled touch point is also stored as
 * a short array in points. Half a second after the finger lifts, the handler encodes points with
 * Coordinate.saveCoordinateNew and passes the result to the OnSignListener. onSizeChanged creates
 * the bitmap and canvas, so it must run before any drawing, clearing or ACTION_UP. getBitMap
 * returns a copy of what the view currently shows.
 */
package com.calnotec.loupan.hn.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnotec.loupan.hn.common.R;

import java.util.ArrayList;

import com.calnotec.loupan.hn.ui.view.Coordinate;

/**
 * 签字
 */
public class HandDrawView extends View {

    public final Paint paint = new Paint();
    public final Path path = new Path();
    public Bitmap bitmap;
    public Canvas canvas;
    /**
     * Set only by ACTION_MOVE, so a tap without movement leaves it false; it is reset by clear and
     * onSizeChanged.
     */
    public boolean touched = false;

    public int paintWidth = 8;//画笔宽度
    public int penColor    = Color.BLACK;//画笔颜色
    public int backColor   = Color.TRANSPARENT;//画布背景颜色
    /**
     * Last point accepted into the path; onTouchEvent records these values, not the raw event
     * position.
     */
    public float lastX, lastY;
    public OnSignListener signListener;

    public HandDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initPaint();
    }

    public HandDrawView(Context context) {
        super(context);
        initPaint();
    }

    public HandDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initPaint();
    }

    /**
     * Runs before initPaint in the constructors so that the width from the XML reaches the paint;
     * without the attribute the width stays 8.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HandDrawView);
            paintWidth = typedArray.getInteger(R.styleable.HandDrawView_paintWidth, 8);
            typedArray.recycle();
        }
    }

    public void clear() {
        if (canvas != null) {
            touched = false;
            paint.setColor(penColor);
            // Mode.CLEAR sets every pixel to transparent whatever backColor is, so the background
            // filled in onSizeChanged is not repainted here.
            canvas.drawColor(backColor, PorterDuff.Mode.CLEAR);
            paint.setColor(penColor);
            // Recreated when null so that getSign and onTouchEvent can always use the list.
            if (points != null) {
                points.clear();
            } else {
                points = new ArrayList<>();
            }
            invalidate();
        }
    }

    public void setPenColor(int color) {
        penColor = color;
        paint.setColor(penColor);
    }

    public void setBackColor(int color) {
        // Takes effect only at the next onSizeChanged, which fills the new bitmap; the current
        // bitmap is not repainted.
        backColor = color;
    }

    public void setPaintWidth(int value) {
        // A non-positive width becomes 10; for example, 0 gives a 10 px stroke. The default set
        // elsewhere is 8.
        if (value <= 0) value = 10;
        paintWidth = value;
        paint.setStrokeWidth(value);
    }

    public void setSignAuto(OnSignListener signListener) {
        this.signListener = signListener;
    }

    public void initPaint() {
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(penColor);

    }

    public final void startStroke(MotionEvent event) {
        path.reset();
        final float x = event.getX();
        final float y = event.getY();
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
    }


    public final void continueStroke(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        final float dx = Math.abs(x - lastX);
        final float dy = Math.abs(y - lastY);
        // Moves under 3 px on both axes are ignored. Example: last (10,10), event (20,14): the
        // curve uses control point (10,10) and ends at the midpoint (15,12), then last becomes
        // (20,14).
        if (dx >= 3 || dy >= 3) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Replaces the bitmap on every resize, so earlier strokes are dropped and touched resets;
        // points is not cleared.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        touched = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Completed strokes come from the bitmap; the stroke still in progress is drawn on top
        // from path.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawPath(path, paint);
    }

    public boolean getTouched() {
        return touched;
    }

    public Bitmap getBitMap() {
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        Bitmap cache = getDrawingCache();
        // The cache is copied so the result stays valid after the drawing cache is disabled on the
        // next line; it is null when no cache could be built.
        Bitmap bitmap = cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
        this.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Each entry is either {x, y, -1} for a stroke start or {x, y} for a move point, with the
     * float coordinates truncated to short.
     */
    public ArrayList<short[]> points = new ArrayList<>();

    /**
     * The callback calls getSign twice, encoding the points each time; nothing is reported while
     * points is empty.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (!TextUtils.isEmpty(getSign()) && signListener != null) {
                signListener.onSign(getSign());
            }
            return false;
        }
    });


    public String getSign() {
        if (points.size() == 0) {
            return null;
        }
        return Coordinate.saveCoordinateNew(points);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels the pending sign message, so the listener fires only after a
                // 500 ms pause with no touch.
                handler.removeCallbacksAndMessages(null);
                startStroke(event);
                short[] dot = new short[3];
                // The cast truncates the coordinate; for example, 12.7 becomes 12.
                dot[0] = (short) lastX;
                dot[1] = (short) lastY;
                dot[2] = -1; // 标记为笔触开始点
                points.add(dot);
                break;

            case MotionEvent.ACTION_MOVE:
                handler.removeCallbacksAndMessages(null);
                touched = true;
                continueStroke(event);
                // 记录笔迹点（不带笔触标记）
                short[] point = new short[2];
                // When the move was below the 3 px threshold, lastX and lastY are unchanged, so
                // the same point is recorded again.
                point[0] = (short) lastX;
                point[1] = (short) lastY;
                points.add(point);
                break;

            case MotionEvent.ACTION_UP:
                // Draws the stroke into the bitmap, then resets the path so that onDraw does not
                // draw it a second time.
                canvas.drawPath(path, paint);
                path.reset();
                handler.sendEmptyMessageDelayed(0, 500);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    public interface OnSignListener {
        void onSign(String sign);
    }

}
