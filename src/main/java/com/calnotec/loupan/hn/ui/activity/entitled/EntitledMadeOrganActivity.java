/*
 * Shows a form where the user picks a name, a year-and-month value and a proof image, then submits
 * them, or deletes the record. initViewsAndEvents asks the presenter for the user list and any
 * existing record. userGetname fills names and userList, and allmessagenew prefills and locks the
 * form from the first existing record. The image is chosen through the camera or the gallery
 * behind runtime permission checks. onActivityResult then uploads it on a background thread and
 * stores the returned server path in filePath. Submit checks the name, date and image in that
 * order before the presenter sends the parameters. Both the submit and delete callbacks show a
 * toast and close the screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.calnotec.basics.popup.OptionPicker;
import com.calnotec.basics.popup.TimePickerView;
import com.calnotec.basics.popup.TwoPicker;
import com.calnotec.basics.util.LogUtils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledMadeOrganContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledMadeOrganPresenter;
import com.calnotec.loupan.hn.ui.popwindow.PhotoPopWin;
import com.calnotec.loupan.hn.ui.view.GlideImageLoader;
import com.calnotec.loupan.hn.util.DesUtil;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 描述: 添加省直机关社保
 */
@RuntimePermissions
public class EntitledMadeOrganActivity extends MVPBaseActivity<EntitledMadeOrganContract.View, EntitledMadeOrganPresenter> implements EntitledMadeOrganContract.View {

    /**
     * The generated binder assigns these fields directly, so they must keep package access.
     */
    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.iv_back)
    ImageView ivBack;//左边返回键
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
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_date)
    TextView tvDate;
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

    /**
     * Sent as yhbh on submit. It is set either by picking a name or from the first existing
     * record.
     */
    private String userNo;
    /**
     * Holds the presenter's users in the same order as names. A picked name is matched back to its
     * yhbh through this list.
     */
    private List<UserInfoEntity> userList;
    /**
     * Server path of the proof image. It comes from the upload result or is decrypted from an
     * existing record, and submit refuses to send while it is empty.
     */
    private String filePath;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_made_organ;
    }

    private ImagePicker imagePicker;

    private PhotoPopWin photoPopWin;

    private AlertDialog loadingDialog;
    private AlertDialog dialog;
    private TimePickerView timePickerView;
    private OptionPicker regionPicker;
    private Activity mActivity;
    /**
     * Stays null until userGetname gets a non-empty list. The name picker will not open while it
     * is null.
     */
    private String[] names;
    /**
     * Filled in initViewsAndEvents with labels from 0年 up to 50年.
     */
    private String[] year=new String[51];
    /**
     * Twelve labels from 0月 to 11月. The chosen year and month are joined into one string, so
     * picking 3年 and 5月 gives "3年5月".
     */
    private String[] month = {"0月", "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月"};
    /**
     * Kept as a field so the listener passed to dialogShow can dismiss the dialog it belongs to.
     */
    AlertDialog alertDialog;

    private MyHandler myHandler;


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        // Created before any click can post the delayed message 3 to it.
        myHandler = new MyHandler(this);
        tvTitle.setText("添加省直机关社保");
        tvTitleRight.setText("删除");
        tvTitleRight.setTextColor(getResources().getColor(R.color.c_8E9EE4));
        tvTitleRight.setVisibility(View.VISIBLE);
        initImagePicker();
        // The answers arrive through userGetname and allmessagenew. Until userGetname runs,
        // tapping the name shows the network toast.
        mPresenter.userGetname();
        mPresenter.allmessagenew();
        // Index i gets the label i followed by 年, so year[0] is "0年" and year[50] is "50年".
        for (int i = 0; i<year.length; i++) {
            year[i]=i+"年";
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick({R.id.iv_back, R.id.tv_title_right,R.id.iv_account_updata, R.id.iv_account_add, R.id.tv_name, R.id.tv_date, R.id.tv_submit, R.id.ll_account_add})
    public void onClick(View view) {
        // Reports the click to the JMMIAgent analytics hook before it is handled.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // The dialog listener handles two ids: tv_back only dismisses, and tv_submit
                // dismisses and asks the presenter to delete. The delszssb callback then closes
                // the screen.
                alertDialog = dialogShow("你确认要删除吗", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        switch (view.getId()) {
                            case R.id.tv_back:
                                alertDialog.dismiss();
                                break;
                            case R.id.tv_submit:
                                alertDialog.dismiss();
                                mPresenter.delszssb();
                                break;
                        }
                    }
                });

                break;
            // Choosing the image, replacing it, or tapping the empty placeholder all open the same
            // photo-source popup.
            case R.id.iv_account_updata:
            case R.id.iv_account_add:
            case R.id.ll_account_add:
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_name:
                if (names == null) {
                    ToatUtils.getInstance().CenterShort("请检查网络，稍后再试");
                    return;
                }
                regionPicker = new OptionPicker(mActivity, names);
                regionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String optionPickerOption) {
                        tvName.setText(optionPickerOption);
                        // Takes the first user whose xm equals the picked text. With duplicate
                        // names the first match's yhbh wins, and if nothing matches userNo keeps
                        // its previous value.
                        for (UserInfoEntity userInfoEntity : userList) {
                            if (userInfoEntity.getXm().equals(optionPickerOption)) {
                                userNo = userInfoEntity.getYhbh();
                                break;
                            }
                        }
                    }
                });
                regionPicker.setTitleText("请请选择姓名");//标题
                regionPicker.setTitleTextColor(0xff9ba0a7);//标题字颜色
                regionPicker.setSubmitTextColor(0xff529fe5);//确定字颜色
                regionPicker.setCancelTextColor(0xff9ba0a7);//取消字颜色
                regionPicker.show();
                break;
            case R.id.tv_date:
                // Two columns built from year and month. The result written to tvDate is option1
                // followed by option2.
                TwoPicker picker = new TwoPicker(mActivity, year, month, "", "");
                picker.setOnOptionPickListener(new TwoPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option1, String option2) {
                        tvDate.setText(option1 + option2);
                    }
                });
                picker.setTitleText("请选择征收备案时间");//标题
                picker.setTitleTextColor(0xff9ba0a7);//标题字颜色
                picker.setSubmitTextColor(0xff529fe5);//确定字颜色
                picker.setCancelTextColor(0xff9ba0a7);//取消字颜色
                picker.show();
                break;
            case R.id.tv_submit:
                // The checks run as name, then date, then image. The first one that fails shows a
                // toast and stops the submit.
                if (tvName.length() == 0) {
                    ToatUtils.getInstance().CenterShort("请选择姓名");
                    return;
                }
                if (tvDate.length() == 0) {
                    ToatUtils.getInstance().CenterShort("请选择缴纳时长");
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    ToatUtils.getInstance().CenterShort("证明材料图片不能为空");
                    return;
                }
                userSzsb();
                break;
        }
    }

    /**
     * Builds the request from the current form state. Only userNo identifies the person, because
     * the displayed name is not sent.
     */
    private void userSzsb() {
        HashMap<String, String> params = new HashMap<>();
        params.put("szssb", tvDate.getText().toString());//缴纳时长
        params.put("yhbh", userNo);//用户编号
        params.put("szssbzm", filePath);//证明材料
        mPresenter.userSzsb(params);
    }

    /**
     * Holds the activity through a weak reference, so pending delayed messages do not keep it
     * alive. Messages that arrive after it has been collected are ignored.
     */
    static class MyHandler extends Handler {
        private final WeakReference<EntitledMadeOrganActivity> mActivity;

        public MyHandler(EntitledMadeOrganActivity activity) {
            mActivity = new WeakReference<EntitledMadeOrganActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            EntitledMadeOrganActivity activity = mActivity.get();
            switch (msg.what) {
                // Sent 280 ms after the photo popup is hidden, so windowBight runs once the popup
                // has gone.
                case 3:
                    //消失
                    activity.windowBight();
                    break;
                case 4:
                    activity.loadingHide();
                    break;
                // Message ids 1 and 2 are accepted but do nothing.
                case 1:
                case 2:
                    break;
                // Expects msg.obj to hold the image location. It swaps the add placeholder for the
                // image row and loads the image into ivAccount.
                case 16:
                    activity.rlAccount.setVisibility(View.VISIBLE);
                    activity.llAccountAdd.setVisibility(View.GONE);
                    Glide.with(BaseApplication.mContext).load(msg.obj.toString()).into(activity.ivAccount);
                    break;

            }
        }
    }

    //初始化图片选择器
    private void initImagePicker() {
        // getInstance returns a shared picker, so these settings stay on that instance.
        // showStorage sets the select limit to 1 again before opening the gallery.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(900);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(900);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);//保存文件的高度。单位像素
    }

    /**
     * Listener for the photo popup's buttons. Camera and gallery go through permission checks, and
     * any other id just hides the popup and schedules message 3.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JMMIAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // 拍照
                    EntitledMadeOrganActivityPermissionsDispatcher.showCameraWithCheck(EntitledMadeOrganActivity.this);
                    windowBight();
                    break;
                case R.id.btn_pick_photo:
                    // 相册
                    EntitledMadeOrganActivityPermissionsDispatcher.showStorageWithCheck(EntitledMadeOrganActivity.this);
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

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets the base class see the result first, then hands it to the generated dispatcher,
        // which calls showCamera or showStorage, or the matching denied method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        EntitledMadeOrganActivityPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    private Intent intent;


    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        // Request code 200 is the only code that onActivityResult acts on.
        startActivityForResult(intent, 200);
        photoPopWin.hiddPop();
        // Hides the popup and restores the window 280 ms later through message 3 on myHandler.
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied(android.Manifest.permission.CAMERA)
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorage() {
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
        LogUtils.i("----------requestCode====" + requestCode);
        // The result code is not inspected, so whether a result is acted on depends only on the
        // returned data. The picked items are read from the extra_result_items extra.
        if (requestCode == 200) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    //上传图片到服务器
                    loadingShow("正在上传文件...");
                    // The upload runs off the main thread. Both callbacks switch back with
                    // runOnUiThread because they touch views and the loading dialog.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first item is used, which matches the select limit of 1.
                            String path = images.get(0).path;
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
                                public void onSuccess(String filePath) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingHide();
                                            // Stores the server path for submit, while the preview
                                            // below loads the local file path instead.
                                            uploadFile(filePath);
                                            rlAccount.setVisibility(View.VISIBLE);
                                            llAccountAdd.setVisibility(View.GONE);
                                            Glide.with(BaseApplication.mContext).load(path).into(ivAccount);
                                        }
                                    });

                                }
                            });
                        }
                    }).start();

                }
            }
        }
    }

    //上传文件返回值
    public void uploadFile(String result) {
        filePath = result;
    }

    @Override
    public void delszssb(BaseEntity entity) {
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        finish();
    }

    @Override
    public void userSzsb(BaseEntity entity) {
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        finish();
    }

    @Override
    public void userGetname(List<UserInfoEntity> token) {
        // userList is stored even when empty, but names is built only for a non-empty list, so an
        // empty answer leaves the name picker disabled.
        this.userList = token;
        if (userList != null) {
            if (userList.size() > 0) {
                names = new String[userList.size()];
                for (int i = 0; i < userList.size(); i++) {
                    names[i] = userList.get(i).getXm();
                }
            }
        }

    }


    @Override
    public void allmessagenew(EntitledDetailEntity entity) {
        if (entity.getSzsbList() != null) {
            if (entity.getSzsbList().size() > 0) {
                userNo = entity.getSzsbList().get(0).getYhbh();
                tvName.setText(entity.getSzsbList().get(0).getXm());
                tvDate.setText(entity.getSzsbList().get(0).getSzsb());
                tvName.setClickable(false);
                llAccountAdd.setVisibility(View.GONE);
                rlAccount.setVisibility(View.VISIBLE);
                // filePath keeps the decrypted value for a later submit, while the preview below
                // is loaded from the stored value through GlideUrlUtils. icon_house_empty is
                // passed twice as the placeholder arguments.
                filePath= DesUtil.decrypt(entity.getSzsbList().get(0).getSzssbzm());
                Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(entity.getSzsbList().get(0).getSzssbzm())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty,R.mipmap.icon_house_empty,5)).into(ivAccount);
            }
        }

    }

}
