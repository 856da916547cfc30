/*
 * Runs the user settings screen. onClick dispatches on the clicked view's id: back finishes,
 * tv_pwd opens UpPwdActivity, and tv_question_title asks the presenter for version data. Logout
 * and tv_cache open the same confirmation dialog, told apart by the isClearCache flag. Confirming
 * either clears local caches and the t_person1 table, or asks the presenter to delete the user.
 * The presenter answers through onGetVersion and delUser, which show the update prompt or sign the
 * user out and return to login.
 */
package com.calnotec.loupan.hn.ui.activity.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.SettingContract;
import com.calnotec.loupan.hn.modle.download.AppDownloadManager;
import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.SettingPresenter;
import com.calnotec.loupan.hn.sqlite.DBHelper;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.ui.activity.main.UpPwdActivity;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.ImageFileCache;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;
import com.calnotec.loupan.hn.util.ViewUtil;

public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter>
        implements SettingContract.View {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cache)
    TextView tvCache;

    private Activity mActivity;
    /**
     * Set in initViewsAndEvents, passed to the update prompt in onGetVersion and resumed in
     * onResume.
     */
    private AppDownloadManager appDownloadManager;
    /**
     * Both are created fresh in deleteData and closed there, so they hold nothing between calls.
     */
    private DBHelper mHelper;
    private SQLiteDatabase mDatabase;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        tvTitle.setText("用户设置");
        appDownloadManager = AppDownloadManager.getInstance(thisActivity);
        hideLoading();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @OnClick({R.id.iv_back, R.id.logout, R.id.tv_cache, R.id.tv_pwd, R.id.tv_question_title})
    public void onClick(View v) {
        // Each click is reported to JMMIAgent before the switch handles it.
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pwd:
                startActivity(new Intent(this, UpPwdActivity.class));
                break;
            case R.id.tv_question_title:
                mPresenter.getVesion();
                break;
            case R.id.logout:
                dialogShow("确认注销？我们将清除您的数据和信息，清除后无法恢复，请慎重！", false);
                break;
            case R.id.tv_cache:
                dialogShow("是否清理缓存？", true);
                break;
        }
    }

    /**
     * Builds a two-button confirmation dialog from R.layout.dialog_show, with task as the message
     * text. "否" and the cancel icon only dismiss it. "确定" runs clearCache when isClearCache is
     * true and otherwise mPresenter.delUser(), then dismisses.
     */
    private void dialogShow(String task, final boolean isClearCache) {
        final AlertDialog dialots = new AlertDialog.Builder(mContext).create();
        View dialog_show = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tv_content = (TextView) dialog_show.findViewById(R.id.tv_content);
        TextView tv_back = (TextView) dialog_show.findViewById(R.id.tv_back);
        TextView tv_submit = (TextView) dialog_show.findViewById(R.id.tv_submit);
        ImageView iv_cancel = (ImageView) dialog_show.findViewById(R.id.iv_cancel);
        tv_content.setText(task);
        tv_back.setText("否");
        tv_submit.setText("确定");
        // Touches outside the dialog do not close it.
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        // Clears the default dialog window background so only the inflated layout is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(dialog_show);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        // isClearCache is fixed when the dialog is built and picks the action; the dialog is
        // dismissed afterwards in both cases.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                if (isClearCache){
                    clearCache();
                }else {
                    mPresenter.delUser();
                }
                dialots.dismiss();
            }
        });
    }

    /**
     * Clears image caches through ToolUtils and ImageFileCache, then empties t_person1. The toast
     * appears only if none of these steps throws.
     */
    private void clearCache(){
        ToolUtils.clearImageAllCache(BaseApplication.mContext);
        ImageFileCache.ClearCache();
        deleteData();
        ToatUtils.getInstance().CenterShort("缓存已清除!");
    }

    /**
     * delete with a null where clause removes every row of t_person1. The database and the helper
     * are closed right after, so no connection stays open.
     */
    private void deleteData() {
        mHelper = new DBHelper(SettingActivity.this);
        mDatabase = mHelper.getWritableDatabase();
        mDatabase.delete("t_person1", null, null);
        mDatabase.close();
        mHelper.close();
    }

    @Override
    public void onGetVersion(final VersionEntity versionEntity) {
        // runOnUiThread runs the prompt at once when already on the UI thread and posts it
        // otherwise, so this callback can be made from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtil.notifyUpdate(thisActivity, versionEntity, appDownloadManager, true);

            }
        });

    }

    /**
     * Presenter callback for user deletion: it removes the stored user, asks ActivityColletor to
     * finish all activities, starts LoginActivity and finishes this one.
     */
    @Override
    public void delUser() {
        ToatUtils.getInstance().CenterLong("注销成功，请重新登录！");
        SharePreferHelper.deleteUser();
        ActivityColletor.finishAllActivity();
        startActivity(new Intent(BaseApplication.mContext, LoginActivity.class));
        finish(thisActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // appDownloadManager is only set in initViewsAndEvents, so the check skips resume when
        // that has not run yet.
        if (appDownloadManager != null) {
            appDownloadManager.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
