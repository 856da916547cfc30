/*
 * Collects a person's region, name, sex, birth date, passport number, renewal count, validity
 * dates and two passport images, then submits them through ForeignPresenter after a face check.
 * Images go through the photo popup, a permission check, the image picker activity and
 * onActivityResult. onActivityResult uploads on a worker thread and keeps both the local path for
 * preview and the returned path for submission. Submit runs in a fixed chain: verification fills
 * the String fields, verifyToken asks for a token, verifys passes it to rpVerify, and a passing
 * result opens dialogSubmit, whose confirm button calls newverify. MyHandler carries the delayed
 * steps and reads shared fields such as type, index and dialotstvSubmit.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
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
import com.calnotec.loupan.hn.contract.ForeignContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.ForeignPresenter;
import com.calnotec.loupan.hn.ui.popwindow.PhotoPopWin;
import com.calnotec.loupan.hn.ui.view.GlideImageLoader;
import com.calnotec.loupan.hn.util.DESUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LMSActivity extends MVPBaseActivity<ForeignContract.View, ForeignPresenter> implements ForeignContract.View {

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
    /**
     * Holds this same activity and serves as the context for pickers and dialogs that need an
     * activity rather than the application context.
     */
    private Activity mActivity;
    /**
     * Each date-field click replaces this picker, so only the most recently opened one is
     * referenced.
     */
    private TimePickerView timePickerView;
    /**
     * Set only when a start date is picked in the picker. While it is null, the end-date picker
     * accepts any date.
     */
    private Date mStartDate;
    private AlertDialog dialog;
    /**
     * Records which passport face the current pick is for, FRONT or CONTRARY. It is set before the
     * popup opens and read again when an upload finishes and in message 16.
     */
    private String type;
    private ImagePicker imagePicker;
    /**
     * frontFilePath and contraryFilePath hold the local files shown in the previews. fronPath and
     * contraryPath hold the paths returned by the upload, and those are what newverify sends.
     */
    private String frontFilePath;
    private static final String CONTRARY = "Contrary";
    private static final String FRONT = "front";
    private String contraryFilePath;
    /**
     * Starts empty, so verification refuses submission until an upload of the front face has
     * succeeded.
     */
    private String fronPath = "";
    private String contraryPath = "";
    private Intent intent;
    /**
     * These fields are filled by verification and then read by dialogSubmit and newverify, so
     * those two depend on a verification that has passed.
     */
    private String region;
    private String name;
    private String sex;
    private String birthdate;
    private String passportNumber;
    private String number;
    private String startDate;
    private String endDate;
    /**
     * Recreated on every face click. showCamera, showStorage and the popup listener hide whichever
     * instance is current.
     */
    private PhotoPopWin photoPopWin;
    //处理延时消息
    private MyHandler myHandler;

    //延时消息：结束日期、提交倒计时、窗口恢复、显示图片
    static class MyHandler extends Handler {
        /**
         * Held weakly so pending delayed messages don't keep a finished activity reachable;
         * handleMessage drops the message once the reference has been cleared.
         */
        private final WeakReference<LMSActivity> mActivity;

        public MyHandler(LMSActivity activity) {
            mActivity = new WeakReference<LMSActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            LMSActivity activity = mActivity.get();
            switch (msg.what) {
                // Sent 500 ms after a start date is picked. It opens the end-date picker by
                // simulating a click on tvEndDate.
                case 1:
                    activity.tvEndDate.performClick();
                    break;
                //提交按钮倒计时
                case 2:
                    // Ticks only while a confirmation dialog has been built. With index set to 3
                    // in dialogSubmit, the first tick makes it 2 and shows "2s后可提交", the second
                    // makes it 1, and the third reaches 0, restores the normal background and
                    // makes the button clickable. Each non-final tick schedules the next one a
                    // second later.
                    if (activity.dialotstvSubmit != null) {
                        activity.index--;
                        if (activity.index <= 0) {
                            activity.dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit);
                            activity.dialotstvSubmit.setText("确认提交");
                            activity.dialotstvSubmit.setClickable(true);
                        } else {
                            activity.dialotstvSubmit.setText(activity.index + "s后可提交");
                            sendEmptyMessageDelayed(2, 1000);
                        }
                    }
                    break;
                // Sent 280 ms after the photo popup is hidden. It calls windowBight, the
                // counterpart of the windowHidden call made when the popup opens.
                case 3:
                    activity.windowBight();
                    break;
                // Only hides the loading indicator.
                case 4:
                    activity.loadingHide();
                    break;
                // Expects a file path in obj and updates the preview of the face named by type,
                // just as a successful upload does. Unlike an upload, it leaves fronPath and
                // contraryPath unchanged.
                case 16:
                    String filePath = msg.obj.toString();
                    if (activity.type.equals(FRONT)) {
                        activity.frontFilePath = filePath;
                        activity.llFrontAdd.setVisibility(View.GONE);
                        activity.rlFront.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(filePath).into(activity.ivFront);
                    } else {
                        activity.contraryFilePath = filePath;
                        activity.llContraryAdd.setVisibility(View.GONE);
                        activity.rlContrary.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(filePath).into(activity.ivContrary);
                    }
                    break;
            }
        }
    }

    //activity启动从这个方法触发
    @Override
    protected void initViewsAndEvents() {
        // Set before any click can be handled, because the pickers in onClick are built with it.
        mActivity = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("港澳台人士");
        initImagePicker();
        // Created once per activity; the pickers, the photo flow and dialogSubmit all post to this
        // one instance.
        myHandler = new MyHandler(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_birthdate, R.id.tv_end_date, R.id.tv_start_date,
            R.id.iv_front_add, R.id.iv_front_updata, R.id.iv_contrary_add,
            R.id.iv_contrary_updata, R.id.tv_front_hint, R.id.tv_contrary_hint, R.id.tv_sex, R.id.tv_region, R.id.tv_submit})
    public void onClick(View view) {
        // Each click is first reported to JMMIAgent and then dispatched by id.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                pageTurn(false);
                break;
            case R.id.tv_submit:
                // Proceeds only when every field check passes and BaseApplication.isHtrz() returns
                // true. When isHtrz() is false, a passing form triggers nothing further.
                if (verification()) {
                    if (BaseApplication.isHtrz()) {
                        verifyToken();
                    }
                }
                break;
            //正面
            case R.id.iv_front_add:
            case R.id.iv_front_updata:
                // Must be set before the popup opens, because the upload callback reads type to
                // decide which preview and which server path to fill.
                type = FRONT;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                // The popup is shown centred relative to the clicked view, and windowHidden
                // follows. windowBight is called later by message 3 or by the popup listener.
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            //反面图
            case R.id.iv_contrary_add:
            case R.id.iv_contrary_updata:
                type = CONTRARY;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_front_hint:
                // Shows a sample image of the front face with one dismiss button. The dialog is
                // kept in the shared field so that button can close it.
                dialog = dialogShow("", R.mipmap.icon_foreign_front, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        if (dialog != null) dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_contrary_hint:
                dialog = dialogShow("", R.mipmap.icon_lms_contrary, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        if (dialog != null) dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_region:
                // The three options are fixed. The chosen string is copied straight into tvRegion
                // and is later sent under the key zz.
                OptionPicker picker = new OptionPicker(mActivity, new String[]{"中国香港", "中国澳门", "中国台湾"});
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvRegion.setText(option);
                    }
                });
                picker.setTitleText("请选择地区");
                picker.setTitleTextColor(0xff9ba0a7);
                picker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
                picker.setCancelTextColor(0xff9ba0a7);
                picker.show();
                break;
            case R.id.tv_sex:
                SexPicker sexPicker = new SexPicker(mActivity);
                sexPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String sex) {
                        tvSex.setText(sex);
                    }
                });
                // verification accepts only the exact texts 男 and 女 from tvSex, so any other
                // picked text fails the sex check.
                sexPicker.onlyMaleAndFemale();
                sexPicker.setTitleText("请选择性别");
                sexPicker.setTitleTextColor(0xff9ba0a7);
                sexPicker.setSubmitTextColor(getResources().getColor(R.color.c_51A0E5));
                sexPicker.setCancelTextColor(0xff9ba0a7);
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
                timePickerView.setRange(1900, 2050);
                // Text of six or more characters is parsed as yyyyMMdd to preset the picker;
                // shorter or empty text passes null instead.
                if (tvBirthdate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.setTitle("请选择出生日期");
                timePickerView.show();
                break;
            case R.id.tv_start_date:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Stores the date for the end-date check. Message 1 then opens the
                        // end-date picker half a second later, so the user moves straight on.
                        mStartDate = date;
                        tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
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
                        // An end date earlier than the stored start is refused with a toast, and
                        // tvEndDate keeps its old text. Equal dates pass, because the comparison
                        // is strict.
                        if (mStartDate != null && date.getTime() < mStartDate.getTime()) {
                            ToatUtils.getInstance().CenterShort("结束时间不能小于开始时间");
                        } else {
                            tvEndDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        }
                    }
                });
                timePickerView.setTitle("请选择有效结束时间");
                timePickerView.setRange(1900, 2050);
                //设置当前date
                if (tvEndDate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
        }
    }

    //验证身份
    public void verifyToken() {
        loadingShow();
        // Seconds since the epoch are padded by the 16-digit pattern before being passed to
        // DESUtils.encryptECB. For example, 123456789 becomes "0000000123456789".
        long timeStamp = System.currentTimeMillis() / 1000;
        DecimalFormat df = new DecimalFormat("0000000000000000");
        String times = df.format(timeStamp);
        String verifyTime = "";
        try {
            verifyTime = DESUtils.encryptECB(times, "YOUR_KEY");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("httpcommon", "Exception:" + e);
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("verifyTime", verifyTime);
        // The loading indicator shown above is hidden again in verifys or verifysFail.
        mPresenter.verifys(maps);
    }

    @Override
    public void verifys(BaseEntity entity) {
        loadingHide();
        // A missing entity or missing data ends the flow after the loading indicator is hidden.
        // Otherwise the data's string form becomes the token for the face check.
        if (null != entity && entity.getData() != null) {
            rpVerify(entity.getData().toString());
        }
    }

    //验证人脸识别
    private void rpVerify(String token) {
        // Result handling switches to the UI thread because it shows toasts and builds the
        // confirmation dialog.
        RPVerify.startByNative(this, token, new RPEventListener() {
            @Override
            public void onFinish(final RPResult rpResult, final String code, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code "1" shows a success toast and opens the confirmation dialog, while
                        // "3104" opens it without a toast. The other listed codes only show a
                        // toast, and any unlisted code does nothing.
                        switch (code) {
                            //认证通过
                            case "1":
                                ToatUtils.getInstance().Short("认证通过!");
                                dialogSubmit();
                                break;
                            case "3104":
                                dialogSubmit();
                                break;
                            case "3204":
                                ToatUtils.getInstance().Short("未完成认证，原因：非本人操作");
                                break;
                            case "3206":
                                ToatUtils.getInstance().Short("未完成认证，原因：非本人操作");
                                break;
                            case "-50":
                                ToatUtils.getInstance().Short("未完成认证，原因：用户活体失败次数超过限制");
                                break;
                            case "-10000":
                                ToatUtils.getInstance().Short("未完成认证，客户端发生未知错误");
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void verifysFail() {
        loadingHide();
        ToatUtils.getInstance().Short("失败");
    }

    private boolean verification() {

        // Checks run in screen order and stop at the first failure, showing one centred toast.
        // Each passing check stores its value in a field that dialogSubmit and newverify later
        // read.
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
        if (TextUtils.isEmpty(sex) || !(sex.equals("男") || sex.equals("女"))) {
            ToatUtils.getInstance().CenterShort("请选择性别");
            return false;
        }
        // Birth-date text in yyyyMMdd is reformatted to yyyy.MM.dd, and an empty result counts as
        // no date chosen.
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
        // Unlike the other dates, an empty end date does not fail the check.
        endDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
        //无法解析为日期时使用原文本
        if (TextUtils.isEmpty(endDate)) {
            endDate = tvEndDate.getText().toString();
        }
        // Only the front face is required, and both its local preview path and its uploaded path
        // must be set. fronPath is set only by a successful upload.
        if (TextUtils.isEmpty(frontFilePath) || TextUtils.isEmpty(fronPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人护照正面");
            return false;
        }
        return true;
    }

    /**
     * Builds the confirmation dialog that repeats the validated values. Its confirm button stays
     * disabled through a three-second countdown driven by message 2.
     */
    public AlertDialog dialogSubmit() {
        // A local dialog, separate from the dialog field. Its own three buttons are the only code
        // that dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_lms, null);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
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
        // Validity is shown as the start and end joined by a hyphen, the same string that
        // newverify sends under yxq.
        tvDate.setText(startDate + "-" + endDate);
        //外部点击事件无效
        dialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialog);
        // The window is customised only after the dialog has been shown, so the view set below
        // replaces the layout the dialog installs when it first shows.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 设置窗口的内容页面,dialog_lms中定义view内容
        window.setContentView(view);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        dialotstvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                // newverify reads the fields from the last verification, and the dialog closes
                // right after the request starts.
                newverify();
                dialog.dismiss();
            }
        });
        //倒计时3s
        dialotstvSubmit.setText("3s后可提交");
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit_delay);
        index = 3;
        // Pending ticks from an earlier dialog are removed first. Otherwise two countdowns would
        // decrement index together and unlock the button in about half the time.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        // The button starts unclickable, and only message 2 makes it clickable again.
        dialotstvSubmit.setClickable(false);
        return dialog;
    }

    /**
     * Both fields are shared with MyHandler: dialotstvSubmit is the confirm button of the latest
     * confirmation dialog, and index is its remaining seconds.
     */
    private TextView dialotstvSubmit;
    private int index;

    private void newverify() {
        Map<String, String> maps = new HashMap<>();
        // sjhm is taken from SharePreferHelper.getPhone() rather than from the form. Every other
        // value comes from fields filled by verification or by the upload callback.
        maps.put("rgsh", "0");
        maps.put("sjhm", SharePreferHelper.getPhone());
        maps.put("xb", sex);
        maps.put("zjhm", passportNumber);
        maps.put("hzcs", number);
        maps.put("zjlx", "港澳台来往大陆通行证");
        maps.put("zz", region);
        maps.put("yxq", startDate + "-" + endDate);
        maps.put("txzzm", fronPath);
        maps.put("xm", name);
        maps.put("csrq", birthdate);
        maps.put("txzfm", contraryPath);
        mPresenter.newverify(maps);
        // The loading indicator is hidden in newverify(BaseEntity) when the presenter reports
        // back.
        loadingShow("");
    }

    private void initImagePicker() {
        // The picker instance is configured in place, so these settings apply to each later
        // ImageGridActivity launch. The limit of one image matches onActivityResult, which reads
        // only the first item.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(900);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(900);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);//保存文件的高度。单位像素
    }

    // 调用相机、相册权限申请结果的处理
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, the dispatcher calls showCamera or showStorage when
        // permission is granted, or the matching denied method when it is refused.
        LMSActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    void showCamera() {
        // Camera and album launches both use request code 200, so onActivityResult handles them
        // the same way; the TAKE extra is the only difference from showStorage.
        intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 200);
        // The popup is hidden once the picker has started, and message 3 restores the window after
        // 280 ms.
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorage() {
        imagePicker.setSelectLimit(1);
        intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("----------requestCode====" + requestCode);
        // Anything other than code 200 with data, including a cancelled pick, is ignored.
        if (requestCode == 200 && data != null) {
            final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (null != images && images.size() > 0) {
                // The upload starts on a new thread, and both callbacks return to the UI thread
                // before touching views or the loading indicator.
                loadingShow("正在上传文件...");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first selected image is used.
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
                                // The server path is stored from the callback's thread before the
                                // preview changes, keyed by type as it stands when the upload
                                // finishes. type + "" turns a null type into the text null, which
                                // lands in contraryPath.
                                uploadFile(type + "", filePath);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingHide();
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
     * Any key other than FRONT, including CONTRARY, is stored in contraryPath.
     */
    public void uploadFile(String string, String path) {
        if (string.equals(FRONT)) {
            fronPath = path;
        } else {
            contraryPath = path;
        }
    }

    @Override
    public void newverify(BaseEntity entity) {
        loadingHide();
        // The reply's data is shown as the dialog message, and confirming it closes this page with
        // RESULT_OK.
        dialog = dialogShow("您的认证信息已提交！", entity.getData().toString(), "好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                if (dialog != null) {
                    dialog.dismiss();
                    pageTurn(true);
                }
            }
        });
    }

    //View的监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Passed to every PhotoPopWin; it handles the popup's camera and album buttons and any
        // other click.
        @Override
        public void onClick(View v) {
            JMMIAgent.onClick(this, v);
            switch (v.getId()) {
                // Camera and album each go through a permission check that calls showCamera or
                // showStorage when granted and shows a toast when denied. In both cases the window
                // is restored immediately.
                case R.id.btn_take_photo:
                    //调用相机
                    LMSActivityPermissionsDispatcher.showCameraWithCheck(LMSActivity.this);
                    windowBight();
                    break;
                case R.id.btn_pick_photo:
                    //调用相册
                    LMSActivityPermissionsDispatcher.showStorageWithCheck(LMSActivity.this);
                    windowBight();
                    break;
                // Any other button in the popup closes it without a pick, and the window is
                // restored both now and again after 280 ms.
                default:
                    photoPopWin.hiddPop();
                    myHandler.sendEmptyMessageDelayed(3, 280);
                    windowBight();
                    break;
            }
        }
    };

    @Override
    public void showError(Throwable e) {
        //处理网络异常
        super.showError(e);
    }

    @Override
    protected int getContentViewLayoutID() {
        // LMSActivity$$ViewBinder binds against this layout, so every id it requires must exist in
        // it.
        return R.layout.activity_lms;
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

    //页面跳转
    private void pageTurn(boolean isOk) {
        // RESULT_OK follows a completed submission and RESULT_CANCELED follows the back button;
        // neither carries data, and the page finishes in both cases.
        if (isOk) {
            thisActivity.setResult(Activity.RESULT_OK, null);
        } else {
            thisActivity.setResult(Activity.RESULT_CANCELED, null);
        }
        finish();
    }
}
