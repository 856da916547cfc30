package com.calnotec.loupan.hn.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calnotec.loupan.hn.common.views.HandDrawView;

/**
 * 电子签名板: the hand-writing pad (HandDrawView) under the names the signing screens use.
 * getElecSign gives the strokes' point data; elecSignAuto hears of each finished character.
 */
public class ElecSignView extends HandDrawView {

    public interface elecSignAuto {
        void elecSignUp(String elecSign);
    }

    public ElecSignView(Context context) {
        super(context);
    }

    public ElecSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElecSignView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getElecSign() {
        return getSign();
    }

    public void setElecSignAuto(elecSignAuto auto) {
        setSignAuto(auto == null ? null : auto::elecSignUp);
    }
}
