/*
 * Shows the signed-in user's profile screen: phone number, real-name status and house-purchase
 * qualification status, with links to related screens. Each time the screen resumes or becomes
 * visible, it re-reads stored values and asks the presenter for fresh data. The result comes back
 * through myshow, which caches the ID fields and qualification entity, then calls setUserInfo.
 * setUserInfo fills the views and writes a house-state code back to preferences. A failed request
 * goes to showError, which reveals a retry view. The "my data" dialog keeps its submit button
 * disabled for three seconds, using a countdown driven by a weakly-referencing Handler.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.lzy.imagepicker.util.Utils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.UserContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.common.bean.ZgscEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.UserPresenter;
import com.calnotec.loupan.hn.ui.activity.certification.AboutCertificationActivity;
import com.calnotec.loupan.hn.ui.activity.certification.CertificateDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.AboutEntitledActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledStateActivity;
import com.calnotec.loupan.hn.ui.activity.main.ChangPhoneActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.ui.activity.main.MySubscritpActivity;
import com.calnotec.loupan.hn.ui.activity.personal.AboutAppActivity;
import com.calnotec.loupan.hn.ui.activity.personal.BrowseHistoryActivity;
import com.calnotec.loupan.hn.ui.activity.personal.QuestionsActivity;
import com.calnotec.loupan.hn.ui.activity.personal.SettingActivity;
import com.calnotec.loupan.hn.ui.activity.sh.MyTransactionActivity;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 説明：个人中心页面
 */
public class UserFragment extends MVPBaseFragment<UserContract.View, UserPresenter> implements UserContract.View {
    /**
     * The intent most recently built by onClick, reused across branches.
     */
    private Intent intent;
    @Bind(R.id.tv_phone)//手机号码
    TextView tvPhone;
    @Bind(R.id.tv_attention)//认证状态
    TextView tvAttention;
    @Bind(R.id.tv_qualification)//资格认证
    TextView tvQualification;
    @Bind(R.id.ll_qualification)
    LinearLayout llQualification;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_record)//浏览记录
            TextView tvRecord;
    @Bind(R.id.tv_issue)//常见问题
            TextView tvIssue;
    @Bind(R.id.tv_setting)//设置
            TextView tvSetting;
    @Bind(R.id.tv_about)//关于我们
            TextView tvAbout;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.iv_user_bg)
    ImageView ivUserBg;
    @Bind(R.id.ll_raise)
    TextView ll_raise;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.layout_empty)
    View layout_empty;
    @Bind(R.id.iv_status)
    ImageView iv_status;
    @Bind(R.id.tv_datum)//我的资料
            TextView tvDatum;
    /**
     * The logout confirmation dialog; its click listener reads this field at click time to dismiss
     * it.
     */
    private AlertDialog dialots;
    /**
     * Submit button of the latest dialog from dialogSubmit; MyHandler's countdown updates
     * whichever button is stored here.
     */
    private TextView dialotstvSubmit;
    /**
     * Seconds left before that submit button is enabled; reset to 3 each time dialogSubmit runs.
     */
    private int index = 3;
    /**
     * The ID type and number from the last successful myshow; passed to the phone-change screen
     * and null until then.
     */
    private String zjlx;
    private String zjhm;
    /**
     * The stored user; while it is null, onClick ignores every click.
     */
    private UserEntity userEntity;
    private Activity mActivity;
    private MyHandler myHandler;
    /**
     * The qualification record from the last myshow; null means no application was found, which
     * drives the labels, the house-state code and navigation.
     */
    ZgscEntity zgscEntity;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * myHandler has to exist before dialogSubmit runs, because dialogSubmit posts the countdown
     * message to it.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
        myHandler = new MyHandler(this);
    }

    private void initView() {
        layout_empty.setVisibility(View.GONE);
        // Gives onClick a non-null user early if one is stored, before any network reply.
        userEntity = SharePreferHelper.getUser();

    }

    /**
     * The pull-to-refresh listener is only registered here, so swipe-to-refresh starts working
     * only after a non-null entity has arrived via myshow or updataUserEntity.
     */
    void setUserInfo() {
        swipeRefreshLayout.setColorSchemeResources(R.color.c_6798E6, R.color.c_6798E6, R.color.c_6798E6);//设置颜色方案
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);//设置背景为白色
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                falushData();
            }
        });
        // The phone is read from preferences, which myshow updates right before calling this
        // method, and is masked by SystemUtil before display.
        tvPhone.setText(SystemUtil.phoneEncrypt(SharePreferHelper.getPhone()));
        // Maps the stored real-name status code: "0" and "1" show pending, "2" verified, "3"
        // rejected, and any other value, such as an empty string, shows not verified.
        String rzzt = SharePreferHelper.getUserState();
        switch (rzzt) {
            case "0":
            case "1":
                tvAttention.setText("待审核");
                break;//待实名认证
            case "2":
                tvAttention.setText("已实名认证");
                break;//已实名认证
            case "3":
                tvAttention.setText("审核未通过");
                break;
            default:
                tvAttention.setText("未实名认证");
                break;
        }
        // Mirrors the qualification state into preferences: no record gives "0", a record with no
        // review result gives "1", "通过" gives "2" and "不通过" gives "3". Any other review text
        // leaves both the label and the stored code as they were.
        if (zgscEntity == null) {
            tvQualification.setText("未提交");
            iv_status.setBackgroundResource(R.mipmap.qtj);
            SharePreferHelper.setHouseState("0");
        } else {
            iv_status.setBackgroundResource(R.mipmap.gfzgztck);
            if (zgscEntity.getHzbz() == null) {
                tvQualification.setText("待审核");
                SharePreferHelper.setHouseState("1");
            } else {
                switch (zgscEntity.getHzbz()) {
                    case "通过":
                        tvQualification.setText("审核通过");
                        SharePreferHelper.setHouseState("2");
                        break;
                    case "不通过":
                        tvQualification.setText("审核未通过");
                        SharePreferHelper.setHouseState("3");
                        break;
                }
            }

        }
    }

    //根据个购房资格的判断UI状态
    private void switchUI(boolean isNull) {
        llContent.setVisibility(isNull ? View.GONE : View.VISIBLE);
        llQualification.setVisibility(!isNull ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the statuses current after returning from the
        // certification or qualification screens.
        falushData();
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        hideLoading();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        layout_empty.setVisibility(View.VISIBLE);
        loadingHide();
    }

    //从新获取数据
    private void falushData() {
        // Reloads the stored user first, so a user saved by another screen is picked up before the
        // request.
        userEntity = SharePreferHelper.getUser();
        Log.e("httpCommon", "getGgzg:" + SharePreferHelper.getGgzg());
        switchUI(Utils.isNull(SharePreferHelper.getGgzg()));
        // Asynchronous; the reply arrives in myshow on success or showError on failure.
        mPresenter.myshow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            falushData();
        }
    }


    @Subscribe
    public void updataUserEntity(UserEntity msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (msg != null) {
            userEntity = msg;
            setUserInfo();
        }
    }

    //展开点击类
    @OnClick({R.id.tv_phone, R.id.tv_attention, R.id.ll_qualification, R.id.ll_raise, R.id.tv_record,
            R.id.tv_issue, R.id.tv_setting, R.id.tv_about, R.id.tv_up_phone, R.id.ll_logout, R.id.tv_datum, R.id.layout_empty, R.id.tv_transaction})
    public void onClick(View view) {
        // Reports the click to the analytics agent before any filtering.
        JMMIAgent.onClick(this, view);
        // All branches, including the layout_empty retry, are skipped until a user has been
        // loaded.
        if (userEntity == null) return;
        switch (view.getId()) {
            case R.id.tv_phone:
            case R.id.tv_up_phone://手机号
                intent = new Intent(BaseApplication.mContext, ChangPhoneActivity.class);
                intent.putExtra("phone", SharePreferHelper.getPhone());
                intent.putExtra("zjlx", zjlx);
                intent.putExtra("zjhm", zjhm);
                startActivity(getActivity(), intent);
                break;
            case R.id.tv_attention://已报名已认证
                // An empty status string means nothing was submitted yet, so the introduction
                // screen opens; any other value opens the certificate details.
                if (SharePreferHelper.getUserState().equals("")) {
                    intent = new Intent(BaseApplication.mContext, AboutCertificationActivity.class);
                } else {
                    intent = new Intent(BaseApplication.mContext, CertificateDetailsActivity.class);
                }
                startActivity(getActivity(), intent);
                break;
            case R.id.ll_qualification:
                // Without a qualification record the introduction screen opens, otherwise the
                // qualification status screen.
                startActivity(getActivity(), new Intent(BaseApplication.mContext, zgscEntity == null ? AboutEntitledActivity.class : EntitledStateActivity.class));
                break;//查看认证信息
            case R.id.tv_record://看房记录
                intent = new Intent(BaseApplication.mContext, BrowseHistoryActivity.class);
                startActivity(getActivity(), intent);
                break;
            case R.id.tv_issue:
                intent = new Intent(BaseApplication.mContext, QuestionsActivity.class);
                startActivity(getActivity(), intent);
                break;//常见问题
            case R.id.tv_setting:
                intent = new Intent(BaseApplication.mContext, SettingActivity.class);
                startActivity(getActivity(), intent);
                break;//设置
            case R.id.tv_about:
                intent = new Intent(BaseApplication.mContext, AboutAppActivity.class);
                startActivity(getActivity(), intent);
                break;//关于我们
            case R.id.ll_raise:
                intent = new Intent(BaseApplication.mContext, MySubscritpActivity.class);
                startActivity(getActivity(), intent);
                break;//我的预定
            case R.id.tv_datum://我的资料
                dialogSubmit();
                break;

            case R.id.tv_transaction: //我的交易
                intent = new Intent(getActivity(), MyTransactionActivity.class);
                startActivity(getActivity(), intent);
                break;

            case R.id.ll_logout:
                // The dialog's tv_back only dismisses it; tv_submit dismisses it and then logs
                // out.
                dialots = dialogShow("是否退出当前登录状态", 0, "取消", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        switch (view.getId()) {
                            case R.id.tv_back:
                                dialots.dismiss();
                                break;
                            case R.id.tv_submit:
                                dialots.dismiss();
                                logout();
                                break;
                        }
                    }
                });
                break;
            case R.id.layout_empty:
                // Shows a loading overlay; showError or myshow hides it when the request finishes.
                loadingShow("正在加载...");
                falushData();
                break;

        }

    }

    //退出
    public void logout() {
        SharePreferHelper.deleteUser();  //跳转登录
        ActivityColletor.finishAllActivity();
        startActivity(new Intent(BaseApplication.mContext, LoginActivity.class));
        finish(getActivity());
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void initEvent() {

    }

    @Override
    public void myshow(UserEntity entity) {
        loadingHide();
        layout_empty.setVisibility(View.GONE);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (entity != null) {
            // The status and phone are written to preferences before setUserInfo, because
            // setUserInfo reads them back from there.
            SharePreferHelper.setUserState(entity.getRzzt());//认证状态
            SharePreferHelper.setPhone(entity.getSjhm());//手机号
            zjlx = entity.getZjlx();
            zjhm = entity.getZjhm();
            BaseApplication.htrz = entity.getHtrz();
            zgscEntity = entity.getZgsc();
            setUserInfo();
        }
    }

    @Override
    public void recommit(BaseEntity entity) {
        ToatUtils.getInstance().CenterShort(entity.getData().toString());
        Intent intent = new Intent(BaseApplication.mContext, AboutEntitledActivity.class);
        startActivity(getActivity(), intent);
    }

    /**
     * The local dialots shadows the logout dialog field, so each listener below dismisses only
     * this dialog.
     */
    public AlertDialog dialogSubmit() {
        AlertDialog dialots = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_updata_change, null);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        dialotstvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        dialotstvSubmit.setText(getResources().getString(R.string.lab_next));
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置背景为透明
        window.setContentView(view);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                dialots.dismiss();
            }
        });
        dialotstvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                //判断购房资格  跳转页面
                getHouseStatus();
                dialots.dismiss();

            }
        });
        // Countdown start: with index 3, the handler shows 2s after one second and 1s after two.
        // After three seconds index reaches 0, and the button becomes clickable and reads "确认撤销".
        dialotstvSubmit.setText("3s后可提交");
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit_delay);//设置背景
        index = 3;
        // Drops any tick still pending from an earlier dialog, so two countdowns never decrement
        // index together.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        dialotstvSubmit.setClickable(false);
        return dialots;
    }

    /**
     * Only the review results "通过" and "不通过" send a recommit request. A missing record or missing
     * result shows a toast instead, and any other result text does nothing.
     */
    private void getHouseStatus() {
        if (zgscEntity == null) {
            ToatUtils.getInstance().CenterShort("没找到有效购房资格信息,请先进行购房资格申请");
            return;
        } else if (zgscEntity.getHzbz() == null) {
            ToatUtils.getInstance().CenterShort("购房资格审核过程中,不能修改信息");
            return;
        } else {
            switch (zgscEntity.getHzbz()) {
                case "通过":
                case "不通过":
                    mPresenter.recommit();
                    break;
            }

        }

    }

    /**
     * Holds the fragment through a WeakReference, so a delayed countdown message does not keep a
     * destroyed fragment alive, and a tick that arrives after it is collected is dropped.
     */
    static class MyHandler extends Handler {
        private final WeakReference<UserFragment> mActivity;

        public MyHandler(UserFragment recommitSubmitAc) {
            mActivity = new WeakReference<UserFragment>(recommitSubmitAc);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            UserFragment activity = mActivity.get();
            // Each what == 2 message counts down one second, and another tick is queued only while
            // index is still above zero.
            if (msg.what == 2 && activity.dialotstvSubmit != null) {
                activity.index = activity.index - 1;
                if (activity.index <= 0) {
                    activity.dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit);//设置背景
                    activity.dialotstvSubmit.setText("确认撤销");
                    activity.dialotstvSubmit.setTextColor(activity.getResources().getColor(R.color.c_FFFFFE));
                    activity.dialotstvSubmit.setClickable(true);
                } else {
                    activity.dialotstvSubmit.setText(activity.index + "s后可提交");
                    sendEmptyMessageDelayed(2, 1000);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the fragment from the default EventBus so that updataUserEntity stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that happens when the view fields are not bound.
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
