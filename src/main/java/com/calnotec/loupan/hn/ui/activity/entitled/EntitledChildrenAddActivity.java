/*
 * Form screen for adding a child record, or editing one when an "entity" extra is supplied.
 * getBundleExtras stores that entity, and initView then fills the fields from it. Without an
 * entity the form stays empty, except that the custody field defaults to "是". Taps on the pickers
 * write their choices straight into the text views. The photo popup goes through the generated
 * permission dispatcher to an image grid opened with request code 200. onActivityResult uploads
 * the picked file on a worker thread and keeps the returned URL in accountPath. Submit runs
 * verification and then saveznnew, which hands a map of keyed strings to the presenter. The
 * presenter answers through saveznnew(BaseEntity).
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.calnotec.basics.popup.AddressPicker;
import com.calnotec.basics.popup.OptionPicker;
import com.calnotec.basics.popup.SexPicker;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledChildrenAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ChildrenEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledChildrenAddPresenter;
import com.calnotec.loupan.hn.ui.popwindow.PhotoPopWin;
import com.calnotec.loupan.hn.ui.view.GlideImageLoader;
import com.calnotec.loupan.hn.ui.view.TimerPickerView;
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
public class EntitledChildrenAddActivity extends MVPBaseActivity<EntitledChildrenAddContract.View, EntitledChildrenAddPresenter> implements EntitledChildrenAddContract.View {


    /**
     * These fields are package-private because the generated ViewBinder assigns them directly.
     * Making them private would break the binding.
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
    @Bind(R.id.tv_household_type)
    TextView tvHouseholdType;
    @Bind(R.id.tv_domicile)
    TextView tvDomicile;
    @Bind(R.id.et_passport_number)
    EditText etPassportNumber;
    @Bind(R.id.iv_account_add)
    ImageView ivAccountAdd;
    @Bind(R.id.ll_account_add)
    LinearLayout llAccountAdd;
    @Bind(R.id.iv_account)
    ImageView ivAccount;
    @Bind(R.id.iv_account_updata)
    ImageView ivAccountUpdata;
    @Bind(R.id.rl_account)
    RelativeLayout rlAccount;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_birthdate)
    TextView tvBirthdate;
    @Bind(R.id.tv_custody)
    TextView tvCustody;

    /**
     * Only the household-type picker is kept in a field. The other pickers are local to their
     * click branch.
     */
    private OptionPicker regionPicker;
    /**
     * Runs deferred UI work, mainly message 3, which calls windowBight 280 ms after the photo
     * popup is dismissed.
     */
    private MyHandler myHandler;
    /**
     * A new popup is created on each photo tap. showCamera and showStorage hide the most recent
     * one through this field.
     */
    private PhotoPopWin photoPopWin;
    private ImagePicker imagePicker;
    private Intent intent;
    private AlertDialog loadingDialog;
    private Activity mActivity;
    /**
     * URL of the household-register image. It is sent under "hkb", and verification rejects the
     * form while it is empty. In edit mode it starts as the decrypted stored value. A successful
     * upload replaces it.
     */
    private String accountPath;
    /**
     * Null means a new record is being added. Non-null means edit mode, which prefills the form
     * and adds "yhbh" to the save map.
     */
    private ChildrenEntity childrenEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, which fills the @Bind fields and attaches the click
        // listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_children_add;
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
    protected void getBundleExtras(Bundle extras) {
        // If the "entity" key is absent, get returns null, and the screen works in add mode.
        childrenEntity = (ChildrenEntity) getIntent().getExtras().get("entity");
    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        // The handler must exist before any photo popup opens, because every dismissal path sends
        // it message 3.
        myHandler = new MyHandler(this);
        tvTitle.setText("添加子女信息");
        // The shared ImagePicker is configured before the user can open the image grid.
        initImagePicker();
        initView();
    }

    private void initView() {
        if (childrenEntity != null) {
            // Edit mode. The jtcy part supplies the form text, and the zzxx part supplies the
            // stored image and the "yhbh" key.
            ChildrenEntity.JtcyEntity jtcy = childrenEntity.getJtcy();
            ChildrenEntity.ZzxxEntity zzxx = childrenEntity.getZzxx();
            etName.setText(jtcy.getXm());
            // accountPath is set to the decrypted hkb value, while the preview further down loads
            // the raw hkb through GlideUrlUtils. The two are separate values.
            accountPath = DesUtil.decrypt(zzxx.getHkb());
            tvSex.setText(jtcy.getXb());
            tvHouseholdType.setText(jtcy.getHjfl());
            tvDomicile.setText(jtcy.getHjszd());
            // Stored dates use dots, but the form uses yyyyMMdd. For example, "2010.05.03" becomes
            // "20100503" here, and saveznnew converts it back to "2010.05.03". A null date shows
            // as empty.
            tvBirthdate.setText(jtcy.getQtzjcsrq() == null ? "" : jtcy.getQtzjcsrq().replaceAll("\\.", ""));
            tvCustody.setText(jtcy.getSfyfyq());
            etPassportNumber.setText(jtcy.getZjhm());
            // An image already exists, so the add placeholder is replaced by the preview block.
            llAccountAdd.setVisibility(View.GONE);
            rlAccount.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getHkb())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivAccount);
        } else {
            // A new record defaults custody to "是" ("yes"), so that check in verification already
            // passes.
            tvCustody.setText("是");
        }

    }

    private View getEmptyVie() {
        return View.inflate(mActivity, R.layout.entitled_children_empty, null);
    }

    /**
     * Handles the ten click ids wired by the ViewBinder. Ids without a case, such as the
     * non-clickable title views, fall through and do nothing.
     */
    @OnClick({R.id.ll_account_add, R.id.iv_account_updata, R.id.iv_back, R.id.tv_submit, R.id.tv_household_type, R.id.tv_sex, R.id.tv_custody, R.id.iv_account_add, R.id.tv_domicile, R.id.tv_birthdate})
    public void onClick(View view) {
        // Every click is passed to JMMIAgent before the id switch runs.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_birthdate: {
                // The picker's selection is written back as yyyyMMdd, the same format that
                // saveznnew parses.
                TimerPickerView timerPickerView = new TimerPickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
                timerPickerView.setOnTimeSelectListener(new TimerPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                timerPickerView.setRange(1900, 2050);
                // A stored date such as "20100503" (8 characters) is parsed to preset the picker.
                // Text shorter than 6 characters leaves the picker without a preset time.
                if (tvBirthdate.length() >= 6) {
                    timerPickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
                } else {
                    timerPickerView.setTime(null);
                }
                timerPickerView.setTitle("请选择出生日期");
                timerPickerView.show();
                break;
            }
            case R.id.tv_custody: {
                OptionPicker picker = new OptionPicker(mActivity, new String[]{
                        "是", "否"
                });
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvCustody.setText(option);
                    }
                });
                picker.setTitleText("请选择是否有抚养权");
                picker.setTitleTextColor(0xFF9BA0A7);
                picker.setSubmitTextColor(0xFF529FE5);
                picker.setCancelTextColor(0xFF9BA0A7);
                picker.show();
                break;
            }
            case R.id.iv_back: {
                // Closing without setResult leaves the result at RESULT_CANCELED, so the caller
                // can tell a cancel apart from a save.
                finish();
                break;
            }
            case R.id.tv_submit: {
                //判断输入
                if (verification()) {
                    saveznnew();
                }
                break;
            }
            // All three photo controls open the same camera-or-gallery popup. A new PhotoPopWin is
            // built on each tap.
            case R.id.ll_account_add:
            case R.id.iv_account_updata:
            case R.id.iv_account_add: {
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                // windowHidden runs after the popup is shown. Each way of leaving the popup later
                // calls windowBight.
                windowHidden();
                break;
            }
            case R.id.tv_domicile: {
                AddressPicker addressPicker = new AddressPicker(mActivity, BaseApplication.provinceArrayList);
                addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String town) {
                        // The three parts are joined with no separator, so the picks "A", "B" and
                        // "C" show as "ABC".
                        tvDomicile.setText(province + city + town);
                    }
                });
                addressPicker.setTitleText("请选择户籍所在地");
                addressPicker.setTitleTextColor(0xFF9BA0A7);
                addressPicker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
                addressPicker.setCancelTextColor(0xFF9BA0A7);
                addressPicker.show();
                break;
            }
            case R.id.tv_household_type: {
                regionPicker = new OptionPicker(mActivity, new String[]{
                        "集体户口", "家庭户口"
                });
                regionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvHouseholdType.setText(option);
                    }
                });
                regionPicker.setTitleText("请选择家庭户口类型");
                regionPicker.setTitleTextColor(0xFF9BA0A7);
                regionPicker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
                regionPicker.setCancelTextColor(0xFF9BA0A7);
                regionPicker.show();
                break;
            }
            case R.id.tv_sex: {
                SexPicker picker = new SexPicker(mActivity);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvSex.setText(option);
                    }
                });
                // Limits the sex picker to male and female before it is shown.
                picker.onlyMaleAndFemale();
                picker.setTitleText("请选择性别");
                picker.setTitleTextColor(0xFF9BA0A7);
                picker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
                picker.setCancelTextColor(0xFF9BA0A7);
                picker.show();
                break;
            }
        }

    }

    /**
     * Builds the form values into a string map, reading each control as it currently stands. The
     * keys are the request parameter names the presenter passes on.
     */
    private void saveznnew() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("xm", etName.getText().toString());
        hashMap.put("xb", tvSex.getText().toString());
        hashMap.put("token", SharePreferHelper.getToken());
        hashMap.put("zjhm", etPassportNumber.getText().toString());
        // The document type is always the fixed value "身份证" ("ID card"). The next three keys are
        // always sent as empty strings.
        hashMap.put("zjlx", "身份证");
        hashMap.put("hjfl", tvHouseholdType.getText().toString());
        hashMap.put("hjszd", tvDomicile.getText().toString());
        hashMap.put("hkb", accountPath);
        hashMap.put("sfzzm", "");
        hashMap.put("sfzfm", "");
        hashMap.put("yxq", "");
        hashMap.put("sfyfyq", tvCustody.getText().toString());
        // Only edit mode sends "yhbh", copied from the loaded entity, alongside the form values.
        if (childrenEntity != null)
            hashMap.put("yhbh", childrenEntity.getZzxx().getYhbh());

        // Converts the yyyyMMdd form text to yyyy.MM.dd. For example, "20100503" is sent as
        // "2010.05.03".
        hashMap.put("csrq", SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString())));
        // The presenter sends the request, and on success it calls saveznnew(BaseEntity) on this
        // view.
        mPresenter.saveznnew(hashMap);
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with its own toast. It
     * returns true only when all eight are filled, including the uploaded image path.
     */
    private boolean verification() {
        if (etName.length() == 0) {
            ToatUtils.getInstance().CenterShort("请输入姓名");
            return false;
        } else if (tvSex.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择性别");
            return false;
        } else if (tvHouseholdType.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择户口类型");
            return false;
        } else if (tvCustody.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择是否有抚养权");
            return false;
        } else if (tvBirthdate.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择出生日期");
            return false;
        } else if (tvDomicile.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择户口所在地");
            return false;
        } else if (etPassportNumber.length() == 0) {
            ToatUtils.getInstance().CenterShort("请输入证件号码");
            return false;
        } else if (TextUtils.isEmpty(accountPath)) {
            ToatUtils.getInstance().CenterShort("请上传户口本");
            return false;
        }
        return true;
    }


    /**
     * 照片拍照监听
     **/
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Handles the photo popup's buttons. Camera and gallery go through the permission checks,
        // and any other button closes the popup.
        public void onClick(View v) {
            JMMIAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.btn_take_photo:// 拍照
                    // The generated dispatcher calls showCamera only once CAMERA is granted, and
                    // onCameraDenied if it is refused.
                    EntitledChildrenAddActivityPermissionsDispatcher.showCameraWithCheck(EntitledChildrenAddActivity.this);
                    windowBight();
                    break;
                case R.id.btn_pick_photo:// 相册选择图片
                    EntitledChildrenAddActivityPermissionsDispatcher.showStorageWithCheck(EntitledChildrenAddActivity.this);
                    windowBight();
                    break;
                default:
                    photoPopWin.hiddPop();
                    // Message 3 makes the handler call windowBight after 280 ms, which is the same
                    // delay showCamera and showStorage use.
                    myHandler.sendEmptyMessageDelayed(3, 280);
                    windowBight();
                    break;
            }
        }
    };


    private void initImagePicker() {
        // getInstance returns a shared picker, so these settings carry over to any other screen
        // that uses it.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                     //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // One image per pick. onActivityResult only reads the first item.
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(900);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(900);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);                         //保存文件的高度。单位像素
    }


    /**
     * Forwards permission results to the generated dispatcher. Without this, a grant made in the
     * system dialog would never reach showCamera or showStorage.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EntitledChildrenAddActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    void showCamera() {
        intent = new Intent(mContext, ImageGridActivity.class);
        // The "TAKE" extra is passed to ImageGridActivity so that it opens for taking a photo
        // rather than browsing the gallery.
        intent.putExtra("TAKE", true);
        // Camera and gallery share request code 200, so onActivityResult handles both the same
        // way.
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
        // The select limit is set to 1 again before opening the gallery, since another screen may
        // have changed the shared picker.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("uploadFile", "onActivityResult ----------- 0");

        // resultCode is not checked. A cancelled pick is filtered out only because data is null or
        // holds no items.
        if (requestCode == 200 && data != null) {
            Log.e("uploadFile", "onActivityResult ----------- 1");
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            Log.e("uploadFile", "onActivityResult ----------- 2");
            if (images == null || images.size() <= 0) {
                return;
            }

            // The loading dialog stays up until the upload callback hides it, on either error or
            // success.
            loadingShow("正在上传文件...");
            // The upload starts on a separate thread, and both callbacks move their UI work onto
            // the main thread.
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
                        public void onSuccess(String accessFormatUrl) {
                            // accountPath is set on the callback's thread before the UI update is
                            // posted. From then on, verification accepts the form.
                            EntitledChildrenAddActivity.this.accountPath = accessFormatUrl;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingHide();
                                    llAccountAdd.setVisibility(View.GONE);
                                    rlAccount.setVisibility(View.VISIBLE);
                                    // The preview shows the local file picked, not the URL the
                                    // upload returned.
                                    Glide.with(BaseApplication.mContext).load(path).into(ivAccount);
                                }
                            });
                        }
                    });
                }
            }).start();
        }
    }


    @Override
    public void saveznnew(BaseEntity baseEntity) {
        ToatUtils.getInstance().CenterShort(baseEntity.getMsg());
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Static handler with a weak reference, so queued delayed messages do not keep a finished
     * activity alive.
     */
    static class MyHandler extends Handler {
        private final WeakReference<EntitledChildrenAddActivity> mActivity;

        public MyHandler(EntitledChildrenAddActivity activity) {
            mActivity = new WeakReference<EntitledChildrenAddActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped.
            if (mActivity.get() == null) {
                return;
            }
            final EntitledChildrenAddActivity activity = mActivity.get();
            switch (msg.what) {
                // Message 16 shows the image at the URL carried in msg.obj, swapping the add
                // placeholder for the preview. Message 4 hides the loading dialog, 1 and 2 are
                // ignored, and 3 calls windowBight.
                case 16:
                    activity.llAccountAdd.setVisibility(View.GONE);
                    activity.rlAccount.setVisibility(View.VISIBLE);
                    Glide.with(BaseApplication.mContext).load(msg.obj.toString()).into(activity.ivAccount);
                    break;
                case 4:
                    activity.loadingHide();
                    break;
                case 1:
                case 2:
                    break;
                case 3:
                    activity.windowBight();
                    break;
            }
        }

    }
}
