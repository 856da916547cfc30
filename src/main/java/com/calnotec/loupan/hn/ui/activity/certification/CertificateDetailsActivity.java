/*
 * Shows the signed-in user's real-name certification record. initView picks the status icon and
 * the submit button's visibility from the stored user state, shows a loading state and asks the
 * presenter for the details. The presenter answers through newverifydetail, which keeps the entity
 * and fills the rows. setUserInfo lays the page out one of three ways by getZjlx(): "身份证", "护照",
 * or any other value. onClick uses the same three-way choice to pick which image URL to preview.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.bumptech.glide.Glide;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.MyScrollView;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.CertificateDetailsContract;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.CertificateDetailsPresenter;
import com.calnotec.loupan.hn.ui.activity.main.PreviewImageActivity;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;

/**
 * description: 证件详细页面
 */
public class CertificateDetailsActivity extends MVPBaseActivity<CertificateDetailsContract.View, CertificateDetailsPresenter> implements CertificateDetailsContract.View {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_state)
    ImageView ivState;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_nation_hint)
    TextView tvNationHint;
    @Bind(R.id.tv_nation)
    TextView tvNation;
    @Bind(R.id.tv_birthdate)
    TextView tvBirthdate;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    /**
     * Container rows are kept so the whole address line, label included, can be hidden for
     * non-"身份证" documents.
     */
    @Bind(R.id.ll_adress)
    LinearLayout llAdress;
    @Bind(R.id.tv_passport_number_hint)
    TextView tvPassportNumberHint;
    @Bind(R.id.tv_passport_number)
    TextView tvPassportNumber;
    @Bind(R.id.tv_visa_office)
    TextView tvVisaOffice;
    @Bind(R.id.ll_visa_office)
    LinearLayout llVisaOffice;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_front_hint)
    TextView tvFrontHint;
    @Bind(R.id.iv_front)
    ImageView ivFront;
    @Bind(R.id.tv_contrary_hint)
    TextView tvContraryHint;
    @Bind(R.id.iv_contrary)
    ImageView ivContrary;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.scrollable)
    MyScrollView scrollable;

    /**
     * This stays null from creation until the presenter calls newverifydetail, and both
     * setUserInfo and the image-tap branches check for that.
     */
    private UserInfoEntity userInfoEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The scroll view is returned as the loading target for the showLoading call made in
        // initView.
        return scrollable;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certificate_details;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        tvTitle.setText("实名认证");

        // Switching on a String throws NullPointerException when the value is null, so the stored
        // state must be set before this screen opens.
        String userState = SharePreferHelper.getUserState();

        switch (userState) {
            // States "0" and "1" share the authstr icon and hide the submit button.
            case "0":
            case "1":
                tvSubmit.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.icon_certificate_state_authstr);
                break;
            case "2":
                tvSubmit.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.icon_certificate_state_approved);
                break;
            // Only state "3" keeps the submit button visible, and that button leads to
            // AboutCertificationActivity. States other than "0" to "3" leave the icon and the
            // button as the layout defines them.
            case "3":
                ivState.setImageResource(R.mipmap.icon_certificate_state_unapproved);
                break;
            default:
                break;
        }

        // The loading state is cleared only in newverifydetail, so it stays up until the presenter
        // answers.
        showLoading("");
        mPresenter.newverifydetail();

    }

    /**
     * 初始化控件点击事件
     */
    private void initEvent() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.iv_front, R.id.iv_contrary})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_contrary:
                // A tap before the details arrive is ignored instead of opening an empty preview.
                if (userInfoEntity == null) {
                    break;
                }
                ArrayList<String> list = new ArrayList<>();
                // The literal stands left of equals, so a null type falls through to getTxzfm().
                // For example, type "护照" picks getHzqzy().
                list.add("身份证".equals(userInfoEntity.getZjlx()) ? userInfoEntity.getSfzfm()
                        : "护照".equals(userInfoEntity.getZjlx()) ? userInfoEntity.getHzqzy() : userInfoEntity.getTxzfm());
                Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                intent.putStringArrayListExtra("data", list);
                // The preview gets a one-item list and starts at index 0, its only image.
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.iv_front:
                if (userInfoEntity == null) {
                    break;
                }
                ArrayList<String> list2 = new ArrayList<>();
                // The front image follows the same order: getSfzzm() for "身份证", getHz() for "护照",
                // and getTxzzm() otherwise.
                list2.add("身份证".equals(userInfoEntity.getZjlx()) ? userInfoEntity.getSfzzm()
                        : "护照".equals(userInfoEntity.getZjlx()) ? userInfoEntity.getHz() : userInfoEntity.getTxzzm());
                Intent intent2 = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                intent2.putStringArrayListExtra("data", list2);
                intent2.putExtra("index", 0);
                startActivity(intent2);
                break;
            case R.id.tv_submit:
                // Submit sends the user back to the about page and closes this one.
                startActivity(this, new Intent(BaseApplication.mContext, AboutCertificationActivity.class));
                finish();
                break;
            default:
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
    public void newverifydetail(UserInfoEntity userInfoEntity) {
        // The entity is stored before the rows are filled, so later image taps use the same data
        // the page shows.
        this.userInfoEntity = userInfoEntity;

        setUserInfo();
        hideLoading();
    }

    private void setUserInfo() {
        if (userInfoEntity == null) {
            return;
        }
        // Unlike onClick, this calls equals on getZjlx() itself, so a null type throws here
        // instead of reaching the else branch.
        if (userInfoEntity.getZjlx().equals("身份证")) {

            tvName.setText(userInfoEntity.getXm());
            tvSex.setText(userInfoEntity.getXb());
            tvNation.setText(userInfoEntity.getMz());
            tvBirthdate.setText(userInfoEntity.getCsrq());
            tvAdress.setText(userInfoEntity.getZz());
            tvPassportNumber.setText(userInfoEntity.getZjhm());
            tvVisaOffice.setText(userInfoEntity.getQfjg());
            tvDate.setText(userInfoEntity.getYxq());

            // Every image on this page loads through GlideUrlUtils with the same
            // applyRequestOptions arguments.
            Glide.with(BaseApplication.mContext)
                    .load(GlideUrlUtils.GlideUrlUtils(userInfoEntity.getSfzzm()))
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                    .into(ivFront);
            Glide.with(mContext)
                    .load(GlideUrlUtils.GlideUrlUtils(userInfoEntity.getSfzfm()))
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                    .into(ivContrary);
        } else {
            tvName.setText(userInfoEntity.getXm());
            tvSex.setText(userInfoEntity.getXb());
            // The nation label becomes "国籍" for "护照" and "地区" for any other non-"身份证" type. That
            // row then shows getZz(), which the "身份证" branch puts in the address row instead.
            tvNationHint.setText(userInfoEntity.getZjlx().equals("护照") ? "国籍" : "地区");
            tvNation.setText(userInfoEntity.getZz());
            tvBirthdate.setText(userInfoEntity.getCsrq());
            // The llAdress and llVisaOffice rows are hidden here, and nothing on this screen shows
            // them again.
            llAdress.setVisibility(View.GONE);
            tvPassportNumberHint.setText("护照号码");
            tvPassportNumber.setText(userInfoEntity.getZjhm());
            llVisaOffice.setVisibility(View.GONE);
            tvDate.setText(userInfoEntity.getYxq());
            tvFrontHint.setText("护照正面");

            // The remaining types split here: "护照" uses getHz() and getHzqzy(), and every other
            // type uses getTxzzm() and getTxzfm().
            if (userInfoEntity.getZjlx().equals("护照")) {

                Glide.with(mContext)
                        .load(GlideUrlUtils.GlideUrlUtils(userInfoEntity.getHz()))
                        .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                        .into(ivFront);
                // A null or empty second image hides both its label and its image view, so no
                // blank slot is left.
                if (TextUtils.isEmpty(userInfoEntity.getHzqzy())) {
                    tvContraryHint.setVisibility(View.GONE);
                    ivContrary.setVisibility(View.GONE);
                } else {
                    tvContraryHint.setText("护照反面");
                    Glide.with(mContext)
                            .load(GlideUrlUtils.GlideUrlUtils(userInfoEntity.getHzqzy()))
                            .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                            .into(ivContrary);
                }

            } else {
                Glide.with(mContext)
                        .load(GlideUrlUtils.GlideUrlUtils(userInfoEntity.getTxzzm()))
                        .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                        .into(ivFront);
                // This follows the same rule as the "护照" case, tested on getTxzfm().
                if (TextUtils.isEmpty(userInfoEntity.getTxzfm())) {
                    tvContraryHint.setVisibility(View.GONE);
                    ivContrary.setVisibility(View.GONE);
                } else {
                    tvContraryHint.setText("护照反面");
                    Glide.with(mContext)
                            .load(GlideUrlUtils.GlideUrlUtils(userInfoEntity.getTxzfm()))
                            .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                            .into(ivContrary);
                }
            }
        }
    }
}
