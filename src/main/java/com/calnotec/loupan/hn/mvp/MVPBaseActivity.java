/*
 * Base activity for the MVP screens. onCreate reads the subclass's second generic type argument,
 * builds that presenter by reflection and attaches the activity as its view. It then checks
 * storage permission and registers the activity with ActivityColletor, all before super.onCreate;
 * onDestroy reverses this by detaching the presenter and unregistering. The BaseView callbacks
 * either forward to the base class's toggle methods for the loading, empty and network-error
 * states, or drive one lazily built LoadingDialog and error toasts. Several dialog builders
 * inflate dialog_show or dialog_show_custom into an AlertDialog window, hide each text, image or
 * button whose argument is empty, and return the dialog so the caller can dismiss it.
 */
package com.calnotec.loupan.hn.mvp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.ui.activity.BaseAppCompatActivity;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.lang.reflect.ParameterizedType;

/**
 * V is the view contract the presenter is typed for and T the presenter class. A subclass must
 * extend this class directly with concrete type arguments, because getInstance reads them from
 * getGenericSuperclass of the runtime class; otherwise mPresenter stays null.
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseAppCompatActivity implements BaseView {


    /**
     * Null when reflection fails; both uses in this class, attachView and detachView, check for
     * null first.
     */
    public T mPresenter;
    /**
     * Set to this in onCreate; the two-listener dialogShow builds its AlertDialog from it.
     */
    public Activity thisActivity;
    /**
     * Created by the first loadingShow and reused by later calls; dismissed by loadingHide and in
     * onDestroy.
     */
    private LoadingDialog loadingDialog;//加载框

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Logs the concrete class name at error level under the tag httpCommon each time an
        // activity is created.
        Log.e("httpCommon", getClass().getSimpleName());
        // Index 1 selects T (index 0 would be V). This runs before super.onCreate, so mPresenter
        // is already set during that call. If getInstance returns null, there is no presenter to
        // attach.
        mPresenter = getInstance(this, 1);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        thisActivity = this;
        // Runs for every activity created, so the prompt can appear again on each new screen while
        // write access is still not granted.
        verifyStoragePermissions(this);
        // Registered before super.onCreate and removed in the finally block of onDestroy, so each
        // created activity is tracked until it is destroyed.
        ActivityColletor.addActivity(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Checks if the app has permission to write to device storage
     * <p>
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Only WRITE_EXTERNAL_STORAGE is checked below, but all three entries, fine location included,
     * are requested together.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"
    };

    /**
     * If write access is already granted, nothing is requested, even when location was denied;
     * otherwise the request goes out with code REQUEST_EXTERNAL_STORAGE (1), and the result comes
     * back to the activity with that code.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            // Any exception from the check or the request is printed and swallowed, so onCreate
            // carries on.
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // The popup is dismissed while its window still exists, which avoids a leaked-window error
        // when the activity is torn down with the dialog showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // If super.onDestroy throws, the exception is printed and not rethrown. The finally block
        // still detaches the presenter and unregisters the activity.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mPresenter != null) {
                mPresenter.detachView();
            }
            ActivityColletor.removeActivity(this);
        }

    }

    /**
     * 获取泛型中的实例
     *
     * @param o
     * @param i
     * @return
     */
    public <T> T getInstance(Object o, int i) {
        // The method's own <T> hides the class's T. For FooActivity extends
        // MVPBaseActivity<FooView, FooPresenter>, index 1 yields FooPresenter.class, and
        // newInstance calls its no-argument constructor. A superclass that is not parameterized
        // throws ClassCastException, which lands in the catch below.
        try {
            return ((Class<T>) ((ParameterizedType) o.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[i]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only after one of the three caught exceptions has been printed.
        return null;
    }

    @Override
    public void showLoading(String msg) {
        // Drives the base class's loading state, which is separate from the loadingDialog popup
        // used by loadingShow and loadingHide.
        toggleShowLoading(true, msg);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showError(final Throwable e) {
        // Hidden first, so the loading popup goes away even when the error itself is ignored
        // below.
        loadingHide();
        if (e == null) {
            return;
        }
        final String msg = e.getMessage();
        // Null or empty messages are dropped, and so are messages containing any of these three
        // substrings. The check is case-sensitive.
        if (TextUtils.isEmpty(msg) || msg.contains("No address") || msg.contains("Observer") || msg.contains("lllegalstateexception")) {
            return;
        }
        // The toast is posted to the UI thread, so showError may be called from a background
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToatUtils.getInstance().CenterShort(msg);
            }
        });
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        toggleShowEmpty(true, msg, onClickListener);
    }

    @Override
    public void showNetError(View.OnClickListener onClickListener) {
        toggleNetworkError(true, onClickListener);
    }

    public void hideNetError() {
        // Passes a null listener, since a hidden error view needs no click handler.
        toggleNetworkError(false, null);
    }


    /**
     * 内容支持富文本和链接的简单AlertDialog
     *
     * @param title
     * @param msg
     * @param backBtn
     * @param submitBtn
     * @param listener
     */
    public AlertDialog customDialogShow(String title, CharSequence msg, String backBtn, String submitBtn, View.OnClickListener listener) {
        // The dialog is built from this activity, but the view is inflated with the application
        // context BaseApplication.mContext.
        AlertDialog dialots = new AlertDialog.Builder(this).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show_custom, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvContentTitle = view.findViewById(R.id.tv_content_title);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ImageView ivContent = view.findViewById(R.id.iv_content);

        // Only null hides the content. An empty CharSequence still shows the content view, just
        // with no text.
        if (msg == null) {
            tvContent.setVisibility(View.GONE);
        } else {
            // Text containing </font> is parsed as HTML from its string form. Any other text is
            // set as given, so spans in a Spanned argument are kept.
            if (msg.toString().contains("</font>")) {
                tvContent.setText(Html.fromHtml(msg.toString()));
            } else {
                tvContent.setText(msg);
            }
            tvContent.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(title)) {
            tvContentTitle.setVisibility(View.GONE);
        } else {
            if (title.contains("</font>")) {
                tvContentTitle.setText(Html.fromHtml(title));
            } else {
                tvContentTitle.setText(title);
            }
            tvContentTitle.setVisibility(View.VISIBLE);
        }

        // An empty back label hides that button.
        tvBack.setVisibility(TextUtils.isEmpty(backBtn)?View.GONE:View.VISIBLE);
        tvBack.setText(TextUtils.isEmpty(backBtn)?"":backBtn);

        if(TextUtils.isEmpty(submitBtn)){
            tvSubmit.setVisibility(View.GONE);
        }else{
            tvSubmit.setVisibility(View.VISIBLE);
            // A lone submit button gets the layout params built by
            // ToolUtils.setDynamicSize(mContext, 42, 0, 42, 0, -1, -1) in place of the layout's
            // own.
            if(tvBack.getVisibility() == View.GONE){
                tvSubmit.setLayoutParams(ToolUtils.setDynamicSize(mContext,42,0,42,0,-1,-1));
            }
            tvSubmit.setText(submitBtn);
        }

        dialots.setCanceledOnTouchOutside(false);
        // Lets link spans in the content react to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog is shown through JMMIAgent.showDialog before its window gets the transparent
        // background and the inflated view, so the custom layout fills the window.
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        // One listener serves back, submit and the close icon, so it has to tell them apart by
        // view. Nothing here dismisses the dialog; the caller uses the returned AlertDialog.
        tvBack.setOnClickListener(listener);
        tvSubmit.setOnClickListener(listener);
        ivCancel.setOnClickListener(listener);

        return dialots;
    }

    /**
     * Same flow as customDialogShow, with three differences: an empty msg hides the content, there
     * is no link handling, and the close icon dismisses the dialog itself instead of calling the
     * listener.
     */
    public AlertDialog dialogShow(String title, String msg, String backBtn, String submitBtn, View.OnClickListener listener) {
        AlertDialog dialots = new AlertDialog.Builder(this).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvContentTitle = view.findViewById(R.id.tv_content_title);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ImageView ivContent = view.findViewById(R.id.iv_content);

        if (TextUtils.isEmpty(msg)) {
            tvContent.setVisibility(View.GONE);
        } else {
            if (msg.contains("</font>")) {
                tvContent.setText(Html.fromHtml(msg));
            } else {
                tvContent.setText(msg);
            }
            tvContent.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(title)) {
            tvContentTitle.setVisibility(View.GONE);
        } else {
            if (title.contains("</font>")) {
                tvContentTitle.setText(Html.fromHtml(title));
            } else {
                tvContentTitle.setText(title);
            }
            tvContentTitle.setVisibility(View.VISIBLE);
        }

        tvBack.setVisibility(TextUtils.isEmpty(backBtn)?View.GONE:View.VISIBLE);
        tvBack.setText(TextUtils.isEmpty(backBtn)?"":backBtn);

        if(TextUtils.isEmpty(submitBtn)){
            tvSubmit.setVisibility(View.GONE);
        }else{
            tvSubmit.setVisibility(View.VISIBLE);
            if(tvBack.getVisibility() == View.GONE){
                tvSubmit.setLayoutParams(ToolUtils.setDynamicSize(mContext,42,0,42,0,-1,-1));
            }
            tvSubmit.setText(submitBtn);
        }

        dialots.setCanceledOnTouchOutside(false);



        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        // The dialog is effectively final, so the anonymous listener can dismiss it.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        tvBack.setOnClickListener(listener);
        tvSubmit.setOnClickListener(listener);

        return dialots;
    }

    /**
     * 切换为一个按钮的弹框
     * @param title
     * @param soucyre
     * @param backBtn
     * @param msg
     * @param listener
     * @return
     */
    public AlertDialog TipdialogShow(String title, int soucyre, String backBtn, String msg, View.OnClickListener listener) {
        // Single-button tip. The title goes into the content text and no title view is touched.
        // The close icon and back button are hidden, and msg labels the only button.
        AlertDialog dialots = new AlertDialog.Builder(this).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ImageView ivContent = view.findViewById(R.id.iv_content);
        ivCancel.setVisibility(View.GONE);

        if (TextUtils.isEmpty(title)) {
            tvContent.setVisibility(View.GONE);
        } else {
            if (title.contains("</font>")) {
                tvContent.setText(Html.fromHtml(title));
            } else {
                tvContent.setText(title);
            }
            tvContent.setVisibility(View.VISIBLE);
        }
        tvBack.setVisibility(View.GONE);
        tvSubmit.setVisibility(TextUtils.isEmpty(msg)?View.GONE:View.VISIBLE);
        tvSubmit.setText(TextUtils.isEmpty(msg)?"":msg);

        // soucyre is a drawable resource id; 0 hides the image, and any other value is shown.
        if (soucyre == 0) {
            ivContent.setVisibility(View.GONE);
        } else {
            ivContent.setImageResource(soucyre);
            ivContent.setVisibility(View.VISIBLE);
        }

        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        tvBack.setOnClickListener(listener);
        // Of the views given listeners, only the submit button is visible, so it is the only one
        // the user can click. The dialog stays up until the caller dismisses it.
        tvSubmit.setOnClickListener(listener);
        return dialots;
    }

    /**
     * 没有标题的那种
     * @param title
     * @param soucyre
     * @param msg
     * @param listener
     * @return
     */
    public AlertDialog dialogShow(String title, int soucyre, String msg, View.OnClickListener listener) {
        // Like TipdialogShow, but the close icon keeps the visibility it has in the layout and
        // also receives the listener.
        AlertDialog dialots = new AlertDialog.Builder(this).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ImageView ivContent = view.findViewById(R.id.iv_content);

        if (TextUtils.isEmpty(title)) {
            tvContent.setVisibility(View.GONE);
        } else {
            if (title.contains("</font>")) {
                tvContent.setText(Html.fromHtml(title));
            } else {
                tvContent.setText(title);
            }
            tvContent.setVisibility(View.VISIBLE);
        }
        tvBack.setVisibility(View.GONE);
        // Clearing the hidden back button's text matches the other variants, which blank an unused
        // label.
        tvBack.setText(null);
        tvSubmit.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        tvSubmit.setText(TextUtils.isEmpty(msg) ? "" : msg);

        if (soucyre == 0) {
            ivContent.setVisibility(View.GONE);
        } else {
            ivContent.setImageResource(soucyre);
            ivContent.setVisibility(View.VISIBLE);
        }

        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        // The listener is shared by the close icon and both buttons; the caller dismisses the
        // returned dialog.
        ivCancel.setOnClickListener(listener);
        tvBack.setOnClickListener(listener);
        tvSubmit.setOnClickListener(listener);
        return dialots;
    }


    /**
     * 有两个按钮的弹框
     * @param title
     * @param backbtn
     * @param backListener
     * @param submitBtn
     * @param submitListener
     * @return
     */
    public AlertDialog dialogShow(String title, String backbtn ,View.OnClickListener backListener, String submitBtn, View.OnClickListener submitListener) {
        // thisActivity is the same object as this once onCreate has run.
        AlertDialog dialots = new AlertDialog.Builder(thisActivity).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ImageView ivContent = view.findViewById(R.id.iv_content);

        // The title is set as plain text here; it is not parsed as HTML.
        tvContent.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        tvContent.setText(TextUtils.isEmpty(title)?"":title);
        tvBack.setVisibility(TextUtils.isEmpty(backbtn)?View.GONE:View.VISIBLE);
        tvBack.setText(TextUtils.isEmpty(backbtn)?"":backbtn);
        tvSubmit.setVisibility(TextUtils.isEmpty(submitBtn)?View.GONE:View.VISIBLE);
        tvSubmit.setText(TextUtils.isEmpty(submitBtn)?"":submitBtn);
        ivContent.setVisibility(View.GONE);

        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);

        // The close icon always just dismisses the dialog.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                dialots.dismiss();
            }
        });
        // A null listener falls back to a handler that only dismisses the dialog, so each button
        // still closes it. The submit button below works the same way.
        if(backListener != null){
            tvBack.setOnClickListener(backListener);
        }else{
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JMMIAgent.onClick(this, view);
                    dialots.dismiss();
                }
            });
        }

        if(submitListener != null){
            tvSubmit.setOnClickListener(submitListener);
        }else{
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JMMIAgent.onClick(this, view);
                    dialots.dismiss();
                }
            });
        }
        return dialots;
    }


    @Override
    public void loadingHide() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadingShow(String msg) {
        // The first call builds a cancelable popup with the message; later calls reuse that
        // instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(mContext)
                    .setMessage(msg)
                    .setCancelable(true)
                    .create();
            JMMIAgent.showDialog(loadingDialog);
        } else {
            // The message is replaced even when msg is empty; MVPBaseFragment keeps the old
            // message in that case.
            loadingDialog.updateMessage(msg);
            JMMIAgent.showDialog(loadingDialog);
        }
    }

    public void loadingShow() {
        // Shows the popup with an empty message, which also clears any earlier text on a reused
        // dialog.
        loadingShow("");
    }
    /**
     * Like the five-argument String variant but without message text: the title goes into the
     * content view and is HTML-aware, both buttons share one listener, and the close icon
     * dismisses on its own.
     */
    public AlertDialog dialogShow(String title, String backbtn ,String submitBtn, View.OnClickListener listener) {
        AlertDialog dialots = new AlertDialog.Builder(this).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ImageView ivContent = view.findViewById(R.id.iv_content);

        if (TextUtils.isEmpty(title)) {
            tvContent.setVisibility(View.GONE);
        } else {
            if (title.contains("</font>")) {
                tvContent.setText(Html.fromHtml(title));
            } else {
                tvContent.setText(title);
            }
            tvContent.setVisibility(View.VISIBLE);
        }

        tvBack.setVisibility(TextUtils.isEmpty(backbtn)?View.GONE:View.VISIBLE);
        tvBack.setText(TextUtils.isEmpty(backbtn)?"":backbtn);
        tvSubmit.setVisibility(TextUtils.isEmpty(submitBtn)?View.GONE:View.VISIBLE);
        tvSubmit.setText(TextUtils.isEmpty(submitBtn)?"":submitBtn);

        dialots.setCanceledOnTouchOutside(false);

        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                dialots.dismiss();
            }
        });
        tvBack.setOnClickListener(listener);
        tvSubmit.setOnClickListener(listener);
        return dialots;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the BaseView context.
        return this;
    }

}
