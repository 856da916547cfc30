/*
 * Shows app information, the installed version and links to the agreement pages, and checks for
 * updates through AboutAppPresenter. initViewsAndEvents hides the error layout, sets the title,
 * requests the about text and shows the version name. It also registers a download-progress
 * listener. The presenter answers through getMsg, showError or onGetVersion. showError reveals
 * layout_empty, and a click on it retries the request. The agreement and privacy rows open
 * WebViewActivity with a title and a url built from NetworkSettings.getBaseUrl.
 */
package com.calnotec.loupan.hn.ui.activity.personal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.AboutAppContract;
import com.calnotec.loupan.hn.modle.download.AppDownloadManager;
import com.calnotec.loupan.hn.modle.entity.AboutEntity;
import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.AboutAppPresenter;
import com.calnotec.loupan.hn.ui.activity.main.WebViewActivity;
import com.calnotec.loupan.hn.util.ViewUtil;

import settings.NetworkSettings;

public class AboutAppActivity extends MVPBaseActivity<AboutAppContract.View, AboutAppPresenter> implements AboutAppContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.layout_empty)
    View layout_empty;
    @Bind(R.id.tv_product)
    TextView tv_product;
    @Bind(R.id.tv_author)
    TextView tv_author;
    private Activity mActivity;
    /**
     * A shared instance set in initViewsAndEvents. onResume checks it for null in case it has not
     * been set yet.
     */
    private AppDownloadManager appDownloadManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_app;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // Hidden at the start. Only showError makes it visible, and getMsg hides it again.
        layout_empty.setVisibility(View.GONE);
        mActivity = this;
        tvTitle.setText("关于湖南住房");
        loadAbout();
        try {
            // The text is app_name, then "V", then versionName. For example, versionName "2.1.0"
            // gives the app name followed by "V2.1.0". A lookup failure is only logged and leaves
            // the layout's text in place.
            PackageInfo packageInfo = thisActivity.getPackageManager().getPackageInfo(thisActivity.getPackageName(), 0);
            tvVersion.setText(thisActivity.getString(R.string.app_name) + "V" + packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        appDownloadManager = AppDownloadManager.getInstance(thisActivity);
        // Forwards download progress and max to ViewUtil.updataDialogDownLoad for the update
        // dialog.
        appDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void update(int progress, int max) {
                ViewUtil.updataDialogDownLoad(progress, max);
            }
        });
    }

    /**
     * The loading indicator shown here is closed by getMsg or showError.
     */
    private void loadAbout() {
        loadingShow();
        mPresenter.getAbout();
    }

    @OnClick({R.id.iv_back, R.id.ll_agreement, R.id.ll_privacy, R.id.ll_question_title, R.id.layout_empty})
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        // Only the agreement and privacy branches use this intent.
        final Intent intent = new Intent(this, WebViewActivity.class);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_agreement:
                // Neither title matches WebViewActivity's special modes, so the page loads as an
                // address with Cookie and token headers.
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", NetworkSettings.getBaseUrl() + "storage/app/agreement_hn.html");
                startActivity(intent);
                break;
            case R.id.ll_privacy:
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", NetworkSettings.getBaseUrl() + "storage/app/privacy_hn.html");
                startActivity(intent);
                break;
            case R.id.ll_question_title:
                // The result arrives in onGetVersion.
                mPresenter.getVesion();
                break;
            case R.id.layout_empty:
                // Retry after an error, this time with a loading message.
                loadingShow("正在加载...");
                mPresenter.getAbout();
                break;
        }
    }

    @Override
    public void showError(Throwable e) {
        // Shows the retry layout and closes the loading indicator.
        super.showError(e);
        layout_empty.setVisibility(View.VISIBLE);
        loadingHide();
    }

    @Override
    public void getMsg(AboutEntity aboutEntity) {
        loadingHide();
        layout_empty.setVisibility(View.GONE);
        if (aboutEntity != null) {
            // Every space is removed and a fixed indent is put in front. Example: "ab cd" becomes
            // the indent followed by "abcd".
            tvContent.setText("       " + aboutEntity.getNr().replaceAll(" ", ""));
            tv_product.setText(aboutEntity.getTjrm());
            tv_author.setText(aboutEntity.getXgrm());
        }
    }

    @Override
    public void onGetVersion(final VersionEntity versionEntity) {
        // runOnUiThread runs notifyUpdate on the main thread whichever thread delivers the result,
        // and runs it at once if already there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtil.notifyUpdate(thisActivity, versionEntity, appDownloadManager, true);
            }
        });
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Resumes the download manager when the screen comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != appDownloadManager) {
            appDownloadManager.resume();
        }
    }
}
