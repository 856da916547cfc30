/*
 * A full-screen popup with three buttons: take photo, pick photo and cancel. All three buttons and
 * the popup's root view share the one click listener the caller passes in, so the caller tells
 * them apart by view id.
 */
package com.calnotec.loupan.hn.ui.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.calnotec.loupan.hn.R;

/**
 * 拍照pop
 */

public class PhotoPopWin extends PopupWindow {
    private Button btn_take_photo, btn_pick_photo, btn_cancel;
    private View view;


    public PhotoPopWin(Context context, View.OnClickListener itemsOnClick) {
        view = LayoutInflater.from(context).inflate(R.layout.pop_camera, null);
        btn_take_photo = (Button) view.findViewById(R.id.btn_take_photo);
        btn_pick_photo = (Button) view.findViewById(R.id.btn_pick_photo);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        // 取消按钮
        btn_cancel.setOnClickListener(itemsOnClick);
        // 相册选择照片
        btn_pick_photo.setOnClickListener(itemsOnClick);
        // 拍照
        btn_take_photo.setOnClickListener(itemsOnClick);

        // The root view fills the whole popup, so a tap on the backdrop also reaches the caller's
        // listener, which can close the popup.
        view.setOnClickListener(itemsOnClick);

        setOutsideTouchable(true);
        setContentView(view);

        // Both sizes are MATCH_PARENT, so the content view covers the screen and the buttons'
        // position depends on the pop_camera layout.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is made focusable so it takes key events such as back while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.take_photo_anim);
    }

    /**
     * Closes the popup in the same way as calling dismiss directly.
     */
    public void hiddPop() {
        dismiss();
    }
}
