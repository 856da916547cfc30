/*
 * A full-width container that turns the spot where a finger is lifted into a point in a page
 * coordinate space. Its width is the screen width and its height follows the scale ratio. A marker
 * size is worked out from that width plus a dp_20 margin. On ACTION_UP, if a listener is set, the
 * touch position is pulled in from the edges and then converted by getPdfSignCenterX and
 * getPdfSignCenterY into a 600-by-840 or 840-by-600 space, with y counted from the bottom, and
 * passed to the listener. setScale runs the same setup again with the new ratio.
 */
package com.calnotec.loupan.hn.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.util.PreviewUtils;

@SuppressLint("AppCompatCustomView")
public class DragParent  extends RelativeLayout {

    private Context mContext;

    //屏幕宽度
    private float parentWidth ;
    //按图纸比例计算的高度
    private float parentHeight ;
 /**
     * @describe 点击后的监听事件
     */
    public interface DragParentOnClickLinstener {
        /**
         * The coordinates passed in are page units, not pixels, and y is counted up from the
         * bottom edge.
         */
        public void onClick(View view, float pdfCenterX, float pdfCenterY);
    }
    //离定位图标的间距
    float x   ;

    public DragParent (Context context) {
        super(context);
        init(context);
    }

    public DragParent (Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragParent (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private DragParentOnClickLinstener onDragParentClickListener;
    //图纸比例
    private float scale;

    /**
     * @describe  设置比例
     * @param scale
     */
    public void setScale(Context context,float scale) {
        // The constructors run init while scale is still 0, so this second init is what applies
        // the real ratio to parentHeight.
        this.scale = scale;
        init(context);
    }


    private void init(Context context) {
        this.mContext = context;
        parentWidth = PreviewUtils.getScreenWidth(mContext);
        // With no scale set, the fallback ratio is used. A width of 720 gives a height of 720 ×
        // 1018 / 720 = 1018.
        if (scale > 0) {
            parentHeight = parentWidth * scale;
        } else {
            parentHeight = parentWidth * 1018 / 720;
        }
        x = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20);

        // Worked example: a width of 1080 and x of 60 give 1080 × 100 / 800 + 120 = 255, which the
        // int cast truncates. The marker is always square.
        mWidth = (int) (parentWidth * 100 / 800 + x*2);
        mHeight = mWidth;

    }
    //点位图标的宽度
    private int mWidth;
    //点位图标的高度
    private int mHeight;
    //抬起时记录的触点坐标
    private float moveX, moveY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is handled. Returning true for every action keeps the down and move
        // events here so that the up event arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP://抬起事件
                if (onDragParentClickListener!=null){
                    moveX = event.getX();
                    moveY = event.getY();
                    Log.e("onTouchEvent_dragveie ", " moveX = " + moveX + "  moveY==" + moveY);
                    onDragParentClickListener.onClick(this,getPdfSignCenterX(moveX), getPdfSignCenterY(moveY));
                }
                break;
        }
        return true;
    }

    public DragParentOnClickLinstener getOnDragParentClickListener() {
        return onDragParentClickListener;
    }

    public void setOnDragParentClickListener(DragParentOnClickLinstener onDragParentClickListener) {
        this.onDragParentClickListener = onDragParentClickListener;
    }

    public float getPdfSignCenterX(float x1) {
        float pdfCenterX ;
        // A touch within x of the left edge is replaced by x + mWidth/2, and one within x of the
        // right edge by parentWidth − mWidth/2. mWidth/2 uses integer division.
        if (x1 <= x){
            x1 = x + mWidth/2;
        } else if (x1 +x>= parentWidth){
            x1 = parentWidth - mWidth/2;
        }

        // With scale above 1 the width maps to 600 units, otherwise to 840. For example, x1 540 on
        // a width of 1080 gives 300 or 420.
        if (scale > 1) {
            pdfCenterX = x1 * 600 / parentWidth;
        } else {
            pdfCenterX = x1 * 840 / parentWidth;
        }
        Log.e("onTouchEvent_dragveie ", " pdfCenterX = " + pdfCenterX + "  x==" + x1);
        return pdfCenterX;
    }
    public float getPdfSignCenterY(float y1) {
        float pdfCenterY ;
        // The top and bottom edges are clamped in the same way, using mHeight and parentHeight.
        if (y1 <= x){
            y1 = x + mHeight/2;
        } else if (y1 +x>= parentHeight){
            y1 = parentHeight - mHeight/2;
        }

        if (scale > 1) {
            // y is flipped so that the bottom edge is 0. With parentHeight 1512, y1 378 and scale
            // 1.4, the result is (1512 − 378) × 840 / 1512 = 630.
            pdfCenterY = (parentHeight - y1) * 840 / parentHeight;
        } else {
            pdfCenterY = (parentHeight - y1) * 600 / parentHeight;
        }
        Log.e("onTouchEvent_dragveie ", " pdfCenterY = " + pdfCenterY + "  y==" + y1);
        return pdfCenterY;
    }
}
