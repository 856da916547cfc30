/*
 * Lets the user enter the details of a Hong Kong, Macau or Taiwan spouse together with certificate
 * photos, and sends them through the presenter. The intent extras decide the mode: grhyzh picks a
 * full form for "已婚" (married) or a reduced divorce-style form for any other value, and poxx asks
 * the presenter for a saved record to pre-fill. A photo slot tap records the slot in type, opens a
 * camera/gallery popup behind runtime permission checks, and the picked file is uploaded on a
 * worker thread; uploadFile then stores the returned server name per slot. Submit runs the
 * validator for the current mode and newverify, which builds the parameter map for saveponew. The
 * save and delete callbacks both set RESULT_OK and leave the page.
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
import com.calnotec.loupan.hn.contract.EntitledSpouseLMSAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.GrxxEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.modle.entity.ZzxxEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledSpouseLMSAddPresenter;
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
public class EntitledSpouseLMSAddActivity extends
        MVPBaseActivity<EntitledSpouseLMSAddContract.View, EntitledSpouseLMSAddPresenter> implements
        EntitledSpouseLMSAddContract.View {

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

    /**
     * Shows which certificate is requested. initView sets it to "离婚证" for any status other than
     * "已婚" and to "结婚证" otherwise.
     */
    @Bind(R.id.entitle_zhengjian_type_note)
    TextView zhengJianTypeTv;

    /**
     * This row and the other *_layout containers and *_line dividers below are hidden together by
     * initView in the reduced, non-married form.
     */
    @Bind(R.id.tv_region_layout)
    LinearLayout tv_region_layout;
    @Bind(R.id.tv_region_layout_line)
    View tv_region_layout_line;
    @Bind(R.id.tv_sex_layout)
    LinearLayout tv_sex_layout;
    @Bind(R.id.tv_sex_layout_line)
    View tv_sex_layout_line;
    @Bind(R.id.tv_birthdate_layout)
    LinearLayout tv_birthdate_layout;
    @Bind(R.id.tv_birthdate_layout_line)
    View tv_birthdate_layout_line;
    @Bind(R.id.et_number_layout)
    LinearLayout et_number_layout;
    @Bind(R.id.et_number_layout_line)
    View et_number_layout_line;
    @Bind(R.id.tv_start_date_layout)
    LinearLayout tv_start_date_layout;
    @Bind(R.id.tv_front_hint_layout)
    RelativeLayout tv_front_hint_layout;
    @Bind(R.id.tv_contrary_hint_layout)
    RelativeLayout tv_contrary_hint_layout;
    /* 页面intent*/
    private Intent intent;
    /* dialog*/
    private AlertDialog dialog;
    /* dialog*/
    private TextView dialotstvSubmit;
    /* 婚姻状况 */
    private String grhyzh;
    /* mActivity */
    private Activity mActivity;
    /* timePicker */
    private TimePickerView timePickerView;
    /* 证件图片type */
    private static final String FRONT = "front";
    /**
     * The slot tags are compared with equals against type, in uploadFile and when a picked image
     * is shown.
     */
    private static final String CONTRARY = "Contrary";
    /**
     * type is set to this only when grhyzh equals "离异". Every other status uses MARRIAGE for the
     * certificate slot.
     */
    private static final String DIVORCE = "divorce";
    /**
     * Set by the slot tap before the photo popup opens, and read again only after the upload
     * finishes. Because there is one field for all slots, the slot tapped last decides which field
     * the returned file name fills.
     */
    private String type;
    /* 相册/相机弹框 */
    private PhotoPopWin photoPopWin;
    /* imagePicker */
    private ImagePicker imagePicker;
    /* 选择的图片路径 */
    private String frontFilePath;
    /**
     * Local path of the chosen back-side image. It is set when the upload succeeds, or copied from
     * the decrypted saved value.
     */
    private String contraryFilePath;
    /**
     * The default certificate slot. uploadFile also puts any type other than FRONT, CONTRARY or
     * DIVORCE into marriagePath.
     */
    private static final String MARRIAGE = "marriage";

    /* 地区 */
    private String region;
    /* 名字 */
    private String name;
    /* 性别 */
    private String sex;
    /* 出生日期 */
    private String birthdate;
    /* 证件号码 */
    private String passportNumber;
    /* 换证次数 */
    private String number;
    /* 起始日期 */
    private String startDate, endDate;
    /* 证件正面 */
    private String fronPath;
    /* 证件反面 */
    private String contraryPath = "";
    /* divorcePath */
    private String divorcePath;
    /* marriagePath */
    private String marriagePath;
    /**
     * Created in initView. Any click that posts a delayed message depends on initView having run
     * first.
     */
    private MyHandler myHandler;
    /**
     * Seconds left before the confirm button in dialogSubmit becomes clickable. It starts at 3 and
     * message 2 lowers it once per second.
     */
    private int index;
    /**
     * Set only when a start date is picked in this session. Dates filled in from a saved record
     * leave it null, so the end-date check in the picker is skipped for them.
     */
    private Date mStartDate;

    /* 已保存的配偶信息 */
    private GrxxEntity poxxEntity;
    /* 是否加载已保存的配偶信息 */
    private boolean poxx;

    /**
     * Holds the activity through a WeakReference, so delayed messages still in the queue do not
     * keep a closed activity in memory. Message codes: 1 opens the end-date picker, 2 ticks the
     * submit countdown, 3 calls windowBight, 4 hides loading, 16 shows an image path in the slot
     * named by type.
     */
    static class MyHandler extends Handler {
        private final WeakReference<EntitledSpouseLMSAddActivity> mActivity;

        public MyHandler(EntitledSpouseLMSAddActivity activity) {
            mActivity = new WeakReference<EntitledSpouseLMSAddActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity may have been collected before a delayed message arrives. In that case
            // the message is dropped.
            if (mActivity.get() == null)
                return;
            EntitledSpouseLMSAddActivity activity = mActivity.get();
            switch (msg.what) {
                case 3:
                    activity.windowBight();
                    break;
                case 4:
                    activity.loadingHide();
                    break;
                // Sent 500 ms after a start date is picked; it clicks the end
                // date view.
                case 1:
                    activity.tvEndDate.performClick();
                    break;
                // Countdown tick. With index at 3, the ticks at 1 s and 2 s show "2s后可提交" and
                // "1s后可提交" and post the next tick. The tick at 3 s brings index to 0, switches the
                // background and text, and makes the button clickable.
                case 2:
                    // dialotstvSubmit is assigned only in dialogSubmit. Before that the tick does
                    // nothing and posts no further tick.
                    if (activity.dialotstvSubmit != null) {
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
                // msg.obj must hold a non-null image path because toString is called on it. The
                // preview logic mirrors the upload-success branch in onActivityResult.
                case 16:
                    String imgPath = msg.obj.toString();

                    // type must already be set by a slot tap. Calling equals on a null type would
                    // throw here.
                    if (activity.type.equals(FRONT)) {
                        activity.frontFilePath = imgPath;
                        activity.llFrontAdd.setVisibility(View.GONE);
                        activity.rlFront.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(imgPath).into(activity.ivFront);
                    } else if (activity.type.equals(CONTRARY)) {
                        activity.contraryFilePath = imgPath;
                        activity.llContraryAdd.setVisibility(View.GONE);
                        activity.rlContrary.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(imgPath).into(activity.ivContrary);
                    } else {
                        activity.llMarriageAdd.setVisibility(View.GONE);
                        activity.rlMarriage.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(imgPath).into(activity.ivMarriage);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With no extras for these keys, the activity falls back to the married form and does not load
     * a saved record.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        grhyzh = extras.getString("grhyzh", "已婚");
        poxx = extras.getBoolean("poxx", false);
    }

    /**
     * mActivity is set first so the pickers opened later can use it. initView configures the rows
     * before the presenter is asked for saved data, and allmessagenew fills those rows when that
     * data comes back.
     */
    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        initView();
        if (poxx) {
            mPresenter.allmessagenew();
        }
    }

    private void initView() {
        tvTitle.setText("港澳台人士");
        // Any status other than "已婚" takes the reduced form. For "离异", the date row reads "离异时间"
        // with the hint "请选择离异时间", and the region, sex, birthdate, renewal count, start date and
        // both photo rows are hidden. Name and passport number stay visible.
        if (!grhyzh.equals("已婚")) {
            llDivorceDate.setVisibility(View.VISIBLE);
            tvDivorceDateHint.setText(grhyzh + "时间");
            tvDivorceDate.setHint("请选择" + grhyzh + "时间");
            zhengJianTypeTv.setText("离婚证");
            tv_region_layout.setVisibility(View.GONE);
            tv_region_layout_line.setVisibility(View.GONE);
            tv_sex_layout.setVisibility(View.GONE);
            tv_sex_layout_line.setVisibility(View.GONE);
            tv_birthdate_layout.setVisibility(View.GONE);
            tv_birthdate_layout_line.setVisibility(View.GONE);
            et_number_layout.setVisibility(View.GONE);
            et_number_layout_line.setVisibility(View.GONE);
            tv_start_date_layout.setVisibility(View.GONE);
            tv_front_hint_layout.setVisibility(View.GONE);
            llFrontAdd.setVisibility(View.GONE);
            ivFront.setVisibility(View.GONE);
            tv_contrary_hint_layout.setVisibility(View.GONE);
            llContraryAdd.setVisibility(View.GONE);
            rlContrary.setVisibility(View.GONE);
        } else {
            zhengJianTypeTv.setText("结婚证");
            // In the married form the divorce-date row is hidden, and the full set of fields and
            // both photo rows stay visible.
            llDivorceDate.setVisibility(View.GONE);
        }
        // The handler is created last. No click can post to it before this point, because clicks
        // arrive only after initialization.
        initImagePicker();
        myHandler = new MyHandler(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_title_right, R.id.tv_region, R.id.tv_sex, R.id.tv_birthdate,
            R.id.tv_start_date, R.id.tv_end_date, R.id.tv_front_hint, R.id.iv_front_add,
            R.id.iv_front_updata, R.id.tv_contrary_hint, R.id.iv_contrary_add, R.id.iv_contrary_updata,
            R.id.tv_submit, R.id.tv_divorce_date, R.id.ll_marriage_add, R.id.iv_marriage_updata})
    public void onClick(final View v) {
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_date:
                // Each tap builds a new picker and replaces the one held in timePickerView. Only
                // the picker most recently opened is referenced.
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Stores the raw Date for the end-date check and shows it as yyyyMMdd,
                        // e.g. 20200315. The end-date picker then opens by itself 500 ms later
                        // through message 1.
                        mStartDate = date;
                        tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        myHandler.sendEmptyMessageDelayed(1, 500);
                    }
                });
                timePickerView.setTitle("请选择有效开始时间");
                timePickerView.setRange(1900, 2050);
                // Text of six or more characters is parsed back as yyyyMMdd to preset the picker.
                // Shorter text passes null.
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
                        // An end date earlier than the stored start date only shows a toast and
                        // leaves the field as it was. For example, start 20200315 and end 20200301
                        // is rejected, and an equal date is accepted.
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
            case R.id.tv_submit:
                // Non-married statuses check only the reduced set of fields. Either way, a passing
                // check goes straight to newverify.
                if (!grhyzh.equals("已婚")) {/*离异提交流程*/
                    if (isLiyiverification()) {/*验证完执行提交操作*/
                        newverify();
                    }
                } else {
                    if (verification()) {/*验证完执行提交操作*/
                        newverify();
                    }
                }
                break;
            case R.id.tv_region:
                // The chosen label is written into tvRegion unchanged. verification later reads it
                // back and newverify sends it as "dq".
                OptionPicker mOptionPicker = new OptionPicker(mActivity, new String[]{"中国香港", "中国澳门", "中国台湾",});
                mOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String item) {
                        tvRegion.setText(item);
                    }
                });
                mOptionPicker.setTitleText("请选择地区");
                mOptionPicker.setTitleTextColor(0xff9BA0A7);
                mOptionPicker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
                mOptionPicker.setCancelTextColor(0xff9BA0A7);
                mOptionPicker.show();
                break;
            case R.id.tv_sex:
                SexPicker mSexPicker = new SexPicker(mActivity);
                mSexPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String item) {
                        tvSex.setText(item);
                    }
                });
                // The picker offers only two choices, but verification still accepts only "男" or
                // "女", because tvSex can also be filled from a saved record.
                mSexPicker.onlyMaleAndFemale();
                mSexPicker.setTitleText("请选择性别");
                mSexPicker.setTitleTextColor(0xff9BA0A7);
                mSexPicker.setSubmitTextColor(0xff529FE5);
                mSexPicker.setCancelTextColor(0xff9BA0A7);
                mSexPicker.show();
                break;
            case R.id.tv_birthdate:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                timePickerView.setRange(1900, 2050);
                if (tvBirthdate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.setTitle("请选择出生日期");
                timePickerView.show();
                break;
            case R.id.iv_marriage_updata:
            case R.id.ll_marriage_add:
                // Only "离异" maps to the divorce slot. Any other status, including other
                // non-married ones, uploads into the marriage slot.
                if (grhyzh != null && grhyzh.equals("离异")) {
                    type = DIVORCE;
                } else {
                    type = MARRIAGE;
                }
                // windowHidden runs once the popup is shown. The popup listener and the permission
                // methods later call windowBight, either directly or through message 3 after 280
                // ms.
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, v, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_front_hint:
                // Shows a sample image for the front side. The dialog is kept in a field so the
                // inner listener can dismiss it; inside that listener, this refers to the listener
                // rather than the activity.
                dialog = dialogShow("", R.mipmap.icon_lms_front, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMMIAgent.onClick(this, v);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.iv_front_add:
            case R.id.iv_front_updata:
                // Both the add icon and the replace icon reuse the same popup flow, so a new
                // upload replaces the earlier front image.
                type = FRONT;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, v, Gravity.CENTER, 0, 0);
                windowHidden();
                break;

            case R.id.tv_contrary_hint:
                dialog = dialogShow("", R.mipmap.icon_lms_contrary, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMMIAgent.onClick(this, v);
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
                JMMIAgent.showAtLocation(photoPopWin, v, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_divorce_date:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvDivorceDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                timePickerView.setTitle("请选择" + grhyzh + "时间");
                timePickerView.setRange(1900, 2050);
                if (tvDivorceDate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvDivorceDate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
            case R.id.rl_title_right:
                // poxxEntity is non-null only after allmessagenew has loaded a saved record, which
                // is also when the "删除" label becomes visible. Until then this tap does nothing.
                if (poxxEntity != null) {
                    mPresenter.delpo();
                }
                break;
            default:
                break;
        }
    }

    /* 提交数据判断 */
    private boolean isLiyiverification() {
        /* 名字 */
        name = etName.getText().toString();
        // Checks name, passport number, divorce date and then the certificate, stopping at the
        // first failure with a toast. Only name and passportNumber are read from the form here, so
        // newverify leaves out region, sex, birthdate, renewal count and validity while those
        // fields are null or empty.
        if (TextUtils.isEmpty(name)) {
            ToatUtils.getInstance().CenterShort("请输入名字");
            return false;
        }
        passportNumber = etPassportNumber.getText().toString();
        if (TextUtils.isEmpty(passportNumber)) {
            ToatUtils.getInstance().CenterShort("请输入证件号码");
            return false;
        }
        if (!grhyzh.equals("已婚")) {
            // A length of 0 means no date has been picked, since only the date picker writes this
            // field.
            if (tvDivorceDate.length() == 0) {
                ToatUtils.getInstance().CenterShort("请选择" + grhyzh + "时间");
                return false;
            }
        }
        // divorcePath or marriagePath is set only by a successful upload or by a loaded saved
        // record. Typing alone cannot satisfy this check.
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

    /* 提交数据判断 */
    private boolean verification() {
        /* 地区 */
        region = tvRegion.getText().toString();
        // The checks run in screen order, and each one stores its value in a field that newverify
        // reads later. The first empty or invalid value shows a toast and returns false.
        if (TextUtils.isEmpty(region)) {
            ToatUtils.getInstance().CenterShort("请选择地区");
            return false;
        }
        /* 名字 */
        name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToatUtils.getInstance().CenterShort("请输入名字");
            return false;
        }
        /* 性别 */
        sex = tvSex.getText().toString();
        // An empty value and any text other than "男" or "女" are both rejected.
        if (TextUtils.isEmpty(sex) || (!sex.equals("男") && !sex.equals("女"))) {
            ToatUtils.getInstance().CenterShort("请选择性别");
            return false;
        }
        /* 出生日期 */
        birthdate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
        // The date is reformatted from yyyyMMdd to yyyy.MM.dd, e.g. "19850704" becomes
        // "1985.07.04". An empty formatted result counts as no date chosen.
        if (TextUtils.isEmpty(birthdate)) {
            ToatUtils.getInstance().CenterShort("请选择出生日期");
            return false;
        }
        /* 护照号码 */
        passportNumber = etPassportNumber.getText().toString();
        if (TextUtils.isEmpty(passportNumber)) {
            ToatUtils.getInstance().CenterShort("请输入护照号码");
            return false;
        }
        /* 换证次数 */
        number = etNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToatUtils.getInstance().CenterShort("请输入换证次数");
            return false;
        }
        /* 起始日期 */
        startDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvStartDate.getText().toString()));
        // Both the formatted value and the raw field must be non-empty for the start date to pass.
        if (TextUtils.isEmpty(startDate) || tvStartDate.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择开始日期");
            return false;
        }
        endDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
        // The end date is optional. If it cannot be formatted, the raw text is used instead,
        // possibly empty; a start of "2020.03.15" then gives a validity of "2020.03.15-".
        if (TextUtils.isEmpty(endDate) || tvEndDate.length() == 0) {
            endDate = tvEndDate.getText().toString();
        }
        if (!grhyzh.equals("已婚")) {
            if (tvDivorceDate.length() == 0) {
                ToatUtils.getInstance().CenterShort("请选择" + grhyzh + "时间");
                return false;
            }
        }
        // The front image must have both a local path and an uploaded server name. The
        // upload-success path and allmessagenew each set both.
        if (TextUtils.isEmpty(frontFilePath) || TextUtils.isEmpty(fronPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人护照正面");
            return false;
        }
        // Same certificate rule as isLiyiverification: "离异" needs divorcePath, and every other
        // status needs marriagePath.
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

    /* 提交dialog */
    public AlertDialog dialogSubmit() {
        // Builds a confirmation dialog from the fields that verification filled. Its submit button
        // stays disabled until the three-second countdown driven by message 2 has finished.
        final AlertDialog dialots = new AlertDialog.Builder(mActivity).create();
        View dialogLayout = View.inflate(BaseApplication.mContext, R.layout.dialog_lms, null);
        TextView tvBackView = (TextView) dialogLayout.findViewById(R.id.tv_back);
        dialotstvSubmit = (TextView) dialogLayout.findViewById(R.id.tv_submit);
        ImageView ivCancelView = (ImageView) dialogLayout.findViewById(R.id.iv_cancel);
        TextView nameContext = (TextView) dialogLayout.findViewById(R.id.tv_name);
        nameContext.setText(name);
        TextView sexContext = (TextView) dialogLayout.findViewById(R.id.tv_sex);
        sexContext.setText(sex);
        TextView regionContext = (TextView) dialogLayout.findViewById(R.id.tv_region);
        regionContext.setText(region);
        TextView birthdateContext = (TextView) dialogLayout.findViewById(R.id.tv_birthdate);
        birthdateContext.setText(birthdate);
        TextView passportNumberContext = (TextView) dialogLayout.findViewById(R.id.tv_passport_number);
        passportNumberContext.setText(passportNumber);
        TextView numberContext = (TextView) dialogLayout.findViewById(R.id.tv_number);
        numberContext.setText(number);
        TextView dateContext = (TextView) dialogLayout.findViewById(R.id.tv_date);
        // Shows the validity as start-end, e.g. "2020.03.15-2030.03.14".
        dateContext.setText(startDate + "-" + endDate);
        dialots.setCanceledOnTouchOutside(false);
        // setContentView on the window runs after the dialog is shown, so the custom layout
        // replaces the default AlertDialog content.
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(dialogLayout);
        ivCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        tvBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        dialotstvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                // Confirming sends the data through newverify and then closes the dialog. The
                // cancel icon and the back text only close it.
                newverify();
                dialots.dismiss();
            }
        });
        dialotstvSubmit.setText("3s后可提交");
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_cbc2b9);
        index = 3;
        // Removes any tick still queued from an earlier dialog, so two countdowns never lower
        // index together.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        dialotstvSubmit.setClickable(false);
        return dialots;
    }

    /**
     * Builds the save request. Optional values are added only when non-empty, while "xm", "txzfm"
     * and either "lhz" or "jhz" are always present. contraryPath starts as "" so "txzfm" is never
     * null before a back image is set.
     */
    private void newverify() {
        Map<String, String> infoParams = new HashMap<>();
        infoParams.put("rgsh", "0");
        infoParams.put("token", SharePreferHelper.getToken());
        if (!StringUtil.isNullOrEmpty(sex)) {
            infoParams.put("xb", sex);
        }
        if (!StringUtil.isNullOrEmpty(passportNumber)) {
            infoParams.put("zjhm", passportNumber);
        }
        if (!StringUtil.isNullOrEmpty(number)) {
            infoParams.put("hzcs", number);
        }
        infoParams.put("zjlx", "港澳台来往大陆通行证");
        if (!StringUtil.isNullOrEmpty(region)) {
            infoParams.put("dq", region);
        }
        if (!StringUtil.isNullOrEmpty(startDate)) {
            // Joins start and end with "-", e.g. "2020.03.15-2030.03.14". allmessagenew reverses
            // this by removing the dots and splitting on "-".
            infoParams.put("yxq", startDate + "-" + endDate);
        }

        if (!StringUtil.isNullOrEmpty(fronPath)) {
            infoParams.put("txzzm", fronPath);
        }
        infoParams.put("xm", name);
        if (!StringUtil.isNullOrEmpty(birthdate)) {
            infoParams.put("csrq", birthdate);
        }
        infoParams.put("txzfm", contraryPath);

        // The certificate key follows the same "离异" test used to pick the upload slot, so the
        // stored path always matches the key it is sent under.
        if (grhyzh != null && grhyzh.equals("离异")) {
            infoParams.put("lhz", divorcePath);
        } else {
            infoParams.put("jhz", marriagePath);
        }
        // For non-married statuses the date is converted from yyyyMMdd to yyyy-MM-dd, e.g.
        // 20200315 becomes "2020-03-15".
        if (!grhyzh.equals("已婚")) {
            infoParams.put("lysj", SystemUtil.getFormatDate("yyyy-MM-dd",
                    SystemUtil.converToDate("yyyyMMdd", tvDivorceDate.getText().toString())));
        }
        mPresenter.saveponew(infoParams);
    }

    /*初始化ImagePicker*/
    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings affect every later use of the
        // picker. The grid allows one image, shows no camera tile and does not crop, and the
        // 900×600 focus and output sizes keep a 3:2 ratio.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());  //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(900);   //裁剪框的宽度(像素)
        imagePicker.setFocusHeight(600);  //裁剪框的高度(像素)
        imagePicker.setOutPutX(900);//保存文件的宽度(像素)
        imagePicker.setOutPutY(600);//保存文件的高度(像素)
    }

    /* show pop */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Handles the popup's buttons. Taking a photo and picking a photo both go through the
        // permission dispatcher, which calls showCamera or showStorage only after the permission
        // is granted. Any other view just closes the popup.
        @Override
        public void onClick(View v) {
            JMMIAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    EntitledSpouseLMSAddActivityPermissionsDispatcher.showCameraWithCheck(EntitledSpouseLMSAddActivity.this);
                    windowBight();
                    break;

                case R.id.btn_pick_photo:
                    EntitledSpouseLMSAddActivityPermissionsDispatcher.showStorageWithCheck(EntitledSpouseLMSAddActivity.this);
                    windowBight();
                    break;
                default:
                    photoPopWin.hiddPop();
                    // windowBight runs right away and again 280 ms later through message 3, so the
                    // brightness is restored even after the popup's own hide step.
                    myHandler.sendEmptyMessageDelayed(3, 280);    //延时恢复窗口亮度
                    windowBight();
                    break;
            }
        }
    };


    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the dispatcher, which then calls the matching
        // @NeedsPermission method if access was granted or the @OnPermissionDenied method if it
        // was refused.
        EntitledSpouseLMSAddActivityPermissionsDispatcher.onRequestPermissionsResult
                (this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // Opens the picker straight in camera mode. Request code 200 is the only code
        // onActivityResult handles.
        intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);    //延时恢复窗口亮度
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showStorage() {
        // The select limit is reset to 1 before opening, because the shared ImagePicker may have
        // been changed elsewhere since initImagePicker ran.
        ImagePicker.getInstance().setSelectLimit(1);
        intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);    //延时恢复窗口亮度
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        LogUtils.i("----------requestCode====" + requestCode);

        // Only request 200 with a result Intent is handled. A cancelled pick returns no data, so
        // nothing is uploaded and no loading indicator is shown.
        if (requestCode == 200 && data != null) {
            final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                // The loading indicator shown here is hidden in both the error and the success
                // callbacks.
                loadingShow("正在上传文件...");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first selected image is used, which matches the select limit of
                        // 1.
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
                            public void onSuccess(String fileName) {
                                // Stores the server file name in the field for type before the UI
                                // update is posted. type is read at this moment, when the upload
                                // finishes, not when it started.
                                uploadFile(type, fileName);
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
    }

    /* 记录上传后的文件路径 */
    public void uploadFile(String type, String fileName) {
        // Maps a slot to its server-name field: FRONT to fronPath, CONTRARY to contraryPath,
        // DIVORCE to divorcePath, and any other value to marriagePath.
        if (type.equals(FRONT)) {
            fronPath = fileName;
        } else if (type.equals(CONTRARY)) {
            contraryPath = fileName;
        } else if (type.equals(DIVORCE)) {
            divorcePath = fileName;
        } else {
            marriagePath = fileName;
        }
    }

    @Override
    public void saveponew(BaseEntity entity) {
        // Shows the server's message and then leaves the page with RESULT_OK through pageTurn.
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        pageTurn(true);
    }

    private void pageTurn(boolean replace) {
        // The result code is set before onBackPressed, so the screen that started this one
        // receives it when this activity closes.
        if (replace) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        this.onBackPressed();
    }

    @Override
    public void allmessagenew(EntitledDetailEntity entity) {
        // Fills the form from a saved record and makes "删除" visible, which enables the delete
        // action in onClick. If the record or any of its parts is null, those fields are left as
        // they are.
        if (entity != null) {
            poxxEntity = entity.getPoxx();
            if (poxxEntity != null) {
                tvTitleRight.setText("删除");
                tvTitleRight.setVisibility(View.VISIBLE);
                UserInfoEntity userInfoEntity = poxxEntity.getJtcy();
                if (userInfoEntity != null) {
                    tvRegion.setText(userInfoEntity.getDq());
                    etName.setText(userInfoEntity.getXm());
                    tvSex.setText(userInfoEntity.getXb());
                    if (!StringUtil.isNullOrEmpty(userInfoEntity.getQtzjcsrq())) {
                        // Saved dates carry dots. Removing them gives "1985.07.04" → "19850704",
                        // the yyyyMMdd form that the picker and the validators parse.
                        tvBirthdate.setText(userInfoEntity.getQtzjcsrq().replaceAll("\\.", ""));
                    }
                    etPassportNumber.setText(userInfoEntity.getZjhm());
                    etNumber.setText(userInfoEntity.getHzcs());
                    if (!StringUtil.isNullOrEmpty(userInfoEntity.getQtzjyxq())) {
                        // A validity of "2020.03.15-2030.03.14" becomes "20200315" and "20300314".
                        // With fewer than two parts, both date fields stay empty.
                        String[] multitems = userInfoEntity.getQtzjyxq().replaceAll("\\.", "").split("-");
                        if (multitems != null && multitems.length >= 2) {
                            tvStartDate.setText(multitems[0]);
                            tvEndDate.setText(multitems[1]);
                        }
                    }
                    if (!grhyzh.equals("已婚") && !StringUtil.isNullOrEmpty(userInfoEntity.getLysj())) {
                        // Turns "2020-03-15" into "20200315", the reverse of the yyyy-MM-dd form
                        // that newverify sends.
                        tvDivorceDate.setText(userInfoEntity.getLysj().replaceAll("-", ""));
                    }
                }
                ZzxxEntity zzxxEntity = poxxEntity.getZzxx();
                if (zzxxEntity != null) {
                    if (!TextUtils.isEmpty(zzxxEntity.getTxzzm())) {
                        llFrontAdd.setVisibility(View.GONE);
                        rlFront.setVisibility(View.VISIBLE);
                        // The decrypted value becomes fronPath, which newverify sends, while the
                        // raw value goes through GlideUrlUtils for display. Copying it into
                        // frontFilePath lets verification pass without a new upload.
                        fronPath = DesUtil.decrypt(zzxxEntity.getTxzzm());
                        frontFilePath = fronPath;
                        Glide.with(BaseApplication.mContext).load(
                                GlideUrlUtils.GlideUrlUtils(zzxxEntity.getTxzzm())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty,
                                R.mipmap.icon_house_empty, 5)).into(ivFront);
                    }
                    if (!TextUtils.isEmpty(zzxxEntity.getTxzfm())) {
                        llContraryAdd.setVisibility(View.GONE);
                        rlContrary.setVisibility(View.VISIBLE);
                        contraryPath = DesUtil.decrypt(zzxxEntity.getTxzfm());
                        contraryFilePath = contraryPath;
                        Glide.with(BaseApplication.mContext).load(
                                GlideUrlUtils.GlideUrlUtils(zzxxEntity.getTxzfm())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty,
                                R.mipmap.icon_house_empty, 5)).into(ivContrary);
                    }
                    // The saved certificate is read from the same field that newverify would send
                    // for this status.
                    if (grhyzh != null && grhyzh.equals("离异")) {
                        if (!TextUtils.isEmpty(zzxxEntity.getLhz())) {
                            llMarriageAdd.setVisibility(View.GONE);
                            rlMarriage.setVisibility(View.VISIBLE);
                            divorcePath = DesUtil.decrypt(zzxxEntity.getLhz());
                            Glide.with(BaseApplication.mContext).load(
                                    GlideUrlUtils.GlideUrlUtils(zzxxEntity.getLhz())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty,
                                    R.mipmap.icon_house_empty, 5)).into(ivMarriage);
                        }
                    } else {
                        if (!TextUtils.isEmpty(zzxxEntity.getJhz())) {
                            llMarriageAdd.setVisibility(View.GONE);
                            rlMarriage.setVisibility(View.VISIBLE);
                            marriagePath = DesUtil.decrypt(zzxxEntity.getJhz());
                            Glide.with(BaseApplication.mContext).load(
                                    GlideUrlUtils.GlideUrlUtils(zzxxEntity.getJhz())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty,
                                    R.mipmap.icon_house_empty, 5)).into(ivMarriage);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void delpo(BaseEntity entity) {
        // Deletion success is handled like a save: a toast, RESULT_OK, and back.
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        pageTurn(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call runs the view binder against the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_spouse_lms;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null gives the base class no view for showing loading over.
        return null;
    }

    /**
     * Network changes are ignored on this page, both on connect and on disconnect.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
