/*
 * Fragment counterpart of MVPBaseActivity. onCreate builds the presenter named by the subclass's
 * second generic type argument after super.onCreate and attaches the fragment as its view;
 * onDestroy detaches it after super.onDestroy. Loading, empty and network-error states go to the
 * base class's toggle methods, while loadingShow and loadingHide manage one lazily built
 * LoadingDialog. Errors become toasts on the host activity's UI thread, and dialogShow builds a
 * dialog_show popup with optional text, image and buttons.
 */
package com.calnotec.loupan.hn.mvp;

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
import androidx.fragment.app.Fragment;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.ui.fragment.BaseLazyFragment;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.lang.reflect.ParameterizedType;

/**
 * As with the activity, a subclass has to extend this class directly with concrete type arguments,
 * or getInstance returns null.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseLazyFragment implements BaseView {

    private static final String TAG = "BaseFragment";

    public T mPresenter;
    /**
     * Built on the first loadingShow and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity, the presenter is created after super.onCreate. A null result leaves
        // no presenter to attach.
        mPresenter = getInstance(this, 1);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached only after the base class has finished its own teardown.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public Context getContext() {
        // Delegates to Fragment.getContext, which returns null while the fragment is not attached.
        return super.getContext();
    }

    public <T> T getInstance(Object o, int i) {
        try {
            // The same lookup as in the activity: index 1 is the presenter class. It also catches
            // androidx's Fragment.InstantiationException.
            return ((Class<T>) ((ParameterizedType) o.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[i]).newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showError(Throwable e) {
        // Unlike the activity version, this does not hide the loading popup first.
        if (e == null) {
            return;
        }
        final String msg = e.getMessage();
        // Null, empty or matching messages are dropped, using the same case-sensitive substrings
        // as the activity.
        if(TextUtils.isEmpty(msg) || msg.contains("No address") || msg.contains("Observer") || msg.contains("lllegalstateexception")){
            return;
        }
        // getActivity() is null when the fragment is not attached, and then nothing is shown.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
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

    public AlertDialog dialogShow(String title, int soucyre, String backbtn ,String submitBtn, View.OnClickListener listener) {
        // The builder uses the fragment's context, while the view is inflated with the application
        // context.
        AlertDialog dialots = new AlertDialog.Builder(getContext()).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ImageView ivContent = view.findViewById(R.id.iv_content);

        // The title is plain text, and empty labels hide their views.
        tvContent.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        tvContent.setText(TextUtils.isEmpty(title)?"":title);
        tvBack.setVisibility(TextUtils.isEmpty(backbtn)?View.GONE:View.VISIBLE);
        tvBack.setText(TextUtils.isEmpty(backbtn)?"":backbtn);
        tvSubmit.setVisibility(TextUtils.isEmpty(submitBtn)?View.GONE:View.VISIBLE);
        tvSubmit.setText(TextUtils.isEmpty(submitBtn)?"":submitBtn);
        // soucyre is a drawable resource id; 0 hides the image.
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
        // The close icon only dismisses. Back and submit share the caller's listener, and the
        // caller must dismiss the returned dialog.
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
    public void loadingHide() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadingShow(String msg) {
        // Lazily created with the first message and cancelable.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(mContext)
                    .setMessage(msg)
                    .setCancelable(true)
                    .create();
            JMMIAgent.showDialog(loadingDialog);
        } else {
            // An empty msg keeps the reused dialog's previous message before it is shown again.
            if(!TextUtils.isEmpty(msg)){
                loadingDialog.updateMessage(msg);
            }
            JMMIAgent.showDialog(loadingDialog);
        }
    }
}
