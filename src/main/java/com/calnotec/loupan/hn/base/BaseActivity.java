/*
 * Base for screens that act as a BaseView. It forwards loading, empty and network-error states to
 * the parent class's toggles, turns errors into centred toasts, and builds popup dialogs from the
 * shared dialog_show layout. Each instance registers with ActivityColletor in onCreate and
 * unregisters in onDestroy, where a still-showing loading dialog is also dismissed. The loading
 * dialog is built once and reused, so loadingShow and loadingHide can be called repeatedly.
 */
package com.calnotec.loupan.hn.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.ui.activity.BaseAppCompatActivity;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.mvp.BaseView;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

/**
 * 所有activity的父类
 */
public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView {

    /**
     * Created on the first loadingShow and kept for the activity's lifetime. loadingHide only
     * dismisses it.
     */
    private AlertDialog loadingDialog;

    /**
     * Message view inside loadingDialog. It is kept so later loadingShow calls can change the text
     * without rebuilding the dialog.
     */
    private TextView loading_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the parent onCreate runs, so the collector already holds this activity
        // for the rest of creation.
        ActivityColletor.addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading(String message) {
        toggleShowLoading(true, message);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showError(Throwable msg) {
        if (msg == null) return;
        String msgStr = msg.getMessage();
        if (msgStr == null) return;
        // Errors with a null message, or a message containing one of these fragments, are dropped
        // silently. Matching is case-sensitive, so the fragments only match when spelled exactly
        // as written.
        if (msgStr.contains("No address") || msgStr.contains("Observer") || msgStr.contains("lllegalstateexception"))
            return;
        // runOnUiThread runs the toast at once when already on the UI thread and posts it
        // otherwise, so showError can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToatUtils.getInstance().CenterShort(msgStr);
            }
        });
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener listener) {
        toggleShowEmpty(true, msg, listener);
    }

    @Override
    public void showNetError(View.OnClickListener listener) {
        toggleNetworkError(true, listener);
    }

    public void hideNetError() {
        // Hiding needs no retry listener, so null is passed.
        toggleNetworkError(false, null);
    }



    /**
     * 双按钮
     */
    public AlertDialog dialogShow(String text, int iconId, final String leftString, final String rightString, final int textColor, int textSize, View.OnClickListener listener) {
        // Builds and shows the two-button dialog. An empty text or button label, or an iconId of
        // 0, hides that part. textColor is a color resource id, and textSize goes to setTextSize,
        // which takes scaled pixels. The dialog is returned already shown so callers can dismiss
        // it.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        final TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        final TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        ImageView iv_content = (ImageView) view.findViewById(R.id.iv_content);
        tv_content.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tv_content.setText(TextUtils.isEmpty(text) ? "" : text);
        tv_content.setTextColor(mContext.getResources().getColor(textColor));
        tv_content.setTextSize(textSize);
        tv_back.setVisibility(TextUtils.isEmpty(leftString) ? View.GONE : View.VISIBLE);
        tv_back.setText(TextUtils.isEmpty(leftString) ? "" : leftString);
        if (TextUtils.isEmpty(rightString)) {
            tv_submit.setVisibility(View.GONE);
        } else {
            tv_submit.setVisibility(View.VISIBLE);
            if (tv_back.getVisibility() == View.GONE) {
                // When only the right button is visible, it gets new layout params from
                // ToolUtils.setDynamicSize in place of the ones from the XML.
                tv_submit.setLayoutParams(ToolUtils.setDynamicSize(mContext, 42, 0, 42, 0, -1, -1));
            }
            tv_submit.setText(rightString);
        }
        if (iconId == 0) {
            iv_content.setVisibility(View.GONE);
        } else {
            iv_content.setImageResource(iconId);
            iv_content.setVisibility(View.VISIBLE);
        }
        // Touching outside does not cancel the dialog. The back key still can, because the dialog
        // stays cancelable.
        alertDialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(alertDialog);
        // The window content is set only after the dialog has been passed to JMMIAgent.showDialog.
        // An AlertDialog installs its own layout when first shown, which would replace a view set
        // earlier.
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);

        // The close icon always just dismisses, whatever listener is given.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                alertDialog.dismiss();
            }
        });

        // A given listener is shared by both buttons and replaces auto-dismiss, so it must check
        // the view id and dismiss the returned dialog itself. Without a listener, both buttons
        // only dismiss.
        if (listener != null) {
            tv_back.setOnClickListener(listener);
            tv_submit.setOnClickListener(listener);
        } else {
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMMIAgent.onClick(this, v);
                    alertDialog.dismiss();
                }
            });
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMMIAgent.onClick(this, v);
                    alertDialog.dismiss();
                }
            });
        }
        return alertDialog;
    }

    /**
     * 单按钮
     */
    public AlertDialog dialogShow(String text, int iconId, final String rightString, View.OnClickListener listener) {
        // One-button variant with the left button always hidden. The text is read as HTML when it
        // contains a closing font tag, so coloured fragments can be passed in.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        final TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        final TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        ImageView iv_content = (ImageView) view.findViewById(R.id.iv_content);
        if (TextUtils.isEmpty(text)) {
            tv_content.setVisibility(View.GONE);
        } else {
            boolean isHtml = false;
            isHtml = text.contains("</font>");
            if (isHtml) {
                tv_content.setText(Html.fromHtml(text));
            } else {
                tv_content.setText(text);
            }
            tv_content.setVisibility(View.VISIBLE);
        }
        tv_back.setVisibility(View.GONE);
        tv_back.setText(null);

        tv_submit.setVisibility(TextUtils.isEmpty(rightString) ? View.GONE : View.VISIBLE);
        tv_submit.setText(TextUtils.isEmpty(rightString) ? "" : rightString);

        if (iconId == 0) {
            iv_content.setVisibility(View.GONE);
        } else {
            iv_content.setImageResource(iconId);
            iv_content.setVisibility(View.VISIBLE);
        }
        alertDialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        // The close icon and both buttons all share this listener, and none of them dismisses by
        // itself. With a null listener, taps do nothing, which leaves the back key as the only way
        // to close.
        iv_cancel.setOnClickListener(listener);
        tv_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        return alertDialog;
    }

    /**
     * 双按钮
     */
    public AlertDialog dialogShow(String text, final String leftString, View.OnClickListener backListener, final String rightString, View.OnClickListener listener) {
        // Two-button variant with a separate listener per button and no icon ever. A null listener
        // for either button falls back to a plain dismiss, and the close icon always dismisses.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        final TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        final TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        ImageView iv_content = (ImageView) view.findViewById(R.id.iv_content);
        tv_content.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tv_content.setText(TextUtils.isEmpty(text) ? "" : text);
        tv_back.setVisibility(TextUtils.isEmpty(leftString) ? View.GONE : View.VISIBLE);
        tv_back.setText(TextUtils.isEmpty(leftString) ? "" : leftString);
        tv_submit.setVisibility(TextUtils.isEmpty(rightString) ? View.GONE : View.VISIBLE);
        tv_submit.setText(TextUtils.isEmpty(rightString) ? "" : rightString);
        iv_content.setVisibility(View.GONE);
        alertDialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                alertDialog.dismiss();
            }
        });

        if (backListener != null) {
            tv_back.setOnClickListener(backListener);
        } else {
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMMIAgent.onClick(this, v);
                    alertDialog.dismiss();
                }
            });
        }

        if (listener != null) {
            tv_submit.setOnClickListener(listener);
        } else {
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMMIAgent.onClick(this, v);
                    alertDialog.dismiss();
                }
            });
        }
        return alertDialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish(this) comes from the parent class. The event is still passed on to super
            // afterwards, so the key is not consumed here.
            finish(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadingHide() {
        if (loadingDialog != null) {
            // The dialog is only dismissed, not discarded, so the next loadingShow reuses it.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadingShow(String show) {

        if (loadingDialog == null) {
            // The first call inflates dialog_loading and keeps its message view. An empty message
            // leaves the layout's own text in place.
            loadingDialog = new AlertDialog.Builder(mContext).create();
            View view = View.inflate(BaseApplication.mContext, R.layout.dialog_loading, null);
            loading_msg = (TextView) view.findViewById(R.id.loading_msg);
            if (!TextUtils.isEmpty(show))
                loading_msg.setText(show);
            loadingDialog.setCanceledOnTouchOutside(false);
            JMMIAgent.showDialog(loadingDialog);
            Window window = loadingDialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setContentView(view);
        } else {
            // On reuse, an empty message keeps the text from the previous call instead of
            // resetting it.
            if (!TextUtils.isEmpty(show) && loading_msg != null)
                loading_msg.setText(show);
            JMMIAgent.showDialog(loadingDialog);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first. A showing loading dialog is dismissed before super so its window
        // does not outlive the activity.
        ActivityColletor.removeActivity(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        // The activity serves as its own context for BaseView callers.
        return this;
    }
}
