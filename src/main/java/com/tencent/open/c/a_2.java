package com.tencent.open.c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

/**
 * Relative layout that estimates the soft keyboard height on each measure and reports it to the
 * listener in W.
 */
public class a_2 extends RelativeLayout {

    public Rect V;

    public a_3 W;

    public interface a_3 {
        void a(int keyboardV);

        void a();

    }

    public a_2(Context kContext) {
        super(kContext);
        V = null;
        W = null;
        V = new Rect();
    }

    public void a(a_3 keyboardListener) {
        this.W = keyboardListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int keyBoardHeight;
        int visibleHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The context must be an Activity, or this cast throws.
        Activity mActivity = (Activity) this.getContext();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(V);
        int top = V.top;
        // Example: display 1920, frame top 60, measured height 1000 gives 860, so the keyboard
        // counts as open.
        keyBoardHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight() - top - visibleHeight;
        int h = V.height();
        if (W != null && visibleHeight != 0) {
            // A gap of more than 100px below the visible frame is treated as an open soft keyboard.
            if (keyBoardHeight > 100) {
                // Reports the visible frame height minus the vertical padding.
                W.a(Math.abs(h) - getPaddingBottom() - getPaddingTop());
            } else {
                W.a();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
