package com.calnotec.basics.popup;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * 单项选择: one wheel of options; 确定 gives the picked option to the OnOptionPickListener.
 */
public class OptionPicker extends ConfirmPicker {

    protected String[] options;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = options;
    }

    /** The option the wheel stands on when shown. */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnOptionPickListener(OnOptionPickListener onOptionPickListener) {
        this.onOptionPickListener = onOptionPickListener;
    }

    @Override
    protected View makeCenterView() {
        wheel = newWheel(options);
        wheel.setValue(selectedIndex);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheel.getValue();
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(options[selectedIndex]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
