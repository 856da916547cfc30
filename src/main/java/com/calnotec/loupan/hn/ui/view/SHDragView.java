/*
 * A draggable RelativeLayout that inflates its own content and follows the finger, mapping its
 * screen position to and from a 600 by 840 coordinate space whose Y axis grows upward. init fixes
 * the reference area from the screen width, and setmWidth and setmHeight must supply the view's
 * size before initTranslation or the getPdfSign methods give centred results. A touch sequence
 * either reports a click or reports the final translation after a drag, chosen by whether the
 * finger moved beyond a small threshold.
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

@SuppressLint("AppCompatCustomView")
public class SHDragView extends RelativeLayout {

    /**
     * Reset on each ACTION_DOWN and read on ACTION_UP to choose between the click and move-finish
     * callbacks.
     */
    private boolean isMove = false; //用来判断手指是否移动了
    private Context mContext; //上下文
    private float moveX, moveY; //手指点击时的坐标
    /**
     * Reference area used both to limit dragging and to scale coordinates; it is not read from the
     * actual parent view.
     */
    private float parentWidth; //父容器的宽
    private float parentHeight; //父容器的高
    /**
     * Stays 0 until setmWidth is called, in which case centre calculations treat the top-left
     * corner as the centre.
     */
    private float mWidth; //控件的宽度
    private float mHeight; // 控件的高度
    private DragView.DragViewOnClickLinstener onDragViewClickLinstener; //点击监听
    private DragView.DragViewOnMoveLinstener onDragViewOnMoveLinstener; //移动完成的监听


    public SHDragView(Context context) {
        super(context);
        init(context);
    }

    public SHDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SHDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /*
     * 初始化，获取父容器的长宽
     * */
    private void init(Context context) {
        mContext = context;
        parentWidth = PreviewUtils.getScreenWidth(mContext);
        // Keeps the area at a 720:1018 ratio, so a 720 px wide screen gives a height of 1018.
        parentHeight = parentWidth * 1018f / 720f;  //平移坐标转换用的，和pdf框的宽高比保持一致
        LayoutInflater.from(mContext).inflate(R.layout.activity_elec_sign_drawview,this);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Sampled before any change in this event, so the edge checks below test the position from
        // before the move.
        float translationX = getX(); //获取当前的左边距相对父容器的坐标
        float translationY = getY(); //获取当前的顶边距相对父容器的坐标


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("onTouchEvent", " ACTION_DOWN ");

                isMove = false; //手指按下时首先判定不移动
                // Touch point relative to this view; it is not updated during the drag because the
                // view moves with the finger, keeping the finger's view-relative point near this
                // value.
                moveX = event.getX(); //记录此时手指的X轴坐标
                moveY = event.getY(); //记录此是手指的Y轴坐标
                break;

            case MotionEvent.ACTION_MOVE:
                //判定手指是否移动了
                if (Math.abs(event.getX() - moveX) > 2 || Math.abs(event.getY() - moveY) > 2) {
                    if (!isMove) {
                        isMove = true; //移动距离大于2时才认定为移动了，避免手指抖动
                    }
                }
                /*
                 * 以下条件判断控件是否在最左边,切在最左边的情况下，手指向右滑动才执行移动事件
                 * 同理以下也有判断控件是否在最右边,切在最右边的情况下，手指向左滑动才执行移动事件
                 * 防止过度滑动,造成效果不好
                 * */
                if (translationX < 0 && (event.getX() - moveX) > 0) {  //当控件处于左侧边缘的时候，手指正在向右滑动的时候，允许移动
                    setTranslationX(getX() + (event.getX() - moveX));
                } else if (translationX >= 0 && (translationX + mWidth) <= parentWidth) { //当控件处于中间区域的时候，允许移动
                    setTranslationX(getX() + (event.getX() - moveX));
                } else if ((translationX + mWidth) > parentWidth  && (event.getX() - moveX) < 0) { //当控件处于最右侧的时候，需要判定手指是否向左侧滑动，手指向左侧滑动的时候才允许移动
                    setTranslationX(getX() + (event.getX() - moveX));
                }

                if (translationY < 0 && (event.getY() - moveY) > 0 ) {  //当控件处于上侧边缘的时候，手指正在向下滑动的时候，允许移动
                    setTranslationY(getY() + (event.getY() - moveY));
                } else if (translationY >= 0 && (translationY + mHeight) <= parentHeight  ) { //当控件处于中间区域的时候，允许移动
                    setTranslationY(getY() + (event.getY() - moveY));
                } else if ((translationY + mHeight) > parentHeight  && (event.getY() - moveY) < 0){ //当控件处于最下侧的时候，需要判定手指是否向上侧滑动，手指向上侧滑动的时候才允许移动
                    setTranslationY(getY() + (event.getY() - moveY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove){
                    if (onDragViewClickLinstener!=null)
                    {
                        Log.e("onTouchEvent ","onclick pdfCenterX = "+getPdfSignCenterX()+", pdfCenterY = "+getPdfSignCenterY());
                        onDragViewClickLinstener.onClick(this);
                    }
                }

                if (isMove && onDragViewOnMoveLinstener!=null)
                {
                    onDragViewOnMoveLinstener.onMoveFinish(this,getTranslationX(), getTranslationY());
                }
                break;
            default:
                break;
        }

        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }


    public DragView.DragViewOnClickLinstener getOnDragViewClickLinstener() {
        return onDragViewClickLinstener;
    }

    public void setOnDragViewClickLinstener(DragView.DragViewOnClickLinstener onDragViewClickLinstener) {
        this.onDragViewClickLinstener = onDragViewClickLinstener;
    }

    public DragView.DragViewOnMoveLinstener getOnDragViewOnMoveLinstener() {
        return onDragViewOnMoveLinstener;
    }

    public void setOnDragViewOnMoveLinstener(DragView.DragViewOnMoveLinstener onDragViewOnMoveLinstener) {
        this.onDragViewOnMoveLinstener = onDragViewOnMoveLinstener;
    }


    public float getmWidth() {
        return mWidth;
    }

    public void setmWidth(float mWidth) {
        this.mWidth = mWidth;
    }

    public float getmHeight() {
        return mHeight;
    }

    public void setmHeight(float mHeight) {
        this.mHeight = mHeight;
    }


    /**
     * Converts a centre point in the 600 by 840 space into a top-left translation, flipping Y.
     * With parentWidth 720, pdfCenterX 300 and mWidth 100, X becomes 720*300/600 - 50 = 310.
     */
    public void initTranslation(float pdfCenterX,float pdfCenterY)
    {
        /*初始化位置*/
        float realDistX = parentWidth*pdfCenterX/600f - mWidth/2; //根据pdf的坐标、控件自身的宽度，算得控件应显示的位置
        // With parentHeight 1018, pdfCenterY 420 and mHeight 100, this gives 1018 - 509 - 50 =
        // 459.
        float realDistY = parentHeight - parentHeight*pdfCenterY/840f - mHeight/2; //根据pdf的坐标、控件自身的高度，算得控件应显示的位置
        setTranslationX(realDistX);
        setTranslationY(realDistY);
        Log.e("onTouchEvent ","initTranslation pdfCenterX = "+pdfCenterX+", pdfCenterY = "+pdfCenterY+", realDistX = "+realDistX+", realDistY = "+realDistY);
    }


    public float getPdfSignCenterX()
    {
        // Inverse of initTranslation: a translation of 310 with width 100 on a 720 wide area gives
        // (310+50)*600/720 = 300.
        float pdfCenterX = (getTranslationX()+mWidth/2)*600f/parentWidth;
        Log.e("onTouchEvent "," pdfCenterX = "+pdfCenterX);
        return pdfCenterX;
    }

    public float getPdfSignCenterY()
    {
        // Y is flipped back, so a translation of 459 with height 100 gives (1018-509)*840/1018 =
        // 420.
        float pdfCenterY =  (parentHeight - (getTranslationY()+mHeight/2))*840f/parentHeight;
        Log.e("onTouchEvent ", " pdfCenterY = " + pdfCenterY);
        return pdfCenterY;
    }


    /**
     * Callback types nested in this class, with the same shapes as the DragView types that the
     * fields and setters use.
     */
    public interface DragViewOnClickLinstener {
        void onClick(View v);
    }

    public interface DragViewOnMoveLinstener {
        void onMoveFinish(View v,float x,float y);
    }
}
