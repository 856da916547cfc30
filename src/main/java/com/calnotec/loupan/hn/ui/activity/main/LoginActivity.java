/*
 * Runs the login screen in three modes: SMS-code login, password login and new-user registration.
 * setTextData switches between them and records the current mode as tv_hint's text, which onClick
 * and getCodeType compare against the codeSign, pwdSign and userLogin labels. A tap on tv_submit
 * validates the inputs, builds a request map in setParams and passes it to the presenter, whose
 * results come back through the LoginContract.View methods (code, logincode, loginPwd, loginSign,
 * remind, showError, onTick, onFinish). A successful login saves the session in setSHData, opens
 * the main screen and closes this one. On start the presenter is asked for notices, which remind
 * turns into dialogs.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.LoginContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HomeNote;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.modle.http.ApiException;
import com.calnotec.loupan.hn.presenter.LoginPresenter;
import com.calnotec.loupan.hn.util.AppPermissionUtil;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.TextIntentHelper;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppPaths;
import app.util.AppPrefs;
import router.Router;
import settings.NetworkSettings;
import storage.SpUtils;

public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;

    @Bind(R.id.et_pwd)
    EditText et_pwd;

    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.iv_agree)
    ImageView ivAgree;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.rl_pwd)
    RelativeLayout rl_pwd;
    @Bind(R.id.rl_code)
    RelativeLayout rl_code;
    @Bind(R.id.tv_pwd)
    TextView tv_pwd;
    @Bind(R.id.tv_left)
    TextView tv_left;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.tv_hint)
    TextView tv_hint;

    /**
     * These four labels double as mode keys. setTextData writes them into tv_left and tv_right and
     * writes matching literals into tv_hint, and the mode checks compare view text against them.
     * Changing one label without the matching literals breaks the dispatch in onClick and
     * getCodeType.
     */
    private String code = "获取验证码";
    private String codeSign = "短信验证码登录";
    private String pwdSign = "密码登录";
    private String userLogin = "新用户注册";
    private String phone;//输入的手机号
    private boolean agree;//是否同意协议
    private HomeNote lastNote;//待显示的通知
    /**
     * Set true only by code after a code has been sent, and cleared by setTextData on every mode
     * switch. While it is false, onTick resets the button instead of showing a countdown.
     */
    private boolean timerStopFlag = false;//验证码倒计时是否进行中

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected View getLoadingTargetView() {//loading父布局
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    /**
     * Starts in SMS-code mode, asks the presenter for notices (answered in remind), builds the
     * agreement links and requests READ_PHONE_STATE. Both permission outcomes only write a log
     * line.
     */
    private void initView() {
        setTextData(codeSign);
        mPresenter.remind();
        initAgree();
        AppPermissionUtil.requestPermissions(thisActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, new AppPermissionUtil.OnPermissionListener() {

            @Override
            public void onPermissionGranted() {
                Log.d("AppPermission", "onPermissionGranted--");
            }

            @Override
            public void onPermissionDenied() {
                Log.d("AppPermission", "onPermissionDenied--");
            }
        });
    }

    /**
     * 用户的协议的显示以及跳转
     */
    private void initAgree() {
        // The span ranges index this exact text: 《用户协议》 occupies chars 7 to 12 and 《隐私政策》 chars 14
        // to 19, so the end offsets 13 and 20 are exclusive. Editing the sentence means
        // recomputing all four ranges below.
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JMMIAgent.onClick(this, widget);
                Router.getInstance().build("/common/WebViewActivity").withString("title", "用户协议")
                        .withString("url", NetworkSettings.getBaseUrl() + "storage/app/agreement_hn.html").navigation(LoginActivity.this);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Turns off the default link underline, so the two links stand out only through
                // the colour spans set below.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JMMIAgent.onClick(this, widget);
                Router.getInstance().build("/common/WebViewActivity").withString("title", "隐私政策")
                        .withString("url", NetworkSettings.getBaseUrl() + "storage/app/privacy_hn.html").navigation(LoginActivity.this);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 7, 13, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 14,20 , SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_799AE2));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.c_799AE2));
        spannableString.setSpan(foregroundColorSpan, 7, 13, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, 14,20 , SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);



        tvAgree.setText(spannableString);
        //引导起作用
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.iv_agree, R.id.tv_code, R.id.tv_pwd, R.id.tv_left, R.id.tv_right, R.id.tv_submit, R.id.tv_agree})
    public void onClick(View view) {
        // Runs for every bound click before the switch, including tv_agree, which has no case
        // below.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_agree:
                // agree starts false and is only flipped here. Every submit check refuses to
                // proceed until it is true.
                agree = !agree;
                ivAgree.setImageResource(agree ? R.mipmap.icon_agree_sele : R.mipmap.icon_agree);
                break;
            case R.id.tv_code:
                // Focus moves to the code field before validation. If the phone is invalid,
                // isMobileNO moves focus back to the phone field.
                etCode.requestFocus();
                if (isMobileNO()) {
                    tvCode.setVisibility(View.VISIBLE);
                    Map<String, String> params = new HashMap<>();
                    params.put("phone", phone);
                    // getCodeType picks the code type from the current mode: "2" while registering
                    // and "1" for SMS login.
                    params.put("type", getCodeType());
                    mPresenter.code(params);
                }
                break;
            case R.id.tv_left:
                // tv_left and tv_right always show the name of another mode, so passing their text
                // to setTextData switches to that mode. For example, in SMS mode tv_left reads
                // 密码登录, so a tap switches to password login.
                setTextData(tv_left.getText().toString());
                break;
            case R.id.tv_pwd:
                if (isMobileNO()) {
                    // Opens ChangePwdActivity only after the phone passes isMobileNO, passing the
                    // entered number as the phone extra.
                    Intent intent = new Intent(this, ChangePwdActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                }
                break;
            case R.id.tv_right:
                setTextData(tv_right.getText().toString());
                break;
            case R.id.tv_submit:
                // The mode is read from tv_hint, whose text setTextData keeps equal to one of the
                // three labels. Each branch validates first, then builds the request with the
                // matching setParams selector: 1 for registration, 2 for SMS code, 3 for password.
                closeKeyBoard();
                if (userLogin.equals(tv_hint.getText().toString())) {
                    if (isLoginSign()) {
                        mPresenter.loginSign(setParams(1));
                    }
                }else if (codeSign.equals(tv_hint.getText().toString())){
                    if (isCodeSign()) {
                        mPresenter.logincode(setParams(2));
                    }
                }else if (pwdSign.equals(tv_hint.getText().toString())){
                    if (isPwdSign()) {
                        mPresenter.loginPwd(setParams(3));
                    }
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void closeKeyBoard() {
        //提交申请就关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //获取当软键盘呼出状态，为true的时候是打开
        boolean isOpen = imm.isActive();
        // getCurrentFocus can return null, and hiding the keyboard needs a window token, so both
        // are checked before hideSoftInputFromWindow is called.
        if (isOpen && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                //如果开启
                //调用这个api就会关闭了
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Every switch clears the three inputs and resets the code button (flag false, then onFinish)
     * before choosing which rows and links are visible. The branch depends on an exact text match:
     * codeSign gives SMS login, pwdSign gives password login, and anything else, including
     * userLogin, gives registration with both the code and password rows shown.
     */
    private void setTextData(String leftText) {
        etPhone.setText("");
        etCode.setText("");
        et_pwd.setText("");
        timerStopFlag=false;
        onFinish();
        if(codeSign.equals(leftText)){
            rl_code.setVisibility(View.VISIBLE);
            rl_pwd.setVisibility(View.GONE);
            tv_pwd.setVisibility(View.GONE);
            tvCode.setText(code);
            tvCode.setClickable(true);
            tvCode.setTextColor(getResources().getColor(R.color.c_7999E1));
            tv_left.setText(pwdSign);
            tv_right.setText(userLogin);
            tv_submit.setText("登录");
            tv_hint.setText("短信验证码登录");
        }else if(pwdSign.equals(leftText)){
            rl_code.setVisibility(View.GONE);
            rl_pwd.setVisibility(View.VISIBLE);
            tv_pwd.setVisibility(View.VISIBLE);
            tv_pwd.setText("忘记密码");
            tv_pwd.setTextColor(getResources().getColor(R.color.c_7999E1));
            tv_left.setText(codeSign);
            tv_right.setText(userLogin);
            tv_submit.setText("登录");
            tv_hint.setText("密码登录");
        }else{
            tvCode.setText(code);
            tvCode.setTextColor(getResources().getColor(R.color.c_7999E1));
            rl_code.setVisibility(View.VISIBLE);
            rl_pwd.setVisibility(View.VISIBLE);
            tv_pwd.setVisibility(View.GONE);
            tv_left.setText(codeSign);
            tv_right.setText(pwdSign);
            tv_submit.setText("注册");
            tv_hint.setText("新用户注册");
        }
    }

    /**
     * 判断手机号码格式
     */
    private boolean isMobileNO() {
        // Stores the raw input in phone as a side effect. Code requests, ChangePwdActivity and
        // setParams all read this field, so each path calls isMobileNO just before using it.
        phone = etPhone.getText().toString();
        if (phone.length() < 1) {
            ToatUtils.getInstance().CenterShort("请输入手机号码");
            etPhone.requestFocus();
            return false;
        }
        // Non-empty input must still pass SystemUtil.isMobileNO. On failure the cursor moves to
        // the end of the text so the number can be corrected.
        if (!SystemUtil.isMobileNO(phone)) {
            ToatUtils.getInstance().CenterShort("请输入正确的手机号码");
            etPhone.requestFocus();
            etPhone.setSelection(etPhone.length());
            return false;
        }
        return true;
    }

    /**
     * 验证码判断是否为空
     */
    private boolean isCodeSign() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // phone, then code, then agreement.
        if (isMobileNO()) {
            if (etCode.length() < 1) {
                ToatUtils.getInstance().CenterShort("请输入验证码");
                etCode.requestFocus();
                return false;
            }
            if (!agree) {
                ToatUtils.getInstance().CenterShort("请同意用户注册协议");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same order as the code check, with the password field in place of the code field.
     */
    private boolean isPwdSign() {
        if (isMobileNO()) {

            if (et_pwd.length() < 1) {
                ToatUtils.getInstance().CenterShort("请输入密码");
                et_pwd.requestFocus();
                return false;
            }

            if (!agree) {
                ToatUtils.getInstance().CenterShort("请同意用户注册协议");
                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * Registration needs a phone, code, password and agreement, checked in that order.
     */
    private boolean isLoginSign() {
        if (isMobileNO()) {
            if (etCode.length() < 1) {
                ToatUtils.getInstance().CenterShort("请输入验证码");
                etCode.requestFocus();
                return false;
            }

            if (et_pwd.length() < 1) {
                ToatUtils.getInstance().CenterShort("请输入密码");
                et_pwd.requestFocus();
                return false;
            }

            if (!agree) {
                ToatUtils.getInstance().CenterShort("请同意用户注册协议");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Holds the dialog most recently shown by remaindDialog or nodeDialog. Their click handlers
     * dismiss whatever dialog this field refers to at the time of the tap.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The update is posted with runOnUiThread. For example, 59000 ms left shows 59s后重新发送 on a
        // grey, unclickable button. If the flag is false, because no code was sent or the mode was
        // switched, the tick restores the button instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!timerStopFlag){
                    onFinish();
                }else{
                    if (tvCode != null) {
                        tvCode.setText(millisUntilFinished / 1000 + "s后重新发送");
                        tvCode.setTextColor(getResources().getColor(R.color.c_CECECE));
                        tvCode.setClickable(false);
                    }
                }

            }
        });
    }

    @Override
    public void onFinish() {
        // tvCode is null once the views are unbound, so a late tick or finish then does nothing.
        if (tvCode != null) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(getResources().getColor(R.color.c_7999E1));
            tvCode.setClickable(true);
        }
    }

    @Override
    public void code(BaseEntity entity) {
        // Arms the countdown display; until this runs, onTick keeps resetting the button.
        timerStopFlag=true;
        ToatUtils.getInstance().CenterShort("获取验证码成功");
    }

    /**
     * A server's answer (ApiException, e.g. a wrong password) is shown as its message and the
     * screen stays; any other presenter error shows the maintenance notice, and confirming or
     * cancelling it closes this screen.
     */
    @Override
    public void showError(Throwable e) {
        if (e instanceof ApiException) {
            ToatUtils.getInstance().CenterShort(e.getMessage());
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("通知");
        builder.setMessage("系统维护中");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                JMMIAgent.onClick(this, dialogInterface, i);
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        JMMIAgent.showAlertDialogBuilder(builder);
    }

    @Override
    public void logincode(UserEntity entity) {
        // All three success callbacks save the session the same way, whichever flow produced it.
        setSHData(entity);
    }

    @Override
    public void loginPwd(UserEntity entity) {
        setSHData(entity);
    }

    @Override
    public void loginSign(UserEntity entity) {
        setSHData(entity);
    }

    @Override
    public void remind(List<HomeNote> notes) {
        if (notes.isEmpty()) {
            return;
        }
        // A type-1 note whose version is already stored is skipped. The loop returns at the first
        // type-2 note whose version is already stored, skipping every later note. Type 1 is shown
        // at once. Type 2 is remembered and shown after the type-1 dialog is accepted, or at once
        // when no type-1 dialog is shown.
        boolean reminded = false;
        for (HomeNote homeNote : notes) {
            if (homeNote.getType() == 1) {
                if (homeNote.getVersion().equals(SharePreferHelper.getString("home_remind"))) {
                    continue;
                }
                remaindDialog(homeNote);
                reminded = true;
            } else if (homeNote.getType() == 2) {
                if (homeNote.getVersion().equals(SharePreferHelper.getString("home_note"))) {
                    return;
                }
                lastNote = homeNote;
            }
        }
        if (!reminded && lastNote != null) {
            nodeDialog();
        }
    }

    /**
     * 设置提醒弹框以及点击事件
     */
    private void remaindDialog(HomeNote note) {

        // Links inside the note text open the shared web view screen with the title and URL that
        // the helper supplies.
        TextIntentHelper helper=new TextIntentHelper(this, note, (title, url) -> {
            Router.getInstance().build("/common/WebViewActivity").withString("title", title).withString("url", url).navigation(LoginActivity.this);
        });

        alertDialog = customDialogShow(note.getTitle(),helper.getClickableSpan(), "不同意", "同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                // A click on the view with id tv_submit counts as consent: the version is stored,
                // the dialog is closed and any pending type-2 note is shown next. Any other click
                // closes the dialog and this screen.
                if (v.getId() == R.id.tv_submit) {
                    SharePreferHelper.setREMIND(note.getVersion());
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    if (lastNote != null) {
                        nodeDialog();
                    }
                } else {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    finish();
                }
            }
        });
    }


    /**
     * 显示通知弹框
     */
    private void nodeDialog() {
        // Shows lastNote with an empty first button label and 了解 as the second. Confirming stores
        // its version through setNOTE, and remind skips a type-2 note whose version equals the
        // string stored under home_note.
        alertDialog = dialogShow(lastNote.getTitle(), lastNote.getNote(),"", "了解", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                SharePreferHelper.setNOTE(lastNote.getVersion());
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds the request map shared by all three submit paths, and the selector decides which
     * secret fields are filled. 1 sends both the code and the password, 2 only the code, 3 only
     * the password. An unused field is sent as an empty string rather than left out. Device fields
     * come from SystemUtil, and GPS is always the fixed "0,0".
     */
    private Map<String, String> setParams(int i) {
        Map<String, String> params = new HashMap<>();
        params.put("network", SystemUtil.getNetWorkClassName(thisActivity));
        params.put("phoneType", SystemUtil.getSystemModel());
        params.put("station", SystemUtil.getIMEI(thisActivity));
        params.put("operator", SystemUtil.getOperators(thisActivity));
        params.put("phone", phone);
        params.put("GPS", "0,0");
        params.put("sysVersion", SystemUtil.getSystemVersion());
        String codes = "";
        String pwds= "";
        if (i == 1) {
            pwds = et_pwd.getText().toString();
            codes = etCode.getText().toString();
        }else if (i==2){
            codes = etCode.getText().toString();
        }else if(i==3){
            pwds = et_pwd.getText().toString();
        }
        params.put("smscode", codes);
        params.put("password", pwds);
        return params;
    }

    private String getCodeType() {
        //验证码：1=登录；2=注册;
        String type = "";
        // Password mode matches neither check, so it yields the empty string; only the
        // registration and SMS-login labels map to a type.
        if (userLogin.equals(tv_hint.getText().toString())) {
            type = "2";
        }
        if(codeSign.equals(tv_hint.getText().toString())){
            type ="1";
        }
        return type;
    }

    /**
     * 将用户信息保存到本地sharepreference
     */
    private void setSHData(UserEntity loginEntity) {
        // Session data is saved before MainActivity starts, and finish removes login from the back
        // stack.
        // Kept for both versions' screens: the older ones read SharePreferHelper, the current ones
        // AppPrefs / SpUtils.
        SharePreferHelper.setUser(loginEntity);
        SharePreferHelper.setPhone(loginEntity.getSjhm());
        AppPrefs.saveUserInfo(loginEntity);
        SpUtils.put("client_phone", loginEntity.getSjhm());
        SharePreferHelper.setIMTOKEN(loginEntity.getiMTOKEN());
        SharePreferHelper.setIMACCID(loginEntity.getaCCID());
        SharePreferHelper.setAccessToken(loginEntity.getAccess_token());
        SpUtils.put(AppPaths.tokenKey, loginEntity.getAccess_token());
        Router.getInstance().build("/home/MainActivity").navigation(this);
        finish();
    }


}
