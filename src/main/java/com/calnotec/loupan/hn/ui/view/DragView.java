/*
 * A draggable marker that reports its centre in the same page coordinate space as DragParent. The
 * scale passed in sets the height of the area it can move in, and the icon size must be given
 * through setmWidth and setmHeight. On ACTION_DOWN it records where the finger grabbed it. On
 * ACTION_MOVE it moves itself by translation and keeps within the screen-width area. On ACTION_UP
 * it calls the click listener for a tap, or the move listener with the converted centre after a
 * drag. initTranslation does the reverse and places the marker from page coordinates.
 */
package com.calnotec.loupan.hn.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.util.PreviewUtils;

/**
 * @describe  拖动的View
 *
 */

@SuppressLint("AppCompatCustomView")
public class DragView extends RelativeLayout {

    private Context mContext;
    //屏幕宽度
    private float parentWidth;
    //按图纸比例计算的高度
    private float parentHeight;

    /**
     * scale is set before init so that parentHeight uses it. The constructors used from XML leave
     * scale at 0, which selects the 1018/720 fallback and the 840-by-600 mapping.
     */
    public DragView(Context context, float scale) {
        super(context);
        this.scale = scale;
        init(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private DragViewOnClickLinstener onDragViewClickLinstener;
    private DragViewOnMoveLinstener onDragViewOnMoveLinstener;
    //图纸比例
    private float scale;


    private void init(Context context) {
        this.mContext = context;
        parentWidth = PreviewUtils.getScreenWidth(mContext);
        if (scale > 0) {
            parentHeight = parentWidth * scale;
        } else {
            parentHeight = parentWidth * 1018 / 720;
        }
        // The marker's look comes from this layout, inflated as a child of the view.
        LayoutInflater.from(mContext).inflate(R.layout.activity_elec_sign_drawview, this);
    }

    /**
     * @describe 点击后的监听事件
     */
    public interface DragViewOnClickLinstener {
        public void onClick(View view);
    }

    public interface DragViewOnMoveLinstener {
        public void onMoveFinish(View view, float pdfCenterX, float pdfCenterY);
    }


    //移动时记录手指移动偏移量
    private float moveX, moveY;
    //判断是否处在移动状态
    private boolean isMove = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //当前view的位置
        float thisX = DragView.this.getX();
        float thisY = DragView.this.getY();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下事件
                Log.e("onTouchEvent", " ACTION_DOWN " );


                // isMove is reset on each press, so a tap after a drag is still seen as a click.
                isMove = false;
                // moveX and moveY are never updated during the drag. Because the view moves with
                // the finger, the touch point relative to the view comes back to this grab offset,
                // and each move adds only the new displacement.
                moveX = event.getX();
                moveY = event.getY();

                break;
            case MotionEvent.ACTION_MOVE://移动
                float x = Math.abs(event.getX() - moveX);
                float y = Math.abs(event.getY() - moveY);
                //横向或纵向的移动距离大于2时，认为是移动
                if (!isMove && (x > 2 || y > 2)) {
                    isMove = true;
                }


                // The view moves freely while it is inside the width. Once past the left edge it
                // can only move right, and once past the right edge it can only move left. The new
                // translation is getX plus the delta, which matches the translation only while the
                // view's layout left is 0.
                if (thisX < 0 && event.getX() - moveX > 0) {
                    //向可视区域右侧移动 x轴
                    DragView.this.setTranslationX(DragView.this.getX() + (event.getX() - moveX));
                } else if (thisX >= 0 && thisX + mWidth <= parentWidth) {
                    //view在可视区域中间  x轴

                    DragView.this.setTranslationX(DragView.this.getX() + (event.getX() - moveX));

                } else if (thisX+mWidth > parentWidth && event.getX() - moveX < 0) {
                    //向可视左区域侧移动  x轴
                    DragView.this.setTranslationX(DragView.this.getX() + (event.getX() - moveX));
                }
                // The same rule holds vertically against parentHeight, using getY in the same way.
                if (thisY < 0 && event.getY() - moveY > 0) {
                    //向可视区域下侧移动  Y轴
                    DragView.this.setTranslationY(DragView.this.getY() + (event.getY() - moveY));

                } else if (thisY >= 0 && thisY + mHeight <= parentHeight) {
                    //view在可视区域中间  y轴
                    DragView.this.setTranslationY(DragView.this.getY() + (event.getY() - moveY));
                } else if (thisY+mHeight > parentHeight && event.getY() - moveY < 0) {
                    //向可视区域上侧移动  y轴
                    DragView.this.setTranslationY(DragView.this.getY() + (event.getY() - moveY));
                }
                break;
            // A gesture fires one of the two listeners, chosen by isMove. Either listener may be
            // left null.
            case MotionEvent.ACTION_UP://抬起事件
                //如果不是移动状态，处理点击事件
                if (!isMove && onDragViewClickLinstener != null) {

                    // The centre values here are worked out only for the log. The click listener
                    // receives just the view.
                    Log.e("onTouchEvent ", "onclick pdfCenterX = " + getPdfSignCenterX() + ", pdfCenterY = " +getPdfSignCenterY());
                    onDragViewClickLinstener.onClick(this);
                }
                if (isMove && onDragViewOnMoveLinstener != null) {
                    onDragViewOnMoveLinstener.onMoveFinish(this, getPdfSignCenterX(), getPdfSignCenterY());

                }
                break;
        }

        return true;
    }

    public DragViewOnClickLinstener getOnDragViewClickLinstener() {
        return onDragViewClickLinstener;
    }

    public void setOnDragViewClickLinstener(DragViewOnClickLinstener onDragViewClickLinstener) {
        this.onDragViewClickLinstener = onDragViewClickLinstener;
    }

    public DragViewOnMoveLinstener getOnDragViewOnMoveLinstener() {
        return onDragViewOnMoveLinstener;
    }

    public void setOnDragViewOnMoveLinstener(DragViewOnMoveLinstener onDragViewOnMoveLinstener) {
        this.onDragViewOnMoveLinstener = onDragViewOnMoveLinstener;
    }

    //点位图标的宽度
    private float mWidth;
    //点位图标的高度
    private float mHeight;

    /**
     * @return
     * @describe 获取图标宽度
     */
    public float getmWidth() {
        return mWidth;
    }

    /**
     * @param mWidth
     * @describe设置图标宽度
     */
    public void setmWidth(float mWidth) {
        // Width and height default to 0 and should be set before dragging or initTranslation,
        // because the bounds checks and the centre maths both use them.
        this.mWidth = mWidth;
    }

    /**
     * @return
     * @describe获取图标高度
     */
    public float getmHeight() {
        return mHeight;
    }

    /**
     * @param mHeight
     * @describe设置图标高度
     */
    public void setmHeight(float mHeight) {
        this.mHeight = mHeight;
    }

    /**
     * @param pdfCenterX
     * @param pdfCenterY
     * @describe根据图纸坐标设置图标位置
     */
    public void initTranslation(float pdfCenterX, float pdfCenterY) {

        // This is the inverse of getPdfSignCenterX and getPdfSignCenterY: page units are scaled to
        // pixels, y is flipped back, and the centre is moved to the top-left corner.
        float x;
        float y;
        // Worked example: with scale 1.4, parentWidth 1080 and parentHeight 1512, a pdfCenterX of
        // 300 gives x 540 and a pdfCenterY of 420 gives y 756.
        if (scale > 1) {
            x = parentWidth*pdfCenterX/600;
            y = parentHeight * pdfCenterY / 840;
        } else {
            x = parentWidth*pdfCenterX/840;
            y = parentHeight * pdfCenterY / 600;
        }


        // Page y counts from the bottom and view y counts from the top, so the value is flipped
        // against parentHeight.
        y = parentHeight - y;


        // Half the icon size is subtracted so that the given point becomes the marker's centre and
        // not its corner.
        x = x - mWidth/2;
        y = y - mHeight/2;
        DragView.this.setTranslationX(x);
        DragView.this.setTranslationY(y);

        Log.e("onTouchEvent ", "initTranslation" + " pdfCenterX = " + pdfCenterX + ", pdfCenterY = " + pdfCenterY + ", realDistX = " + x + ", realDistY = " + y);
    }

    /**
     * @return
     * @describe图纸转换  pdfCenterX
     */
    public float getPdfSignCenterX() {
        // This uses the translation and not getX, so, like initTranslation, it assumes the layout
        // left is 0.
        float pdfCenterX = DragView.this.getTranslationX() + mWidth / 2;

        if (scale > 1)
            pdfCenterX *= 600;
        else
            pdfCenterX *= 840;

        pdfCenterX = pdfCenterX / parentWidth;
        Log.e("onTouchEvent ", " pdfCenterX = " + pdfCenterX);
        return pdfCenterX;
    }

    /**
     * @return
     * @describe图纸转换  pdfCenterY
     */
    public float getPdfSignCenterY() {
        float pdfCenterY = DragView.this.getTranslationY() + mHeight / 2;
        // The flip makes the bottom edge 0. Then 840 or 600 units are spread over parentHeight,
        // the opposite axis choice from x.
        pdfCenterY = parentHeight - pdfCenterY;
        if (scale > 1)
            pdfCenterY *= 840;
        else
            pdfCenterY *= 600;
        pdfCenterY = pdfCenterY / parentHeight;
        Log.e("onTouchEvent ", " pdfCenterY = " + pdfCenterY);
        return pdfCenterY;
    }
}
