/*
 * Fragment counterpart of the activity base. It routes loading, empty and network-error states to
 * the parent's toggles and shows filtered errors as centred toasts on the host activity's UI
 * thread. It keeps one LoadingDialog for reuse. login shows a plain dialog_show popup whose
 * buttons only close it.
 */
package com.calnotec.loupan.hn.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.ui.fragment.BaseLazyFragment;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.mvp.BaseView;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import com.calnotec.loupan.hn.util.ToatUtils;

public abstract class BaseFragment extends BaseLazyFragment implements BaseView {

    private static final String TAG = "BaseFragment";
    /**
     * Built on the first loadingShow and reused afterwards. loadingHide only dismisses it.
     */
    private LoadingDialog loadingDialog;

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
        if (msgStr.contains("No address") || msgStr.contains("Observer") || msgStr.contains("lllegalstateexception"))
            return;
        Activity activity = getActivity();
        // A fragment detached from its activity drops the error instead of showing a toast. The
        // message filter above matches the activity base.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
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

    public void login() {
        // No text, icon or caller listener is applied, so the layout's default contents show. The
        // close icon and both buttons only dismiss.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        alertDialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The content is set after the show call because an AlertDialog lays out its own view when
        // first shown.
        window.setContentView(view);

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                alertDialog.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void loadingHide() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadingShow(String show) {
        if (loadingDialog == null) {
            // Unlike the activity's loading dialog, this one is cancelable, so the user can close
            // it. The message is passed even when empty.
            loadingDialog = new LoadingDialog.Builder(mContext)
                    .setMessage(show)
                    .setCancelable(true).create();
            JMMIAgent.showDialog(loadingDialog);
        } else {
            // Later calls change the message only when a non-empty one is given.
            if (!TextUtils.isEmpty(show))
                loadingDialog.updateMessage(show);
            JMMIAgent.showDialog(loadingDialog);
        }
    }
}
