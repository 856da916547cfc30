/*
 * Hosts four tab fragments behind a bottom bar. A tap on any icon reaches onClick, which recolours
 * the status bar, highlights that icon and, in one transaction, hides every fragment created so
 * far before adding or showing the chosen one. initView reuses fragments the FragmentManager
 * restored, selects the home tab by posting message 1 to MyHandler, and asks the presenter for
 * version data five seconds later; the answer returns through onGetVersion. Push extras, from the
 * launch intent on the first onResume or from later intents via onNewIntent, open a notice dialog
 * whose view button posts message 3 to switch to the information tab.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.StatusBarUtil;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.base.BaseFragmentActivity;
import com.calnotec.loupan.hn.contract.MainContract;
import com.calnotec.loupan.hn.modle.download.AppDownloadManager;
import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.presenter.MainPresenter;
import com.calnotec.loupan.hn.ui.fragment.AttentionFragment;
import com.calnotec.loupan.hn.ui.fragment.HomeFragment;
import com.calnotec.loupan.hn.ui.fragment.InformationMsgFragment;
import com.calnotec.loupan.hn.ui.fragment.UserFragment;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ViewUtil;

import java.lang.ref.WeakReference;

public class MainActivity extends BaseFragmentActivity<MainContract.View, MainPresenter> implements MainContract.View {

    @Bind(R.id.iv_home)
    ImageView ivHome;
    @Bind(R.id.iv_attention)
    ImageView ivAttention;
    @Bind(R.id.iv_information)
    ImageView ivInformation;
    @Bind(R.id.iv_my)
    ImageView ivMy;


    /**
     * Each tab fragment is created on first selection or picked up from the FragmentManager in
     * initView; null means that tab has not been shown yet, and hideFragments skips it.
     */
    private HomeFragment homeFragment;
    private AttentionFragment attentionFragment;
    private InformationMsgFragment informationMsgFragment;
    private UserFragment userFragment;
    private FragmentManager fragmentManager;
    /**
     * Reassigned on every tab switch, because a committed transaction cannot be reused.
     */
    private FragmentTransaction fragmentTransaction;
    private AlertDialog mAlertDialog;


    @Override
    protected void getBundleExtras(Bundle extras) {


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    /**
     * True until the first onResume, so the launch intent's extras are checked for a notification
     * only once; later notifications arrive through onNewIntent.
     */
    private boolean isFirstFlag = true;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        jPushDialog(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstFlag) {
            jPushDialog(null);
            isFirstFlag = false;
        }

        // Resumes any paused download; guarded because the manager is only assigned in initView.
        if (appDownloadManager != null)
            appDownloadManager.resume();
    }

    /**
     * Passing null reads the activity's own launch intent, otherwise the new intent's extras are
     * used. Any non-null extras open the dialog even if both push keys are missing, in which case
     * dialogShowNotice hides the title and content rows and only the buttons show.
     */
    private void jPushDialog(Intent bundl) {
        Bundle bundle;
        if (bundl == null) {
            bundle = getIntent().getExtras();
        } else {
            bundle = bundl.getExtras();
        }
        if (bundle != null) {
            // The click listener needs the dialog, which exists only after dialogShowNotice
            // returns, so a one-element final array is created first and filled with the result
            // for the anonymous class to read later.
            final AlertDialog[] shown = new AlertDialog[1];
            mAlertDialog = shown[0] = dialogShowNotice(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")
                    , bundle.getString("cn.jpush.android.ALERT"), 0,
                    "取消", "查看", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JMMIAgent.onClick(this, view);
                            // Message 3 makes MyHandler click ivInformation, so the information
                            // tab opens through the normal onClick path.
                            myHandler.sendEmptyMessage(3);
                            shown[0].dismiss();
                        }
                    });
        }

    }


    private AppDownloadManager appDownloadManager;


    private void initView() {
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager already holds the tab fragments; picking them up
        // here keeps onClick from adding a second copy of a tab on top of the restored one.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
            } else if (fragment instanceof AttentionFragment) {
                attentionFragment = (AttentionFragment) fragment;
            } else if (fragment instanceof InformationMsgFragment) {
                informationMsgFragment = (InformationMsgFragment) fragment;
            } else if (fragment instanceof UserFragment) {
                userFragment = (UserFragment) fragment;
            }
        }
        myHandler = new MyHandler(this);
        // Selects the home tab by simulating a tap on ivHome 20 ms later instead of calling
        // onClick directly, so the click runs after initViewsAndEvents has returned.
        myHandler.sendEmptyMessageDelayed(1, 20);
        StatusBarUtil.setTranslucentStatus(this);
        appDownloadManager = AppDownloadManager.getInstance(thisActivity);
        // Progress values p and max go straight to ViewUtil's download dialog.
        appDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void update(int p, int max) {
                ViewUtil.updataDialogDownLoad(p, max);

            }
        });

        // The version check starts 5000 ms after setup, posted through a plain Handler on the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkVersion();
            }
        }, 5000);
    }

    /**
     * Only starts the request; the result comes back through onGetVersion.
     */
    private void checkVersion() {
        mPresenter.getVesion();
    }

    @Override
    public void onGetVersion(final VersionEntity versionEntity) {
        // Wrapped in runOnUiThread so the update prompt is built on the main thread whichever
        // thread the presenter calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtil.notifyUpdate(thisActivity, versionEntity, appDownloadManager, false);
            }
        });

    }

    @OnClick({R.id.iv_home, R.id.iv_attention, R.id.iv_information, R.id.iv_my})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        // Every branch follows the same order: status bar, icon highlight, a new transaction,
        // hiding all existing tab fragments, then add on first visit or show afterwards, and
        // commit. For example, the first home tap finds homeFragment null and adds it to
        // fragment_contain; a later tap only shows it again after the others are hidden.
        switch (view.getId()) {
            case R.id.iv_home:
                // Color.BLACK is 0xFF000000; masking with 0x55ffffff keeps RGB at zero and lowers
                // alpha to 0x55, giving black at 85 of 255 opacity as the fallback colour.
                setStatusBarColor(Color.WHITE, Color.BLACK & 0x55ffffff);
                setImageResource(ivHome, R.mipmap.icon_home_sele);
                fragmentTransaction = fragmentManager.beginTransaction();
                hideFragments(fragmentTransaction);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.fragment_contain, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }

                // commitAllowingStateLoss does not throw if the activity state has already been
                // saved, as can happen when the tap comes from a posted handler message; the
                // change may then be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.iv_attention:
                setStatusBarColor(Color.WHITE, Color.BLACK & 0x55ffffff);
                setImageResource(ivAttention, R.mipmap.icon_attention_sele);
                fragmentTransaction = fragmentManager.beginTransaction();
                hideFragments(fragmentTransaction);
                if (attentionFragment == null) {
                    attentionFragment = new AttentionFragment();
                    fragmentTransaction.add(R.id.fragment_contain, attentionFragment);
                } else {
                    fragmentTransaction.show(attentionFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.iv_information:
                setStatusBarColor(Color.WHITE, Color.BLACK & 0x55ffffff);
                setImageResource(ivInformation, R.mipmap.icon_information_sele);
                fragmentTransaction = fragmentManager.beginTransaction();
                hideFragments(fragmentTransaction);
                if (informationMsgFragment == null) {
                    informationMsgFragment = new InformationMsgFragment();
                    fragmentTransaction.add(R.id.fragment_contain, informationMsgFragment);
                } else {
                    fragmentTransaction.show(informationMsgFragment);
                }

                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.iv_my:
                // The user tab only sets a translucent status bar and skips the white colour and
                // dark-icon setup used by the other three tabs.
                StatusBarUtil.setTranslucentStatus(this);
                setImageResource(ivMy, R.mipmap.icon_my_sele);
                fragmentTransaction = fragmentManager.beginTransaction();
                hideFragments(fragmentTransaction);
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    fragmentTransaction.add(R.id.fragment_contain, userFragment);
                } else {
                    fragmentTransaction.show(userFragment);
                }

                fragmentTransaction.commitAllowingStateLoss();
                break;

        }
    }

    /**
     * Makes the bar translucent, paints it statuscolor and asks for dark status icons; if that
     * request returns false, the bar is repainted with color instead, so the three tabs get the
     * semi-transparent black when dark icons are not applied.
     */
    void setStatusBarColor(int statuscolor, int color) {
        StatusBarUtil.setTranslucentStatus(MainActivity.this);
        StatusBarUtil.setStatusBarColor(MainActivity.this, statuscolor);
        boolean b = StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, true);
        if (!b) {
            StatusBarUtil.setStatusBarColor(MainActivity.this, color);
        }
    }

    /**
     * All four icons are reset to their unselected images first and the chosen one is set last, so
     * only that icon shows its selected image.
     */
    private void setImageResource(ImageView imageView, int resId) {
        ivHome.setImageResource(R.mipmap.icon_home);
        ivAttention.setImageResource(R.mipmap.icon_attention);
        ivInformation.setImageResource(R.mipmap.icon_information);
        ivMy.setImageResource(R.mipmap.icon_my);
        imageView.setImageResource(resId);
    }


    private MyHandler myHandler;

    /**
     * Static with a weak reference so queued messages, such as the delayed startup click, do not
     * keep a finished activity alive; a cleared reference makes handleMessage return at once. Only
     * codes 1 (click home) and 3 (click information) are acted on, and any other code is ignored.
     */
    static class MyHandler extends Handler {
        private final WeakReference<MainActivity> mActivity;

        public MyHandler(MainActivity activity) {
            mActivity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            MainActivity activity = mActivity.get();
            switch (msg.what) {
                case 1:
                    activity.ivHome.performClick();
                    break;
                case 3:
                    activity.ivInformation.performClick();
                    break;


            }

        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Hides only fragments already created; null fields are skipped, so on the very first tap
     * nothing is hidden.
     */
    private synchronized void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (attentionFragment != null) {
            transaction.hide(attentionFragment);
        }
        if (informationMsgFragment != null) {
            transaction.hide(informationMsgFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
    }


    private long currentTimeMillis;

    /**
     * 连续点击两次退出操作
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // currentTimeMillis starts at 0, so the first press always takes the else branch.
            // Example: a press at time T stores T and shows the prompt; a press at T+600 gives 600
            // < 1000 and finishes, while one at T+1500 stores the new time and prompts again.
            if (System.currentTimeMillis() - currentTimeMillis < 1000) {
                ToatUtils.getInstance().cancelToast();
                finish();
            } else {
                currentTimeMillis = System.currentTimeMillis();
                ToatUtils.getInstance().CenterShort("再次点击退出APP");
            }
            // Returning true consumes back in both cases, so the default back handling never runs
            // for this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the notice dialog and returns it; each text row and button is hidden when its string
     * is null or empty, and imgId 0 hides the image. Touching outside does not close it; iv_cancel
     * only dismisses, while both text buttons run submitOnClick, and neither of them dismisses the
     * dialog by itself.
     */
    public AlertDialog dialogShowNotice(String title, String content, int imgId, String back, String submit, View.OnClickListener submitOnClick) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show_notice, null);
        TextView back_back = view.findViewById(R.id.tv_back);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_content_title = view.findViewById(R.id.tv_content_title);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        ImageView iv_content = view.findViewById(R.id.iv_content);
        tv_content_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content_title.setText(TextUtils.isEmpty(title) ? "" : title);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_content.setText(TextUtils.isEmpty(content) ? "" : content);
        back_back.setVisibility(TextUtils.isEmpty(back) ? View.GONE : View.VISIBLE);
        back_back.setText(TextUtils.isEmpty(back) ? "" : back);
        tv_submit.setVisibility(TextUtils.isEmpty(submit) ? View.GONE : View.VISIBLE);
        tv_submit.setText(TextUtils.isEmpty(submit) ? "" : submit);


        if (imgId == 0) {
            iv_content.setVisibility(View.GONE);
        } else {
            iv_content.setImageResource(imgId);
            iv_content.setVisibility(View.VISIBLE);
        }
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window receives the inflated view and a transparent
        // background, so the custom layout replaces the default AlertDialog content with no frame
        // behind it.
        JMMIAgent.showDialog(dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        back_back.setOnClickListener(submitOnClick);
        tv_submit.setOnClickListener(submitOnClick);
        return dialog;
    }
}
