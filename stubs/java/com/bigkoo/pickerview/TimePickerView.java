// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the kinds of time picker, which
// the app's own picker views take as a constructor argument.
package com.bigkoo.pickerview;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private TimePickerView() {
    }
}
