/*
 * Draws a column of index labels beside a list and maps touches back to them. onDraw splits the
 * height inside the padding into equal slots through itemHeight and centres one label in each, and
 * onTouchEvent turns the touch Y into a slot with the same itemHeight, so what is drawn and what
 * is hit stay aligned. currentIndex is the state the two share: touch events set it, drawing
 * paints that slot in selectedColor, and lifting the finger resets it.
 */
package com.calnotec.loupan.hn.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index (A-Z, #) beside a list. Touching a letter reports it to the listener: at
 * once while the finger moves, or, in lazy mode, only when the finger is lifted.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    /**
     * indexItems starts out as this very array, so writing into indexItems before setIndexItems is
     * called would change the letters of every bar that still uses the default.
     */
    public static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public String[] indexItems = DEFAULT_INDEX_ITEMS;
    /**
     * Read on every touch event, so a change during a gesture applies from the next event.
     */
    public boolean lazyRespond;
    /**
     * The letter under the finger, -1 when not touched.
     */
    public int currentIndex = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textColor = Color.parseColor("#969696");
    public int selectedColor = Color.parseColor("#3C8CFF");
    public OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // The 12sp size is turned into pixels with the display metrics, so the labels follow the
        // user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    /**
     * The new array decides the slot count, and invalidate redraws the bar with it; currentIndex
     * is kept as it is.
     */
    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    /**
     * Example: a height of 560px with 10px top and bottom padding and the 27 default items gives
     * 540 / 27 = 20px per slot.
     */
    public final float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexItems.length;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexItems.length; i++) {
            paint.setColor(i == currentIndex ? selectedColor : textColor);
            // With the 20px slots above, slot 2 is centred at 10 + 40 + 10 = 60.
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // ascent is negative, so subtracting half of ascent + descent moves the baseline down
            // until the middle of the glyph, not its baseline, sits on centerY.
            canvas.drawText(indexItems[i], x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // Example: y = 65 with 20px slots and 10px top padding gives (65 - 10) / 20 = 2.75, cut to
        // 2, which is "C". A slot height of 0 or less, as before layout, gives -1.
        int index = itemHeight <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
        // Touches in the padding or dragged past either end are clamped to the first or last
        // label.
        index = Math.max(0, Math.min(index, indexItems.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Acting only on a change means a finger moving within one slot does not report
                // the same letter again on every move event.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (!lazyRespond && onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(indexItems[index]);
                    }
                    invalidate();
                }
                // Returning true for ACTION_DOWN claims the gesture, so the following MOVE and UP
                // events are delivered here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The currentIndex check skips reporting when no down or move has set a letter.
                if (lazyRespond && currentIndex >= 0 && onSelectIndexItemListener != null) {
                    onSelectIndexItemListener.onSelectIndexItem(indexItems[currentIndex]);
                }
                // Going back to -1 makes onDraw paint every label in textColor, and lets the next
                // touch on the same letter count as a change.
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
