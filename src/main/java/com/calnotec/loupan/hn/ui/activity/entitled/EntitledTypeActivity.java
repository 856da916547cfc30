/*
 * Shows the hub screen of a home-purchase qualification application, where four sections
 * (applicant, spouse, children, supplementary) are filled in on separate screens. On start it
 * hands a state request to the presenter, and the state is applied in userStep, which stores it
 * and sets each row's hint icon to selected or plain. Row taps read that stored state and either
 * block with a toast or open the next screen for a result. Every result returned here re-requests
 * the state, except a submit result carrying data, which closes this screen.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledTypeContract;
import com.calnotec.loupan.hn.modle.entity.UserStopEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledTypePresenter;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;
import java.util.Map;

public class EntitledTypeActivity extends MVPBaseActivity<EntitledTypeContract.View, EntitledTypePresenter> implements EntitledTypeContract.View {

    /**
     * Holds the last Intent built by onClick; it is rebuilt on every tap, so no code relies on its
     * earlier value.
     */
    private Intent intent;

    /**
     * These constants serve both as the "type" extra and as request codes for
     * startActivityForResult; IS_FINISH is only used as the request code of the submit screen.
     */
    public final static int TYPE_REQUISITIONER = 100;//申购人
    public final static int TYPE_SPOUSE = 101;//配偶
    public final static int TYPE_CHILDREN = 102;//子女
    public final static int TYPE_REPLENISH = 103;//补充
    public final static int IS_FINISH=104;

    private int type = TYPE_REQUISITIONER;

    private Activity mActivity;

    /**
     * Stays null until userStep receives a body; while it is null, every row tap and the submit
     * button do nothing.
     */
    private UserStopEntity userStopentity;

    private AlertDialog dialog;


    /**
     * Each id here must match the id the binder looks up and a view of this type in
     * activity_entitled_type.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.head)
    TextView head;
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
    @Bind(R.id.iv_requisitioner)
    ImageView ivRequisitioner;
    @Bind(R.id.tv_requisitioner)
    TextView tvRequisitioner;
    @Bind(R.id.iv_requisitioner_hint)
    ImageView ivRequisitionerHint;
    @Bind(R.id.rl_requisitioner)
    RelativeLayout rlRequisitioner;
    @Bind(R.id.iv_spouse)
    ImageView ivSpouse;
    @Bind(R.id.tv_spouse)
    TextView tvSpouse;
    @Bind(R.id.iv_spouse_hint)
    ImageView ivSpouseHint;
    @Bind(R.id.rl_spouse)
    RelativeLayout rlSpouse;
    @Bind(R.id.iv_children)
    ImageView ivChildren;
    @Bind(R.id.tv_children)
    TextView tvChildren;
    @Bind(R.id.iv_children_hint)
    ImageView ivChildrenHint;
    @Bind(R.id.rl_children)
    RelativeLayout rlChildren;
    @Bind(R.id.iv_replenish)
    ImageView ivReplenish;
    @Bind(R.id.tv_replenish)
    TextView tvReplenish;
    @Bind(R.id.iv_replenish_hint)
    ImageView ivReplenishHint;
    @Bind(R.id.rl_replenish)
    RelativeLayout rlReplenish;
    @Bind(R.id.tv_submit)
    Button tvSubmit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_type;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the screen title and fires the first state request; the rows stay inert until the
        // answer reaches userStep.
        mActivity = this;
        tvTitle.setText("购房资格申请");
        getUserStep();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for page 1 with 10 rows, using the stored token; mPresenter performs the request, and
     * the state is applied in userStep.
     */
    void getUserStep() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("rows", "10");
        map.put("token", SharePreferHelper.getToken());
        mPresenter.userStep(map);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
    public void userStep(UserStopEntity body) {
        this.userStopentity = body;
        if (body != null) {
            ivRequisitionerHint.setImageResource(body.isGrxx() ? R.mipmap.icon_entitled_option_sele : R.mipmap.icon_entitled_option);
            ivSpouseHint.setImageResource(body.isPoxx() ? R.mipmap.icon_entitled_option_sele : R.mipmap.icon_entitled_option);
            // When getGrhyzh() is "离异" (divorced), the spouse row asks for the former spouse; any
            // other value, null included, keeps the plain label.
            if ("离异".equals(body.getGrhyzh())) {
                tvSpouse.setText("添加前配偶信息");
            } else tvSpouse.setText("添加配偶信息");
            ivChildrenHint.setImageResource(body.isZnxx() ? R.mipmap.icon_entitled_option_sele : R.mipmap.icon_entitled_option);
            ivReplenishHint.setImageResource(body.isBcxx() ? R.mipmap.icon_entitled_option_sele : R.mipmap.icon_entitled_option);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for the section screens (request codes 100 to 103), and a submit result without
        // data, go to the else branch and refresh the state; only the submit screen returning data
        // closes this hub.
        if (requestCode==IS_FINISH &&data!=null){
            finish(this);
        }else {
            getUserStep();
        }

    }

    @OnClick({R.id.iv_back, R.id.rl_spouse,R.id.rl_children, R.id.rl_replenish, R.id.rl_requisitioner, R.id.tv_submit})

    public void onClick(View view) {
        // Passes the tap to the JMMIAgent analytics hook before handling it.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_requisitioner:
                // The applicant row is the only section reachable before isGrxx() is true; it
                // passes the whole state entity plus getGrsf() to EntitledUserActivity.
                if (userStopentity == null) return;
                type = TYPE_REQUISITIONER;
                this.intent = new Intent(BaseApplication.mContext, EntitledUserActivity.class);
                this.intent.putExtra("type", TYPE_REQUISITIONER);
                this.intent.putExtra("grsf", userStopentity.getGrsf());
                this.intent.putExtra("data", userStopentity);
                startActivityForResult(this, this.intent, TYPE_REQUISITIONER);
                break;
            case R.id.rl_spouse:
                if (userStopentity != null) {
                    // Checks run in order: applicant data must exist, then "未婚" (unmarried) and
                    // "丧偶" (widowed) are refused with a toast, and any other marital value reaches
                    // the spouse screens.
                    if (!userStopentity.isGrxx()) {
                        ToatUtils.getInstance().CenterShort("请先添加申购人信息");
                    } else {
                        if (userStopentity.getGrhyzh().equals("未婚")) {
                            ToatUtils.getInstance().CenterShort("当前婚姻状况为未婚，不需要添加配偶信息");
                        } else if (userStopentity.getGrhyzh().equals("丧偶")) {
                            ToatUtils.getInstance().CenterShort("当前婚姻状况为丧偶，不需要添加配偶信息");
                        } else {
                            // With spouse data present, getPosf() picks the edit form: "身份证" (ID
                            // card) or "1" opens EntitledSpouseAddActivity, the travel-permit text
                            // or "4" opens EntitledSpouseLMSAddActivity, and any other value opens
                            // the foreign form.
                            if (userStopentity.isPoxx()) {//配偶
                                //判断身份类型
                                String posf = userStopentity.getPosf();
                                if (posf.equals("身份证") || posf.equals("1")) {
                                    this.intent = new Intent(BaseApplication.mContext, EntitledSpouseAddActivity.class);
                                } else if (posf.equals("港澳台来往大陆通行证") || posf.equals("4")) {
                                    this.intent = new Intent(BaseApplication.mContext, EntitledSpouseLMSAddActivity.class);
                                } else {
                                    this.intent = new Intent(BaseApplication.mContext, EntitledSpouseForeignAddActivity.class);
                                }
                                this.intent.putExtra("poxx", true);
                                this.intent.putExtra("grhyzh", userStopentity.getGrhyzh());
                                startActivityForResult(this, this.intent, TYPE_SPOUSE);
                            } else {
                                // Without spouse data, the user first picks a document type on
                                // EntitledCardTypeActivity, which is told through type=TYPE_SPOUSE
                                // which section it serves.
                                this.intent = new Intent(BaseApplication.mContext, EntitledCardTypeActivity.class);
                                this.intent.putExtra("type", TYPE_SPOUSE);
                                this.intent.putExtra("grhyzh", userStopentity.getGrhyzh());
                                startActivityForResult(this, this.intent, TYPE_SPOUSE);
                            }
                        }
                    }
                }
                break;
            case R.id.rl_children:
                if (userStopentity != null) {
                    if (!userStopentity.isGrxx()) {
                        ToatUtils.getInstance().CenterShort("请先添加申购人信息");
                    } else {
                        // The children and supplementary sections only need applicant data; they
                        // do not depend on the marital value.
                        type = TYPE_CHILDREN;
                        this.intent = new Intent(BaseApplication.mContext, EntitledChildrenListActivity.class);
                        this.intent.putExtra("type", TYPE_CHILDREN);
                        startActivityForResult(this, this.intent, TYPE_CHILDREN);
                    }
                }
                break;
            case R.id.rl_replenish:
                if (userStopentity != null) {
                    if (!userStopentity.isGrxx()) {
                        ToatUtils.getInstance().CenterShort("请先添加申购人信息");
                    } else {
                        type = TYPE_REPLENISH;
                        this.intent = new Intent(BaseApplication.mContext, EntitledReplenishTypeActivity.class);
                        this.intent.putExtra("type", TYPE_REPLENISH);
                        startActivityForResult(this, this.intent, TYPE_REPLENISH);
                    }
                }
                break;
            case R.id.tv_submit:
                if (userStopentity == null) return;
                // Submit follows the same rules as the rows: applicant data is required, and
                // spouse data is required unless the value is "未婚" or "丧偶". For example, grhyzh
                // "离异" with isPoxx() false shows the add-spouse toast.
                if (!userStopentity.isGrxx()) ToatUtils.getInstance().CenterShort("请先添加申购人信息");
                else if (!userStopentity.getGrhyzh().equals("未婚") && !userStopentity.isPoxx() && !userStopentity.getGrhyzh().equals("丧偶"))
                    ToatUtils.getInstance().CenterShort("请先添加配偶信息");
                else {
                    this.intent = new Intent(BaseApplication.mContext, EntitledDetailsActivity.class);
                    this.intent.putExtra("index", 0);
                    if (userStopentity.getGrhyzh() != null)
                        this.intent.putExtra("grhyzh", userStopentity.getGrhyzh());
                    // Uses request code IS_FINISH so that, when EntitledDetailsActivity returns
                    // data, onActivityResult finishes this hub instead of refreshing it.
                    startActivityForResult(this.intent, IS_FINISH);

                }
                break;
        }
    }
}
