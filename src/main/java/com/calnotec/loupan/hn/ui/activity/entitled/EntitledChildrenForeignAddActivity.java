/*
 * Adds or edits a foreign-national child's record using passport data and photos of two passport
 * pages, then sends it to the presenter. An optional `ChildrenEntity` extra switches the screen to
 * edit mode, and `initView` uses it to prefill the form. Taps go to `onClickv`, which opens
 * pickers, dialogs or the photo popup. Photos are uploaded in `onActivityResult`, which saves the
 * returned remote paths. On submit, `verification` copies the form into fields and rejects missing
 * or inconsistent input. `submitChildrenForm` then packs those fields into a map, and the
 * presenter reports back through `saveznnew`. `MyHandler` runs delayed UI steps and the submit
 * countdown.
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
import com.calnotec.loupan.hn.contract.EntitledChildrenForeignAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ChildrenEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledChildrenForeignAddPresenter;
import com.calnotec.loupan.hn.ui.activity.certification.CountryActivity;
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

/**
 * 添加/编辑子女 外籍
 */
@RuntimePermissions
public class EntitledChildrenForeignAddActivity extends MVPBaseActivity<EntitledChildrenForeignAddContract.View, EntitledChildrenForeignAddPresenter> implements EntitledChildrenForeignAddContract.View {

    /**
     * ButterKnife fills these fields through `ButterKnife.bind(this)`. They stay null until that
     * call, so nothing may read them earlier.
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
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_nationality)
    TextView tvNationality;
    @Bind(R.id.tv_birthdate)
    TextView tvBirthdate;
    @Bind(R.id.tv_custody)
    TextView tvCustody;
    @Bind(R.id.et_passport_number)
    EditText etPassportNumber;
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
    /**
     * Each date tap builds a new picker and overwrites this field, so only the last one opened is
     * kept.
     */
    private TimePickerView timePickerView;
    private String nationality;//国籍
    private String birthdate;//出生日期
    private String passportNumber;//护照号码
    private Activity mActivity;
    private String sex;//性别
    private String name;//姓名
    /**
     * Set only when the user picks a start date on this screen. The end-date listener uses it for
     * an immediate range check.
     */
    private Date mStartDate;
    private AlertDialog dialog;
    /**
     * Held in `yyyy.MM.dd` form. `verification` or edit-mode prefill sets them, and the dialog and
     * the request join them as `start-end`.
     */
    private String startDate, endDate;//开始结束日期
    /*正面*/
    private static final String FRONT = "front";
    private static final String CONTRARY = "Contrary";
    private PhotoPopWin photoPopWin;
    private ImagePicker imagePicker;
    private Intent intent;
    /**
     * Remote path of the uploaded front page. In edit mode it is the decrypted stored value. It is
     * sent as `hz`.
     */
    private String fronPath;
    private String frontFilePath;//上传正面本地url
    /**
     * Starts as "" rather than null. `TextUtils.isEmpty` treats both the same, so validation still
     * rejects a missing upload.
     */
    private String contraryPath = "";//反面远程url
    private String contraryFilePath;//上传反面本地url
    private MyHandler myHandler;
    /**
     * Set when a photo popup opens and read when an upload finishes or a message with what 16
     * arrives, so it decides which page receives the image.
     */
    private String type;//用于区分展示图片所对应的控件，正面或者反面
    /**
     * The submit button inside the confirmation dialog. The handler updates it during the
     * countdown, and its null check skips the countdown when no dialog was built.
     */
    private TextView dialotstvSubmit;
    /**
     * Seconds left before the confirmation dialog's submit button turns on. `dialogSubmit` resets
     * it to 3.
     */
    private int index = 3;
    /*正面end*/
    private ChildrenEntity childrenEntity;


    /**
     * A null result means add mode: no edit data, and custody defaults to "是" in `initView`.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        childrenEntity = (ChildrenEntity) getIntent().getExtras().get("entity");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_children_foreign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The `@Bind` fields must be filled before `initView` reads them, and `initView` runs from
        // `initViewsAndEvents`.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // `initView` creates `myHandler`. Paths that post to the handler, such as the photo popup
        // and `dialogSubmit`, need it to have run first.
        initView();
        initImagePicker();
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

    @OnClick({R.id.iv_back, R.id.tv_sex, R.id.tv_nationality, R.id.tv_birthdate, R.id.tv_end_date, R.id.tv_start_date, R.id.iv_front_add,
            R.id.iv_front_updata, R.id.tv_contrary_hint, R.id.iv_contrary_add, R.id.iv_contrary_updata, R.id.tv_submit, R.id.tv_custody, R.id.tv_front_hint})
    public void onClickv(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The form goes out only when every check passes. Otherwise `verification` has
                // already shown the first failing message.
                if (verification())
                    submitChildrenForm();
                break;
            case R.id.tv_custody:
                // The custody picker offers exactly "是" and "否". The choice is written straight to
                // `tvCustody`, whose text is sent as `sfyfyq`.
                OptionPicker picker1 = new OptionPicker(mActivity, new String[]{
                        "是", "否"
                });
                picker1.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String item) {
                        tvCustody.setText(item);
                    }
                });
                picker1.setTitleText("请选择是否有抚养权");
                picker1.setTitleTextColor(0xFF9BA0A7);
                picker1.setSubmitTextColor(0xFF529FE5);
                picker1.setCancelTextColor(0xFF9BA0A7);
                picker1.show();
                break;
            case R.id.tv_front_hint:
                // The dialog is kept in the `dialog` field so its button listener can dismiss it.
                // A second hint tap replaces the field with the newer dialog.
                dialog = dialogShow("各国护照样式不同，请上传包含个人信息 的页面", R.mipmap.icon_foreign_front, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_contrary_hint:
                dialog = dialogShow("各国护照样式不同，请上传包含个人信息 的页面", R.mipmap.icon_foreign_contrary, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_nationality:
                Intent intent = new Intent(BaseApplication.mContext, CountryActivity.class);
                // Request code 300 sends the result to the country branch of `onActivityResult`,
                // which puts the returned name into `tvNationality`.
                startActivityForResult(mActivity, intent, 300);
                break;
            case R.id.tv_sex:
                SexPicker picker5 = new SexPicker(mActivity);
                picker5.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String sex) {
                        tvSex.setText(sex);
                    }
                });
                // Restricting the picker to male and female keeps its output within the two values
                // that `verification` accepts.
                picker5.onlyMaleAndFemale();
                picker5.setTitleText("请选择性别");
                picker5.setTitleTextColor(0xFF9BA0A7);
                picker5.setSubmitTextColor(0xFF529FE5);
                picker5.setCancelTextColor(0xFF9BA0A7);
                picker5.show();
                break;
            case R.id.tv_birthdate:
                timePickerView = new TimePickerView(mContext,
                        com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // The picker date is shown as `yyyyMMdd`, for example "20150301".
                        // `verification` later turns it into `yyyy.MM.dd`.
                        tvBirthdate.setText(SystemUtil
                                .getFormatDate("yyyyMMdd", date));
                    }

                });
                timePickerView.setRange(1900, 2050);
                // With a null time, the birth-date picker always opens on its default date, even
                // when the field already holds one.
                timePickerView.setTime(null);
                timePickerView.show();
                break;
            case R.id.tv_start_date:
                timePickerView = new TimePickerView(mContext,
                        com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        mStartDate = date;
                        tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd",
                                date));
                        // After a start date is chosen, the end-date picker opens by itself 500 ms
                        // later through a simulated tap. That tap goes back into this method.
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
                // The picker opens on the current field value only when the text has at least 6
                // characters. An empty field gets `setTime(null)`.
                if (tvStartDate
                        .length() >= 6) {
                    timePickerView.setTime(SystemUtil
                            .converToDate(
                                    "yyyyMMdd",
                                    tvStartDate
                                            .getText()
                                            .toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
            case R.id.tv_end_date:
                timePickerView = new TimePickerView(mContext,
                        com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {

                        // mStartDate is only set by picking a start date on this screen, so in
                        // edit mode this check is skipped until the start date is picked again. An
                        // earlier end date raises a toast and is not written to the field.
                        if (mStartDate != null) {
                            // Compares millisecond timestamps, so an end date equal to the start
                            // date is allowed.
                            if (date.getTime() < mStartDate.getTime()) {
                                ToatUtils.getInstance().CenterShort(("结束时间不能小于开始时间"));
                                return;
                            }
                        }


                        tvEndDate.setText(SystemUtil
                                .getFormatDate("yyyyMMdd", date));
                    }

                });
                timePickerView.setTitle("请选择有效结束时间");
                timePickerView.setRange(1900, 2050);
                if (tvEndDate
                        .length() >= 6) {
                    timePickerView.setTime(SystemUtil
                            .converToDate(
                                    "yyyyMMdd",
                                    tvEndDate
                                            .getText()
                                            .toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
            case R.id.iv_front_add:
            case R.id.iv_front_updata:
                // `type` is set before the popup opens. The camera or gallery result later uses it
                // to choose which image and path to fill.
                type = FRONT;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                photoPopWin.showAtLocation(view, Gravity.CENTER, 0, 0);
                // The popup's own listener undoes this through `windowBight`, either directly or
                // by message 3 after 280 ms.
                windowHidden();
                break;
            case R.id.iv_contrary_add:
            case R.id.iv_contrary_updata:
                type = CONTRARY;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                photoPopWin.showAtLocation(view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears per
     * tap. A passing run also leaves the trimmed-out values in the fields that
     * `submitChildrenForm` and `dialogSubmit` read.
     */
    private boolean verification() {
        name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToatUtils.getInstance().CenterShort(("请输入名字"));
            return false;
        }
        // Sex text is read from the view, so text prefilled in edit mode must also be exactly "男"
        // or "女" to pass.
        sex = tvSex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            ToatUtils.getInstance().CenterShort("请选择性别");
            return false;
        } else {
            if (!sex.equals("男") && !sex.equals("女")) {
                ToatUtils.getInstance().CenterShort("请选择性别");
                return false;
            }
        }
        nationality = tvNationality.getText().toString();
        if (TextUtils.isEmpty(nationality)) {
            ToatUtils.getInstance().CenterShort("请选择国籍");
            return false;
        }

        // Turns the displayed `yyyyMMdd` text into `yyyy.MM.dd`, for example "20150301" →
        // "2015.03.01". An empty result is treated as "not chosen".
        birthdate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
        if (TextUtils.isEmpty(birthdate)) {
            ToatUtils.getInstance().CenterShort("请选择出生日期");
            return false;
        }
        // Custody is tested by text length. In add mode `initView` presets "是", so this fails only
        // if that text is cleared.
        if (tvCustody.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择是否有抚养权");
            return false;
        }

        passportNumber = etPassportNumber.getText().toString();
        if (TextUtils.isEmpty(passportNumber)) {
            ToatUtils.getInstance().CenterShort("请输入护照号码");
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
        // Compares the formatted strings. With zero-padded `yyyy.MM.dd`, text order matches date
        // order: "2029.01.01" vs "2019.01.01" gives a positive result and passes. An end date
        // before the start gives a negative result and fails.
        if (endDate.compareTo(startDate) < 0) {
            ToatUtils.getInstance().CenterShort("结束时间不能小于开始时间");
            return false;
        }
        // Both checks use remote paths, which are set only after a successful upload or from edit
        // data. A local preview alone does not pass.
        if (TextUtils.isEmpty(fronPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人护照正面");
            return false;
        }
        if (TextUtils.isEmpty(contraryPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人护照反面");
            return false;
        }
        return true;
    }

    /**
     * Builds a confirmation dialog that shows the values `verification` stored. Its submit button
     * stays disabled during a 3-second countdown that `MyHandler` runs with message 2.
     */
    public AlertDialog dialogSubmit() {
        final AlertDialog dialots = new AlertDialog.Builder(mActivity)
                .create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_foreign, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        dialotstvSubmit = view.findViewById(R.id.tv_submit);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(name);
        TextView tvSex = view.findViewById(R.id.tv_sex);
        tvSex.setText(sex);
        TextView tvNationality = view.findViewById(R.id.tv_nationality);
        tvNationality.setText(nationality);
        TextView tvBirthdate = view.findViewById(R.id.tv_birthdate);
        tvBirthdate.setText(birthdate);
        TextView tvPassportNumber = view.findViewById(R.id.tv_passport_number);
        tvPassportNumber.setText(passportNumber);
        TextView tvDate = view.findViewById(R.id.tv_date);
        tvDate.setText(startDate + "-" + endDate);
        dialots.setCanceledOnTouchOutside(false);
        // The custom layout goes into the window after `show()`, and the background is made
        // transparent so only the layout's own shape shows.
        dialots.show();
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialots.dismiss();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialots.dismiss();
            }
        });
        dialotstvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent before the dialog is dismissed, so the dialog closes
                // whatever the presenter does.
                submitChildrenForm();
                dialots.dismiss();
            }
        });
        dialotstvSubmit.setText("3s后可提交");
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_cbc2b9);
        // Countdown trace: the button shows "3s" now. After 1 s, index 2 gives "2s". After 2 s,
        // index 1 gives "1s". After 3 s, index 0 turns the button on and stops the messages.
        index = 3;
        // Removing pending message 2 first keeps a second dialog from running two countdowns that
        // would each decrement `index`.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        dialotstvSubmit.setClickable(false);
        return dialots;
    }

    /**
     * Reads the fields set by `verification`, or by `initView` in edit mode. Keys are the
     * service's field names as they stand. The document type is fixed to "护照".
     */
    private void submitChildrenForm() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharePreferHelper.getToken());
        params.put("xb", sex);
        params.put("zjhm", passportNumber);
        params.put("zjlx", "护照");
        params.put("gj", nationality);
        params.put("yxq", startDate + "-" + endDate);
        params.put("hz", fronPath);
        params.put("xm", name);
        // `yhbh` is sent only when editing an existing child, so the same request both adds and
        // updates.
        if (childrenEntity != null)
            params.put("yhbh", childrenEntity.getZzxx().getYhbh());
        // Custody is read from the view at send time, not stored in a field by `verification`.
        params.put("sfyfyq", tvCustody.getText().toString());
        params.put("csrq", birthdate);
        params.put("hzqzy", contraryPath);
        mPresenter.saveznnew(params);
    }

    /**
     * Called through the contract once the presenter's save finishes. It shows the returned
     * message and closes the screen.
     */
    @Override
    public void saveznnew(BaseEntity entity) {
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        finish();
    }

    private void initView() {
        mActivity = this;
        // The handler needs the activity to exist. Message senders such as the popup listener and
        // `dialogSubmit` depend on this line having run.
        myHandler = new MyHandler(EntitledChildrenForeignAddActivity.this);
        tvTitle.setText("外籍人士");
        // Edit mode fills both the request fields and the visible widgets. Dates stored as
        // `yyyy.MM.dd` are shown as `yyyyMMdd` to match the pickers.
        if (childrenEntity != null) {
            //可编辑信息
            ChildrenEntity.JtcyEntity jtcyEntity = childrenEntity.getJtcy();
            ChildrenEntity.ZzxxEntity zzxx = childrenEntity.getZzxx();
            /*基本信息*/
            sex = jtcyEntity.getXb();
            name = jtcyEntity.getXm();
            birthdate = jtcyEntity.getQtzjcsrq();
            String schoolLimit = jtcyEntity.getQtzjyxq();
            // The validity string is split at its first "-": "2019.01.01-2029.01.01" gives start
            // "2019.01.01" and end "2029.01.01".
            startDate = schoolLimit.substring(0, schoolLimit.indexOf("-"));
            endDate = schoolLimit.substring(schoolLimit.indexOf("-") + 1, schoolLimit.length());
            passportNumber = jtcyEntity.getZjhm();
            // The stored photo paths are decrypted for resubmission. The raw values are passed to
            // `GlideUrlUtils` below for display.
            fronPath = DesUtil.decrypt(zzxx.getHz());
            contraryPath = DesUtil.decrypt(zzxx.getHzqzy());
            nationality = jtcyEntity.getGj();
            /*基本信息end*/
            /*正面*/
            etName.setText(jtcyEntity.getXm());
            tvSex.setText(jtcyEntity.getXb());
            tvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", SystemUtil.converToDate("yyyy.MM.dd", jtcyEntity.getQtzjcsrq())));
            tvCustody.setText(jtcyEntity.getSfyfyq());
            etPassportNumber.setText(jtcyEntity.getZjhm());
            tvNationality.setText(jtcyEntity.getGj());
            tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", SystemUtil.converToDate("yyyy.MM.dd", schoolLimit.substring(0, schoolLimit.indexOf("-")))));
            tvEndDate.setText(SystemUtil.getFormatDate("yyyyMMdd", SystemUtil.converToDate("yyyy.MM.dd", schoolLimit.substring(schoolLimit.indexOf("-") + 1, schoolLimit.length()))));
            // Both pages already exist, so the add placeholders are hidden and the preview frames
            // are shown. The user can still replace either one through its update icon.
            llFrontAdd.setVisibility(View.GONE);
            rlFront.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getHz())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivFront);
            /*正面end*/
            /*反面*/

            llContraryAdd.setVisibility(View.GONE);
            rlContrary.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getHzqzy())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivContrary);



            /*反面end*/
        } else {
            // New records default custody to "是", so `verification` passes unless the user clears
            // it.
            tvCustody.setText("是");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("----------requestCode====" + requestCode);
        // Code 200 comes from both the camera and the gallery paths. Code 300 comes from the
        // country list.
        if (requestCode == 200) {
            if (data != null) {
                // The picker limit is 1, so only the first item is used.
                final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    loadingShow("正在上传文件...");
                    // The upload starts on a plain thread. Both callbacks hop back with
                    // `runOnUiThread`, because they touch views and the loading indicator.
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
                                public void onSuccess(final String filePath) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingHide();
                                            // `type` is read when the upload finishes. It decides
                                            // which page gets the remote path sent on submit.
                                            if (type.equals(FRONT)) {
                                                //存正面远程url
                                                fronPath = filePath;
                                            } else {
                                                //存反面远程url
                                                contraryPath = filePath;
                                            }
                                            // The local file path goes into the preview and is
                                            // saved separately from the remote path. Only the
                                            // remote one is checked and sent.
                                            if (type.equals(FRONT)) {
                                                //存正面本地url
                                                frontFilePath = path;
                                                //正面
                                                llFrontAdd.setVisibility(View.GONE);
                                                rlFront.setVisibility(View.VISIBLE);
                                                Glide.with(BaseApplication.mContext)
                                                        .load(path)
                                                        .into(ivFront);
                                            } else {
                                                //存反面本地url
                                                contraryFilePath = path;
                                                //反面
                                                llContraryAdd.setVisibility(View.GONE);
                                                rlContrary.setVisibility(View.VISIBLE);
                                                Glide.with(BaseApplication.mContext)
                                                        .load(path)
                                                        .into(ivContrary);
                                            }

                                        }
                                    });
                                }
                            });

                        }
                    }).start();
                }


            }
        } else if (requestCode == 300) {
            if (data != null) {
                // This local `name` hides the field of the same name, so the child's name is not
                // changed here.
                String name = data.getStringExtra("data");
                tvNationality.setText(name);
            }
        }
    }

    /**
     * Static with a weak reference, so delayed messages such as the 1-second countdown do not keep
     * a finished activity alive. Each case returns early if the activity is gone.
     */
    static class MyHandler extends Handler {

        private final WeakReference<EntitledChildrenForeignAddActivity> mActivity;

        public MyHandler(EntitledChildrenForeignAddActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (mActivity.get() == null) {
                return;
            }
            String filePath;
            EntitledChildrenForeignAddActivity activity = mActivity.get();
            switch (msg.what) {
                // Shows a local image path taken from `msg.obj` on the page chosen by `type`. It
                // updates only the preview and local path, not the remote path that validation
                // checks.
                case 16:
                    filePath = msg.obj.toString();
                    if (activity.type.equals(FRONT)) {
                        //正面
                        activity.frontFilePath = filePath;
                        activity.llFrontAdd.setVisibility(View.GONE);
                        activity.rlFront.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext)
                                .load(filePath)
                                .into(activity.ivFront);
                    } else {
                        //反面
                        activity.contraryFilePath = filePath;
                        activity.llContraryAdd.setVisibility(View.GONE);
                        activity.rlContrary.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext)
                                .load(filePath)
                                .into(activity.ivContrary);
                    }
                    break;
                case 4:
                    activity.loadingHide();
                    break;
                // Sent 280 ms after the photo popup is hidden, to call `windowBight` after the
                // popup closes.
                case 3:
                    activity.windowBight();
                    break;
                case 2:
                    // submit button countdown
                    if (activity.dialotstvSubmit != null) {
                        // The index is decremented before the check, so starting at 3 the button
                        // turns on at the third tick.
                        activity.index--;
                        if (activity.index <= 0) {
                            activity.dialotstvSubmit.setBackgroundResource(R.drawable.drawable_about_certification_bg);
                            activity.dialotstvSubmit.setText("确认提交");
                            activity.dialotstvSubmit.setClickable(true);
                        } else {
                            activity.dialotstvSubmit.setText(activity.index + "s后可提交");
                            // Each tick schedules the next, so the countdown stops as soon as the
                            // index reaches zero.
                            sendEmptyMessageDelayed(2, 1000);
                        }
                    }
                    break;
                // Triggers a long click on the end-date view.
                case 1:
                    activity.tvEndDate.performLongClick();
                    break;
            }
        }
    }

    /**
     * Handles buttons inside `PhotoPopWin`. Both photo sources go through the permission
     * dispatcher, so the camera or gallery opens only after the permission is granted.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    //拍照
                    EntitledChildrenForeignAddActivityPermissionsDispatcher.showCameraWithCheck(EntitledChildrenForeignAddActivity.this);
                    windowBight();
                    break;
                case R.id.btn_pick_photo:
                    //从相册选择
                    EntitledChildrenForeignAddActivityPermissionsDispatcher.showStorageWithCheck(EntitledChildrenForeignAddActivity.this);
                    windowBight();
                    break;
                default:
                    // Any other popup view closes it without choosing a source, then restores the
                    // window through the delayed message 3.
                    photoPopWin.hiddPop();
                    myHandler.sendEmptyMessageDelayed(3, 280);
                    windowBight();
                    break;
            }
        }
    };

    /**
     * Must run before any photo source opens, since the camera and gallery screens read this
     * shared `ImagePicker` instance.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // A limit of 1 matches `onActivityResult`, which reads only the first image. `showStorage`
        // sets it again before opening the gallery.
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(900);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(900);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);                         //保存文件的高度。单位像素
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call `showCamera`/`showStorage` on grant or
        // the matching denied method otherwise.
        EntitledChildrenForeignAddActivityPermissionsDispatcher.onRequestPermissionsResult(EntitledChildrenForeignAddActivity.this, requestCode, grantResults);
    }

    /**
     * Runs only once camera permission is held. `TAKE` set to true asks the image grid to capture
     * a photo, and the result comes back under code 200 like a gallery pick.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorage() {
        // The select limit is set again because `ImagePicker` is a shared singleton whose settings
        // may have changed since `initImagePicker`.
        ImagePicker.getInstance().setSelectLimit(1);
        intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }
}
