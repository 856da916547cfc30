/*
 * Inflates a two-text row into this FrameLayout and fills the title from the keyTitle XML
 * attribute. setContent and setContentColor then act on the content text view.
 */
package com.calnotec.loupan.hn.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnotec.loupan.hn.common.R;

public class KeyValueLayout extends FrameLayout {

    public TextView contentView;

    public KeyValueLayout(Context context) {
        this(context, null);
    }

    public KeyValueLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so the attribute read and the inflation happen once for
     * every construction path.
     */
    public KeyValueLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueLayout,
                defStyleAttr, 0);
        // Null when the attribute is absent; initViews then keeps the title text from the layout.
        String keyTitle = typedArray.getString(R.styleable.KeyValueLayout_keyTitle);
        typedArray.recycle();
        initViews(keyTitle);
    }

    @SuppressLint("InflateParams")
    public final void initViews(String keyTitle) {
        // Inflated without a root, so the XML root's layout params are dropped and addView uses
        // FrameLayout defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_key_value_layout, null, false);
        addView(view);

        // The lookups search this view's children, so they must follow addView.
        TextView tvTitle = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);

        if (!TextUtils.isEmpty(keyTitle)) {
            tvTitle.setText(keyTitle);
        }
    }

    public void setContent(String content) {
        if (null != contentView) {
            // Null or empty content sets "", so earlier text is cleared rather than left in place.
            if (TextUtils.isEmpty(content)) {
                contentView.setText("");
            } else {
                contentView.setText(content);
            }
        }
    }

    public void setContentColor(int color) {
        if (null != contentView) {
            contentView.setTextColor(color);
        }
    }

}
