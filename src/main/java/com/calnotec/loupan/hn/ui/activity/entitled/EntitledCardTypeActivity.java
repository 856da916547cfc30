/*
 * Shows a screen where the user picks a document type for a spouse or child: domestic identity
 * card, soldier, LMS or foreign. It then opens the matching add screen. The mode comes from the
 * "type" extra read in getBundleExtras, where 101 means spouse and 102 means child.
 * initViewsAndEvents relies on that value already being set. In spouse mode the add screen is
 * started for a result, and when it returns this screen reports RESULT_OK and closes. In child
 * mode the add screen is started and this screen finishes at once. The soldier row only shows a
 * notice dialog.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.base.BaseApplication;

/**
 * 权利人操作界面（显示选择权利人类型界面）
 */

public class EntitledCardTypeActivity extends BaseActivity {

    /**
     * Icon, label and tappable row for each of the four document choices. Only the rows receive
     * clicks.
     */
    @Bind(R.id.iv_identity_card)
    ImageView ivIdentityCard;
    @Bind(R.id.tv_identity_card)
    TextView tvIdentityCard;
    @Bind(R.id.rl_identity_card)
    RelativeLayout rlIdentityCard;
    @Bind(R.id.iv_soldier)
    ImageView ivSoldier;
    @Bind(R.id.tv_soldier)
    TextView tvSoldier;
    @Bind(R.id.rl_soldier)
    RelativeLayout rlSoldier;
    @Bind(R.id.iv_LMS)
    ImageView ivLMS;
    @Bind(R.id.tv_LMS)
    TextView tvLMS;
    @Bind(R.id.rl_LMS)
    RelativeLayout rlLMS;
    @Bind(R.id.iv_foreign)
    ImageView ivForeign;
    @Bind(R.id.tv_foreign)
    TextView tvForeign;
    @Bind(R.id.rl_foreign)
    RelativeLayout rlForeign;
    /**
     * Title bar views. This class uses only ivBack (through onClick) and tvTitle.
     */
    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    /**
     * type值为101为 配偶身份类型选择
     * type值为102为 子女身份类型选择
     */
    private int type;
    /**
     * 101 and 102 serve both as the screen mode held in type and as request codes for
     * startActivityForResult. 103 is used only as the request code for the foreign-spouse screen.
     */
    public static final int TYPE_PEIOUT_SFZ = 101;
    public static final int TYPE_PEIOUT_GOT = 102;
    public static final int TYPE_PEIOUT_WJ = 103;
    /**
     * Reused for each spouse-screen launch and holds the most recently built intent.
     */
    private Intent intent;
    /**
     * The activity itself, passed to the start helpers.
     */
    private Activity mActivity;
    /**
     * Passed unchanged to each spouse add screen. The value "离异" switches the title to ask for the
     * former spouse.
     */
    private String grhyzh;
    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_card_type;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // A missing key gives type 100 and grhyzh "". If extras are null, type stays 0 and
            // grhyzh stays null. Neither 0 nor 100 matches a mode, so the title is not set and the
            // identity, LMS and foreign rows do nothing when tapped.
            type = extras.getInt("type", 100);
            grhyzh = extras.getString("grhyzh", "");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = EntitledCardTypeActivity.this;
        //根据设置的类型决定界面的显示样式
        if (type == TYPE_PEIOUT_SFZ) {
            if (grhyzh != null && grhyzh.equals("离异")) {
                // Example: type 101 with grhyzh "离异" gives the former-spouse title. Any other
                // value, including "", gives the plain spouse title.
                tvTitle.setText("请选择前配偶身份");
            } else {
                tvTitle.setText("请选择配偶身份");
            }
        } else if (type == TYPE_PEIOUT_GOT) {
            tvTitle.setText("请选择子女身份");
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_identity_card, R.id.rl_LMS, R.id.rl_soldier, R.id.rl_foreign})
    public void onClick(View view) {
        // Records the tap with the jiguang analytics agent before handling it.
        JMMIAgent.onClick(EntitledCardTypeActivity.this, view);
        switch (view.getId()) {
            case R.id.iv_back://返回上一界面
                finish();
                break;
            case R.id.rl_soldier:
                // The soldier row opens a one-button notice in every mode and never starts an add
                // screen. The field is assigned when dialogShow returns, which is before any
                // button tap can be handled.
                dialog = dialogShow("依照相关政策，军人实名认证和购房审查功 能暂时关闭，请至楼盘线下认筹！", 0, "好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMMIAgent.onClick(this, v);
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.rl_foreign:
            /*
                跳转境外界面（外籍…等）
                 */
                if (type == TYPE_PEIOUT_SFZ) {
                    // Spouse mode: the foreign add screen receives grhyzh and is started with
                    // request code 103. This screen stays open until onActivityResult runs.
                    intent = new Intent(BaseApplication.mContext, EntitledSpouseForeignAddActivity.class);
                    intent.putExtra("grhyzh", grhyzh);
                    startActivityForResult(mActivity, intent, TYPE_PEIOUT_WJ);
                } else if (type == TYPE_PEIOUT_GOT) {
                    // Child mode: no extras are passed and no result is awaited. Finishing at once
                    // removes this screen, so backing out of the child screen does not return
                    // here.
                    startActivity(mActivity, new Intent(BaseApplication.mContext, EntitledChildrenForeignAddActivity.class));
                    finish();
                }
                break;
            case R.id.rl_identity_card:
            /*
            跳转国内界面（身份证…等）
             */
                if (type == TYPE_PEIOUT_SFZ) {
                    intent = new Intent(BaseApplication.mContext, EntitledSpouseAddActivity.class);
                    intent.putExtra("grhyzh", grhyzh);
                    // Request code 101 here. The LMS row uses 102 and the foreign row 103, and
                    // onActivityResult treats all three the same way.
                    startActivityForResult(mActivity, intent, TYPE_PEIOUT_SFZ);
                } else if (type == TYPE_PEIOUT_GOT) {
                    startActivity(mActivity, new Intent(BaseApplication.mContext, EntitledChildrenAddActivity.class));
                    finish();
                }
                break;
            case R.id.rl_LMS:
            /*
            跳转其他界面
             */
                if (type == TYPE_PEIOUT_SFZ) {
                    intent = new Intent(BaseApplication.mContext, EntitledSpouseLMSAddActivity.class);
                    intent.putExtra("grhyzh", grhyzh);
                    startActivityForResult(mActivity, intent, TYPE_PEIOUT_GOT);
                } else if (type == TYPE_PEIOUT_GOT) {
                    startActivity(mActivity, new Intent(BaseApplication.mContext, EntitledChildrenLMSAddActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For any of the three request codes, resultCode and data are not examined. This screen's
        // result is set to RESULT_OK and it leaves through onBackPressed, so the caller of this
        // selector hears back once a spouse form closes. Other request codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TYPE_PEIOUT_SFZ:
                setResult(Activity.RESULT_OK);
                onBackPressed();
                break;
            case TYPE_PEIOUT_WJ:
                setResult(Activity.RESULT_OK);
                onBackPressed();
                break;
            case TYPE_PEIOUT_GOT:
                setResult(Activity.RESULT_OK);
                onBackPressed();
                break;
        }
    }
}
