/*
 * A draggable overlay view inflated from a sign layout that holds a text, an image and a delete
 * icon, which the user can move inside its parent or tap. On ACTION_DOWN, onTouchEvent records the
 * start state. On ACTION_MOVE it shifts the view by changing its translation while keeping the
 * whole view within the parent size captured in onSizeChanged. On ACTION_UP it decides whether the
 * gesture was a move or a click and notifies the matching listener. The delete icon reports to the
 * deleted listener, and setSignBitmap switches the view from text to an image on a transparent
 * background.
 */
package com.raltedor.pdf.drawer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.raltedor.pdf.draw.R;

import listener.OnChildClickListener;
import listener.OnChildMovedListener;
import listener.OnDeletedListener;

public class DragView extends RelativeLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView deleteImageView;
    public OnChildClickListener childClickListener;
    public OnChildMovedListener childMovedListener;
    /**
     * childClickEnabled gates only the click callback. movable gates both dragging and the moved
     * callback.
     */
    public boolean childClickEnabled = true;
    public boolean movable = true;
    /**
     * Touch point in this view's own coordinates at ACTION_DOWN. The view follows the finger, so
     * each later local point minus this one gives the drag step.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * View position at ACTION_DOWN, including translation. ACTION_UP compares the final position
     * against it.
     */
    public float originX;
    public float originY;
    public long touchDownTime;
    public boolean hasMoved;
    public OnDeletedListener deletedListener;
    /**
     * Stays 0 until onSizeChanged finds a parent. While it is 0, the bounds check rejects every
     * drag on that axis.
     */
    public int parentWidth;
    public int parentHeight;
    public int measuredWidth;
    public int measuredHeight;

    public DragView(@NonNull Context context) {
        super(context);
        View sign = LayoutInflater.from(context).inflate(R.layout.pdf_drawer_sign, this, true);
        initViews(sign);
    }

    public void setChildClickEnabled(boolean enabled) {
        childClickEnabled = enabled;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setDragEnabled(boolean b) {
        setEnabled(b);
    }

    public final void initViews(View sign) {
        textView = sign.findViewById(R.id.text);
        imageView = sign.findViewById(R.id.img);
        deleteImageView = sign.findViewById(R.id.del);

        // Default dark translucent background. setSignBitmap replaces it with a transparent one.
        setBackgroundResource(android.R.drawable.screen_background_dark_transparent);//设置背景图片
        deleteImageView.setImageResource(R.drawable.ic_baseline_close_24);
        deleteImageView.setOnClickListener(this::onDeleteClicked);
    }

    public ImageView getDeleteImg() {
        return deleteImageView;
    }

    private void onDeleteClicked(View view) {
        if (null != deletedListener) {
            deletedListener.onDeleted(this);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The parent size is read only when this view's own size changes, so a later parent resize
        // is not picked up here.
        ViewGroup parent = (ViewGroup) getParent();
        if (null != parent) {
            parentWidth = parent.getWidth();
            parentHeight = parent.getHeight();
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first for the default touch handling. A disabled view returns false so the
        // events pass on.
        super.onTouchEvent(event);
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            case MotionEvent.ACTION_UP:
                // Releases the intercept block set during ACTION_MOVE so the parent can handle
                // touches again.
                getParent().requestDisallowInterceptTouchEvent(false);
                long eventDuration = System.currentTimeMillis() - touchDownTime;
                // Counts as a move if the view shifted more than 2 px on either axis (origin 10,
                // now 13) or was held for at least 1000 ms. A long press therefore never reports a
                // click.
                if (eventDuration >= 1000
                        || Math.abs(getX() - originX) > 2
                        || Math.abs(getY() - originY) > 2) {
                    hasMoved = true;
                }
                if (hasMoved) {
                    if (movable) {
                        if (null != childMovedListener) {
                            // Listeners receive null as the view and the current position, which
                            // includes translation.
                            childMovedListener.onChildMoved(null, getX(), getY());
                        }
                    }
                } else {
                    if (childClickEnabled) {
                        if (null != childClickListener) {
                            childClickListener.onChildClick(null, getX(), getY());
                        }
                    }
                }
                setPressed(false);
                break;
            case MotionEvent.ACTION_DOWN:
                hasMoved = false;
                touchDownTime = System.currentTimeMillis();
                touchDownX = event.getX();
                touchDownY = event.getY();
                originX = getX();
                originY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (movable) {
                    // Stops the parent from taking over the gesture, for example by scrolling,
                    // while the view is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float newTouchDownX = event.getX();
                    float newTouchDownY = event.getY();
                    float distanceX = newTouchDownX - touchDownX;
                    float distanceY = newTouchDownY - touchDownY;
                    float currentTranslationX = getTranslationX();
                    float currentTranslationY = getTranslationY();

                    float afterTranslationX = currentTranslationX + distanceX;
                    // Translation alone is checked against the parent width, and a step that
                    // breaks the bound is skipped rather than clamped. With parentWidth 500 and
                    // width 100, a translation of 390 plus 20 gives 510, which is over 500, so X
                    // stays unchanged.
                    if (afterTranslationX >= 0 && afterTranslationX + measuredWidth <= parentWidth) {
                        setTranslationX(afterTranslationX);
                    }

                    float afterTranslationY = currentTranslationY + distanceY;
                    if (afterTranslationY >= 0 && afterTranslationY + measuredHeight <= parentHeight) {
                        setTranslationY(afterTranslationY);
                    }
                }
                break;
        }
        // Consumes every event while enabled, so later MOVE and UP events keep arriving.
        return true;
    }

    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setChildMovedListener(OnChildMovedListener childMovedListener) {
        this.childMovedListener = childMovedListener;
    }

    public void setDeleteIcon(@DrawableRes int resId) {
        if (null != deleteImageView)
            deleteImageView.setImageResource(resId);
    }

    public void setDeleteVisible(boolean isVisible) {
        // No null check, so this relies on initViews having found the delete view.
        deleteImageView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setDeletedListener(OnDeletedListener deletedListener) {
        this.deletedListener = deletedListener;
    }

    public void setDragViewBackgroundResource(@DrawableRes int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Does nothing without an image view. Otherwise it hides the text and clears the background so
     * only the bitmap shows.
     */
    public void setSignBitmap(@NonNull Bitmap bitmap) {
        if (null != imageView) {
            imageView.setImageBitmap(bitmap);
            if (null != textView) textView.setVisibility(GONE);
            setBackgroundResource(android.R.color.transparent);
        }
    }

    public void setText(String text) {
        if (null != textView) {
            textView.setText(text);
        }
    }

    public void setTextColor(@ColorInt int color) {
        if (null != textView)
            textView.setTextColor(color);
    }

    public void setTextSize(float size) {
        if (null != textView)
            textView.setTextSize(size);
    }
}
