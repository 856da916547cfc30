/*
 * Shows an additional-information screen with three rows (special group, military/martyr family
 * and self-built housing), each hinting whether data was already added. Each time the activity
 * resumes, it asks the presenter for the added-flags and for the full detail record. The presenter
 * answers through pdspecial and allmessagenew, which store the results and update the hints. Row
 * clicks read those stored results to choose the next screen or to pass data along. Back and
 * submit both simply close the screen.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.app.Activity;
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
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledReplenishTypeContract;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.ReplenishTypeEntity;
import com.calnotec.loupan.hn.modle.entity.ZsjtEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledReplenishTypePresenter;

/**
 * 补充信息
 */

public class EntitledReplenishTypeActivity extends MVPBaseActivity<EntitledReplenishTypeContract.View, EntitledReplenishTypePresenter> implements EntitledReplenishTypeContract.View {


    /**
     * These fields are package-visible because the ViewBinder in this package assigns them
     * directly; making one private would break binding.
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
    @Bind(R.id.iv_special)
    ImageView ivSpecial;
    @Bind(R.id.tv_special)
    TextView tvSpecial;
    @Bind(R.id.tv_special_hint)
    TextView tvSpecialHint;
    @Bind(R.id.rl_special)
    RelativeLayout rlSpecial;
    @Bind(R.id.iv_family)
    ImageView ivFamily;
    @Bind(R.id.tv_family)
    TextView tvFamily;
    @Bind(R.id.tv_family_hint)
    TextView tvFamilyHint;
    @Bind(R.id.rl_family)
    RelativeLayout rlFamily;
    @Bind(R.id.iv_made_organ)
    ImageView ivMadeOrgan;
    @Bind(R.id.tv_made_organ)
    TextView tvMadeOrgan;
    @Bind(R.id.tv_made_organ_hint)
    TextView tvMadeOrganHint;
    @Bind(R.id.rl_made_organ)
    RelativeLayout rlMadeOrgan;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set in initViewsAndEvents and used as the context for every launch in onClick.
     */
    private Activity mActivity;
    private Intent intent;
    /**
     * Holds the last result of pdspecial. It stays null until the presenter answers, and onClick
     * treats null as no special-group data.
     */
    private ReplenishTypeEntity entity;
    /**
     * Taken from the detail response and passed to EntitledFamilyActivity when present.
     */
    private ZsjtEntity zsjtEntity;//军烈属
    private boolean isMadeOrgan, isSpecial, isFamily;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_replenish_type;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        tvTitle.setText("附加信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just once at creation, lets the hints reflect what was
        // added on a child screen after returning.
        mPresenter.pdspecial();
        mPresenter.allmessagenew();
    }

    @OnClick({R.id.iv_back, R.id.rl_special, R.id.rl_family, R.id.rl_made_organ, R.id.tv_submit})
    public void onClick(View v) {
        // Reports the click to the JiGuang analytics agent before handling it.
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_special://特殊人群
                // Example: before pdspecial arrives, entity is null, so the About screen opens.
                // Once it arrives with isTsrc() true, EntitledSpecialActivity opens instead.
                if (null == entity || !entity.isTsrc()) {
                    intent = new Intent(BaseApplication.mContext, AboutEntitledSpecialActivity.class);
                } else {
                    intent = new Intent(BaseApplication.mContext, EntitledSpecialActivity.class);
                }
                startActivity(mActivity, intent);
                break;
            case R.id.rl_family://军烈属
                intent = new Intent(BaseApplication.mContext, EntitledFamilyActivity.class);
                // Without loaded detail data, the family screen starts with no "data" extra.
                if (null != zsjtEntity) {
                    intent.putExtra("data", zsjtEntity);
                }
                startActivity(mActivity, intent);
                break;
            case R.id.rl_made_organ://家庭成员自建住房
                intent = new Intent(BaseApplication.mContext, EntitledMadeOrganActivity.class);
                startActivity(mActivity, intent);
                break;
            // Submit sends nothing itself; it closes the screen just as the back icon does.
            case R.id.tv_submit:
                finish();
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void pdspecial(ReplenishTypeEntity entity) {
        this.entity = entity;
        // A null result still overwrites entity, so the special row falls back to the About
        // screen, while the hints keep their previous text.
        if (null != entity) {
            // Each flag shows "已添加" (added) when true and "无" (none) when false.
            tvSpecialHint.setText(entity.isTsrc() ? "已添加" : "无");
            tvFamilyHint.setText(entity.isZsjt() ? "已添加" : "无");
            tvMadeOrganHint.setText(entity.isSzssb() ? "已添加" : "无");
        }
    }

    @Override
    public void allmessagenew(EntitledDetailEntity entity) {
        // A null detail leaves the earlier zsjtEntity in place rather than clearing it.
        if (null != entity) {
            zsjtEntity = entity.getZsjt();
        }
    }

}
