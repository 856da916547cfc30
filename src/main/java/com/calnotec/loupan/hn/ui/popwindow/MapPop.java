/*
 * Builds a full-screen popup entirely in code: a dimmed vertical column with three buttons pushed
 * to the bottom. Each button reports to the single listener passed in. The window closes through
 * hiddPop, an outside touch or the back key.
 */
package com.calnotec.loupan.hn.ui.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.calnotec.loupan.hn.R;

/**
 * 选择地图pop: 百度地图, 高德地图 and 取消 at the bottom of the screen; the screen's listener tells
 * them apart by view id (btn_baidu, btn_gaode, btn_cancel).
 */
public class MapPop extends PopupWindow {

    public MapPop(Context context, View.OnClickListener itemsOnClick) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity stacks the buttons at the foot of the screen, and the translucent black
        // fills the space above them.
        view.setGravity(Gravity.BOTTOM);
        view.setBackgroundColor(0x66000000);
        view.addView(button(context, R.id.btn_baidu, "百度地图", itemsOnClick));
        view.addView(button(context, R.id.btn_gaode, "高德地图", itemsOnClick));
        view.addView(button(context, R.id.btn_cancel, "取消", itemsOnClick));

        // A non-null background together with outside touch and focus lets a touch outside or the
        // back key dismiss the window.
        setOutsideTouchable(true);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    /**
     * Every button shares one listener, so the id set here is all the listener has to tell them
     * apart.
     */
    private static Button button(Context context, int id, String text, View.OnClickListener itemsOnClick) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(itemsOnClick);
        return button;
    }

    public void hiddPop() {
        dismiss();
    }
}
