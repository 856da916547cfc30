/*
 * Extends the shared date picker with an optional neutral 长期 button. The flag is fixed at
 * construction, and the two-argument constructor sets it to false. addButtons reads the flag when
 * it is handed the dialog builder and adds the button only when the flag is true.
 */
package com.calnotec.loupan.hn.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calnotec.basics.popup.TimePickerView;

/**
 * 日期选择 that, when made with showChangqi, also offers 长期 (no end date): that button gives the
 * text "长期" to the OnChangqiListener instead of a date.
 */
public class TimerPickerView extends TimePickerView {

    private final boolean showChangqi;
    private OnChangqiListener onChangqiListener;

    public TimerPickerView(Context context, com.bigkoo.pickerview.TimePickerView.Type type) {
        this(context, type, false);
    }

    public TimerPickerView(Context context, com.bigkoo.pickerview.TimePickerView.Type type, boolean showChangqi) {
        super(context, type);
        this.showChangqi = showChangqi;
    }

    /**
     * May be set at any time after construction, because the listener is read only when the button
     * is tapped.
     */
    public void setOnchangqiListener(OnChangqiListener onChangqiListener) {
        this.onChangqiListener = onChangqiListener;
    }

    @Override
    protected void addButtons(AlertDialog.Builder builder) {
        if (showChangqi) {
            builder.setNeutralButton("长期", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Without a listener the tap only closes the dialog, as any AlertDialog button
                    // does.
                    if (onChangqiListener != null) {
                        onChangqiListener.onChangqi("长期");
                    }
                }
            });
        }
    }

    public interface OnChangqiListener {
        void onChangqi(String time);
    }
}
