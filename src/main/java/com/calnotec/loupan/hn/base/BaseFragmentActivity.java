/*
 * Base activity for MVP screens. On creation it builds the presenter named by the subclass's
 * second type argument through reflection, attaches this activity as its view, and registers the
 * activity with ActivityColletor. onDestroy detaches the presenter and unregisters the activity
 * even if the superclass teardown throws. BaseView calls are routed to the base class's loading,
 * empty and network-error toggles, while errors appear as centered toasts on the UI thread. The
 * class also offers a lazily built LoadingDialog and two builders for a custom confirmation
 * dialog.
 */
package com.calnotec.loupan.hn.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.ui.activity.BaseComFragmentActivity;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.BaseView;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.lang.reflect.ParameterizedType;

/**
 * Activity基类，按第二个泛型参数创建并绑定Presenter
 */

public abstract class BaseFragmentActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseComFragmentActivity implements BaseView {

    /**
     * Set from getInstance(this, 1) and null whenever reflection fails, which is why onCreate and
     * onDestroy check it before use.
     */
    public T mPresenter;
    public Activity thisActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Index 1 picks T, the presenter, from the subclass's type arguments; index 0 would be the
        // view type V.
        mPresenter = getInstance(this, 1);
        // Presenter attachment and collector registration run before super.onCreate, so anything
        // the base onCreate triggers already sees a bound mPresenter, if one was created.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        ActivityColletor.addActivity(this);
        thisActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed triggers the framework's
        // leaked-window error, so it is dismissed first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Detaching and unregistering sit in finally, so they run whether or not super.onDestroy
        // throws; the catch only prints the exception.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != mPresenter) {
                mPresenter.detachView();
            }
            ActivityColletor.removeActivity(this);
        }
    }

    /**
     * Reads the generic superclass of o's class, takes type argument i and calls its no-arg
     * constructor. For example, with Foo extends BaseFragmentActivity<FooContract.View,
     * FooPresenter> and i = 1, it returns new FooPresenter(). It returns null when the superclass
     * is not parameterized or the argument is itself generic (ClassCastException), or when no
     * accessible no-arg constructor exists. An index past the argument count throws instead. The
     * method's own T shadows the class's T.
     */
    public <T> T getInstance(Object o, int i) {
        T t = null;
        try {
            t = ((Class<T>) ((ParameterizedType) o.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[i])
                    .newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return t;
    }

    @Override
    public void showLoading(String loadingInfo) {
        // Uses the base class's in-layout loading view; the LoadingDialog behind loadingShow and
        // loadingHide is a separate mechanism.
        toggleShowLoading(true, loadingInfo);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false,"");
    }

    @Override
    public void showError(Throwable e) {
        // Only a non-null exception whose message is non-null and contains none of the three
        // filtered substrings reaches the user; anything else is dropped silently. runOnUiThread
        // lets callers report errors from any thread.
        if (e != null) {
            final String msg = e.getMessage();
            if (msg != null && !msg.contains("No address") && !msg.contains("Observer") && !msg.contains("lllegalstateexception")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToatUtils.getInstance().CenterShort(msg);
                    }
                });
            }
        }
    }

    @Override
    public void showEmpty(String string, View.OnClickListener listener) {
        toggleShowEmpty(true, string, listener);
    }

    @Override
    public void showNetError(View.OnClickListener listener) {
        toggleNetworkError(true, listener);
    }

    public void hideNetError() {
        toggleNetworkError(false, null);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.LEFT;
    }

    /**
     * Built on the first loadingShow and reused after that; it stays null until then, which
     * loadingHide and onDestroy check.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void loadingHide() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadingShow(String s) {
        // The first call takes s as the message even if it is empty. Later calls keep the old
        // message when s is empty, so loadingShow("Saving") followed by loadingShow("") still
        // shows Saving.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(mContext)
                    .setMessage(s)
                    .setCancelable(true)
                    .create();
            JMMIAgent.showDialog(loadingDialog);
        } else {
            if (!TextUtils.isEmpty(s)) {
                loadingDialog.updateMessage(s);
            }
            JMMIAgent.showDialog(loadingDialog);
        }
    }

    /**
     * Builds and shows a dialog from R.layout.dialog_show and returns it. Each null or empty text
     * hides its view, and signFinish is a drawable resource id where 0 hides the image. For
     * example, ("Delete?", 0, "Cancel", null, l) shows the text and a Cancel button only. The
     * cancel icon is the one control wired to dismiss the dialog, so the listener must tell
     * tv_back from tv_submit by id and dismiss the returned dialog itself.
     */
    public AlertDialog dialogShow(String content,
                                  int signFinish,
                                  String back,
                                  String submit,
                                  View.OnClickListener listener) {
        // A dialog window needs an activity token, so the builder gets the activity from
        // getContext(); the layout itself is inflated with the application context.
        final AlertDialog dialots = new AlertDialog.Builder(getContext()).create();
        View inflate = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tv_back = (TextView) inflate.findViewById(R.id.tv_back);
        TextView tv_submit = (TextView) inflate.findViewById(R.id.tv_submit);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        ImageView iv_cancel = inflate.findViewById(R.id.iv_cancel);
        ImageView iv_content = inflate.findViewById(R.id.iv_content);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_content.setText(TextUtils.isEmpty(content) ? "" : content);
        tv_back.setVisibility(TextUtils.isEmpty(back) ? View.GONE : View.VISIBLE);
        tv_back.setText(TextUtils.isEmpty(back) ? "" : back);
        tv_submit.setVisibility(TextUtils.isEmpty(submit) ? View.GONE : View.VISIBLE);
        tv_submit.setText(TextUtils.isEmpty(submit) ? "" : submit);
        if (signFinish == 0) {
            iv_content.setVisibility(View.GONE);
        } else {
            iv_content.setImageResource(signFinish);
            iv_content.setVisibility(View.VISIBLE);
        }
        dialots.setCanceledOnTouchOutside(false);
        // The dialog is shown before its content is set, because showing runs AlertDialog's
        // onCreate, which installs the default layout into the window and would replace a view set
        // earlier.
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(inflate);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        tv_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        return dialots;
    }

    /**
     * Same as the overload above, plus a title in tv_content_title that is hidden when title is
     * null or empty.
     */
    public AlertDialog dialogShow(String title,
                                  String content,
                                  int signFinish,
                                  String back,
                                  String submit,
                                  View.OnClickListener listener) {
        final AlertDialog dialots = new AlertDialog.Builder(getContext()).create();
        View inflate = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tv_back = (TextView) inflate.findViewById(R.id.tv_back);
        TextView tv_submit = (TextView) inflate.findViewById(R.id.tv_submit);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_content_title = inflate.findViewById(R.id.tv_content_title);
        ImageView iv_cancel = inflate.findViewById(R.id.iv_cancel);
        ImageView iv_content = inflate.findViewById(R.id.iv_content);
        tv_content_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content_title.setText(TextUtils.isEmpty(title) ? "" : title);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_content.setText(TextUtils.isEmpty(content) ? "" : content);
        tv_back.setVisibility(TextUtils.isEmpty(back) ? View.GONE : View.VISIBLE);
        tv_back.setText(TextUtils.isEmpty(back) ? "" : back);
        tv_submit.setVisibility(TextUtils.isEmpty(submit) ? View.GONE : View.VISIBLE);
        tv_submit.setText(TextUtils.isEmpty(submit) ? "" : submit);
        if (signFinish == 0) {
            iv_content.setVisibility(View.GONE);
        } else {
            iv_content.setImageResource(signFinish);
            iv_content.setVisibility(View.VISIBLE);
        }
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(inflate);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        tv_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        return dialots;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

}
