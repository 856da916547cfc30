package com.tencent.open.c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

/**
 * Relative layout that estimates the soft keyboard height on each measure and reports it to the
 * listener in keyboardListener.
 */
public class KeyboardDetectorRelativeLayout extends RelativeLayout {

    public Rect visibleFrame;

    public KeyboardListener keyboardListener;

    public interface KeyboardListener {
        void onKeyboardShown(int visibleContentHeight);

        void onKeyboardHidden();

    }

    public KeyboardDetectorRelativeLayout(Context context) {
        super(context);
        visibleFrame = null;
        keyboardListener = null;
        visibleFrame = new Rect();
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int keyBoardHeight;
        int visibleHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The context must be an Activity, or this cast throws.
        Activity activity = (Activity) this.getContext();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int top = visibleFrame.top;
        // Example: display 1920, frame top 60, measured height 1000 gives 860, so the keyboard
        // counts as open.
        keyBoardHeight = activity.getWindowManager().getDefaultDisplay().getHeight() - top - visibleHeight;
        int h = visibleFrame.height();
        if (keyboardListener != null && visibleHeight != 0) {
            // A gap of more than 100px below the visible frame is treated as an open soft keyboard.
            if (keyBoardHeight > 100) {
                // Reports the visible frame height minus the vertical padding.
                keyboardListener.onKeyboardShown(Math.abs(h) - getPaddingBottom() - getPaddingTop());
            } else {
                keyboardListener.onKeyboardHidden();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
