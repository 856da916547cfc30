/*
 * Shows a transparent popup for editing a start time and an end time held as text. setDateRange
 * fills both fields and binds every click handler, so it must run before the popup is used.
 * Tapping a field opens a Material date picker, and confirming it opens a 24-hour time picker. The
 * chosen moment is then written back into that same field as yyyy-MM-dd HH:mm:ss. Cancel resets
 * both fields to today, and submit hands the two strings to the listener.
 */
package com.calnotec.loupan.hn.personal.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.calnotec.loupan.hn.personal.R;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import razerdp.basepopup.BasePopupWindow;

public class ApplyTimePopup extends BasePopupWindow {

    public TimeRangeListener listener;
    /**
     * Hosts the date picker and time picker dialogs; both are shown through it.
     */
    public final FragmentManager fragmentManager;

    public ApplyTimePopup(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        setContentView(R.layout.personal_popup_apply_time);
        setBackgroundColor(0);
    }

    private void onRootClick(View view) {
        dismiss();
    }

    private void onStartDateClick(TextView tvStartDate, View view) {
        showDatePicker(tvStartDate);
    }

    private void onEndDateClick(TextView tvEndDate, View view) {
        showDatePicker(tvEndDate);
    }

    /**
     * Sets the range to the whole of today: the start pattern has a fixed 00:00:00 and the end
     * pattern 23:59:59. The popup stays open.
     */
    public static void resetToToday(TextView tvStartDate, TextView tvEndDate, View view) {
        tvStartDate.setText(DateUtils.formatDateAs(new Date(), "yyyy-MM-dd 00:00:00"));
        tvEndDate.setText(DateUtils.formatDateAs(new Date(), "yyyy-MM-dd 23:59:59"));
    }

    private void onSubmitClick(TextView tvStartDate, TextView tvEndDate, View view) {
        if (listener != null) {
            // The texts are passed as displayed, so the listener receives whatever format the
            // fields hold.
            String strStartDate = tvStartDate.getText().toString();
            String strEndDate = tvEndDate.getText().toString();
            listener.onTimeRangeSelected(strStartDate, strEndDate);
        }
        // The popup closes on submit whether or not a listener is set.
        dismiss();
    }

    /**
     * 设置日期范围
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    public void setDateRange(String startDate, String endDate) {
        getContentView().findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
        TextView tvStartDate = getContentView().findViewById(R.id.tv_start_date);
        TextView tvEndDate = getContentView().findViewById(R.id.tv_end_date);
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);
        tvStartDate.setOnClickListener(v -> onStartDateClick(tvStartDate, v));
        tvEndDate.setOnClickListener(v -> onEndDateClick(tvEndDate, v));
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> resetToToday(tvStartDate, tvEndDate, v));
        getContentView().findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmitClick(tvStartDate, tvEndDate, v));
    }

    public void setListener(TimeRangeListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the time picker's OK. The hour and minute overwrite the calendar chosen from the
     * date picker, whose seconds stay zero, so picking 14:05 gives that day at 14:05:00.
     */
    public static void onTimeSelected(MaterialTimePicker picker, Calendar calendar, TextView tvDateStr, View view) {
        int hour = picker.getHour();
        int minute = picker.getMinute();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        tvDateStr.setText(DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", calendar.getTimeInMillis()));
    }

    private void showTimePicker(TextView tvDateStr, Long millis) {
        // millis is the date picker's selection, a UTC midnight, so it is read in UTC. The same
        // calendar day is then set at midnight in the default time zone, which presets the time picker.
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCalendar.setTimeInMillis(millis);
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes every field, so the hour and minute read below are 0 and the time
        // picker opens at 00:00.
        calendar.clear();
        calendar.set(utcCalendar.get(Calendar.YEAR), utcCalendar.get(Calendar.MONTH), utcCalendar.get(Calendar.DAY_OF_MONTH));
        // 创建TimePicker
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H) // 可以选择12小时或24小时格式
                .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(calendar.get(Calendar.MINUTE))
                .build();
        // The same calendar instance is captured, so the chosen time is applied to the picked day.
        picker.addOnPositiveButtonClickListener(view -> onTimeSelected(picker, calendar, tvDateStr, view));
        picker.show(fragmentManager, "fragment_tag");
    }

    public final void showDatePicker(TextView tvDateStr) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // Default constraints are used, with no custom bound on which days can be picked.
        builder.setCalendarConstraints(constraintsBuilder.build());
        MaterialDatePicker<Long> picker = builder.build();
        // Confirming a day leads straight into the time picker for that field.
        picker.addOnPositiveButtonClickListener(millis -> showTimePicker(tvDateStr, millis));
        picker.show(fragmentManager, picker.toString());
    }

    public interface TimeRangeListener {
        void onTimeRangeSelected(String startTime, String endTime);
    }

}
