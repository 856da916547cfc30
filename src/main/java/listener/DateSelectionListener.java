package listener;

import android.widget.TextView;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes the date picked in a MaterialDatePicker to the text view as yyyyMMdd. The picker gives
 * the day as midnight UTC in milliseconds, so it is formatted in UTC.
 */
public class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long> {

    private final TextView textView;

    public DateSelectionListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        textView.setText(format.format(new Date(selection)));
    }
}
