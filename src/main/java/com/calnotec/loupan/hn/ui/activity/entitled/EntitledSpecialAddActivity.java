/*
 * Lets the user attach a special-talent category, a person and a proof image, then submits them
 * through the presenter. initViewsAndEvents asks the presenter for the selectable users and for
 * existing records. The answers come back through userGetname, which fills the name list, and
 * allmessagenew, which prefills the form when a record matches the name passed in the extras.
 * Choosing an image goes through a popup, a runtime-permission check, the image grid and
 * onActivityResult, which uploads the file on a worker thread and keeps the resulting path in
 * filePath. Submit checks the form in a fixed order before savetsrc builds the request map, and
 * the presenter's reply closes the screen.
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
import android.widget.EditText;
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
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledSpecialAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.TsrcEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledSpecialAddPresenter;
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
 * PermissionsDispatcher pairs this annotation with
 * EntitledSpecialAddActivityPermissionsDispatcher, whose WithCheck methods run the NeedsPermission
 * methods here only once the permissions are granted.
 */
@RuntimePermissions
public class EntitledSpecialAddActivity extends MVPBaseActivity<EntitledSpecialAddContract.View, EntitledSpecialAddPresenter> implements EntitledSpecialAddContract.View {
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
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_number)
    EditText tvNumber;
    @Bind(R.id.tv_add_hint)
    TextView tvAddHint;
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
    @Bind(R.id.tv_number_card_type_note)
    TextView tvCardTypeNote;
    @Bind(R.id.region_liushui_layout)
    View region_liushui_layout;
    @Bind(R.id.region_liushui_layout_line)
    View region_liushui_layout_line;
    private MyHandler myHandler;
    /**
     * Shared by both selectors: onClick replaces it with either a category picker or a name picker
     * before each show, so what it holds depends on which selector was tapped last.
     */
    private OptionPicker regionPicker;
    private AlertDialog loadingDialog;
    private AlertDialog dialog;
    private Activity mActivity;
    private List<UserInfoEntity> userList;
    /**
     * Built only by userGetname from a non-empty list; while it is null, tapping the name field
     * shows a network toast instead of a picker.
     */
    private String[] names;
    /**
     * Starts from the extras, is replaced when a matching name is picked, and is sent as yhbh.
     */
    private String userNo;
    private PhotoPopWin photoPopWin;
    /**
     * Non-empty once an upload succeeds or a matching record is loaded; submit refuses to continue
     * while it is empty.
     */
    private String filePath;
    private ImagePicker imagePicker;
    private Intent intent;
    private String name = "";
    private final String regionOne = "学历人才";
    private final String regionTwo = "引进人才";
    private final String regionThree = "高端人才";
    /**
     * Order matters: changeCardTypeNote preselects picker indexes 0, 1 and 2 for these three
     * entries in turn.
     */
    private String[] regionArr = {regionOne, regionTwo, regionThree};
    /**
     * Drawable id of the sample proof shown by the hint dialog; it stays 0 until a category is
     * applied.
     */
    private int imgContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_special_add;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both default to an empty string when the key is missing; name is later matched against
        // existing records in allmessagenew.
        name = extras.getString("name", "");
        userNo = extras.getString("userNo", "");
    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        myHandler = new MyHandler(this);
        tvTitle.setText("添加特殊人才");
        // The picker built here is replaced on the first tap of either selector, so this setup
        // only matters until then.
        regionPicker = new OptionPicker(mActivity, regionArr);
        regionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                tvType.setText(option);
                changeCardTypeNote(option);
            }
        });
        // 默认隐藏工资流水板块
        region_liushui_layout.setVisibility(View.GONE);
        region_liushui_layout_line.setVisibility(View.GONE);
        regionPicker.setTitleText("请选择人才类型");
        regionPicker.setTitleTextColor(0xFF9BA0A7);
        regionPicker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
        regionPicker.setCancelTextColor(0xFF9BA0A7);
        initImagePicker();
        // Both requests are answered later through userGetname and allmessagenew; until then the
        // name picker is unavailable and nothing is prefilled.
        mPresenter.userGetname();
        mPresenter.allmessagenew();
    }

    /**
     * Keeps the proof label, the sample image, the picker selection and the salary section in step
     * with one category. The switch on strings works because the three region fields are final
     * constants; any other text, such as an empty type field, hits default and leaves everything
     * as it was. Example: passing regionTwo sets that entry's label and sample image, selects
     * index 1 and hides the salary section.
     */
    private void changeCardTypeNote(String option) {
        switch (option) {
            case regionOne:
                tvCardTypeNote.setText("学信网学历证明");
                imgContent = R.mipmap.icon_education;
                regionPicker.setSelectedIndex(0);
                // 学历人才时，显示流水板块
                region_liushui_layout.setVisibility(View.VISIBLE);
                region_liushui_layout_line.setVisibility(View.VISIBLE);
                break;
            case regionTwo:
                tvCardTypeNote.setText("引进人才备案表");
                imgContent = R.mipmap.icon_rencai_gf_sqb;
                regionPicker.setSelectedIndex(1);
                region_liushui_layout.setVisibility(View.GONE);
                region_liushui_layout_line.setVisibility(View.GONE);
                break;
            case regionThree:
                tvCardTypeNote.setText("人才绿卡证书");
                imgContent = R.mipmap.icon_green_card;
                regionPicker.setSelectedIndex(2);
                region_liushui_layout.setVisibility(View.GONE);
                region_liushui_layout_line.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }


    @OnClick({R.id.tv_type, R.id.tv_name, R.id.tv_add_hint, R.id.iv_account_add, R.id.ll_account_add, R.id.iv_account_updata, R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        // Reports the click to the analytics agent before acting on it.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                // A fresh category picker is built each time because the name branch may have
                // replaced regionPicker with the name list.
                regionPicker = new OptionPicker(mActivity, regionArr);
                regionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvType.setText(option);
                        changeCardTypeNote(option);
                    }
                });
                regionPicker.setTitleText("请选择人才类型");
                regionPicker.setTitleTextColor(0xFF9BA0A7);
                regionPicker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
                regionPicker.setCancelTextColor(0xFF9BA0A7);
                // Re-applies the current type before showing, so the picker opens on the category
                // already displayed; with no type chosen yet the default case leaves the selection
                // alone.
                changeCardTypeNote(tvType.getText().toString());
                regionPicker.show();
                break;
            case R.id.tv_name:
                if (names == null) {
                    ToatUtils.getInstance().CenterShort("请检查网络，稍后再试");
                } else {
                    regionPicker = new OptionPicker(mActivity, names);
                    regionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(String option) {
                            tvName.setText(option);
                            // Takes the first user whose getXm equals the picked text; if names
                            // repeat, the first match supplies userNo, and with no match userNo
                            // keeps its earlier value.
                            for (UserInfoEntity u : userList) {
                                if (u.getXm().equals(option)) {
                                    userNo = u.getYhbh();
                                    break;
                                }
                            }
                        }
                    });
                    regionPicker.setTitleText("请请选择姓名");
                    regionPicker.setTitleTextColor(0xFF9BA0A7);
                    regionPicker.setSubmitTextColor(0xFF529FE5);
                    regionPicker.setCancelTextColor(0xFF9BA0A7);
                    regionPicker.show();
                }
                break;
            case R.id.iv_account_updata:
            case R.id.iv_account_add:
            case R.id.ll_account_add:
                // All three image controls open the same choose-photo popup; its buttons are
                // handled by onClickListener below.
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.tv_add_hint:
                // 0 is the field's initial value, meaning no category has been applied, so the
                // dialog falls back to the first category's sample.
                if (imgContent == 0) imgContent = R.mipmap.icon_education;
                dialog = dialogShow("", imgContent, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_submit:
                // Checks run in this order and stop at the first failure with a toast: type, name,
                // salary months (only for the first category), then the proof file.
                if (tvType.length() == 0) {
                    ToatUtils.getInstance().CenterShort("请选择人才类型");
                    return;
                }
                if (tvName.length() == 0) {
                    ToatUtils.getInstance().CenterShort("请选择姓名");
                    return;
                }
                if (tvType.getText().toString().equals(regionOne)){
                    if (tvNumber.length() == 0) {
                        ToatUtils.getInstance().CenterShort("请输入在长沙且连续的工资流水月数");
                        return;
                    }
                }
                // filePath, not the preview image, is what proves a proof exists; it is set by a
                // successful upload or by a prefilled record.
                if (TextUtils.isEmpty(filePath)) {
                    ToatUtils.getInstance().CenterShort("请上传" + tvCardTypeNote.getText().toString());
                    return;
                }
                savetsrc();
                break;
        }
    }

    private void initImagePicker() {
        // Configures the ImagePicker singleton so the grid returns at most one image, which is why
        // onActivityResult only reads the first item.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(900);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(900);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);//保存文件的高度。单位像素
    }

    /**
     * Handles the popup's buttons: take and pick go through the permission dispatcher, and any
     * other id hides the popup and sends message 3 after 280 ms so MyHandler calls windowBight.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            JMMIAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.btn_take_photo:
                    // showCamera runs only once CAMERA is granted, either at once or after the
                    // permission prompt; a refusal leads to onCameraDenied instead.
                    EntitledSpecialAddActivityPermissionsDispatcher.showCameraWithCheck(EntitledSpecialAddActivity.this);
                    windowBight();
                    break;
                case R.id.btn_pick_photo:
                    EntitledSpecialAddActivityPermissionsDispatcher.showStorageWithCheck(EntitledSpecialAddActivity.this);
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher run showCamera or showStorage, or their denied
        // handlers, after the user answers the permission prompt.
        EntitledSpecialAddActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // Request code 200 is the one onActivityResult listens for; the TAKE extra is the only
        // difference from the gallery launch in showStorage.
        intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 200);
        // The popup is hidden right away, and message 3 arrives 280 ms later to call windowBight.
        photoPopWin.hiddPop();
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorage() {
        // Sets the limit of one again on the shared singleton before opening the grid.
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
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 200) {
            if (data != null) {
                // The grid returns its selection under extra_result_items; only the first item is
                // uploaded, which matches the limit of one set on the picker.
                final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    loadingShow("正在上传文件...");
                    // The upload runs on a new thread, so every view change in the callbacks is
                    // posted back with runOnUiThread; the loading dialog shown above is closed on
                    // both outcomes.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String path = images.get(0).path;
                            File file = new File(path);
                            mPresenter.uploadFile(file, new BasePresenterImpl.OnUploadFileListner() {
                                @Override
                                public void onError(final String msg) {
                                    // On failure filePath keeps its previous value, so an earlier
                                    // upload or a prefilled proof still satisfies submit.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToatUtils.getInstance().CenterShort(msg);
                                            loadingHide();
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(String msg) {
                                    // The string handed to onSuccess becomes filePath before the
                                    // UI update, so submit sends that value while the preview
                                    // loads the local file path.
                                    uploadFile(msg);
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
        }
    }


    private void savetsrc() {
        // sftsrc is always the same constant, and zcgzlssc is added only for the first category,
        // matching the check in submit.
        HashMap<String, String> map = new HashMap<>();
        map.put("tsrclx", tvType.getText().toString());
        map.put("yhbh", userNo);
        map.put("sftsrc", "是");
        map.put("xm", tvName.getText().toString());
        // 学历人才时才传工资流水月数
        if (tvType.getText().toString().equals(regionOne)){
            map.put("zcgzlssc", tvNumber.getText().toString());
        }
        map.put("tsrczm", filePath);
        mPresenter.savetsrc(map);
    }

    @Override
    public void savetsrc(BaseEntity baseEntity) {
        ToatUtils.getInstance().CenterShort(baseEntity.getMsg());
        finish();
    }

    @Override
    public void userGetname(List<UserInfoEntity> list) {
        // The list is kept for the userNo lookup in the name picker; names is rebuilt only when
        // the list has entries, so a null or empty reply leaves the previous names in place.
        userList = list;
        if (userList != null && userList.size() > 0) {
            names = new String[userList.size()];
            for (int i = 0; i < userList.size(); i++) {
                names[i] = userList.get(i).getXm();
            }
        }
    }

    /**
     * Stores the path reported by a successful upload; it is called from the worker thread in
     * onActivityResult.
     */
    public void uploadFile(String filepath) {
        filePath = filepath;
    }

    @Override
    public void allmessagenew(EntitledDetailEntity entity) {
        // Prefills the form from the first record whose getXm equals the name from the extras;
        // with no match the form stays empty.
        if (entity != null) {
            List<TsrcEntity> tsrcList = entity.getTsrcList();
            if (tsrcList != null && tsrcList.size() > 0) {
                for (TsrcEntity t : tsrcList) {
                    if (t.getXm().equals(name)) {
                        tvName.setText(name);
                        tvNumber.setText(t.getZcgzlssc());
                        llAccountAdd.setVisibility(View.GONE);
                        rlAccount.setVisibility(View.VISIBLE);
                        // filePath takes DesUtil.decrypt of the stored proof while the preview
                        // loads the raw stored value through GlideUrlUtils, so a submit without a
                        // new upload sends the decrypted value.
                        filePath = DesUtil.decrypt(t.getTsrczm());
                        Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(t.getTsrczm())).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivAccount);
                        // The type is applied only when present, and changeCardTypeNote then
                        // brings the label, sample image, picker index and salary section in line
                        // with it.
                        if (t.getTsrclx() != null) {
                            tvType.setText(t.getTsrclx());
                            changeCardTypeNote(t.getTsrclx());
                        }
                        break;
                    }
                }
            }
        }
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

    /**
     * Holds the activity weakly so delayed messages, such as the 280 ms ones, cannot keep a closed
     * screen alive; a message that arrives after the reference is cleared is dropped.
     */
    static class MyHandler extends Handler {
        private final WeakReference<EntitledSpecialAddActivity> mActivity;

        public MyHandler(EntitledSpecialAddActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            final EntitledSpecialAddActivity activity = mActivity.get();
            // Only 3, 4 and 16 change anything: 3 calls windowBight, 4 hides the loading dialog
            // and 16 shows the preview for the path in msg.obj; 1 and 2 do nothing.
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    activity.windowBight();
                    break;
                case 4://正在上传文件
                    activity.loadingHide();
                    break;
                case 16:
                    activity.rlAccount.setVisibility(View.VISIBLE);
                    activity.llAccountAdd.setVisibility(View.GONE);
                    Glide.with(BaseApplication.mContext).load(msg.obj.toString()).into(activity.ivAccount);
                    break;
            }
        }
    }
}
