/*
 * Lets the user add, or edit when an entity is passed in, a record of a child's travel permit with
 * region, name, sex, birth date, custody flag, permit number, renewal count, validity dates and
 * front and back photos. In edit mode initView first fills the form from the ChildrenEntity extra.
 * Clicks go through one onClick switch that opens pickers, example dialogs or the photo popup.
 * Chosen photos are uploaded on a background thread, and the returned file key is kept in fronPath
 * or contraryPath, depending on the type field set before the popup opened. Submit runs
 * verification(), which copies the views into the string fields that saveznnew() then sends to the
 * presenter, and the presenter's saveznnew(BaseEntity) callback closes the screen.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.calnotec.basics.popup.OptionPicker;
import com.calnotec.basics.popup.SexPicker;
import com.calnotec.basics.popup.TimePickerView;
import com.calnotec.basics.util.LogUtils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledChildrenLMSAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ChildrenEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledChildrenLMSAddPresenter;
import com.calnotec.loupan.hn.ui.popwindow.PhotoPopWin;
import com.calnotec.loupan.hn.ui.view.GlideImageLoader;
import com.calnotec.loupan.hn.util.DesUtil;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class EntitledChildrenLMSAddActivity extends MVPBaseActivity<EntitledChildrenLMSAddContract.View, EntitledChildrenLMSAddPresenter> implements EntitledChildrenLMSAddContract.View {

    /**
     * These fields are filled by the ViewBinder when ButterKnife.bind runs and nulled again on
     * unbind.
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
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birthdate)
    TextView tvBirthdate;
    @Bind(R.id.et_passport_number)
    EditText etPassportNumber;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_front_hint)
    TextView tvFrontHint;
    @Bind(R.id.iv_front_add)
    ImageView ivFrontAdd;
    @Bind(R.id.ll_front_add)
    LinearLayout llFrontAdd;
    @Bind(R.id.iv_front)
    ImageView ivFront;
    @Bind(R.id.iv_front_updata)
    ImageView ivFrontUpdata;
    @Bind(R.id.rl_front)
    RelativeLayout rlFront;
    @Bind(R.id.tv_contrary_hint)
    TextView tvContraryHint;
    @Bind(R.id.iv_contrary_add)
    ImageView ivContraryAdd;
    @Bind(R.id.ll_contrary_add)
    LinearLayout llContraryAdd;
    @Bind(R.id.iv_contrary)
    ImageView ivContrary;
    @Bind(R.id.iv_contrary_updata)
    ImageView ivContraryUpdata;
    @Bind(R.id.rl_contrary)
    RelativeLayout rlContrary;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_custody)
    TextView tvCustody;

    /**
     * Hold the server file keys of the uploaded photos, or the decrypted stored keys in edit mode.
     * verification requires fronPath to be non-empty, and contraryPath is sent only when
     * non-empty.
     */
    private String fronPath, contraryPath = "";
    private String frontFilePath;
    private String contraryFilePath;
    private TimePickerView timePickerView;
    private Intent intent;
    private ImagePicker imagePicker;
    /**
     * Set to FRONT or CONTRARY just before the photo popup opens, and read later in the upload
     * callback to decide which side gets the result.
     */
    private String type;
    /**
     * Non-null only in edit mode; its Zzxx part also supplies the yhbh value that saveznnew adds
     * to the request.
     */
    private ChildrenEntity childrenEntity;
    private PhotoPopWin photoPopWin;
    private static final String FRONT = "front";
    private static final String CONTRARY = "Contrary";
    /**
     * Written by verification() from the views and read by saveznnew() and dialogSubmit(), so
     * verification must run first.
     */
    private String name, sex, passportNumber, number, startDate, endDate, birthdate, region;

    private Activity mActivity;
    private MyHandler myHandler;
    private AlertDialog dialog;
    private TextView dialotstvSubmit;
    /**
     * Seconds left in the submit dialog's countdown; MyHandler counts it down from 3.
     */
    private int index;
    /**
     * Set only by the start-date picker, so the end-before-start check works only after a start
     * date has been picked on this screen.
     */
    private Date mStartDate;

    /**
     * ButterKnife.bind comes after super.onCreate, so the views already exist when the ViewBinder
     * looks them up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_children_lms;
    }

    /**
     * A ChildrenEntity under "entity" switches the screen into edit mode; without it
     * childrenEntity stays null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        childrenEntity = (ChildrenEntity) getIntent().getExtras().get("entity");

    }

    /**
     * mActivity is set before initView so the pickers and dialogs created later have an Activity
     * to attach to.
     */
    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        initView();
    }

    /**
     * The handler is created here, so any message sent before initView would hit a null myHandler.
     */
    private void initView() {
        tvTitle.setText("港澳台人士");
        //图片选择框架初始化
        initImagePicker();
        myHandler = new MyHandler(this);
        // In edit mode both entity parts are read without null checks, so the entity must carry
        // both Jtcy and Zzxx.
        if (childrenEntity != null) {
            ChildrenEntity.JtcyEntity jtcyEntity = childrenEntity.getJtcy();
            ChildrenEntity.ZzxxEntity zzxxEntity = childrenEntity.getZzxx();

            sex = jtcyEntity.getXb();
            name = jtcyEntity.getXm();
            birthdate = jtcyEntity.getQtzjcsrq();

            //有效期格式为 开始日期-结束日期
            String dates = jtcyEntity.getQtzjyxq();
            // Splits at the first '-', so the value must contain one and neither date part may.
            // For example, "2020.01.01-2030.01.01" gives startDate "2020.01.01" and endDate "2030.01.01".
            startDate = dates.substring(0, dates.indexOf("-"));
            endDate = dates.substring(dates.indexOf("-") + 1, dates.length());

            passportNumber = jtcyEntity.getZjhm();
            // fronPath gets the decrypted key for the request, while Glide below loads the raw
            // getTxzzm value through GlideUrlUtils.
            fronPath = DesUtil.decrypt(zzxxEntity.getTxzzm());
            //填充数据
            etName.setText(jtcyEntity.getXm());
            tvSex.setText(jtcyEntity.getXb());
            tvRegion.setText(jtcyEntity.getDq());
            etNumber.setText(jtcyEntity.getHzcs());
            // The birth date is converted from yyyy.MM.dd to yyyyMMdd, the format the picker and
            // verification expect; for example 2015.06.01 is shown as 20150601.
            tvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", SystemUtil.converToDate("yyyy.MM.dd", jtcyEntity.getQtzjcsrq())));

            tvCustody.setText(jtcyEntity.getSfyfyq());

            etPassportNumber.setText(jtcyEntity.getZjhm());
            // The stored yyyy.MM.dd dates are shown as yyyyMMdd so that the date pickers and
            // verification can parse them back with the same pattern.
            tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", SystemUtil.converToDate("yyyy.MM.dd", dates.substring(0, dates.indexOf("-")))));
            tvEndDate.setText(SystemUtil.getFormatDate("yyyyMMdd", SystemUtil.converToDate("yyyy.MM.dd", dates.substring(dates.indexOf("-") + 1, dates.length()))));

            // The front photo is always shown in edit mode, because the record must already have
            // one.
            llFrontAdd.setVisibility(View.GONE);
            rlFront.setVisibility(View.VISIBLE);
            //证件正面
            Glide.with(BaseApplication.mContext)
                    .load(GlideUrlUtils.GlideUrlUtils(zzxxEntity.getTxzzm()))
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                    .into(ivFront);
            // A null back image leaves the add button visible and contraryPath at "", so saveznnew
            // omits txzfm.
            if (zzxxEntity.getTxzfm() == null) {
                llContraryAdd.setVisibility(View.VISIBLE);
                rlContrary.setVisibility(View.GONE);
            } else {
                contraryPath = DesUtil.decrypt(zzxxEntity.getTxzfm());
                llContraryAdd.setVisibility(View.GONE);
                rlContrary.setVisibility(View.VISIBLE);
                //证件反面
                Glide.with(BaseApplication.mContext)
                        .load(GlideUrlUtils.GlideUrlUtils(zzxxEntity.getTxzfm()))
                        .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                        .into(ivContrary);
            }
        }else{
            // New records default the custody answer to 是, so the tvCustody check in verification
            // passes unless the text is cleared.
            tvCustody.setText("是");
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
     * The id list matches the listeners in the ViewBinder; every id needs a case below or the
     * click falls to default and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_region, R.id.tv_sex, R.id.tv_birthdate,
            R.id.tv_start_date, R.id.tv_end_date, R.id.iv_front_add, R.id.iv_front_updata, R.id.iv_contrary_add,
            R.id.iv_contrary_updata, R.id.tv_submit,R.id.tv_front_hint,R.id.tv_contrary_hint,R.id.tv_custody})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_region:
                // The three region strings are the only values tvRegion can take, and verification
                // only checks that it is not empty.
                OptionPicker optionPicker = new OptionPicker(mActivity, new String[]{"中国香港",
                        "中国澳门",
                        "中国台湾",});
                optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        //选择的地区
                        tvRegion.setText(option);
                    }
                });
                optionPicker.setTitleText("请选择地区");
                optionPicker.setTitleTextColor(-6578009);
                optionPicker.setSubmitTextColor(-11362331);
                optionPicker.setCancelTextColor(-6578009);
                optionPicker.show();
                break;
            case R.id.tv_sex:
                SexPicker sexPicker = new SexPicker(mActivity);
                sexPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvSex.setText(option);
                    }
                });
                // Limits the choices to 男 and 女, the only values verification accepts.
                sexPicker.onlyMaleAndFemale();
                sexPicker.setTitleText("请选择性别");
                sexPicker.setTitleTextColor(-6578009);
                sexPicker.setSubmitTextColor(-11362331);
                sexPicker.setCancelTextColor(-6578009);
                sexPicker.show();
                break;
            case R.id.tv_birthdate:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                // All three date pickers use 1900 to 2050 as their range.
                timePickerView.setRange(1900, 2050);
                // A length of at least 6 is taken as a date already chosen, for example "20150601"
                // with 8 characters, so the picker opens on it; otherwise setTime(null) is used.
                if (tvBirthdate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.setTitle("请选择出生日期");
                timePickerView.show();
                break;
            case R.id.tv_custody:
                OptionPicker custody = new OptionPicker(mActivity, new String[]{"是",
                        "否"});
                custody.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvCustody.setText(option);
                    }
                });
                custody.setTitleText("请选择是否有抚养权");
                custody.setTitleTextColor(-6578009);
                custody.setSubmitTextColor(-11362331);
                custody.setCancelTextColor(-6578009);
                custody.show();
                break;
            case R.id.tv_start_date:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The chosen start date is kept for the end picker's check and shown as
                        // yyyyMMdd, for example 20200101.
                        mStartDate = date;
                        tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        // Message 1 makes MyHandler call performClick on tvEndDate 500 ms
                        // later.
                        myHandler.sendEmptyMessageDelayed(1, 500);
                    }
                });
                timePickerView.setTitle("请选择有效开始时间");
                timePickerView.setRange(1900, 2050);
                if (tvStartDate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvStartDate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
            case R.id.tv_end_date:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        LogUtils.i("------------tv_end_date----------:" + date.getTime());
                        // An end date earlier than the start date is rejected with a toast and
                        // tvEndDate stays unchanged. Equal dates are accepted, because only a
                        // strictly smaller time fails.
                        if (mStartDate != null && date.getTime() < mStartDate.getTime()) {
                            ToatUtils.getInstance().CenterShort("结束时间不能小于开始时间");
                        } else {
                            tvEndDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        }

                    }
                });
                timePickerView.setTitle("请选择有效结束时间");
                timePickerView.setRange(1900, 2050);
                if (tvEndDate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
            // The returned dialog goes into the field, and the button listener dismisses that same
            // dialog.
            case R.id.tv_front_hint:
                dialog = dialogShow("", R.mipmap.icon_lms_front, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.tv_contrary_hint:
                dialog = dialogShow("",  R.mipmap.icon_lms_contrary , "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.iv_front_add:
            case R.id.iv_front_updata:
                //证件正面
                type = FRONT;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                // The popup's listener, or message 3, calls windowBight() to undo this when the
                // popup closes.
                windowHidden();
                break;
            case R.id.iv_contrary_add:
            case R.id.iv_contrary_updata:
                //证件反面
                type = CONTRARY;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_submit:
                // Submission sends at once after verification; dialogSubmit's confirm step is not
                // part of this path.
                if (verification()) {
                    saveznnew();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 数据校验
     */
    private boolean verification() {
        // Checks run in form order, and the first failure shows one toast and returns false, so
        // the user sees only the first missing field.
        region = tvRegion.getText().toString();
        if (TextUtils.isEmpty(region)) {
            ToatUtils.getInstance().CenterShort("请选择地区");
            return false;
        }
        name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToatUtils.getInstance().CenterShort("请输入名字");
            return false;
        }
        sex = tvSex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            ToatUtils.getInstance().CenterShort("请选择性别");
            return false;
        }
        // A sex value loaded from the entity that is neither 男 nor 女 also fails here until the
        // user picks again.
        if (!sex.equals("男") && !sex.equals("女")) {
            ToatUtils.getInstance().CenterShort("请选择性别");
            return false;
        }
        // Reformats 20150601 to 2015.06.01 for the request; an empty or unparsable view text is
        // meant to end up empty and fail the check.
        birthdate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
        if (TextUtils.isEmpty(birthdate)) {
            ToatUtils.getInstance().CenterShort("请选择出生日期");
            return false;
        }
        // tvCustody is checked only for length, since its text comes from the picker or the
        // default.
        if (tvCustody.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择是否有抚养权");
            return false;
        }
        passportNumber = etPassportNumber.getText().toString();
        if (TextUtils.isEmpty(passportNumber)) {
            ToatUtils.getInstance().CenterShort("请输入护照号码");
            return false;
        }
        number = etNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToatUtils.getInstance().CenterShort("请输入换证次数");
            return false;
        }
        startDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvStartDate.getText().toString()));
        if (TextUtils.isEmpty(startDate)) {
            ToatUtils.getInstance().CenterShort("请选择开始日期");
            return false;
        }
        endDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
        if (TextUtils.isEmpty(endDate)) {
            ToatUtils.getInstance().CenterShort("请选择结束日期");
            return false;
        }
        // Only the front photo is required; the back is optional, as in saveznnew.
        if (TextUtils.isEmpty(fronPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人通行证正面");
            return false;
        }
        return true;
    }


    /**
     * Builds a summary dialog from the values verification() filled in, so it must run after a
     * successful verification.
     */
    public AlertDialog dialogSubmit() {
        final AlertDialog dialog_lms = new AlertDialog.Builder(mActivity)
                .create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_lms, null);
        TextView tvback = (TextView) view.findViewById(R.id.tv_back);
        dialotstvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvSex = (TextView) view.findViewById(R.id.tv_sex);
        TextView tvRegion = (TextView) view.findViewById(R.id.tv_region);
        TextView tvBirthdate = (TextView) view.findViewById(R.id.tv_birthdate);
        TextView tvPassportNumber = (TextView) view.findViewById(R.id.tv_passport_number);
        TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);

        tvName.setText(name);
        tvSex.setText(sex);
        tvRegion.setText(region);
        tvBirthdate.setText(birthdate);
        tvPassportNumber.setText(passportNumber);
        tvNumber.setText(number);
        tvDate.setText(startDate + "-" + endDate);

        // Taps outside do not close it, so the user must use cancel, back or the submit button
        // once the countdown ends.
        dialog_lms.setCanceledOnTouchOutside(false);

        JMMIAgent.showDialog(dialog_lms);
        Window window = dialog_lms.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // setContentView on the window is called after the dialog is shown, replacing the default
        // dialog layout with the inflated one.
        window.setContentView(view);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog_lms.dismiss();
            }
        });

        tvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog_lms.dismiss();
            }
        });
        dialotstvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                // Sends the same request as the direct submit path, then closes the dialog.
                saveznnew();
                dialog_lms.dismiss();
            }
        });
        //倒计时结束前不可提交
        dialotstvSubmit.setText("3s后可提交");
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_cbc2b9);
        // With index 3 and one tick per 1000 ms, the ticks show 2s, then 1s, then the button turns
        // on after about three seconds.
        index = 3;
        // Removes any pending tick so that reopening the dialog does not run two countdowns and
        // skip numbers.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        // The button ignores taps until MyHandler calls setClickable(true) when the countdown
        // reaches zero.
        dialotstvSubmit.setClickable(false);
        return dialog_lms;
    }

    /**
     * 提交数据
     */
    private void saveznnew() {
        // Keys are the field names the presenter's request expects; values come from the fields
        // verification() filled in, except sfyfyq, which is read from the view.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharePreferHelper.getToken());
        //性别
        map.put("xb", sex);
        //证件号
        map.put("zjhm", passportNumber);
        if (childrenEntity != null) {
            ChildrenEntity.ZzxxEntity zzxxEntity = childrenEntity.getZzxx();
            // yhbh is sent only in edit mode; its absence lets a new record be told apart from an
            // update.
            map.put("yhbh", zzxxEntity.getYhbh());
        }
        //换证次数
        map.put("hzcs", number);
        //证件类型
        map.put("zjlx", "港澳台来往大陆通行证");
        //地区
        map.put("dq", region);
        //有效期(开始时间+结束时间)
        map.put("yxq", startDate + "-" + endDate);
        //正面路径
        map.put("txzzm", fronPath);
        //姓名
        map.put("xm", name);
        //是否有抚养权
        map.put("sfyfyq", tvCustody.getText().toString());
        //出生日期
        map.put("csrq", birthdate);
        //反面路径
        if (contraryPath != null && !TextUtils.isEmpty(contraryPath)) {
            // The back key is sent only when an upload or the stored record supplied one.
            map.put("txzfm", contraryPath);
        }
        // The presenter answers through saveznnew(BaseEntity) below.
        mPresenter.saveznnew(map);
    }

    /**
     * ImagePicker is a shared instance, so these settings apply to every later use of it in the
     * app until changed again.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // A limit of one matches onActivityResult, which only reads the first selected image.
        imagePicker.setSelectLimit(1);                       //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(900);                       //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(600);                      //裁剪框的高度，单位像素
        imagePicker.setOutPutX(900);                        //保存文件的宽度，单位像素
        imagePicker.setOutPutY(600);                       //保存文件的高度，单位像素
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to the dispatcher lets it call showCamera or showStorage on grant, or the
        // denial handlers otherwise.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EntitledChildrenLMSAddActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // TAKE asks ImageGridActivity to start with the camera; both paths use request code 200,
        // so onActivityResult handles them the same way.
        intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        // Message 3 makes MyHandler call windowBight() 280 ms later, after the popup is hidden.
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showStorage() {
        // The limit is set again here because another screen may have changed the shared
        // ImagePicker.
        ImagePicker.getInstance().setSelectLimit(1);
        intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("----------requestCode====" + requestCode);
        // Only code 200, from showCamera or showStorage, is handled, and a cancelled pick with no
        // data or no items just returns.
        if (requestCode == 200) {
            if (data == null) {
                return;
            }
            final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null) {
                return;
            }
            if (images.size() > 0) {
                loadingShow("正在上传文件...");
                // The upload starts on a new thread, and both callbacks switch back with
                // runOnUiThread before touching views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String path = images.get(0).path;
                        File file = new File(path);
                        mPresenter.uploadFile(file, new BasePresenterImpl.OnUploadFileListner() {
                            @Override
                            public void onError(final String msg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToatUtils.getInstance().CenterShort(msg);
                                        loadingHide();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(final String fileKey) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingHide();
                                        // Reads type when the upload finishes, so changing sides
                                        // while an upload is running sends the key to the other
                                        // side.
                                        if (type.equals(FRONT)) {
                                            fronPath = fileKey;
                                        } else {
                                            contraryPath = fileKey;
                                        }
                                        if (type.equals(FRONT)) {
                                            frontFilePath = path;
                                            llFrontAdd.setVisibility(View.GONE);
                                            rlFront.setVisibility(View.VISIBLE);
                                            Glide.with(BaseApplication.mContext).load(path).into(ivFront);
                                        } else {
                                            contraryFilePath = path;
                                            llContraryAdd.setVisibility(View.GONE);
                                            rlContrary.setVisibility(View.VISIBLE);
                                            Glide.with(BaseApplication.mContext).load(path).into(ivContrary);
                                        }
                                    }
                                });
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * Handles the photo popup's buttons; the two pick buttons go through the permission checks,
     * and any other view closes the popup.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            JMMIAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.btn_pick_photo:
                    //选择本地相册
                    EntitledChildrenLMSAddActivityPermissionsDispatcher.showStorageWithCheck(EntitledChildrenLMSAddActivity.this);
                    windowBight();
                    break;
                case R.id.btn_take_photo:
                    //拍照
                    EntitledChildrenLMSAddActivityPermissionsDispatcher.showCameraWithCheck(EntitledChildrenLMSAddActivity.this);
                    windowBight();
                    break;
                // Cancel hides the popup itself, since neither permission path runs.
                default:
                    //取消
                    photoPopWin.hiddPop();
                    myHandler.sendEmptyMessageDelayed(3, 280);
                    windowBight();
                    break;
            }
        }
    };

    /**
     * Static, and holds the activity only weakly, so delayed messages do not keep a finished
     * activity alive. Messages: 1 clicks the end date, 2 is a countdown tick, 3 calls
     * windowBight(), 4 hides loading, and 16 shows the image whose path is in obj. The handler
     * runs on the thread that created it, here the UI thread.
     */
    static class MyHandler extends Handler {
        /**
         * A weak reference, so the handler does not keep the activity alive.
         */
        private final WeakReference<EntitledChildrenLMSAddActivity> mActivity;

        public MyHandler(EntitledChildrenLMSAddActivity activity) {
            mActivity = new WeakReference<EntitledChildrenLMSAddActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected are dropped.
            if (mActivity.get() == null) {
                return;
            }
            EntitledChildrenLMSAddActivity activity = mActivity.get();
            switch (msg.what) {
                case 1:
                    activity.tvEndDate.performClick();
                    break;
                case 4:
                    activity.loadingHide();
                    break;
                case 16:
                    // msg.obj must hold the image path; the side is chosen by the activity's
                    // current type, as in the upload callback.
                    String str = msg.obj.toString();
                    if (activity.type.equals(FRONT)) {
                        activity.frontFilePath = str;
                        activity.llFrontAdd.setVisibility(View.GONE);
                        activity.rlFront.setVisibility(View.VISIBLE);
                        //证件正面
                        Glide.with(BaseApplication.mContext).load(str).into(activity.ivFront);
                    } else {
                        activity.contraryFilePath = str;
                        activity.llContraryAdd.setVisibility(View.GONE);
                        activity.rlContrary.setVisibility(View.VISIBLE);
                        //证件反面
                        Glide.with(BaseApplication.mContext).load(str).into(activity.ivContrary);
                    }
                    break;
                case 2:
                    if (activity.dialotstvSubmit != null) {
                        // Each tick lowers index by one; at zero the button is enabled and no new
                        // tick is sent, which ends the countdown.
                        activity.index--;
                        if (activity.index <= 0) {
                            activity.dialotstvSubmit.setBackgroundResource(R.drawable.drawable_about_certification_bg);
                            activity.dialotstvSubmit.setText("确认提交");
                            activity.dialotstvSubmit.setClickable(true);
                        } else {
                            activity.dialotstvSubmit.setText(activity.index + "s后可提交");
                            // Sends the next tick only while time remains, so one tick is pending
                            // at a time.
                            sendEmptyMessageDelayed(2, 1000);
                        }
                    }
                    break;
                case 3:
                    activity.windowBight();
                    break;
            }
        }
    }

    /**
     * Presenter callback after a save: shows the server's message and closes the screen.
     */
    @Override
    public void saveznnew(BaseEntity response) {
        ToatUtils.getInstance().CenterShort(response.getMsg());
        finish();
    }
}
