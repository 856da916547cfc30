package com.calnotec.basics.popup;

import android.app.Activity;

/**
 * 性别选择: 男, 女 and 保密, or only 男 and 女 after onlyMaleAndFemale().
 */
public class SexPicker extends OptionPicker {

    public SexPicker(Activity activity) {
        super(activity, new String[]{"男", "女", "保密"});
    }

    public void onlyMaleAndFemale() {
        options = new String[]{"男", "女"};
    }
}
