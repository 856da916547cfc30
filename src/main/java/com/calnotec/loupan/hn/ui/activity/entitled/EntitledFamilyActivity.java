/*
 * Shows a form with a date field and a single image, filled in from a ZsjtEntity passed in extras
 * when there is one. Tapping any image control opens PhotoPopWin, whose choices go through
 * EntitledFamilyActivityPermissionsDispatcher to showCamera or showStorage; both start
 * ImageGridActivity with request code 200. onActivityResult uploads the first picked image on a
 * worker thread and keeps the returned string in filePath. Submit checks that the date and
 * filePath are set and sends them through the presenter, whose userZsjt and delzsjt callbacks show
 * the message and finish. filePath is the state shared by the prefill, upload and submit paths.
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

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.calnotec.basics.util.LogUtils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledFamilyContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ZsjtEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledFamilyPresenter;
import com.calnotec.loupan.hn.ui.popwindow.PhotoPopWin;
import com.calnotec.loupan.hn.ui.view.GlideImageLoader;
import com.calnotec.loupan.hn.ui.view.TimerPickerView;
import com.calnotec.loupan.hn.util.DesUtil;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 征收家庭信息界面
 */
@RuntimePermissions
public class EntitledFamilyActivity extends MVPBaseActivity<EntitledFamilyContract.View, EntitledFamilyPresenter> implements EntitledFamilyContract.View {

    /**
     * Filled by EntitledFamilyActivity$$ViewBinder; they are null before binding and after
     * unbinding.
     */
    @Bind(R.id.head) TextView head;
    @Bind(R.id.iv_back) ImageView ivBack;
    @Bind(R.id.tv_back) TextView tvBack;
    @Bind(R.id.rl_title_back) RelativeLayout rlTitleBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_title_right) TextView tvTitleRight;
    @Bind(R.id.iv_title_right) ImageView ivTitleRight;
    @Bind(R.id.rl_title_right) RelativeLayout rlTitleRight;
    @Bind(R.id.rl_titles) RelativeLayout rlTitles;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.iv_account_add) ImageView ivAccountAdd;
    @Bind(R.id.ll_account_add) LinearLayout llAccountAdd;
    @Bind(R.id.iv_account) ImageView ivAccount;
    @Bind(R.id.iv_account_updata) ImageView ivAccountUpdata;
    @Bind(R.id.rl_account) RelativeLayout rlAccount;
    @Bind(R.id.tv_submit) TextView tvSubmit;

    /**
     * Recreated on every tap of tvDate, so its listener and preselected time always follow the
     * current text.
     */
    private TimerPickerView timePickerView;
    private Activity mActivity;
    private ImagePicker imagePicker;
    private PhotoPopWin photoPopWin;
    /**
     * Created in initViewsAndEvents; message 3 posted to it after the popup closes calls
     * windowBight.
     */
    private MyHandler myHandler;
    private Intent intent;
    /**
     * Sent as zsjtzm on submit. It starts as the decrypted zsjtzm of the passed entity and is
     * replaced by the upload result; null or empty blocks submit.
     */
    private String filePath;
    private ZsjtEntity zsjtEntity;
    /**
     * alertDialog holds the delete confirmation returned by dialogShow, and its button listener
     * reads this field to dismiss it.
     */
    private AlertDialog alertDialog,dialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Stays null when no "data" extra is present, which skips the prefill in
        // initViewsAndEvents.
        zsjtEntity = (ZsjtEntity) extras.getSerializable("data");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_family;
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
    protected void initViewsAndEvents() {
        mActivity = this;
        myHandler = new MyHandler(this);
        tvTitle.setText("征收家庭信息");
        // The right title text is shown as the delete action even when no entity was passed in.
        tvTitleRight.setTextColor(getResources().getColor(R.color.c_8E9EE4));
        tvTitleRight.setText("删除");
        tvTitleRight.setVisibility(View.VISIBLE);
        initImagePicker();
        // With an entity, the add area is hidden and the stored image is shown. filePath gets the
        // decrypted zsjtzm while Glide loads the URL built from the raw value, so submitting
        // without a new upload resends the decrypted value.
        if(zsjtEntity!=null){
            tvDate.setText(zsjtEntity.getZsbasj());
            llAccountAdd.setVisibility(View.GONE);
            rlAccount.setVisibility(View.VISIBLE);
            filePath = DesUtil.decrypt(zsjtEntity.getZsjtzm());
            Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zsjtEntity.getZsjtzm())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivAccount);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_date, R.id.iv_account_add, R.id.ll_account_add,R.id.iv_account_updata, R.id.tv_submit, R.id.tv_title_right})
    public void onClick(View view) {
        // Reports the click to JMMIAgent before dispatching on the view id.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date://征收备案时间
                timePickerView = new TimerPickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimerPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Picked dates are written as yyyyMMdd, eight characters, which the length
                        // check below reads back.
                        tvDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                timePickerView.setRange(1900, 2050);
                // Text of 6 or more characters is parsed as yyyyMMdd to preselect the date; an
                // empty field (length 0) passes null instead.
                if (tvDate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvDate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.setTitle("请选择征收备案时间");
                timePickerView.show();
                break;
            case R.id.iv_account_add:
            case R.id.iv_account_updata:
            case R.id.ll_account_add:
                // All three image controls open the same popup. windowHidden runs once it is shown
                // and is paired with windowBight when a choice is made.
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_submit://提交
                // Checks run in order: an empty date first, then a missing filePath. Each shows a
                // toast and returns without calling the presenter.
                if (tvDate.length()==0){
                    ToatUtils.getInstance().CenterShort("请选择征收备案时间");
                    return;
                }
                if (TextUtils.isEmpty(filePath)){
                    ToatUtils.getInstance().CenterShort("请上传征收协议（盖章日期页）");
                    return;
                }
                userZsjt();
                break;
            case R.id.tv_title_right:
                // The confirmation buttons are told apart by the ids tv_back (cancel) and
                // tv_submit (confirm). Only confirm calls mPresenter.delzsjt, whose result arrives
                // in delzsjt below.
                alertDialog = dialogShow("你确认要删除吗", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMMIAgent.onClick(this, v);
                        switch (v.getId()) {
                            case R.id.tv_back://取消
                                alertDialog.dismiss();
                                break;
                            case R.id.tv_submit://确定
                                alertDialog.dismiss();
                                mPresenter.delzsjt();
                                break;
                        }
                    }
                });
                break;
        }

    }

    /**
     * Pick goes to showStorage and take goes to showCamera through the dispatcher, which may first
     * ask for the permission. Any other view hides the popup and posts message 3 after 280 ms.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JMMIAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    EntitledFamilyActivityPermissionsDispatcher.showStorageWithCheck(EntitledFamilyActivity.this);
                    windowBight();
                    break;
                case R.id.btn_take_photo:
                    EntitledFamilyActivityPermissionsDispatcher.showCameraWithCheck(EntitledFamilyActivity.this);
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
        // ImagePicker is a shared instance, so these settings reach any later use of it. It is set
        // to one image, no crop, and a 900 by 600 focus and output size, a 3:2 ratio.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(900);
        imagePicker.setFocusHeight(600);
        imagePicker.setOutPutX(900);
        imagePicker.setOutPutY(600);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to the dispatcher turns a grant or denial into showCamera or showStorage, or
        // into the denied toast. Without it, a first-time request would do nothing after the
        // system dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EntitledFamilyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 相机权限
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // Same target and request code as showStorage, with the TAKE extra set to true; both
        // results land in onActivityResult under 200.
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

    /**
     * 文件读写权限
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showStorage() {
        // The limit is set to 1 again before the grid opens, because the ImagePicker instance is
        // shared.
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
        // Only request code 200 with a result intent is handled. Images come from the
        // extra_result_items list and only the first is uploaded, which matches the selection
        // limit of 1.
        if (requestCode == 200 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (null != images && images.size() > 0) {
                loadingShow("正在上传文件...");
                // The upload runs on a new thread, so both callbacks switch to the UI thread
                // before touching views or the loading indicator.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String path = images.get(0).path;
                        File file = new File(path);
                        mPresenter.uploadFile(file, new BasePresenterImpl.OnUploadFileListner() {
                            @Override
                            public void onError(final String result) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToatUtils.getInstance().CenterShort(result);
                                        loadingHide();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(String result) {
                                // filePath is set on the callback's thread before the UI update.
                                // The preview then loads the local path, not the uploaded result.
                                uploadFile(result);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingHide();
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
    }//征收家庭提交
    /**
     * Builds the submit body: zsbasj is the date text, sfzsjt is fixed, and zsjtzm is filePath,
     * which onClick has already checked is non-empty.
     */
    private void userZsjt(){
        HashMap<String,String> model = new HashMap<>();
        model.put("zsbasj", tvDate.getText().toString());
        model.put("sfzsjt","是");
        model.put("zsjtzm",filePath);
        mPresenter.userZsjt(model);
    }
    //上传附件
    public void uploadFile(String path){
        this.filePath = path;
    }
    /**
     * Presenter success callback for submit: shows the server message and closes the screen.
     * delzsjt below does the same for delete.
     */
    @Override
    public void userZsjt(BaseEntity baseEntity) {
        //征收家庭
        ToatUtils.getInstance().CenterShort(baseEntity.getMsg());
        finish();
    }

    @Override
    public void delzsjt(BaseEntity baseEntity) {
        ToatUtils.getInstance().CenterShort(baseEntity.getMsg());
        finish();
    }

    /**
     * Holds the activity through a WeakReference so delayed messages, such as message 3 at 280 ms,
     * do not keep a finished activity alive. Messages that arrive after it is collected are
     * dropped.
     */
    static class MyHandler extends Handler {
        private final WeakReference<EntitledFamilyActivity> mActivity;

        public MyHandler(EntitledFamilyActivity activity) {
            mActivity = new WeakReference<EntitledFamilyActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            EntitledFamilyActivity activity = mActivity.get();
            switch (msg.what) {
                case 3://选完图片关闭popwindow
                    activity.windowBight();
                    break;
                case 4:
                    activity.loadingHide();
                    break;
                // Message 16 expects msg.obj to hold a path or URL whose toString Glide loads, and
                // shows the image area the way a successful upload does.
                case 16:
                    activity.rlAccount.setVisibility(View.VISIBLE);
                    activity.llAccountAdd.setVisibility(View.GONE);
                    Glide.with(BaseApplication.mContext).load(msg.obj.toString()).into(activity.ivAccount);
                    break;
            }
        }
    }
}
