package com.calnotec.basics.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.calnotec.basics.ui.StateViews;

import com.calnotec.basics.util.netstatus.NetUtils;

/**
 * Base of the old screens. onCreate reads the intent extras, sets the layout, binds the
 * butterknife fields, then calls initViewsAndEvents. Connectivity changes are passed on to
 * onNetworkConnected / onNetworkDisConnected while the screen exists.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected Context mContext;

    /**
     * State view (loading, empty, network error) shown in place of getLoadingTargetView.
     */
    private final StateViews stateViews = new StateViews();

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetUtils.isNetworkAvailable(context)) {
                onNetworkConnected(NetUtils.getAPNType(context));
            } else {
                onNetworkDisConnected();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        initViewsAndEvents();
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netReceiver);
        ButterKnife.unbind(this);
    }

    /**
     * 布局id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * The view that loading, empty and network-error states replace; null when the screen has none.
     */
    protected abstract View getLoadingTargetView();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initViewsAndEvents();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    protected void toggleShowLoading(boolean toggle, String msg) {
        if (toggle) {
            stateViews.show(getLoadingTargetView(), StateViews.loadingView(this, msg));
        } else {
            stateViews.restore(getLoadingTargetView());
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (toggle) {
            stateViews.show(getLoadingTargetView(), StateViews.messageView(this, msg, onClickListener));
        } else {
            stateViews.restore(getLoadingTargetView());
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            stateViews.show(getLoadingTargetView(), StateViews.messageView(this, "网络异常，点击重试", onClickListener));
        } else {
            stateViews.restore(getLoadingTargetView());
        }
    }

    /**
     * Starts the screen of the intent from the given activity.
     */
    public void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Starts the screen of the intent from the given activity; its result comes back to that
     * activity's onActivityResult under requestCode.
     */
    public void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Finishes the given screen (subclasses pass themselves).
     */
    public void finish(Activity activity) {
        activity.finish();
    }

    /**
     * 背景变暗
     */
    public void windowHidden() {
        setWindowAlpha(0.5f);
    }

    /**
     * 背景恢复
     */
    public void windowBight() {
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
