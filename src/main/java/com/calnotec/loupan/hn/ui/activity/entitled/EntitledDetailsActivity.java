/*
 * Shows the details a user has entered, for checking before submission: the applicant, a spouse or
 * former spouse, children, and three optional appendix sections, each with tappable document
 * images. Setup runs initView, initData and initEvent in that order. initData creates the
 * list-backed adapters, shows loading and asks the presenter for all details; the presenter
 * answers through allmessagenew, which fills the screen via setUserInfo and hides loading. The
 * review record stored by setUserInfo later decides whether the submit button asks for
 * confirmation and calls submitgfsq, or goes straight to recommit.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.HRecyclerView;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledDetailsContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.GrxxEntity;
import com.calnotec.loupan.hn.modle.entity.SfzEntity;
import com.calnotec.loupan.hn.modle.entity.SzsbEntity;
import com.calnotec.loupan.hn.modle.entity.TsrcEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.modle.entity.ZgscEntity;
import com.calnotec.loupan.hn.modle.entity.ZsjtEntity;
import com.calnotec.loupan.hn.modle.entity.ZzxxEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledDetailsPresenter;
import com.calnotec.loupan.hn.ui.activity.main.PreviewImageActivity;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of EntitledDetailsContract. mPresenter, supplied through MVPBaseActivity,
 * receives requests from this class and answers by calling allmessagenew, submitgfsq and recommit
 * on this instance.
 */
public class EntitledDetailsActivity extends MVPBaseActivity<EntitledDetailsContract.View, EntitledDetailsPresenter> implements EntitledDetailsContract.View {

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
    @Bind(R.id.tv_title_hint)
    TextView tvTitleHint;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.iv_state)
    ImageView ivState;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_passport_number)
    TextView tvPassportNumber;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_family_type)
    TextView tvFamilyType;
    @Bind(R.id.tv_marital_status)
    TextView tvMaritalStatus;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.recyclerView)
    HRecyclerView recyclerView;
    @Bind(R.id.tv_spouse_hint)
    TextView tvSpouseHint;
    @Bind(R.id.tv_spouse_name)
    TextView tvSpouseName;
    @Bind(R.id.tv_spouse_passport_number)
    TextView tvSpousePassportNumber;
    @Bind(R.id.tv_spouse_sex)
    TextView tvSpouseSex;
    @Bind(R.id.tv_spouse_family_type)
    TextView tvSpouseFamilyType;
    @Bind(R.id.tv_spouse_marital_status)
    TextView tvSpouseMaritalStatus;
    @Bind(R.id.tv_spouse_adress)
    TextView tvSpouseAdress;
    @Bind(R.id.recyclerView_spouse)
    HRecyclerView recyclerViewSpouse;
    @Bind(R.id.ll_spouse)
    LinearLayout llSpouse;
    @Bind(R.id.tv_child_hint)
    TextView tvChildHint;
    @Bind(R.id.recyclerView_child)
    HRecyclerView recyclerViewChild;
    @Bind(R.id.ll_child)
    LinearLayout llChild;
    @Bind(R.id.tv_append_hint)
    TextView tvAppendHint;
    @Bind(R.id.recyclerView_talent)
    RecyclerView recyclerViewTalent;
    @Bind(R.id.ll_append_talent)
    LinearLayout llAppendTalent;
    @Bind(R.id.tv_family_date)
    TextView tvFamilyDate;
    @Bind(R.id.iv_family)
    ImageView ivFamily;
    @Bind(R.id.ll_append_family)
    LinearLayout llAppendFamily;
    @Bind(R.id.recyclerView_office)
    RecyclerView recyclerViewOffice;
    @Bind(R.id.ll_append_office)
    LinearLayout llAppendOffice;
    @Bind(R.id.ll_append)
    LinearLayout llAppend;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.layout_entitled_details)
    LinearLayout layoutEntitledDetails;
    /**
     * userList and spouseList are the same list objects that userAdapter and spouseAdapter wrap.
     * setUserInfo changes them in place and then notifies the adapter; assigning a new list to the
     * field would detach it from its adapter.
     */
    private List<String> userList;
    private ImgAdapter userAdapter;
    private List<SzsbEntity> szsbList;
    private SzsbAdapter szsbAdapter;
    private List<TsrcEntity> tsrcList;
    private TsrcAdapter tsrcAdapter;
    private List<String> spouseList;
    private ImgAdapter spouseAdapter;
    private List<GrxxEntity> childList;
    /**
     * grxxEntity is reused inside setUserInfo, first for the applicant and then for the spouse.
     * After that method runs, it holds the spouse entry or null.
     */
    private EntitledDetailEntity detailEntity;
    private GrxxEntity grxxEntity;
    /**
     * zgscEntity is read again in onClick to choose between recommit and the confirmation dialog.
     * It stays null until allmessagenew has delivered a non-null entity.
     */
    private ZgscEntity zgscEntity;
    private ChildAdapet childAdapet;
    /**
     * dialog holds the success dialog from submitgfsq, and alertDialog holds the submit
     * confirmation. Each listener dismisses the field it was created with.
     */
    private AlertDialog dialog;
    private AlertDialog alertDialog;
    @Bind(R.id.tv_passport_number_hint)
    TextView tvPassportNumberHint;
    @Bind(R.id.tv_family_type_hint)
    TextView tvFamilyTypeHint;
    @Bind(R.id.ll_adress)
    LinearLayout llAdress;
    @Bind(R.id.tv_spouse_passport_number_hint)
    TextView tvSpousePassportNumberHint;
    @Bind(R.id.tv_spouse_family_type_hint)
    TextView tvSpouseFamilyTypeHint;
    @Bind(R.id.ll_spouse_adress)
    LinearLayout llSpouseAdress;
    @Bind(R.id.tv_adress_hint)
    TextView tvAdressHint;
    @Bind(R.id.tv_spouse_adress_hint)
    TextView tvSpouseAdressHint;
    @Bind(R.id.ll_spouse_liyi)
    LinearLayout llSpouseLiyi;
    @Bind(R.id.tv_spouse_liyi)
    TextView tvSpouseLiyi;
    @Bind(R.id.tv_spouse_sex_layout)
    LinearLayout tv_spouse_sex_layout;
    @Bind(R.id.tv_spouse_sex_layout_line)
    View tv_spouse_sex_layout_line;
    @Bind(R.id.tv_spouse_family_type_layout)
    LinearLayout tv_spouse_family_type_layout;
    @Bind(R.id.tv_spouse_family_type_layout_line)
    View tv_spouse_family_type_layout_line;

    /**
     * index comes from the launching extras. A value of 1 hides the submit button in initView; any
     * other value shows it, including the 0 that getInt returns when the key is missing.
     * setUserInfo may change that visibility again once data arrives.
     */
    private int index = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        index = extras.getInt("index");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_details;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters here. initData creates userAdapter and spouseAdapter, which initEvent
        // needs for its listeners. initView creates childAdapet, which setUserInfo later fills.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvTitle.setText("核对并提交信息");
        // childList is created here, not in initData with the other lists, and setUserInfo only
        // appends to it.
        childList = new ArrayList<>();
        childAdapet = new ChildAdapet(childList);
        recyclerViewChild.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewChild.setAdapter(childAdapet);

        if (index == 1) {
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        userList = new ArrayList<>();
        userAdapter = new ImgAdapter(userList);
        // A two-column grid, so five images, for example, lay out as three rows with one empty
        // cell in the last row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(userAdapter);

        spouseList = new ArrayList<>();
        spouseAdapter = new ImgAdapter(spouseList);
        recyclerViewSpouse.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewSpouse.setAdapter(spouseAdapter);

        tsrcList = new ArrayList<>();
        tsrcAdapter = new TsrcAdapter(tsrcList);
        recyclerViewTalent.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTalent.setAdapter(tsrcAdapter);

        szsbList = new ArrayList<>();
        szsbAdapter = new SzsbAdapter(szsbList);
        recyclerViewOffice.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewOffice.setAdapter(szsbAdapter);
        // Loading is shown on the view that getLoadingTargetView returns. allmessagenew hides it
        // again whether or not the entity it receives is null.
        showLoading("");
        mPresenter.allmessagenew();
    }

    private void initEvent() {
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position past the current list. userList is copied into a new
                // ArrayList because putStringArrayListExtra needs that type. The preview gets
                // every image plus the tapped position, so tapping the third image sends index 2.
                if (position >= userList.size()) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.addAll(userList);
                Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                intent.putStringArrayListExtra("data", list);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
        spouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works the same way as the applicant listener, using the spouse's images.
                if (position >= spouseList.size()) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.addAll(spouseList);
                Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                intent.putStringArrayListExtra("data", list);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected View getLoadingTargetView() {
        return layoutEntitledDetails;
    }

    /**
     * iv_back sets result code 104 with no data and finishes. tv_submit goes straight to recommit
     * when the last review result is "不通过", and otherwise asks for confirmation first. Because
     * zgscEntity is null before data arrives, an early tap takes the confirmation path.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back: {
                setResult(104);
                finish();
                break;
            }
            case R.id.tv_submit: {
                if (zgscEntity != null && zgscEntity.getHzbz() != null && zgscEntity.getHzbz().equals("不通过")) {
                    mPresenter.recommit();
                } else {
                    // Cancel (iv_close or tv_back) only dismisses the dialog; confirm calls submitgfsq
                    // and then dismisses it. alertDialog is replaced on every press of the submit
                    // button.
                    alertDialog = dialogShow("信息提交后将无法修改，错误信息会导致 购房资格审查无法通过，请仔细检查！", "取消", "确认提交", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JMMIAgent.onClick(this, view);
                            switch (view.getId()) {
                                case R.id.iv_close:
                                case R.id.tv_back: {
                                    alertDialog.dismiss();
                                    break;
                                }
                                case R.id.tv_submit: {
                                    mPresenter.submitgfsq();
                                    alertDialog.dismiss();
                                    break;
                                }
                            }
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Requires detailEntity to be non-null, which allmessagenew checks. Fills the applicant block,
     * then the spouse block, the children, and the three appendix sections, showing each section
     * only when its data is present. The children, talent and szsb lists are appended to without
     * clearing, unlike userList and spouseList, so each call adds their entries again.
     */
    void setUserInfo() {

        grxxEntity = detailEntity.getGrxx();
        zgscEntity = detailEntity.getZgsc();
        if (grxxEntity != null) {
            tvTitleHint.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.VISIBLE);
            grxxEntity.getJtcy();
            //根据审查状态,确定提交按钮的样式
            if (zgscEntity == null) {
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setText("确认提交");
                ivState.setVisibility(View.GONE);
            } else {
                // A review record with no hzbz hides submit and shows the authstr icon. "通过" shows
                // the approved icon and hides submit. "不通过" shows the unapproved icon and relabels
                // the button but leaves its visibility as initView set it, so with index 1 it
                // stays hidden. Any other hzbz changes neither the icon nor the button.
                if (zgscEntity.getHzbz() == null) {
                    tvSubmit.setVisibility(View.GONE);
                    ivState.setImageResource(R.mipmap.icon_certificate_state_authstr);
                } else {
                    switch (zgscEntity.getHzbz()) {
                        case "通过": {
                            ivState.setImageResource(R.mipmap.icon_certificate_state_approved);
                            tvSubmit.setVisibility(View.GONE);
                            break;
                        }
                        case "不通过": {
                            ivState.setImageResource(R.mipmap.icon_certificate_state_unapproved);
                            tvSubmit.setText("重新提交审核");
                            break;
                        }
                    }
                }
            }
            // When the applicant's hyzk is "离异", the spouse block is relabelled. Its sex,
            // household-type and address rows, and their divider lines, are hidden, leaving the
            // other rows in place.
            if (grxxEntity.getJtcy() != null && "离异".equals(grxxEntity.getJtcy().getHyzk())) {
                tvSpouseHint.setText("前配偶信息");
                tv_spouse_sex_layout.setVisibility(View.GONE);
                tv_spouse_sex_layout_line.setVisibility(View.GONE);
                tv_spouse_family_type_layout.setVisibility(View.GONE);
                tv_spouse_family_type_layout_line.setVisibility(View.GONE);
                this.llSpouseAdress.setVisibility(View.GONE);
            }


        } else {
            // With no applicant data, submit is shown as "确认提交" and the state icon is hidden,
            // whatever zgscEntity holds and whatever index was.
            tvSubmit.setText("确认提交");
            tvTitleHint.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
        }
        if (grxxEntity != null) {
            // getJtcy and its getZjlx must be non-null here, because both are dereferenced without
            // checks.
            UserInfoEntity userInfoEntity = grxxEntity.getJtcy();
            tvName.setText(userInfoEntity.getXm());
            tvSex.setText(userInfoEntity.getXb());
            tvMaritalStatus.setText(userInfoEntity.getHyzk());
            // "身份证" and "户口簿" fill the same three rows from the household fields. Every other type
            // relabels the number row ("护照号码" for "护照", otherwise "证件号码") and turns the next two
            // rows into region and validity. Those two rows are filled from getSfz only when it is
            // non-null.
            if (userInfoEntity.getZjlx().equals("身份证")) {
                tvPassportNumber.setText(userInfoEntity.getZjhm());
                tvFamilyType.setText(userInfoEntity.getHjfl());
                tvAdress.setText(userInfoEntity.getHjszd());
            } else if (userInfoEntity.getZjlx().equals("户口簿")) {
                tvPassportNumber.setText(userInfoEntity.getZjhm());
                tvFamilyType.setText(userInfoEntity.getHjfl());
                tvAdress.setText(userInfoEntity.getHjszd());
            } else {
                if (userInfoEntity.getZjlx().equals("护照")) {
                    tvPassportNumberHint.setText("护照号码");
                } else {
                    tvPassportNumberHint.setText("证件号码");
                }
                tvPassportNumber.setText(userInfoEntity.getZjhm());
                tvFamilyTypeHint.setText("地区");
                tvAdressHint.setText("证件有效期");
                SfzEntity sfzEntity = grxxEntity.getSfz();
                if (sfzEntity != null) {
                    tvFamilyType.setText(sfzEntity.getZz());
                    tvAdress.setText(sfzEntity.getYxq());
                }
            }

            ZzxxEntity zzxxEntity = grxxEntity.getZzxx();
            if (zzxxEntity != null) {
                // Clears before adding, so a repeated response replaces the images instead of
                // adding to them. getImgs must return a non-null list, because addAll throws on
                // null.
                userList.clear();
                userList.addAll(zzxxEntity.getImgs());
                userAdapter.notifyDataSetChanged();
            }
        }

        // grxxEntity now switches to the spouse entry, and llSpouse is shown only when that entry
        // exists.
        grxxEntity = detailEntity.getPoxx();
        if (grxxEntity != null) {
            llSpouse.setVisibility(View.VISIBLE);
            UserInfoEntity userInfoEntity = grxxEntity.getJtcy();
            tvSpouseName.setText(userInfoEntity.getXm());
            tvSpouseSex.setText(userInfoEntity.getXb());
            // The spouse's marital-status row is filled from getJtgx, not from getHyzk.
            tvSpouseMaritalStatus.setText(userInfoEntity.getJtgx());
            String lysj = userInfoEntity.getLysj();
            // Only a null lysj hides the divorce-date row; an empty string still shows the row,
            // with blank text.
            if (lysj == null) {
                this.llSpouseLiyi.setVisibility(View.GONE);
            } else {
                llSpouseLiyi.setVisibility(View.VISIBLE);
                this.tvSpouseLiyi.setText(lysj);
            }
            if (userInfoEntity.getZjlx().equals("身份证")) {
                tvSpousePassportNumber.setText(userInfoEntity.getZjhm());
                tvSpouseFamilyType.setText(userInfoEntity.getHjfl());
                tvSpouseAdress.setText(userInfoEntity.getHjszd());
            } else if (userInfoEntity.getZjlx().equals("户口簿")) {
                tvSpousePassportNumber.setText(userInfoEntity.getZjhm());
                tvSpouseFamilyType.setText(userInfoEntity.getHjfl());
                tvSpouseAdress.setText(userInfoEntity.getHjszd());
            } else {
                // For non-ID types, the region comes from getGj for "护照" and from getDq otherwise,
                // and validity comes from getQtzjyxq. The applicant block reads these values from
                // getSfz instead.
                if (userInfoEntity.getZjlx().equals("护照")) {
                    tvSpousePassportNumberHint.setText("护照号码");
                    tvSpouseFamilyType.setText(userInfoEntity.getGj());
                } else {
                    tvSpousePassportNumberHint.setText("证件号码");
                    tvSpouseFamilyType.setText(userInfoEntity.getDq());
                }
                tvSpousePassportNumber.setText(userInfoEntity.getZjhm());
                tvSpouseFamilyTypeHint.setText("地区");
                tvSpouseAdressHint.setText("证件有效期");
                tvSpouseAdress.setText(userInfoEntity.getQtzjyxq());
            }
            ZzxxEntity zzxxEntity = grxxEntity.getZzxx();

            if (zzxxEntity != null) {
                spouseList.clear();
                spouseList.addAll(zzxxEntity.getImgs());
                spouseAdapter.notifyDataSetChanged();
            }

        } else {
            llSpouse.setVisibility(View.GONE);
        }
        List<GrxxEntity> znxxlist = detailEntity.getZnxxlist();

        // The child section needs a non-empty list. For example, two entries show llChild, and
        // both are appended to childList for ChildAdapet to render.
        if (znxxlist != null && znxxlist.size() > 0) {
            llChild.setVisibility(View.VISIBLE);
            childList.addAll(znxxlist);
            childAdapet.notifyDataSetChanged();
        } else {
            llChild.setVisibility(View.GONE);
        }
        // isAppend becomes true when the talent list, the zsjt record or the szsb list is present.
        // Only when all three are absent is the appendix heading hidden; this method never sets
        // that heading back to visible.
        boolean isAppend = false;


        List<TsrcEntity> tsrcs = detailEntity.getTsrcList();
        if (tsrcs != null && tsrcs.size() > 0) {
            isAppend = true;
            llAppendTalent.setVisibility(View.VISIBLE);
            tsrcList.addAll(tsrcs);
            tsrcAdapter.notifyDataSetChanged();
        } else {
            llAppendTalent.setVisibility(View.GONE);
        }
        ZsjtEntity zsjtEntity = detailEntity.getZsjt();
        if (zsjtEntity != null) {
            isAppend = true;
            llAppendFamily.setVisibility(View.VISIBLE);
            tvFamilyDate.setText(zsjtEntity.getZsbasj());
            //图片
            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zsjtEntity.getZsjtzm())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivFamily);
            // A tap opens the preview with this single image at index 0. zsjtEntity is a local
            // captured by the listener, so the tap always uses this response's image.
            ivFamily.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JMMIAgent.onClick(this, view);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(zsjtEntity.getZsjtzm());
                    Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                    intent.putStringArrayListExtra("data", list);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            });
        } else {
            llAppendFamily.setVisibility(View.GONE);
        }

        List<SzsbEntity> szsbs = detailEntity.getSzsbList();
        if (szsbs != null && szsbs.size() > 0) {
            isAppend = true;
            llAppendOffice.setVisibility(View.VISIBLE);
            szsbList.addAll(szsbs);
            szsbAdapter.notifyDataSetChanged();
        } else {
            llAppendOffice.setVisibility(View.GONE);
        }
        if (!isAppend) {
            tvAppendHint.setVisibility(View.GONE);
        }

    }

    /**
     * A null entity skips setUserInfo, leaving the default layout and zgscEntity unchanged, but
     * loading is hidden in either case.
     */
    @Override
    public void allmessagenew(EntitledDetailEntity entity) {
        detailEntity = entity;
        if (detailEntity != null) {
            setUserInfo();
        }
        hideLoading();
    }

    /**
     * Shows a one-button dialog after submission. Its button dismisses the dialog, returns result
     * 104 with a "result" extra holding the same message, and finishes. The caller can tell this
     * apart from the back result, which carries no intent.
     */
    @Override
    public void submitgfsq(BaseEntity entity) {
        dialog = dialogShow("购房资格已提交！", "审查中，预计5个工作日完成审核", "", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                if (dialog != null) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("result", "审查中，预计5个工作日完成审核");
                    setResult(104, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Opens EntitledTypeActivity through the base class's startActivity helper. This method does
     * not call finish itself.
     */
    @Override
    public void recommit(BaseEntity entity) {
        startActivity(this, new Intent(BaseApplication.mContext, EntitledTypeActivity.class));
    }

    /**
     * Shows one image per URL string in iv_image. It backs the applicant, spouse and each child's
     * nested grid.
     */
    class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImgAdapter(@Nullable List<String> data) {
            super(R.layout.layout_entitled_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(item)).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into((ImageView) helper.getView(R.id.iv_image));
        }
    }

    /**
     * Renders one child. Its labels and values depend on getZjlx, and a nested two-column image
     * grid is built from the zzxx fields. A child without jtcy returns before any text or grid is
     * set.
     */
    class ChildAdapet extends BaseQuickAdapter<GrxxEntity, BaseViewHolder> {

        public ChildAdapet(@Nullable List<GrxxEntity> data) {
            super(R.layout.layout_entitled_child, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GrxxEntity item) {
            UserInfoEntity userInfoEntity = item.getJtcy();
            if (userInfoEntity == null) {
                return;
            }
            // isIdCard is true for "身份证", "户口簿" and "户口薄"; zjlx must be non-null.
            boolean isIdCard = false;
            if (userInfoEntity.getZjlx().equals("身份证") || userInfoEntity.getZjlx().equals("户口簿") || userInfoEntity.getZjlx().equals("户口薄")) {
                isIdCard = true;
            } else {
                isIdCard = false;
            }

            // The chain sets defaults based on isIdCard, and the branches below override some of
            // them. For "护照", the address row keeps "换证次数" with getHzcs, and the family-type value
            // is replaced by getGj.
            helper.setText(R.id.tv_child_name, userInfoEntity.getXm())
                    .setText(R.id.tv_child_custody, userInfoEntity.getSfyfyq())
                    .setText(R.id.tv_child_birthday, userInfoEntity.getQtzjcsrq())
                    .setText(R.id.tv_child_passport_number, userInfoEntity.getZjhm())
                    .setText(R.id.tv_child_sex, userInfoEntity.getXb())
                    .setText(R.id.tv_child_passport_date, userInfoEntity.getQtzjyxq())
                    .setText(R.id.tv_child_family_type_hint, isIdCard ? "家庭户口类型" : "地区")
                    .setText(R.id.tv_child_family_type, isIdCard ? userInfoEntity.getHjfl() : userInfoEntity.getDq())
                    .setText(R.id.tv_child_passport_number_hint, isIdCard ? "身份证号码" : "护照号码")
                    .setText(R.id.tv_child_adress_hint, isIdCard ? "户籍所在地" : "换证次数")
                    .setText(R.id.tv_child_adress, isIdCard ? userInfoEntity.getHjszd() : userInfoEntity.getHzcs())
                    .setText(R.id.tv_child_passport_number, userInfoEntity.getZjhm())
            ;
            // "身份证" and both spellings of the household register show linear1 and hide linear;
            // "护照" does the reverse; any other type shows both. setVisible(false) makes a view
            // invisible but keeps its space.
            if (userInfoEntity.getZjlx().equals("身份证")) {
                helper.setVisible(R.id.linear, false);
                helper.setVisible(R.id.linear1, true);
                helper.setText(R.id.tv_child_adress_hint, "户籍所在地");
                helper.setText(R.id.tv_child_passport_number_hint, "身份证号码");
                helper.setText(R.id.tv_child_family_type, userInfoEntity.getHjfl());
            } else if (userInfoEntity.getZjlx().equals("户口簿") || userInfoEntity.getZjlx().equals("户口薄")) {
                helper.setVisible(R.id.linear, false);
                helper.setVisible(R.id.linear1, true);
                helper.setText(R.id.tv_child_adress_hint, "户籍所在地");
                helper.setText(R.id.tv_child_passport_number_hint, "身份证号码");
                helper.setText(R.id.tv_child_family_type, userInfoEntity.getHjfl());
            } else if (userInfoEntity.getZjlx().equals("护照")) {
                helper.setVisible(R.id.linear1, false);
                helper.setVisible(R.id.linear, true);
                helper.setText(R.id.tv_child_passport_number_hint, "护照号码");
                helper.setText(R.id.tv_child_family_type, userInfoEntity.getGj());
            } else {
                helper.setVisible(R.id.linear, true);
                helper.setVisible(R.id.linear1, true);
                helper.setText(R.id.tv_child_passport_number_hint, "证件号码");
                helper.setText(R.id.tv_child_adress_hint, "换证次数");
                helper.setText(R.id.tv_child_family_type, userInfoEntity.getDq());
            }


            ZzxxEntity zzxxEntity = item.getZzxx();

            // Without zzxx the nested grid is hidden and the method stops, so no adapter is
            // attached for this row.
            if (zzxxEntity == null) {
                helper.setVisible(R.id.recyclerView_child, false);
                return;
            }
            helper.setVisible(R.id.recyclerView_child, true);

            RecyclerView recyclerView = helper.getView(R.id.recyclerView_child);
            // Collects up to six image URLs in a fixed order, skipping null or empty ones. For
            // example, with only getHkb and getHz set, the list holds those two and fills one row
            // of the grid. A new ImgAdapter is made on every bind, so a recycled row shows this
            // child's images.
            ArrayList<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(zzxxEntity.getHkb())) {
                list.add(zzxxEntity.getHkb());
            }
            if (!TextUtils.isEmpty(zzxxEntity.getSfzzm())) {
                list.add(zzxxEntity.getSfzzm());
            }
            if (!TextUtils.isEmpty(zzxxEntity.getTxzzm())) {
                list.add(zzxxEntity.getTxzzm());
            }
            if (!TextUtils.isEmpty(zzxxEntity.getTxzfm())) {
                list.add(zzxxEntity.getTxzfm());
            }
            if (!TextUtils.isEmpty(zzxxEntity.getHz())) {
                list.add(zzxxEntity.getHz());
            }
            if (!TextUtils.isEmpty(zzxxEntity.getHzqzy())) {
                list.add(zzxxEntity.getHzqzy());
            }
            ImgAdapter imgAdapter = new ImgAdapter(list);

            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(imgAdapter);
            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // list is already an ArrayList and goes to the intent directly; position
                    // indexes into it.
                    if (position >= list.size()) {
                        return;
                    }
                    Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                    intent.putStringArrayListExtra("data", list);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Renders one talent entry with its certificate image. Tapping the image previews that image
     * alone at index 0.
     */
    class TsrcAdapter extends BaseQuickAdapter<TsrcEntity, BaseViewHolder> {
        public TsrcAdapter(@Nullable List<TsrcEntity> data) {
            super(R.layout.layout_entitled_talent, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TsrcEntity item) {
            helper.setText(R.id.tv_talents_type, item.getTsrclx()).setText(R.id.tv_talents_name, item.getXm()).setText(R.id.tv_talents_number, item.getZcgzlssc());
            // Only "学历人才" shows the number row. setVisible(true) makes it visible, while
            // setGone(false) removes it from the layout, so for any other type the row takes no
            // space.
            if (item.getTsrclx() != null &&item.getTsrclx().equals("学历人才")) {
                helper.setVisible(R.id.tv_talents_number_layout, true);
            } else {
                helper.setGone(R.id.tv_talents_number_layout, false);
            }
            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(item.getTsrczm())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into((ImageView) helper.getView(R.id.iv_append_talents));
            helper.getView(R.id.iv_append_talents).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JMMIAgent.onClick(this, view);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(item.getTsrczm());
                    Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                    intent.putStringArrayListExtra("data", list);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Renders one szsb entry with its name, number and image. Tapping the image previews that
     * image alone at index 0.
     */
    class SzsbAdapter extends BaseQuickAdapter<SzsbEntity, BaseViewHolder> {
        public SzsbAdapter(@Nullable List<SzsbEntity> data) {
            super(R.layout.layout_entitled_office, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SzsbEntity item) {
            helper.setText(R.id.tv_office_name, item.getXm()).setText(R.id.tv_office_number, item.getSzsb());
            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(item.getSzssbzm())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into((ImageView) helper.getView(R.id.iv_append_office));
            helper.getView(R.id.iv_append_office).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JMMIAgent.onClick(this, view);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(item.getSzssbzm());
                    Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                    intent.putStringArrayListExtra("data", list);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            });
        }
    }
}
