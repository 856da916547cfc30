/*
 * Shows the result of the user's home-purchase eligibility application. On start it shows a
 * loading state over layoutEntitledState and asks the presenter for the full record. The presenter
 * answers through allmessagenew, which fills in the state icon, heading, review notes, basic info
 * and a per-person certification list, or shows a pending message when no review result exists
 * yet. The back button closes the screen, and the submit button opens EntitledDetailsActivity and
 * closes this one.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.StatusBarUtil;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledUserContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.GrxxEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.modle.entity.ZgscEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledUserPresenter;

import java.util.List;

public class EntitledStateActivity extends MVPBaseActivity<EntitledUserContract.View, EntitledUserPresenter> implements EntitledUserContract.View {
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.iv_state)
    ImageView ivState;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_state2)
    TextView tvState2;
    @Bind(R.id.tv_content2)
    TextView tvContent2;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_entitled_state)
    View layoutEntitledState;

    /**
     * Holds the last entity passed to allmessagenew; it stays null until the presenter answers
     * with a non-null one.
     */
    EntitledDetailEntity detailEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_state;
    }

    @Override
    protected void initViewsAndEvents() {

        StatusBarUtil.setTranslucentStatus(this);

        // The loading view stays until allmessagenew runs hideLoading.
        showLoading("");
        mPresenter.allmessagenew();

    }

    @Override
    protected View getLoadingTargetView() {
        return layoutEntitledState;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void allmessagenew(EntitledDetailEntity detailEntity) {
        // A null entity or a missing getGrxx leaves every view as laid out, but hideLoading below
        // still runs.
        if (detailEntity != null) {
            this.detailEntity = detailEntity;
            GrxxEntity grxxEntity = this.detailEntity.getGrxx();
            GrxxEntity grxxEntity2 = this.detailEntity.getPoxx();
            List<GrxxEntity> znxxlist = this.detailEntity.getZnxxlist();
            if (grxxEntity != null) {
                UserInfoEntity userInfoEntity = grxxEntity.getJtcy();
                ZgscEntity zgscEntity = this.detailEntity.getZgsc();
                // Icon choice: no zgsc record or no hzbz value shows state0, "通过" (passed) shows
                // state1 and "不通过" (not passed) shows state2. Any other hzbz value keeps whatever
                // icon the layout already had.
                if (zgscEntity == null) {
                    ivState.setImageResource(R.mipmap.icon_entitled_state0);
                } else if (zgscEntity.getHzbz() == null) {
                    ivState.setImageResource(R.mipmap.icon_entitled_state0);
                } else {
                    switch (zgscEntity.getHzbz()) {
                        case "通过":
                            ivState.setImageResource(R.mipmap.icon_entitled_state1);
                            break;
                        case "不通过":
                            ivState.setImageResource(R.mipmap.icon_entitled_state2);
                            break;
                    }
                }

                // A non-null hzbz means a review result exists, so the detailed texts are filled
                // in; otherwise the pending branch below hides the detail views.
                if (zgscEntity != null && zgscEntity.getHzbz() != null) {
                    tvState.setText("您的购房资格申请审核" + zgscEntity.getHzbz());

                    tvContent.setText(zgscEntity.getHzjl());

                    // sfgx prefix: empty gives nothing, "是" gives "刚需，" and any other text gives
                    // "非刚需，". For example, sfgx "是" and hjfq "A" produce "基本信息：刚需，A".
                    String sfgx = !TextUtils.isEmpty(zgscEntity.getSfgx()) ? (zgscEntity.getSfgx().equals("是") ? "刚需，" : "非刚需，") : "";

                    tvInfo.setText("基本信息：" + sfgx + zgscEntity.getHjfq());

                    tvState2.setText("家庭成员认证信息如下：");

                    // One line per person, in the order getGrxx, getPoxx, then each getZnxxlist
                    // entry, formatted as name:rzbz and ended by a newline. People with a null
                    // member record or an empty rzbz are skipped, so the result is an empty string
                    // if none qualify.
                    String certContent = "";
                    if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getRzbz()))
                        certContent += userInfoEntity.getXm() + ":" + userInfoEntity.getRzbz() + "\n";

                    if (grxxEntity2 != null && grxxEntity2.getJtcy() != null && !TextUtils.isEmpty(grxxEntity2.getJtcy().getRzbz())) {
                        certContent += grxxEntity2.getJtcy().getXm() + ":" + grxxEntity2.getJtcy().getRzbz() + "\n";
                    }

                    if (znxxlist != null) {
                        for (int i = 0; i < znxxlist.size(); i++) {
                            if (znxxlist.get(i).getJtcy() != null && !TextUtils.isEmpty(znxxlist.get(i).getJtcy().getRzbz())) {
                                certContent += znxxlist.get(i).getJtcy().getXm() + ":" + znxxlist.get(i).getJtcy().getRzbz() + "\n";
                            }
                        }
                    }

                    tvContent2.setText(certContent);

                } else {
                    tvState.setText("您的购房资格申请提交成功，请等待管理员审核");
                    tvContent.setText("预计3-5个工作日内完成审核，请耐心等候");
                    tvInfo.setVisibility(View.GONE);
                    tvState2.setVisibility(View.GONE);
                    tvContent2.setVisibility(View.GONE);
                }
            }
        }

        hideLoading();
    }

    @Override
    public void savemyNew(BaseEntity baseEntity) {

    }

    @Override
    public void savehost(BaseEntity baseEntity) {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        // JMMIAgent receives every click before it is dispatched by id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The detail screen gets the extra "index" set to 1, and this screen finishes so
                // back navigation skips it.
                Intent intent = new Intent(BaseApplication.mContext, EntitledDetailsActivity.class);
                intent.putExtra("index", 1);
                startActivity(this, intent);
                finish();
                break;
        }
    }

    @Override
    public void verifys(BaseEntity baseEntity) {

    }

    @Override
    public void verifysFail() {
    }
}
