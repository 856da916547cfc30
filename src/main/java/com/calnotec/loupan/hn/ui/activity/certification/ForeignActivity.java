/*
 * Collects a foreign national's passport details and photos of two passport pages, runs a face
 * verification through RPVerify, and then submits the data to the presenter. Every click arrives
 * in onClickv, which opens pickers, hint dialogs, the country chooser or the photo popup. Picked
 * photos come back through onActivityResult and are uploaded on a worker thread; the remote path
 * is stored by the shared type field through uploadFile, and the local path is kept for the
 * preview. Submitting runs in a fixed order: verification snapshots the form, verifyToken sends an
 * encrypted timestamp, verifys starts RPVerify, and on success dialogSubmit shows a confirm
 * dialog. That dialog's button unlocks after a three-second MyHandler countdown and then calls
 * newverify.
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
public class ForeignActivity extends MVPBaseActivity<ForeignContract.View, ForeignPresenter> implements ForeignContract.View {


    /**
     * ForeignActivity$$ViewBinder.bind fills these fields from the listed ids, so they stay
     * package-visible and are null after unbind.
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
     * Created in initView. It carries the confirm-dialog countdown (what 2) and the delayed
     * windowBight calls (what 3) queued after the photo popup closes.
     */
    private MyHandler myHandler;
    private Activity mActivity;
    private ImagePicker imagePicker;
    private PhotoPopWin photoPopWin;
    private Intent intent;

    //上传的图片类型
    private String type;
    /**
     * Remote path returned by the upload of the front page, sent as hz. fronPath and contraryPath
     * hold server paths, while frontFilePath and contraryFilePath hold the local paths used for
     * the previews. verification requires both paths of each pair.
     */
    private String fronPath;
    private String contraryPath;
    /**
     * Possible values of type. Only FRONT is ever compared, so any other value, including
     * CONTRARY, routes an upload to the back page.
     */
    private static final String FRONT = "front";
    private static final String CONTRARY = "Contrary";
    private String frontFilePath;
    private String contraryFilePath;

    /**
     * Set only by the start-date picker, so it stays null until a start date is picked in this
     * activity; while it is null the end picker accepts any date.
     */
    private Date mStartDate;
    /**
     * Seconds left on the confirm-dialog countdown. dialogSubmit resets it to 3, and MyHandler
     * message 2 decrements it.
     */
    private int index = 3;
    private TextView dialotstvSubmit;
    private TimePickerView timePickerView;
    private AlertDialog dialog;
    /**
     * Snapshot of the form taken by verification. dialogSubmit displays these values and newverify
     * sends them, so both rely on verification having returned true first.
     */
    private String name;
    private String sex;
    private String nationality;
    private String birthdate;
    private String passportNumber;
    private String startDate;
    private String endDate;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_foreign;
    }

    @Override
    protected void initViewsAndEvents() {
        // initView runs first because it creates myHandler, which the popup and dialog code use
        // later.
        initView();
        initImagePicker();
    }

    private void initView() {
        mActivity = this;
        myHandler = new MyHandler(this);
        tvTitle.setText("外籍人士");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.iv_back,
            R.id.iv_front_add, R.id.iv_front_updata, R.id.iv_contrary_add, R.id.iv_contrary_updata,
            R.id.tv_birthdate, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_submit,
            R.id.tv_nationality, R.id.tv_sex, R.id.tv_front_hint, R.id.tv_contrary_hint})
    public void onClickv(View view) {
        // The view id picks the action. The photo buttons set type before the popup opens, and
        // that value later decides which page the upload fills.
        switch (view.getId()) {
            case R.id.iv_back:
                pageTurn(false);
                break;
            case R.id.tv_front_hint:
                // dialogShow's result is kept in dialog so that the button listener, which runs
                // later, can dismiss it.
                dialog = dialogShow("各国护照样式不同，请上传包含个人信息 的页面", R.mipmap.icon_foreign_front, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMMIAgent.onClick(this, v);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.tv_contrary_hint:
                dialog = dialogShow("各国护照样式不同，请上传包含个人信息 的页面", R.mipmap.icon_lms_contrary, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMMIAgent.onClick(this, v);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            // Add and re-upload share this case, so uploading again overwrites the stored front
            // paths.
            case R.id.iv_front_add:
            case R.id.iv_front_updata:
                type = FRONT;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                // The popup is anchored at the clicked view, centred with no offset. windowHidden
                // is called here, and the popup's listener calls windowBight on each of its
                // branches.
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.iv_contrary_add:
            case R.id.iv_contrary_updata:
                type = CONTRARY;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_birthdate:
                // A fresh picker is built for each click. The chosen date is shown as yyyyMMdd,
                // for example 5 March 1990 becomes 19900305, which verification later parses back.
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTime(null);
                timePickerView.show();
                break;
            case R.id.tv_sex:
                SexPicker picker = new SexPicker(mActivity);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvSex.setText(option);
                    }
                });
                // The options are limited to two, and these are the only two strings verification
                // accepts for sex.
                picker.onlyMaleAndFemale();
                picker.setTitleText("请选择性别");
                picker.setTitleTextColor(0xff9ba0a7);
                picker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
                picker.setCancelTextColor(0xff9ba0a7);
                picker.show();
                break;
            case R.id.tv_nationality:
                // Request code 300 is matched in onActivityResult, which copies the extra named
                // data into tvNationality.
                startActivityForResult(mActivity, new Intent(BaseApplication.mContext, CountryActivity.class), 300);
                break;
            case R.id.tv_start_date:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The date is kept for the end-date check. A click on tvEndDate is then
                        // posted 500 ms later, so picking a start date opens the end picker
                        // automatically.
                        mStartDate = date;
                        tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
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
                // A length of at least 6 stands for text being present (yyyyMMdd has 8
                // characters). That text becomes the picker's initial date; otherwise
                // setTime(null) is used.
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
                        // The comparison uses milliseconds. An earlier end date shows a toast and
                        // leaves tvEndDate unchanged, while an equal date passes.
                        if (mStartDate != null && date.getTime() < mStartDate.getTime()) {
                            ToatUtils.getInstance().CenterShort("结束时间不能小于开始时间");
                            return;
                        }
                        tvEndDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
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
                // The token request goes out only when the form passes and
                // BaseApplication.isHtrz() is true; otherwise the click ends after validation.
                if (verification() && BaseApplication.isHtrz()) {
                    verifyToken();
                }
                break;
        }
    }

    /**
     * The reply arrives in verifys, or in verifysFail on error, and both hide the loading
     * indicator shown here.
     */
    public void verifyToken() {
        loadingShow();
        String strCode = "";
        long timestamp = System.currentTimeMillis() / 1000;
        // 秒级时间戳补零到16位后做DES加密
        DecimalFormat df = new DecimalFormat("0000000000000000");
        // For example, the second count 1234567890 is formatted as 0000001234567890 before
        // encryption.
        String time = df.format(timestamp);
        try {
            // If encryption throws, the error is only logged and strCode keeps its initial value,
            // so the request is still sent.
            strCode = DESUtils.encryptECB(time, "DES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("httpcommon", "Exception:" + e);
        }
        Map<String, String> map = new HashMap<>();
        map.put("verifyTime", strCode);
        mPresenter.verifys(map);
    }

    @Override
    public void verifys(BaseEntity entity) {
        loadingHide();
        if (entity != null && entity.getData() != null) {
            rpVerify(entity.getData().toString());
        }
    }

    private void rpVerify(String token) {
        // onFinish handles the result by posting to runOnUiThread before any toast or dialog is
        // shown.
        RPVerify.startByNative(ForeignActivity.this, token, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditStatus, final String code, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Maps result code strings to local states: 1 to 0, 3104 to 1, -50 to 2,
                        // 3204 to 3, 3206 to 4 and -10000 to 5. Any other code keeps -1, which
                        // matches no case below, so nothing is shown. States 0 and 1 both open
                        // dialogSubmit, and states 2 to 5 show a reason toast.
                        int state = -1;
                        switch (code) {
                            case "1":
                                state = 0;
                                break;
                            case "3104":
                                state = 1;
                                break;
                            case "-50":
                                state = 2;
                                break;
                            case "3204":
                                state = 3;
                                break;
                            case "3206":
                                state = 4;
                                break;
                            case "-10000":
                                state = 5;
                                break;
                        }
                        switch (state) {
                            case 0:
                                ToatUtils.getInstance().Short("认证通过!");
                                dialogSubmit();
                                break;
                            case 1:
                                dialogSubmit();
                                break;
                            case 2:
                                ToatUtils.getInstance().Short("未完成认证，原因：用户活体失败次数超过限制");
                                break;
                            case 3:
                            case 4:
                                ToatUtils.getInstance().Short("未完成认证，原因：非本人操作");
                                break;
                            case 5:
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

    /**
     * Checks the fields in screen order and stops at the first problem with a toast, copying each
     * checked value into the snapshot fields as it goes. On false, the fields checked so far hold
     * new values and the later ones keep older values.
     */
    private boolean verification() {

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
        nationality = tvNationality.getText().toString();
        if (TextUtils.isEmpty(nationality)) {
            ToatUtils.getInstance().CenterShort("请选择国籍");
            return false;
        }
        // Re-formats the displayed yyyyMMdd text as yyyy.MM.dd, for example 19900305 becomes
        // 1990.03.05.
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
        if (TextUtils.isEmpty(startDate)) {
            ToatUtils.getInstance().CenterShort("请选择开始日期");
            return false;
        }
        endDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
        // The end date is the only optional date: when formatting gives empty text, the raw
        // tvEndDate text is used instead. If that is empty too, the validity string becomes, for
        // example, 2015.01.01- with nothing after the dash.
        if (TextUtils.isEmpty(endDate)) {
            endDate = tvEndDate.getText().toString();
        }
        // Each page needs its local path, set when an upload succeeds, and its remote path, set by
        // uploadFile.
        if (TextUtils.isEmpty(frontFilePath) || TextUtils.isEmpty(fronPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人护照正面");
            return false;
        }
        if (TextUtils.isEmpty(contraryFilePath) || TextUtils.isEmpty(contraryPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人护照反面");
            return false;
        }
        return true;
    }

    /**
     * Builds the confirm dialog from the snapshot values. Back and cancel only dismiss it, and
     * submit calls newverify and then dismisses. Touching outside does not close it.
     */
    public AlertDialog dialogSubmit() {
        final AlertDialog dialots = new AlertDialog.Builder(mActivity).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_foreign, null);
        TextView tvBackView = (TextView) view.findViewById(R.id.tv_back);
        dialotstvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvSex = (TextView) view.findViewById(R.id.tv_sex);
        TextView tvNationality = (TextView) view.findViewById(R.id.tv_nationality);
        TextView tvBirthdate = (TextView) view.findViewById(R.id.tv_birthdate);
        TextView tvPassportNumber = (TextView) view.findViewById(R.id.tv_passport_number);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);

        tvName.setText(name);
        tvSex.setText(sex);
        tvNationality.setText(nationality);
        tvBirthdate.setText(birthdate);
        tvPassportNumber.setText(passportNumber);
        // The validity range is shown as start-end, for example 2015.01.01-2025.01.01, the same
        // string that is sent as yxq.
        tvDate.setText(startDate + "-" + endDate);

        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        // setContentView comes after showDialog because showing an AlertDialog installs its own
        // content, which this call then replaces with the custom layout.
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        ivCancel.setOnClickListener(new View.OnClickListener() {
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
                newverify();
                dialots.dismiss();
            }
        });
        dialotstvSubmit.setText("3s后可提交");
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit_delay);
        index = 3;
        // Removing pending ticks first means reopening the dialog restarts from 3 rather than
        // running two countdowns. Trace: after 1 s the text shows 2s, after 2 s it shows 1s, and
        // the third tick brings index to 0 and enables the button.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        dialotstvSubmit.setClickable(false);

        return dialots;
    }

    /**
     * Builds the submission from the snapshot fields, the stored phone and the two remote photo
     * paths, then shows loading. The presenter answers through newverify(BaseEntity).
     */
    private void newverify() {
        Map<String, String> map = new HashMap<>();
        map.put("rgsh", "0");
        map.put("phone", SharePreferHelper.getPhone());
        map.put("xb", sex);
        map.put("zjhm", passportNumber);
        map.put("zjlx", "护照");
        map.put("gj", nationality);
        map.put("yxq", startDate + "-" + endDate);
        map.put("hz", fronPath);
        map.put("xm", name);
        map.put("csrq", birthdate);
        map.put("hzqzy", contraryPath);

        mPresenter.newverify(map);
        loadingShow("");
    }

    /**
     * 获取文件路径成功回调方法
     */
    public void uploadFile(String type, String path) {
        // It is called from the upload's onSuccess before the preview update is posted, and any
        // type other than FRONT stores into contraryPath.
        if (type.equals(FRONT)) {
            fronPath = path;
        } else {
            contraryPath = path;
        }
    }

    @Override
    public void newverify(final BaseEntity entity) {
        loadingHide();
        String message = entity.getData().toString();
        dialog = dialogShow("您的认证信息已提交！", message, "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                if (dialog != null) {
                    dialog.dismiss();
                    pageTurn(true);
                }
            }
        });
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


    /**
     * 图片选择器配置
     */
    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings stay in effect for later picker
        // use. showStorage sets the selection limit to 1 again before opening the grid.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                        //不显示拍照按钮
        imagePicker.setCrop(false);                              //不裁剪
        imagePicker.setSaveRectangle(true);                     //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                          //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);    //裁剪框的形状
        imagePicker.setFocusWidth(900);                    //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);                    //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(900);                       //保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);                       //保存文件的高度。单位像素
    }

    /**
     * 照片回调
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Take photo and pick photo go through the permission dispatcher. Any other id hides
            // the popup and queues windowBight 280 ms later, and each branch also calls
            // windowBight at once.
            JMMIAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.btn_take_photo:
                    ForeignActivityPermissionsDispatcher.showCameraWithCheck(ForeignActivity.this);
                    windowBight();
                    break;
                case R.id.btn_pick_photo:
                    ForeignActivityPermissionsDispatcher.showStorageWithCheck(ForeignActivity.this);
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

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the generated dispatcher is what makes showCamera, showStorage or the
        // denied callbacks run after the system permission dialog.
        ForeignActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    void showCamera() {
        // Opens ImageGridActivity with TAKE set under request code 200, the same code as a gallery
        // pick, so both results go through the same upload branch.
        intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorage() {
        imagePicker.setSelectLimit(1);
        intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }

    /**
     * 拍照与图库回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a missing data intent simply skips both cases.
        LogUtils.i("----------requestCode====" + requestCode);
        switch (requestCode) {
            case 200://图片选择结果
                if (data != null) {
                    // The picked items are read from the extra_result_items extra, and only the
                    // first item is used.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        loadingShow("正在上传文件...");
                        // The upload runs on a new thread, and view changes are posted back with
                        // runOnUiThread. type is read when onSuccess runs, so opening the other
                        // page's popup before the upload finishes changes which page receives the
                        // result.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final String path = images.get(0).path;
                                File file = new File(path);
                                mPresenter.uploadFile(file, new BasePresenterImpl.OnUploadFileListner() {
                                    @Override
                                    public void onError(String msg) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToatUtils.getInstance().CenterShort(msg);
                                                loadingHide();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onSuccess(String remotePath) {
                                        uploadFile(type, remotePath);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingHide();
                                                if (type.equals(FRONT)) {
                                                    // The local path, not the remote one, is kept for
                                                    // the preview and for verification's check. The add
                                                    // layout is hidden and the preview layout shown.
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
                break;
            case 300:
                if (data != null) {
                    // The country screen returns its choice in the data extra, and it is shown
                    // unchanged.
                    final String nationality = data.getStringExtra("data");
                    tvNationality.setText(nationality);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the result the caller sees, RESULT_OK after a submit and RESULT_CANCELED from the back
     * button, and then finishes.
     */
    private void pageTurn(boolean success) {
        if (success) {
            thisActivity.setResult(RESULT_OK, null);

        } else {
            thisActivity.setResult(RESULT_CANCELED, null);
        }
        finish();
    }

    /**
     * The handler is static and holds only a WeakReference, so queued messages do not keep a
     * finished activity in memory. Messages that arrive after the activity has been collected are
     * dropped.
     */
    static class MyHandler extends Handler {
        private final WeakReference<ForeignActivity> mActivity;

        public MyHandler(ForeignActivity activity) {
            mActivity = new WeakReference<ForeignActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            ForeignActivity activity = mActivity.get();
            // 1 long-clicks tvEndDate, 2 is a countdown tick, 3 calls windowBight, 4 hides
            // loading, and 16 applies a local photo path from msg.obj the same way the upload
            // success branch does.
            switch (msg.what) {
                case 1:
                    activity.tvEndDate.performLongClick();
                    break;
                case 2:
                    // Each tick decrements index and then either queues itself again 1 s later or,
                    // when index reaches 0, shows the confirm text and makes the button clickable.
                    if (activity.dialotstvSubmit != null) {
                        activity.index--;
                        if (activity.index <= 0) {
                            activity.dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit_delay);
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
                case 16://异步返回值
                    String path = msg.obj.toString();
                    if (activity.type.equals(FRONT)) {
                        activity.frontFilePath = path;
                        activity.llFrontAdd.setVisibility(View.GONE);
                        activity.rlFront.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(path).into(activity.ivFront);
                    } else {
                        activity.contraryFilePath = path;
                        activity.llContraryAdd.setVisibility(View.GONE);
                        activity.rlContrary.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.mContext).load(path).into(activity.ivContrary);
                    }
                    break;
            }
        }
    }


}
