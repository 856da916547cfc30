/*
 * Two-column picker. Each wheel is built from its own option array in makeCenterView, and on
 * submit each wheel's value is used as the index into that same array. So the wheel values count
 * from 0, and the arrays must stay the ones the wheels were built from.
 */
package com.calnotec.basics.popup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 双项选择: two wheels side by side, each with its label after it (none when empty); 确定 gives
 * the two picked options to the OnOptionPickListener.
 */
public class TwoPicker extends ConfirmPicker {

    /**
     * Both arrays stay fixed after construction, so the indexes read in onSubmit keep matching the
     * wheels.
     */
    private final String[] firstOptions;
    private final String[] secondOptions;
    private final String firstLabel;
    private final String secondLabel;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private OnOptionPickListener onOptionPickListener;

    public TwoPicker(Activity activity, String[] firstOptions, String[] secondOptions, String firstLabel, String secondLabel) {
        super(activity);
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setOnOptionPickListener(OnOptionPickListener onOptionPickListener) {
        this.onOptionPickListener = onOptionPickListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        firstWheel = newWheel(firstOptions);
        secondWheel = newWheel(secondOptions);
        // The labels are passed to addWheel together with their wheels.
        addWheel(row, firstWheel, firstLabel);
        addWheel(row, secondWheel, secondLabel);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null) {
            // For example, values 2 and 0 send firstOptions[2] and secondOptions[0].
            onOptionPickListener.onOptionPicked(firstOptions[firstWheel.getValue()], secondOptions[secondWheel.getValue()]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String firstOption, String secondOption);
    }
}
