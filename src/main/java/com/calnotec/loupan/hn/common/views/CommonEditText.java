/*
 * Wraps a titled EditText in a FrameLayout. The constructors read the max length (default 50), the
 * line count (default 1), the title and the input type from XML attributes, then initViews
 * inflates the layout and applies them. A click on the wrapper shows the keyboard for the inner
 * field. setMoneyInput replaces the filters with the length limit plus filterDecimal, which caps
 * the digits after the decimal point.
 */
package com.calnotec.loupan.hn.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnotec.loupan.hn.common.R;

import keyboard.KeyboardUtil;
import app.toast.TextViewUtils;

public class CommonEditText extends FrameLayout {
    public TextView titleView;
    public String titleText;
    public EditText editText;
    /**
     * 最大长度
     */
    public int maxLength;
    public int lines;
    public int inputType;

    public CommonEditText(Context context) {
        this(context, null);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The attributes must be read before initViews, which uses maxLength, lines, inputType and
        // titleText.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonEditText, defStyleAttr, 0);
        maxLength = a.getInteger(R.styleable.CommonEditText_maxLength, 50);
        lines = a.getInteger(R.styleable.CommonEditText_lines, 1);
        titleText = a.getString(R.styleable.CommonEditText_editTitle);
        inputType = a.getInteger(R.styleable.CommonEditText_inputType, 0);
        a.recycle();
        initViews();
    }

    private void onEditClick(View v) {
        KeyboardUtil.showKeyboard(getContext(), editText);
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_edit_text, this, false);
        addView(view);
        titleView = findViewById(R.id.tvTitle);
        editText = findViewById(R.id.et);
        editText.setInputType(inputType);
        editText.setMaxLines(lines);
        // setMoneyInput replaces this whole filter array, which is why it adds the length limit
        // again.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        TextViewUtils.setTextOrDefault(titleView, titleText);
        setOnClickListener(this::onEditClick);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * 设置提示文字
     *
     * @param hint 提示文字
     */
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 设置为金额输入框
     *
     * @param point 小数点位数
     */
    public void setMoneyInput(int point) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> filterDecimal(point, source, start, end, dest, dstart, dend);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), filter});
    }

    /**
     * 设置文字
     *
     * @param text 文字
     */
    public void setText(String text) {
        editText.setText(text);
        // Placing the cursor at the end of the new text lets typing continue after it.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置文字
     *
     * @param tvTitle 文字
     */
    public void setTvTitle(String tvTitle) {
        if (titleView == null) return;
        titleView.setText(tvTitle);
    }

    /**
     * @param digits 双精度小数的位数
     * @param source 输入的文本
     * @param start  输入范围开始
     * @param end    输入范围结束
     * @param dest   原始文本
     * @param dstart 原始文本开始
     * @param dend   原始文本结果
     */
    public static CharSequence filterDecimal(int digits, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion; returning null accepts it unchanged.
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        String destText = dest.toString();

        // split drops trailing empty strings, so for "12." there is only one part and any input is
        // accepted.
        String[] split = destText.split("\\.");
        // Only inserts to the right of the point are limited; digits before it are never cut.
        if (split.length > 1 && dstart > destText.indexOf('.')) {
            // i1 counts how many characters must be dropped. With digits 2, dest "12.34" and
            // source "5" inserted at the end, i1 = 2 + 1 - 2 = 1, so subSequence(0, 0) returns an
            // empty string and the key is rejected. With dest "12.3", i1 = 0 and the input is
            // kept.
            int i1 = split[1].length() + 1 - digits;
            if (i1 > 0) {
                return source.subSequence(start, Math.max(start, end - i1));
            }
        }
        return null;
    }
}
