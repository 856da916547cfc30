/*
 * Builds a configurable confirmation dialog. Callers fill the public fields or call the setters,
 * then show the fragment. onViewCreated reads that state once to fill the title, the content, the
 * optional icon and the button labels, and to pick the click handlers. onStart then stretches the
 * window to the full display width, clears its background and applies the cancelable flag. Each
 * button handler dismisses the dialog first and then calls its callback's onShow with this
 * fragment if a callback is set. Changing the fields after the view exists does not update the
 * dialog on screen.
 */
package com.calnotec.loupan.hn.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calnotec.loupan.hn.common.R;

import app.ocr.callback.DialogCallback;

public class CommonDialogFragment extends DialogFragment {
    /**
     * 是否显示取消按钮
     */
    public boolean showCancel = false;
    /**
     * 是否显示确认按钮
     */
    public boolean showSubmit = true;
    /**
     * 取消按钮文字
     */
    public String cancelText;
    /**
     * 确定按钮文字
     */
    public String submitText;
    /**
     * 标题文字
     */
    public String title;
    /**
     * 内容文字
     */
    public CharSequence content;

    /**
     * 点击取消回调
     */
    public DialogCallback cancelListener;
    /**
     * 弹出窗口是否可以取消
     */
    public boolean cancelable = true;
    /**
     * 点击提交回调
     */
    public DialogCallback submitListener;

    /**
     * Called after the close icon dismisses the dialog; when null, the icon only dismisses.
     */
    public DialogCallback closeListener;

    /**
     * 关闭图标
     */
    public boolean showClose = true;

    /**
     * Drawable resource for the image above the content; 0 hides the image view.
     */
    public int iconRes;

    //取消按钮被点击了
    private void onCancelClick(View view) {
        // The dialog is dismissed before the callback, and the callback receives this fragment as
        // its argument.
        dismiss();
        if (null != cancelListener)
            cancelListener.onShow(this);
    }

    //取消按钮被点击了
    private void onDismissClick(View view) {
        // Used for the cancel button when no cancel callback is set, so the button still closes
        // the dialog.
        dismiss();
    }

    //确认按钮被点击了
    private void onSubmitClick(View view) {
        //隐藏弹窗
        dismiss();
        if (submitListener != null)
            submitListener.onShow(this);
    }

    //关闭图标被点击了
    private void onCloseClick(View view) {
        //隐藏弹窗
        dismiss();
        if (closeListener != null)
            closeListener.onShow(this);
    }

    private void onIconDismissClick(View view) {
        //隐藏弹窗
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Before the fragment is attached, or when it has no dialog, there is no window to size,
        // so the method stops here.
        if (getActivity() == null || getDialog() == null)
            return;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The width becomes the full display width in pixels, for example 1080 on a
        // 1080-pixel-wide screen, while the height keeps the value already in the window
        // attributes.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        // A transparent window background leaves only the inflated layout visible, instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One flag drives both outside touches and the back key, so setCancelable2(false) blocks
        // both.
        getDialog().setCanceledOnTouchOutside(cancelable);
        //可否关闭
        getDialog().setCancelable(cancelable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView submit = view.findViewById(R.id.tv_submit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvContentTitle = view.findViewById(R.id.tv_content_title);
        ImageView closeIv = view.findViewById(R.id.iv_cancel);
        ImageView ivContent = view.findViewById(R.id.iv_content);
        //处理内容中的链接可以点击
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        //设置标题
        if (TextUtils.isEmpty(title))
            tvContentTitle.setVisibility(View.GONE);
        else {
            // Only text containing a closing font tag is parsed as HTML, so "a <font
            // color='red'>b</font>" shows a colored b, while other markup without a font tag is
            // shown literally.
            if (title.contains("</font>"))
                tvContentTitle.setText(Html.fromHtml(title));
            else
                tvContentTitle.setText(title);
            tvContentTitle.setVisibility(View.VISIBLE);
        }

        // Null content hides the body; an empty CharSequence is not null and keeps the view
        // visible with no text.
        if (content == null) {
            tvContent.setVisibility(View.GONE);
        } else {
            // The check runs on the plain string, so a styled CharSequence without a font tag
            // keeps its spans when it is set directly.
            String contentStr = content.toString();
            if (contentStr.contains("</font>")) {
                tvContent.setText(Html.fromHtml(content.toString()));
            } else
                tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }

        // A null cancel callback routes the cancel button to a plain dismiss, while the submit
        // button always goes through onSubmitClick, which skips a null callback itself.
        cancel.setText(TextUtils.isEmpty(cancelText) ? "" : cancelText);

        //设置取消按钮
        cancel.setOnClickListener(cancelListener != null ? this::onCancelClick : this::onDismissClick);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        //设置提交按钮
        submit.setText(TextUtils.isEmpty(submitText) ? "" : submitText);
        submit.setOnClickListener(this::onSubmitClick);
        submit.setVisibility(showSubmit ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        closeIv.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);

        if (iconRes != 0) {
            ivContent.setImageResource(iconRes);
            ivContent.setVisibility(View.VISIBLE);
        } else {
            ivContent.setVisibility(View.GONE);
        }
        // The close icon follows the same rule as cancel: with no close callback it only
        // dismisses.
        closeIv.setOnClickListener(closeListener != null ? this::onCloseClick : this::onIconDismissClick);

    }

    /**
     * 设置标题
     *
     * @param titleStr 标题
     */
    public void setTitle(String titleStr) {
        // Like the other setters, this only stores the value, so it must be called before the view
        // is created to have any effect.
        title = titleStr;
    }

    /**
     * 设置内容
     *
     * @param contentStr 内容
     */
    public void setContent(CharSequence contentStr) {
        content = contentStr;
    }

    /**
     * 设置取消按钮
     *
     * @param cancelText     取消按钮文字
     * @param cancelListener 取消按钮点击
     */
    public void setCancelButton(String cancelText, DialogCallback cancelListener) {
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
    }

    /**
     * 是否显示取消按钮
     *
     * @param show 是否显示
     */
    public void setShowCancel(boolean show) {
        showCancel = show;
    }

    public void setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /**
     * 设置确认按钮
     *
     * @param submitText     确认按钮文字
     * @param submitListener 确认按钮点击
     */
    public void setSubmitButton(String submitText, DialogCallback submitListener) {
        this.submitText = submitText;
        this.submitListener = submitListener;
    }

    public void setIconRes(@DrawableRes int icon) {
        this.iconRes = icon;
    }


    /**
     * 设置关闭按钮
     *
     * @param submitListener 关闭按钮点击回调
     */
    public void setCloseListener(DialogCallback submitListener) {
        this.closeListener = submitListener;
    }

    /**
     * 是否显示确认按钮
     *
     * @param show 是否显示
     */
    public void setShowSubmit(boolean show) {
        showSubmit = show;
    }
}
