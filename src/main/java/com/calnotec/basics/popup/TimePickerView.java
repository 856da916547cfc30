/*
 * A date picker: three number wheels for year, month and day of month, built in makeCenterView,
 * which ConfirmPicker calls. The setters only store values, so setRange and setTime take effect
 * only if they are called before the center view is built. Changing the year or month re-limits
 * the day wheel to that month's length. onSubmit reads the three wheels back into a Calendar.
 */
package com.calnotec.basics.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择: wheels of year (within setRange), month and day; 确定 gives the picked day (at 0:00)
 * to the OnTimeSelectListener. The picker opens on setTime's date, or on today when null.
 */
public class TimePickerView extends ConfirmPicker {

    /**
     * Default year range, used when setRange is never called.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    /**
     * Stays null unless setTime is called, and then the wheels open on the current date.
     */
    private Date time;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnTimeSelectListener onTimeSelectListener;

    /** The only kind used is YEAR_MONTH_DAY. */
    public TimePickerView(Context context, com.bigkoo.pickerview.TimePickerView.Type type) {
        super(context);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    @Override
    protected View makeCenterView() {
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            calendar.setTime(time);
        }
        yearWheel = newWheel(startYear, endYear);
        monthWheel = newWheel(1, 12);
        dayWheel = newWheel(1, 31);
        // The wheels hold the year as is and the month as 1 to 12.
        yearWheel.setValue(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so +1 turns January (0) into 1 on the wheel.
        monthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
        // updateDays runs before the day is set, so the day wheel's range already fits the opening
        // month.
        updateDays();
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        // Shared by the year and month wheels, because either one can change the month's length.
        // For example, February has 29 days in 2024 but 28 in 2023.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearWheel.setOnValueChangedListener(monthChanged);
        monthWheel.setOnValueChangedListener(monthChanged);
        LinearLayout row = newRow();
        addWheel(row, yearWheel, "年");
        addWheel(row, monthWheel, "月");
        addWheel(row, dayWheel, "日");
        return row;
    }

    /** The day wheel ends at the last day of the picked month. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, and the date is set to day 1, so getActualMaximum is
        // measured on the picked month alone.
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        // For example, year 2023 and month 2 give a maximum of 28.
        dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit() {
        Calendar calendar = Calendar.getInstance();
        // Without clear(), the hour, minute and second of now would be kept. With it, the
        // submitted Date is midnight of the picked day.
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
        // With no listener set, 确定 picks nothing.
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect(calendar.getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
