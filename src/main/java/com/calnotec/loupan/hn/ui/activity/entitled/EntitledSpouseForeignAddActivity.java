/*
 * Shows a form for a foreign spouse's passport details and marriage or divorce certificate, checks
 * the input and hands the values to the presenter to save. The status string from the extras
 * (grhyzh) picks the layout: the married value shows the full passport form, and any other value
 * hides sex, nationality, birth date, validity and both passport photo sections and shows a date
 * row instead. When the poxx extra is true, the presenter's allmessagenew result pre-fills the
 * fields and stored image paths. Photos go through the source popup, a permission check and the
 * image grid, then a background upload whose returned path uploadFile files under the current
 * type. Submission validates, builds a request map in newverify and calls saveponew; the save and
 * delete callbacks close the screen with RESULT_OK.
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
import com.calnotec.loupan.hn.contract.EntitledSpouseForeignAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.GrxxEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.modle.entity.ZzxxEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledSpouseForeignAddPresenter;
import com.calnotec.loupan.hn.ui.activity.certification.CountryActivity;
import com.calnotec.loupan.hn.ui.popwindow.PhotoPopWin;
import com.calnotec.loupan.hn.ui.view.GlideImageLoader;
import com.calnotec.loupan.hn.util.DesUtil;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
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
public class EntitledSpouseForeignAddActivity extends MVPBaseActivity<EntitledSpouseForeignAddContract.View, EntitledSpouseForeignAddPresenter> implements EntitledSpouseForeignAddContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_nationality)
    TextView tvNationality;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_back)
    TextView tvBack;
    /**
     * Holds the most recent hint dialog so the listener created with it can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Set only by dialogSubmit. The handler's countdown checks it for null before touching it.
     */
    private TextView dialotstvSubmit;

    private TimePickerView timePickerView;
    /**
     * Set only when the user picks a start date in this session. The end-date check compares
     * against it, so a start date pre-filled by allmessagenew is not compared.
     */
    private Date mStartDate;

    /**
     * Category tags written to type. uploadFile and the upload result compare type against them,
     * and any value that matches neither passport side is treated as the certificate image.
     */
    private static final String FRONT = "front";
    private static final String CONTRARY = "Contrary";
    private static final String MARRIAGE = "marriage";
    private static final String DIVORCE = "divorce";
    @Bind(R.id.tv_birthdate)
    TextView tvBirthdate;
    @Bind(R.id.et_passport_number)
    EditText etPassportNumber;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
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
    @Bind(R.id.tv_divorce_date_hint)
    TextView tvDivorceDateHint;
    @Bind(R.id.tv_divorce_date)
    TextView tvDivorceDate;
    @Bind(R.id.ll_divorce_date)
    LinearLayout llDivorceDate;
    @Bind(R.id.iv_marriage_add)
    ImageView ivMarriageAdd;
    @Bind(R.id.ll_marriage_add)
    LinearLayout llMarriageAdd;
    @Bind(R.id.iv_marriage)
    ImageView ivMarriage;
    @Bind(R.id.iv_marriage_updata)
    ImageView ivMarriageUpdata;
    @Bind(R.id.rl_marriage)
    RelativeLayout rlMarriage;
    private Intent intent;

    /**
     * Filled by the validation methods from the views. newverify and dialogSubmit read these
     * fields rather than the views.
     */
    private String name;
    private String sex;
    private String nationality;
    private String birthdate;
    private String passportNumber;
    private String startDate;
    private String endDate;
    /**
     * Local file paths of the passport photos, used only to prove a side has an image. The server
     * paths sent in the request are kept separately below.
     */
    private String frontFilePath;
    private String contraryFilePath;

    /**
     * Server paths returned by the upload, or decrypted from loaded data. These are the values
     * newverify sends.
     */
    private String fronPath;
    private String contraryPath;
    private String divorcePath;
    private String marriagePath;
    private ImagePicker imagePicker;
    /**
     * Set just before the photo popup opens and read again when the upload finishes. A result is
     * therefore filed under whatever category was chosen last, not the one that was current when
     * the upload started.
     */
    private String type;
    @Bind(R.id.entitle_zhengjian_type_note)
    TextView zhengJianTypeTv;
    @Bind(R.id.tv_sex_layout)
    LinearLayout tv_sex_layout;
    @Bind(R.id.tv_sex_layout_line)
    View tv_sex_layout_line;
    @Bind(R.id.tv_nationality_layout)
    LinearLayout tv_nationality_layout;
    @Bind(R.id.tv_nationality_layout_line)
    View tv_nationality_layout_line;
    @Bind(R.id.tv_birthdate_layout)
    LinearLayout tv_birthdate_layout;
    @Bind(R.id.tv_birthdate_layout_line)
    View tv_birthdate_layout_line;
    @Bind(R.id.tv_start_date_layout)
    LinearLayout tv_start_date_layout;
    @Bind(R.id.tv_front_hint_layout)
    RelativeLayout tv_front_hint_layout;
    @Bind(R.id.tv_contrary_hint_layout)
    RelativeLayout tv_contrary_hint_layout;

    private MyHandler myHandler;
    /**
     * Countdown seconds for the confirm dialog. dialogSubmit resets it to 3 before each countdown.
     */
    private int index = 3;
    /**
     * Falls back to the married value when the extra is absent, so a missing extra shows the full
     * passport form.
     */
    private String grhyzh;
    private boolean poxx;
    /**
     * Non-null only after allmessagenew found an existing record. The delete action is gated on
     * it.
     */
    private GrxxEntity poxxEntity;
    private Activity mActivity;
    /**
     * The latest photo source popup. The permission callbacks hide it after launching the picker.
     */
    private PhotoPopWin photoPopWin;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_spouse_foreign;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the extras with defaults, so absent keys give the married mode and no pre-load.
        grhyzh = extras.getString("grhyzh", "已婚");
        poxx = extras.getBoolean("poxx", false);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Views are configured before the presenter is asked for data, so allmessagenew can rely
        // on the mode's visibility already being set.
        initView();
        initImagePicker();
        // The loaded data arrives later through allmessagenew.
        if (poxx) {
            mPresenter.allmessagenew();
        }
    }


    private void initView() {
        mActivity = this;

        tvTitle.setText("外籍人士");
        // Any status other than the exact married value takes this branch. The date row's label
        // and hint are built by appending fixed text to grhyzh itself.
        if (!grhyzh.equals("已婚")) {
            llDivorceDate.setVisibility(View.VISIBLE);
            tvDivorceDateHint.setText(grhyzh + "时间");
            tvDivorceDate.setHint("请选择" + grhyzh + "时间");
            zhengJianTypeTv.setText("离婚证");
            tv_sex_layout.setVisibility(View.GONE);
            tv_sex_layout_line.setVisibility(View.GONE);
            tv_nationality_layout.setVisibility(View.GONE);
            tv_nationality_layout_line.setVisibility(View.GONE);
            tv_birthdate_layout.setVisibility(View.GONE);
            tv_birthdate_layout_line.setVisibility(View.GONE);
            tv_start_date_layout.setVisibility(View.GONE);
            tv_front_hint_layout.setVisibility(View.GONE);
            llFrontAdd.setVisibility(View.GONE);
            rlFront.setVisibility(View.GONE);
            tv_contrary_hint_layout.setVisibility(View.GONE);
            llContraryAdd.setVisibility(View.GONE);
            rlContrary.setVisibility(View.GONE);
        } else {
            zhengJianTypeTv.setText("结婚证");
            llDivorceDate.setVisibility(View.GONE);
        }

        // The handler is created here, so nothing may post to myHandler before initViewsAndEvents
        // has run.
        myHandler = new MyHandler(this);
    }

    /**
     * Static, and holding the activity only weakly, so delayed messages still in the queue do not
     * keep a finished activity reachable.
     */
    static class MyHandler extends Handler {

        private final WeakReference<EntitledSpouseForeignAddActivity> mActivity;

        public MyHandler(EntitledSpouseForeignAddActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message once the activity has been collected.
            if (mActivity.get() == null) {
                return;
            }
            EntitledSpouseForeignAddActivity activity = mActivity.get();
            // Message codes: 1 long-presses the end date view, 2 advances the submit countdown, 3
            // restores the window via windowBight, 4 hides the loading view, and 16 shows an image
            // path carried in obj.
            switch (msg.what) {
                case 1:
                    activity.tvEndDate.performLongClick();
                    break;
                //提交按钮倒计时
                case 2:
                    if (activity.dialotstvSubmit != null) {
                        // Worked example: index starts at 3, and the first message after 1 s makes
                        // it 2 and shows the 2 s label. Another second makes it 1. The third
                        // message brings it to 0, which enables the button, so submission unlocks
                        // about 3 s after the dialog opens.
                        activity.index--;
                        if (activity.index <= 0) {
                            activity.dialotstvSubmit.setBackgroundResource(R.drawable.drawable_about_certification_bg);
                            activity.dialotstvSubmit.setText("确认提交");
                            activity.dialotstvSubmit.setClickable(true);
                        } else {
                            activity.dialotstvSubmit.setText(activity.index + "s后可提交");
                            sendEmptyMessageDelayed(2, 1000);
                        }
                    }
                    break;
                case 3:
                    activity.windowBight();
                    break;
                case 4:
                    activity.loadingHide();
                    break;
                case 16:
                    // obj must be non-null; its string form is used as the image path.
                    String path = msg.obj.toString();
                    if (activity.type.equals(FRONT)) {
                        activity.frontFilePath = path;
                        activity.llFrontAdd.setVisibility(View.GONE);
                        activity.rlFront.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(path).into(activity.ivFront);
                    } else if (activity.type.equals(CONTRARY)) {
                        activity.contraryFilePath = path;
                        activity.llContraryAdd.setVisibility(View.GONE);
                        activity.rlContrary.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(path).into(activity.ivContrary);
                    } else {
                        activity.llMarriageAdd.setVisibility(View.GONE);
                        activity.rlMarriage.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(path).into(activity.ivMarriage);
                    }
                    break;
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_birthdate, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_front_hint, R.id.iv_front_add, R.id.iv_front_updata, R.id.tv_contrary_hint, R.id.iv_contrary_add
            , R.id.iv_contrary_updata, R.id.tv_divorce_date, R.id.ll_marriage_add, R.id.iv_marriage_updata, R.id.rl_title_right, R.id.tv_nationality, R.id.tv_sex, R.id.tv_submit})
    public void onClickv(View view) {
        // The picker text views hold dates in this compact year-month-day form. The validation
        // methods later re-parse them with the same pattern.
        String pattern = "yyyyMMdd";
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_birthdate:
                // A new picker is built on every tap, limited to the years 1900 through 2050.
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvBirthdate.setText(SystemUtil.getFormatDate(pattern, date));
                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTime(null);
                timePickerView.show();
                break;
            case R.id.tv_start_date:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Remembers the chosen start so the end-date picker can reject an earlier
                        // end.
                        mStartDate = date;
                        tvStartDate.setText(SystemUtil.getFormatDate(pattern, date));
                        // After 500 ms, performClick re-enters onClickv with the end-date view, so
                        // choosing a start date opens the end-date picker on its own.
                        tvEndDate.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvEndDate.performClick();
                            }
                        }, 500);
                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTitle("请选择有效开始时间");
                // Opens at the current value only when the text has at least six characters;
                // shorter or empty text opens with no preset.
                if (tvStartDate.length() >= 6) {
                    String format = tvStartDate.getText().toString();
                    timePickerView.setTime(SystemUtil.converToDate(pattern, format));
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
                        // A rejected end date shows a toast and leaves the previous text
                        // unchanged. With no start chosen in this session, any end date is
                        // accepted.
                        if (mStartDate != null && date.getTime() < mStartDate.getTime()) {
                            ToatUtils.getInstance().CenterShort("结束时间不能小于开始时间");
                            return;
                        }
                        tvEndDate.setText(SystemUtil.getFormatDate(pattern, date));
                    }
                });
                timePickerView.setTitle("请选择有效结束时间");
                timePickerView.setRange(1900, 2050);

                if (tvEndDate.length() >= 6) {
                    String format = tvEndDate.getText().toString();
                    timePickerView.setTime(SystemUtil.converToDate(pattern, format));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
            case R.id.tv_front_hint:
                // Shows an example passport page image, and the button only dismisses the dialog.
                dialog = dialogShow("各国护照样式不同，请上传包含个人信息 的页面", R.mipmap.icon_foreign_front, "我知道了", new View.OnClickListener() {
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
                // type must be set before the popup, because the upload result later reads it to
                // decide where the image goes. windowHidden here is balanced by windowBight in the
                // popup listener and by handler message 3.
                type = FRONT;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_contrary_hint:
                dialog = dialogShow("各国护照样式不同，请上传包含个人信息 的页面", R.mipmap.icon_foreign_contrary, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.iv_contrary_add:
            case R.id.iv_contrary_updata:
                type = CONTRARY;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_divorce_date:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvDivorceDate.setText(SystemUtil.getFormatDate(pattern, date));
                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTitle("请选择" + grhyzh + "时间");
                if (tvDivorceDate.length() >= 6) {
                    String format = tvDivorceDate.getText().toString();
                    timePickerView.setTime(SystemUtil.converToDate(pattern, format));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
            case R.id.ll_marriage_add:

                // Only the exact divorce value selects the divorce type. Every other status,
                // including other non-married ones, stores the image as a marriage certificate.
                if (grhyzh != null && grhyzh.equals("离异")) {
                    type = DIVORCE;
                } else {
                    type = MARRIAGE;
                }
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.iv_marriage_updata:
                if (grhyzh != null && grhyzh.equals("离异")) {
                    type = DIVORCE;
                } else {
                    type = MARRIAGE;
                }
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.rl_title_right:
                // Does nothing until allmessagenew has loaded an existing record. The presenter's
                // answer comes back through delpo.
                if (poxxEntity != null) {
                    mPresenter.delpo();
                }
                break;
            case R.id.tv_nationality:
                // Request code 300 is handled in onActivityResult, which copies the returned
                // country into the nationality view.
                startActivityForResult(mActivity, new Intent(BaseApplication.mContext, CountryActivity.class), 300);
                break;
            case R.id.tv_sex:
                SexPicker picker = new SexPicker(mActivity);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String textContent) {
                        tvSex.setText(textContent);
                    }
                });
                // Limits the choices to the two values that verification accepts.
                picker.onlyMaleAndFemale();
                picker.setTitleText("请选择性别");
                picker.setTitleTextColor(0xFF9BA0A7);
                picker.setSubmitTextColor(0xFF529FE5);
                picker.setCancelTextColor(0xFF9BA0A7);
                picker.show();
                break;
            case R.id.tv_submit:
                // The married value gets the full check, and any other status gets the reduced
                // one. On success, newverify is called at once; the countdown dialog built by
                // dialogSubmit is not shown on this path.
                if (!grhyzh.equals("已婚")) {
                    if (isLiyiverification()) {
                        newverify();
                    }
                } else {
                    if (verification()) {
                        newverify();
                    }

                }

                break;
        }
    }

    /**
     * Reads each view into its field and stops at the first failure with a toast. The order of
     * checks decides which message the user sees. Fields read before a failure keep their new
     * values.
     */
    private boolean verification() {
        name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToatUtils.getInstance().CenterShort("请输入名字");
            return false;
        }
        sex = tvSex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            ToatUtils.getInstance().CenterShort("请选择性别");
            return false;
        } else if (!sex.equals("男") && !sex.equals("女")) {
            ToatUtils.getInstance().CenterShort("请选择性别");
            return false;
        }
        nationality = tvNationality.getText().toString();
        if (TextUtils.isEmpty(nationality)) {
            ToatUtils.getInstance().CenterShort("请选择国籍");
            return false;
        }
        // Parses the compact text and re-formats it with dots. The dotted form is what the request
        // and the confirm dialog use.
        birthdate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
        if (TextUtils.isEmpty(birthdate)) {
            ToatUtils.getInstance().CenterShort("请选择出生日期");
            return false;
        }
        passportNumber = etPassportNumber.getText().toString();
        if (TextUtils.isEmpty(passportNumber)) {
            ToatUtils.getInstance().CenterShort("请输入护照号码");
            return false;
        }
        startDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvStartDate.getText().toString()));
        // The raw text length is checked as well as the re-formatted value, so an empty view fails
        // even if the conversion yields text.
        if (TextUtils.isEmpty(startDate) || tvStartDate.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择开始日期");
            return false;
        }
        // The end date is optional. When it is blank or cannot be formatted, the raw text is kept,
        // so with no end date the validity value is the start date followed by a bare hyphen.
        endDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
        if (TextUtils.isEmpty(endDate) || tvEndDate.length() == 0) {
            endDate = tvEndDate.getText().toString();
        }
        if (!grhyzh.equals("已婚") && tvDivorceDate.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择" + grhyzh + "时间");
            return false;
        }

        // Each passport side needs both a local preview path and a server path. Pre-loaded data
        // sets both from the same decrypted value, so old images pass without a new upload.
        if (TextUtils.isEmpty(frontFilePath) || TextUtils.isEmpty(fronPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人护照正面");
            return false;
        } else if (TextUtils.isEmpty(contraryFilePath) || TextUtils.isEmpty(contraryPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人护照反面");
            return false;
        } else if (grhyzh != null && grhyzh.equals("离异")) {
            if (TextUtils.isEmpty(divorcePath)) {
                ToatUtils.getInstance().CenterShort("请上传离婚证");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(marriagePath)) {
                ToatUtils.getInstance().CenterShort("请上传结婚证");
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only what the reduced layout shows. Sex, nationality, dates and passport paths are
     * not read here, so they keep whatever values they already had, which is null unless an
     * earlier run of verification set them.
     */
    private boolean isLiyiverification() {
        name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToatUtils.getInstance().CenterShort("请输入名字");
            return false;
        }

        passportNumber = etPassportNumber.getText().toString();
        if (TextUtils.isEmpty(passportNumber)) {
            ToatUtils.getInstance().CenterShort("请输入护照号码");
            return false;
        }
        if (!grhyzh.equals("已婚") && tvDivorceDate.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择" + grhyzh + "时间");
            return false;
        }
        if (grhyzh != null && grhyzh.equals("离异")) {
            if (TextUtils.isEmpty(divorcePath)) {
                ToatUtils.getInstance().CenterShort("请上传离婚证");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(marriagePath)) {
                ToatUtils.getInstance().CenterShort("请上传结婚证");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a confirm dialog from the fields that verification filled, so it only shows
     * meaningful values after a successful verification. Its submit button stays disabled until
     * the handler countdown ends.
     */
    public AlertDialog dialogSubmit() {
        final AlertDialog builder = new AlertDialog.Builder(mActivity).create();
        View inflate = View.inflate(BaseApplication.mContext, R.layout.dialog_foreign, null);
        TextView tvBack = (TextView) inflate.findViewById(R.id.tv_back);
        dialotstvSubmit = (TextView) inflate.findViewById(R.id.tv_submit);
        ImageView cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tv_sex = (TextView) inflate.findViewById(R.id.tv_sex);
        TextView tv_nationality = (TextView) inflate.findViewById(R.id.tv_nationality);
        TextView tv_birthdate1 = (TextView) inflate.findViewById(R.id.tv_birthdate);
        TextView tv_passport_number = (TextView) inflate.findViewById(R.id.tv_passport_number);
        TextView tv_date = (TextView) inflate.findViewById(R.id.tv_date);

        tv_name.setText(name);
        tv_sex.setText(sex);
        tv_nationality.setText(nationality);
        tv_birthdate1.setText(birthdate);
        tv_passport_number.setText(passportNumber);
        tv_date.setText(startDate + "-" + endDate);

        builder.setCanceledOnTouchOutside(false);
        // The content is installed after showing because AlertDialog builds its own content when
        // first shown, which would replace anything set earlier.
        JMMIAgent.showDialog(builder);
        Window window = builder.getWindow();
        // The transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置布局
        window.setContentView(inflate);
        //取消弹窗
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                builder.dismiss();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                builder.dismiss();
            }
        });
        dialotstvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                // Sends the request and closes the dialog; the save result arrives later through
                // saveponew.
                newverify();
                builder.dismiss();
            }
        });

        //3秒倒计时按钮提交
        dialotstvSubmit.setText("3s后可提交");
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_cbc2b9);
        // Resetting index and removing pending countdown messages keeps a reopened dialog from
        // running two countdowns that would each decrement index.
        index = 3;
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        dialotstvSubmit.setClickable(false);
        return builder;
    }

    private void newverify() {
        // xm, zjhm, zjlx, rgsh and the token are always sent. The optional values are added only
        // when non-empty, which lets the reduced non-married form omit the passport-only fields.
        Map<String, String> jsonList = new HashMap<>();
        jsonList.put("rgsh", "0");
        jsonList.put("token", SharePreferHelper.getToken());
        if (!StringUtil.isNullOrEmpty(sex)) {
            jsonList.put("xb", sex);
        }
        jsonList.put("zjhm", passportNumber);
        jsonList.put("zjlx", "护照");
        if (!StringUtil.isNullOrEmpty(nationality)) {
            jsonList.put("gj", nationality);
        }
        if (!StringUtil.isNullOrEmpty(startDate)) {
            jsonList.put("yxq", startDate + "-" + endDate);
        }
        if (!StringUtil.isNullOrEmpty(fronPath)) {
            jsonList.put("hz", fronPath);
        }
        jsonList.put("xm", name);
        if (!StringUtil.isNullOrEmpty(birthdate)) {
            jsonList.put("csrq", birthdate);
        }
        if (!StringUtil.isNullOrEmpty(contraryPath)) {
            jsonList.put("hzqzy", contraryPath);
        }
        // Sends exactly one certificate key, chosen by the exact divorce value. Its value is
        // whatever path uploadFile or allmessagenew stored.
        if (grhyzh != null && grhyzh.equals("离异")) {
            jsonList.put("lhz", divorcePath);
        } else {
            jsonList.put("jhz", marriagePath);
        }
        // Re-parses the compact date text and sends it in a dashed year-month-day form.
        if (!grhyzh.equals("已婚")) {
            jsonList.put("lysj", SystemUtil.getFormatDate("yyyy-MM-dd", SystemUtil.converToDate("yyyyMMdd", tvDivorceDate.getText().toString())));
        }
        mPresenter.saveponew(jsonList);
    }

    /**
     * Files a server path under the given category. Any type other than the three named tags falls
     * through to the marriage path.
     */
    public void uploadFile(String type, String path) {
        if (type.equals(FRONT)) {
            fronPath = path;
        } else if (type.equals(CONTRARY)) {
            contraryPath = path;
        } else if (type.equals(DIVORCE)) {
            divorcePath = path;
        } else {
            marriagePath = path;
        }
    }


    @Override
    public void saveponew(BaseEntity msg) {
        // Shows the server's message, then closes the screen with a success result.
        ToatUtils.getInstance().CenterShort(msg.getMsg());
        pageTurn(true);
    }

    /**
     * 页面结束
     */
    private void pageTurn(boolean flag) {
        // The result is set before onBackPressed so the launching screen receives this code when
        // the activity finishes.
        if (flag) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        onBackPressed();
    }


    @Override
    public void allmessagenew(EntitledDetailEntity entitledDetailEntity) {
        // Each level of the loaded data is null-checked, so missing pieces leave the form partly
        // empty instead of failing.
        if (entitledDetailEntity != null) {
            poxxEntity = entitledDetailEntity.getPoxx();
            if (poxxEntity != null) {
                // Showing the delete action here pairs with the poxxEntity check in the
                // title-right click case.
                tvTitleRight.setText("删除");
                tvTitleRight.setVisibility(View.VISIBLE);
                UserInfoEntity jtcy = poxxEntity.getJtcy();
                if (jtcy != null) {
                    tvNationality.setText(jtcy.getGj());
                    etName.setText(jtcy.getXm());
                    tvSex.setText(jtcy.getXb());
                    etPassportNumber.setText(jtcy.getZjhm());
                    if (!StringUtil.isNullOrEmpty(jtcy.getQtzjcsrq())) {
                        // Dots are stripped so the stored date matches the compact pattern that
                        // the pickers and the validation parse.
                        tvBirthdate.setText(jtcy.getQtzjcsrq().replaceAll("\\.", ""));
                    }
                    if (!StringUtil.isNullOrEmpty(jtcy.getQtzjyxq())) {
                        // The validity value is expected as two dotted dates joined by a hyphen.
                        // Removing the dots and splitting gives the start and end texts; with
                        // fewer than two parts, both views stay untouched.
                        String[] split = jtcy.getQtzjyxq().replaceAll("\\.", "").split("-");
                        if (split != null && split.length >= 2) {
                            tvStartDate.setText(split[0]);
                            tvEndDate.setText(split[1]);
                        }
                    }
                    if (!grhyzh.equals("已婚")) {
                        // The date is shown exactly as returned, with no dot stripping.
                        tvDivorceDate.setText(jtcy.getLysj());
                    }
                }
                ZzxxEntity zzxx = poxxEntity.getZzxx();
                if (zzxx != null) {
                    //回显已上传的证件照片
                    if (!TextUtils.isEmpty(zzxx.getHz())) {
                        llFrontAdd.setVisibility(View.GONE);
                        rlFront.setVisibility(View.VISIBLE);
                        // The decrypted value becomes both the preview and the server path, so
                        // verification passes without a re-upload. Glide is handed the stored
                        // value through GlideUrlUtils rather than the decrypted one.
                        frontFilePath = fronPath = DesUtil.decrypt(zzxx.getHz());
                        Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getHz())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivFront);
                    }
                    if (!TextUtils.isEmpty(zzxx.getHzqzy())) {
                        llContraryAdd.setVisibility(View.GONE);
                        rlContrary.setVisibility(View.VISIBLE);
                        contraryFilePath = contraryPath = DesUtil.decrypt(zzxx.getHzqzy());
                        Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getHzqzy())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivContrary);
                    }
                    // Shows whichever certificate matches the exact divorce value, using the same
                    // rule as the type selection.
                    if (grhyzh != null && grhyzh.equals("离异")) {
                        if (!TextUtils.isEmpty(zzxx.getLhz())) {
                            llMarriageAdd.setVisibility(View.GONE);
                            rlMarriage.setVisibility(View.VISIBLE);
                            divorcePath = DesUtil.decrypt(zzxx.getLhz());
                            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getLhz())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivMarriage);
                        }
                    } else {
                        if (!TextUtils.isEmpty(zzxx.getJhz())) {
                            llMarriageAdd.setVisibility(View.GONE);
                            rlMarriage.setVisibility(View.VISIBLE);
                            marriagePath = DesUtil.decrypt(zzxx.getJhz());
                            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getJhz())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivMarriage);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void delpo(BaseEntity entity) {
        // Same exit as saving: a toast, then RESULT_OK and close.
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        pageTurn(true);
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound fields are non-null only after ButterKnife.bind returns, and that happens once
        // super.onCreate has finished.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Handles the photo source popup. Camera and gallery each go through their permission check.
     * Any other button hides the popup and posts message 3 after 280 ms, and every branch also
     * calls windowBight.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JMMIAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    EntitledSpouseForeignAddActivityPermissionsDispatcher.showCameraWithCheck(EntitledSpouseForeignAddActivity.this);
                    windowBight();
                    break;
                case R.id.btn_pick_photo:
                    EntitledSpouseForeignAddActivityPermissionsDispatcher.showStorageWithCheck(EntitledSpouseForeignAddActivity.this);
                    windowBight();
                    break;
                default:
                    photoPopWin.hiddPop();
                    myHandler.sendEmptyMessageDelayed(3, 280);
                    windowBight();
                    break;
            }
        }
    };

    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings also apply anywhere else in the app
        // that uses it.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Allows one uncropped image at a time from the grid, with no camera tile.
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(900);
        imagePicker.setFocusHeight(600);
        imagePicker.setOutPutX(900);
        imagePicker.setOutPutY(600);
    }


    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the generated dispatcher is what makes it call the annotated method, or
        // its denial handler, after the user answers the permission prompt.
        EntitledSpouseForeignAddActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //   请求照相
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // Uses the same request code, 200, as the gallery path, so both land in the same result
        // branch. The TAKE extra is passed to the image grid activity.
        intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 200);
        // Hides the popup once the picker is launched; message 3 restores the window after 280 ms.
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    //    用户拒绝
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }

    //    存储
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorage() {
        // The limit is set again because the shared picker may have been reconfigured since
        // initImagePicker ran.
        imagePicker.setSelectLimit(1);
        intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    //    用户拒绝
    @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        LogUtils.i("----------requestCode====" + requestCode);
        // resultCode is not consulted; each branch acts only when data is present.
        switch (requestCode) {
            case 200:
                if (data != null) {
                    // The picker returns its selection under this key. Only the first item is
                    // used, matching the limit of one.
                    final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        loadingShow("正在上传文件...");
                        // The upload runs on a new thread. The listener's callbacks are not
                        // assumed to run on the main thread, so both of them switch to it before
                        // touching views.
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
                                    public void onSuccess(String filePath) {
                                        // Stores the server path under the current type before the
                                        // UI update. The local path is kept separately so
                                        // verification sees both.
                                        uploadFile(type, filePath);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingHide();
                                                if (type.equals(FRONT)) {
                                                    frontFilePath = path;
                                                    llFrontAdd.setVisibility(View.GONE);
                                                    rlFront.setVisibility(View.VISIBLE);
                                                    Glide.with(BaseApplication.mContext).load(path).into(ivFront);
                                                } else if (type.equals(CONTRARY)) {
                                                    contraryFilePath = path;
                                                    llContraryAdd.setVisibility(View.GONE);
                                                    rlContrary.setVisibility(View.VISIBLE);
                                                    Glide.with(BaseApplication.mContext).load(path).into(ivContrary);
                                                } else {
                                                    llMarriageAdd.setVisibility(View.GONE);
                                                    rlMarriage.setVisibility(View.VISIBLE);
                                                    // Divorce and marriage uploads both show in the
                                                    // shared certificate image view.
                                                    Glide.with(BaseApplication.mContext).load(path).into(ivMarriage);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }).start();
                    }
                }
                break;
            case 300:
                if (data != null) {
                    // CountryActivity returns the chosen country under the key "data". A cancelled
                    // pick returns no data and leaves the view as it was.
                    String country = data.getStringExtra("data");
                    tvNationality.setText(country);
                }
                break;
            default:
                break;
        }
    }
}
